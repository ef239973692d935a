/*
 * Prompts the user to update the app and opens its store listing, in an optional or a forced form.
 * Showing and hiding go through an activity-scoped LiveData: attachToActivity observes it and
 * posts true to show, postHidden posts false and the observer dismisses, and onDismiss cleans up
 * for any other close. setForced must be called before initViews runs, because the forced rules
 * are applied there.
 */
package com.renririx.aiart.avatar.dailog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renririx.aiart.R;
import com.renririx.aiart.avatar.dailog.viewmodel.UploadDialogModel;
import com.renririx.aiart.base.BaseBindingDialog;
import com.renririx.aiart.databinding.DialogUpdateBinding;

import quadarel.util.AppIntents;

/**
 * When forced, the later button is hidden, back key events are consumed and a tap outside is
 * ignored, so this dialog cannot close itself.
 */
public class UpdateDialog extends BaseBindingDialog<DialogUpdateBinding> {
    /**
     * Also stops the start button from hiding the dialog, so it stays up after the store opens.
     */
    private boolean forced;

    private UploadDialogModel viewModel;

    private DialogInterface.OnDismissListener cancelListener;
    private DialogInterface.OnDismissListener dismissListener;

    public UpdateDialog() {
    }

    @Override
    protected void initViews() {
        binding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In forced mode the dialog is kept on screen, so returning from the store shows
                // the prompt again.
                if (!forced) {
                    postHidden();
                }
                // The package name is fixed here, so the listing opened is always this app's.
                AppIntents.openStoreListing("com.renririx.aiart");
            }
        });

        binding.txtAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notified before hiding; onDismiss then fires dismissListener as well, so a tap
                // on the later button reaches both listeners.
                if(cancelListener != null){
                    cancelListener.onDismiss(getDialog());
                }
                postHidden();
            }
        });

        binding.txtYour.setText(getString(R.string.update_title));

        if (forced){
            // getDialog must be non-null here, which holds only once the dialog has been created.
            getDialog().setOnKeyListener(UpdateDialog::isBackKey);
            getDialog().setCanceledOnTouchOutside(false);
            binding.txtAfter.setVisibility(View.GONE);
        }
        else {
            binding.txtAfter.setVisibility(View.VISIBLE);
        }
    }

    public void postHidden() {
        if (viewModel != null) {
            viewModel.getVisible().postValue(false);
        }
    }

    @Override
    protected DialogUpdateBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogUpdateBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }

        // Only when the observer did not close the dialog: removes the observers and writes null
        // so a new observer gets no stale value.
        if (viewModel != null && !dismissed && activity != null) {
            viewModel.getVisible().removeObservers(activity);
            viewModel.getVisible().setValue(null);
        }
        activity = null;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setCancelListener(DialogInterface.OnDismissListener listener) {
        cancelListener = listener;
    }
    public void setDismissListener(DialogInterface.OnDismissListener dismiss) {
        dismissListener = dismiss;
    }

    @Override
    protected String getDialogTag() {
        return "NotifyDialog";

    }
    public void attachToActivity(FragmentActivity activity) {
        this.activity = activity;
        if (viewModel == null) {
            // Same model class as UploadDialog, kept under its own key so each dialog has its own
            // visible LiveData within an activity.
            viewModel = new ViewModelProvider(activity)
                    .get(UpdateDialog.class.getName(), UploadDialogModel.class);

            viewModel.getVisible().observe(
                    activity,
                    new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean isVisible) {
                            if (isVisible == null) {
                                return;
                            }

                            if (isVisible) {
                                show(activity.getSupportFragmentManager(), getDialogTag());
                            } else {
                                viewModel.getVisible().removeObservers(activity);
                                viewModel.getVisible().setValue(null);
                                dismissed = true;
                                dismiss();
                            }
                        }
                    }
            );

            // Runs only on the first attach for this instance, after the observer exists, and
            // leads to show.
            viewModel.getVisible().postValue(true);
        }
    }

    /**
     * Returns true for both the down and the up event of the back key, consuming them; other keys
     * return false and are handled as usual.
     */
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
