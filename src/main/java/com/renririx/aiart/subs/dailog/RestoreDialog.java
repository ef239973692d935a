/*
 * Offers a restore-purchases choice in a dialog that shows and hides through a Boolean LiveData in
 * an activity-scoped RestoreDialogModel. showRestore registers an observer and posts true, and
 * requestDismiss posts false; the observer then unregisters, clears the value and dismisses. The
 * select button starts BillingViewModel.restorePurchases behind a LoadingDialog and closes both
 * when the billing callback runs. The cancel button closes the dialog and opens a feedback email
 * carrying the user's id. setBillingViewModel must be called before the select button is tapped.
 */
package com.renririx.aiart.subs.dailog;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renririx.aiart.base.BaseBindingDialog;
import com.renririx.aiart.databinding.DialogRestoreBinding;
import com.renririx.aiart.subs.dailog.viewmodel.RestoreDialogModel;
import com.renririx.rabbit.billing.BillingViewModel;

import quadarel.model3.BaseUserInfo;
import quadarel.prefs.AppPrefs;
import quadarel.util.AppIntents;

public class RestoreDialog extends BaseBindingDialog<DialogRestoreBinding> {

    private RestoreDialogModel viewModel;

    private BillingViewModel billingViewModel;

    DialogInterface.OnCancelListener cancelListener;

    /**
     * Set on the first tap of the select button and not cleared here, so once a restore starts
     * both buttons ignore further taps.
     */
    private boolean restoring;

    private LoadingDialog loadingDialog;

    @Override
    protected String getDialogTag() {
        return "ErrorDialog";
    }

    @Override
    protected void initViews() {
        binding.btnCancel.setSelected(false);
        binding.btnCancel.setOnClickListener(v -> {

            if (!restoring) {

                requestDismiss();
                BaseUserInfo userInfo = AppPrefs.getUser();
                // Reads the stored user and passes its uid, as text, to the feedback email.
                AppIntents.sendFeedbackEmail(requireActivity(), String.valueOf(userInfo.getUid()));
            }
        });

        binding.btnSelect.setSelected(true);
        binding.btnSelect.setOnClickListener(v -> {

            if (!restoring) {
                restoring = true;

                // At most one loading dialog exists at a time; its dismiss listener clears the
                // reference so a later restore can create another.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog();
                    loadingDialog.setDismissListener(dialog -> {
                        loadingDialog = null;
                    });

                    loadingDialog.showLoading(requireActivity());
                }

                // The billing callback closes the loading dialog first and then this dialog, each
                // through its own LiveData.
                billingViewModel.restorePurchases(() -> {

                    loadingDialog.hideLoading();
                    requestDismiss();
                }, 0);
            }
        });
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs only for dismissals that bypass the observer in showRestore, which sets dismissed
        // before dismissing; it detaches the observer and clears the value.
        if (viewModel != null && !dismissed && activity != null) {

            viewModel.getLoadingState().removeObservers(activity);
            viewModel.getLoadingState().setValue(null);
        }

        this.activity = null;
    }

    public void requestDismiss() {

        if (viewModel != null) {

            // Posted rather than set, so the observer dismisses on the main thread after this call
            // returns; before showRestore, viewModel is null and nothing happens.
            viewModel.getLoadingState().postValue(false);
        }

    }

    @Override
    protected DialogRestoreBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogRestoreBinding.inflate(inflater, container, false);
    }

    public void setBillingViewModel(BillingViewModel billingViewModel) {
        this.billingViewModel = billingViewModel;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void showRestore(FragmentActivity fragmentActivity) {

        this.activity = fragmentActivity;

        if (viewModel == null) {
            // Activity-scoped, so the LiveData is shared with any other RestoreDialog on the same
            // activity, and values are delivered only while the activity is at least started.
            viewModel = new ViewModelProvider(fragmentActivity).get(RestoreDialogModel.class);

            viewModel.getLoadingState().observe(fragmentActivity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isShow) {

                    if (isShow == null) {

                        return;
                    }

                    if (isShow) {

                        show(fragmentActivity.getSupportFragmentManager(), getDialogTag());

                    } else {

                        viewModel.getLoadingState().removeObservers(fragmentActivity);
                        // Clearing to null means an observer added later on the shared model
                        // receives null, which is ignored, instead of the old false.
                        viewModel.getLoadingState().setValue(null);

                        dismissed = true;
                        dismiss();
                    }
                }
            });
            // Posted after observe so the registered observer shows the dialog.
            viewModel.getLoadingState().postValue(true);
        }
    }
}
