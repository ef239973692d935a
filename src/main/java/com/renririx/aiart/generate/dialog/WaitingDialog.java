/*
 * Shows a waiting dialog that opens and closes through a Boolean LiveData held in a view model
 * scoped to the bound activity. bindToActivity posts true and observes, hideDialog posts false,
 * and the observer or onDismiss removes observers and resets the value to null. Flags set before
 * the view exists (resultMode, resultVisible) are applied in initViews. updateCountdown and
 * showResultView change the view only once binding exists.
 */
package com.renririx.aiart.generate.dialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingDialog;
import com.renririx.aiart.databinding.DialogWaitingResultBinding;
import com.renririx.aiart.generate.dialog.viewmodel.WaitingDialogModel;

public class WaitingDialog extends BaseBindingDialog<DialogWaitingResultBinding> {
    private WaitingDialogModel viewModel;
    private boolean resultMode;
    private DialogInterface.OnDismissListener dismissListener;
    private boolean resultVisible;

    @Override
    protected void initViews() {
        // Replays a showResultView call made before the view was created.
        if (resultVisible) {
            binding.layoutError.setVisibility(View.VISIBLE);
        }

        if (resultMode) {
            binding.waitingTips.setVisibility(View.INVISIBLE);
            binding.waitingTitle.setVisibility(View.INVISIBLE);
            binding.waitingTitle1.setVisibility(View.VISIBLE);
        }
    }

    public void hideDialog() {
        WaitingDialogModel dialogModel = viewModel;
        if (dialogModel != null) {
            dialogModel.getShowState().postValue(false);
        }
    }

    @Override
    protected DialogWaitingResultBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogWaitingResultBinding.inflate(inflater, container, false);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Only read in initViews, so it must be set before the dialog's view is created to have any
     * effect.
     */
    public void setResultMode(boolean resultMode) {
        this.resultMode = resultMode;
    }

    public void bindToActivity(FragmentActivity activity) {
        this.activity = activity;
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(WaitingDialogModel.class);
            // Posting before observing still works: postValue delivers on a later main-thread
            // pass, by which time the observer below is registered.
            viewModel.getShowState().postValue(true);
            viewModel.getShowState().observe(activity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean show) {
                    if (show == null) {
                        return;
                    }
                    if (show) {
                        show(activity.getSupportFragmentManager(), getDialogTag());
                    } else {
                        viewModel.getShowState().removeObservers(activity);
                        // Resetting to null matters because the view model outlives this dialog;
                        // without it, a new observer would receive the last false at once, whereas
                        // null is ignored above.
                        viewModel.getShowState().setValue(null);
                        dismissed = true;
                        dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        if (viewModel != null && !dismissed && activity != null) {
            viewModel.getShowState().removeObservers(activity);
            viewModel.getShowState().setValue(null);
        }
        activity = null;
    }

    public void showResultView() {
        this.resultVisible = true;
        if (binding != null) {
            binding.layoutError.setVisibility(View.VISIBLE);
        }
    }

    public void updateCountdown(int secondsPassed) {
        if (binding != null) {
            // Checked first and returns, so after 35 seconds the later branch cannot overwrite
            // tips3. The title counts down from 75: 40 seconds passed shows "35s" and 36 shows
            // "39s". Unit 2 is scaled pixels.
            if (secondsPassed > 35) {
                binding.waitingTitle.setText((75 - secondsPassed) + "s");
                binding.waitingTitle.setTextSize(2, 40.0f);
                binding.waitingTips.setText(UserApplication.getInstance().getResources().getString(R.string.waiting_tips3));
                return;
            }
            // From 7 to 35 seconds the title and tips switch to the second texts; at 6 or less
            // nothing changes.
            if (secondsPassed > 6) {
                binding.waitingTitle.setText(UserApplication.getInstance().getResources().getString(R.string.waiting_title2));
                binding.waitingTips.setText(UserApplication.getInstance().getResources().getString(R.string.waiting_tips2));
            }
        }
    }

    @Override
    protected String getDialogTag() {
        return "WaitingDialog";
    }
}
