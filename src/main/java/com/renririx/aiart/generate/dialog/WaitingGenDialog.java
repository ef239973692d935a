/*
 * Shows a generation progress dialog with a scripted percentage animation and queue tips, opened
 * and closed through a Boolean LiveData in an activity-scoped view model. initViews shows the
 * first step and schedules what-3 messages on handler. onMessage advances one step per second
 * until the table ends, and resetProgress stops it. bindToActivity posts true and observes.
 * hideDialog posts false, after which the observer dismisses unless no fragment manager is
 * attached, in which case it only reports analytics.
 */
package com.renririx.aiart.generate.dialog;

import android.content.DialogInterface;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingDialog;
import com.renririx.aiart.databinding.DialogWaitingGenResultBinding;
import com.renririx.aiart.generate.dialog.viewmodel.WaitingGenDialogModel;

import java.util.HashMap;
import java.util.Random;

import quadarel.analytics.AnalyticsReporter;

public class WaitingGenDialog extends BaseBindingDialog<DialogWaitingGenResultBinding> {
    /**
     * Percentages shown in order; the index into this table is shared by initViews, onMessage and
     * resetProgress.
     */
    private int[] progressSteps = {0, 8, 11, 80, 83, 86, 89, 92, 95};
    private DialogInterface.OnDismissListener dismissListener;
    private int stepIndex = 0;
    private final int progressMessageWhat = 3;
    private boolean activityBound;
    private boolean resultVisible;
    private WaitingGenDialogModel viewModel;
    private int randomWaitSeconds = 0;
    private int randomWaitCount = 0;

    @Override
    public void onMessage(Message message) {
        super.onMessage(message);
        if (message.what == 3) {
            // Trace: initViews shows 0% and schedules the first message at 0.5 s, which shows 8%.
            // Later steps follow each second: 11% at 1.5 s, 80% at 2.5 s, and so on up to 95% at
            // 7.5 s. After index 8 the index becomes 9, equal to the length, so no further message
            // is sent and the table is never read past its end.
            int progress = progressSteps[stepIndex];
            if (binding != null) {
                binding.progressBar.setProgress(progress);
                binding.progressTxt.setText(String.format("%s%%", Integer.valueOf(progress)));
            }
            stepIndex++;
            if (stepIndex < progressSteps.length) {
                handler.sendEmptyMessageDelayed(3, 1000L);
            }
        }
    }

    @Override
    protected void initViews() {
        if (resultVisible) {
            binding.layoutError.setVisibility(View.VISIBLE);
        }
        // Starts from whatever stepIndex holds, which is 0 for a new instance or after
        // resetProgress.
        int progress = progressSteps[stepIndex];
        binding.progressBar.setProgress(progress);
        binding.progressTxt.setText(String.format("%s%%", Integer.valueOf(progress)));
        stepIndex++;
        handler.sendEmptyMessageDelayed(3, 500L);
        binding.waitingQueue.setVisibility(View.INVISIBLE);
        binding.waitingTime.setVisibility(View.INVISIBLE);
        // Random values fixed for this view: nextInt(400)+100 gives 100 to 499, and nextInt(10)+10
        // gives 10 to 19. updateTips shows them between 6 and 8 seconds.
        randomWaitSeconds = new Random().nextInt(400) + 100;
        randomWaitCount = new Random().nextInt(10) + 10;
    }

    public void hideDialog() {
        WaitingGenDialogModel genDialogModel = viewModel;
        if (genDialogModel != null) {
            genDialogModel.getShowState().postValue(false);
        }
    }

    public void resetProgress(boolean fullProgress) {
        stepIndex = 0;
        // Removing the pending what-3 messages stops the animation; setting stepIndex back to 0
        // only affects a later initViews.
        handler.removeMessages(3);
        if (binding != null && fullProgress) {
            binding.progressBar.setProgress(100);
            binding.progressTxt.setText(String.format("%s%%", 100));
        }
    }

    @Override
    protected DialogWaitingGenResultBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogWaitingGenResultBinding.inflate(inflater, container, false);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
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

    public void bindToActivity(FragmentActivity activity) {
        this.activity = activity;
        if (viewModel == null) {
            // Set only on the first bind, and sent as isShow in the analytics report below.
            activityBound = true;
            viewModel = new ViewModelProvider(activity).get(WaitingGenDialogModel.class);
            viewModel.getShowState().postValue(true);
            viewModel.getShowState().observe(activity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean show) {
                    if (show == null) {
                        return;
                    }
                    if (show) {
                        show(activity.getSupportFragmentManager(), getDialogTag());
                        return;
                    }
                    // Not attached to a fragment manager: report the state instead of dismissing
                    if (getFragmentManager() == null) {
                        // Records, as "1" or "2", whether the captured activity and getActivity()
                        // are null, plus the bound and dismissed flags. Observers stay attached
                        // and the value stays false, because nothing is reset on this path.
                        HashMap<String, Object> params = new HashMap<>();
                        if (activity == null) {
                            params.put("fragmentActivity", "1");
                        } else {
                            params.put("fragmentActivity", "2");
                        }
                        if (getActivity() == null) {
                            params.put("getActivity", "1");
                        } else {
                            params.put("getActivity", "2");
                        }
                        params.put("isShow", Boolean.valueOf(activityBound));
                        params.put("isDis", Boolean.valueOf(dismissed));
                        AnalyticsReporter.getInstance().trackEventWithParams("WaitingGenDialog", params);
                        return;
                    }
                    // Drops observers and resets to null before dismissing, with dismissed set so
                    // that onDismiss does not repeat the cleanup.
                    viewModel.getShowState().removeObservers(activity);
                    viewModel.getShowState().setValue(null);
                    dismissed = true;
                    dismiss();
                }
            });
        }
    }

    public void showResultView() {
        this.resultVisible = true;
        if (binding != null) {
            binding.layoutError.setVisibility(View.VISIBLE);
        }
    }

    public void updateTips(int secondsPassed) {
        if (binding != null) {
            // Checked first: past 8 seconds the texts switch to the fixed values 50 and 5,
            // replacing the random ones. From 6 to 8 seconds the random values show, and at 5 or
            // less the views stay invisible as initViews left them.
            if (secondsPassed > 8) {
                binding.waitingQueue.setVisibility(View.VISIBLE);
                binding.waitingTime.setVisibility(View.VISIBLE);
                binding.waitingQueue.setText(getString(R.string.waiting_tips4, String.valueOf(50)));
                binding.waitingTime.setText(getString(R.string.waiting_tips5, String.valueOf(5)));
                return;
            }
            if (secondsPassed > 5) {
                binding.waitingQueue.setVisibility(View.VISIBLE);
                binding.waitingTime.setVisibility(View.VISIBLE);
                binding.waitingQueue.setText(getString(R.string.waiting_tips4, String.valueOf(randomWaitSeconds)));
                binding.waitingTime.setText(getString(R.string.waiting_tips5, String.valueOf(randomWaitCount)));
            }
        }
    }

    @Override
    protected String getDialogTag() {
        return "WaitingGenDialog";
    }
}
