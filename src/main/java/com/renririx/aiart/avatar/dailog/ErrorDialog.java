/*
 * Shows a dialog when too few photos were picked, in one of two text modes, and logs the user's
 * choice to analytics. Visibility runs through an activity-scoped LiveData: attachToActivity
 * observes it and posts true, which shows the dialog, and postDismissValue posts false, which
 * clears the LiveData and dismisses. onDismiss does the same cleanup when the dialog closes some
 * other way, so a later observer in the same activity gets no stale value. Callers set mode,
 * counts and listener before the views are built, since initViews reads them only there.
 */
package com.renririx.aiart.avatar.dailog;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SpanUtils;
import com.renririx.aiart.R;
import com.renririx.aiart.avatar.dailog.viewmodel.ErrorDialogModel;
import com.renririx.aiart.base.BaseBindingDialog;
import com.renririx.aiart.databinding.DialogUploadErrorBinding;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;

public class ErrorDialog extends BaseBindingDialog<DialogUploadErrorBinding> {
    /**
     * Mode 1 shows a fixed "10" prompt and mode 2 shows successCount out of totalCount; any other
     * value writes no text into txtOf5Photos.
     */
    private int mode = 1;
    private int totalCount = 0;
    private int successCount = 0;
    private ErrorDialogModel viewModel;

    DialogInterface.OnCancelListener cancelListener;

    public ErrorDialog() {

    }

    @Override
    protected void initViews() {
        // Mode 1 text is please_select1, a bold " 10 ", then please_select2; the click span has an
        // empty handler and only adds the nav_select color.
        if (mode == 1) {
            SpanUtils
                    .with(binding.txtOf5Photos)
                    .append(getString(R.string.please_select1))
                    .append(" 10 ").setBold().setClickSpan(ContextCompat.getColor(requireContext(), R.color.nav_select), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .append(getString(R.string.please_select2))
                    .create();
        } else if (mode == 2) {
            // Mode 2 example: successCount 3 and totalCount 10 give "3 " + of_5_photos1 + " 10 " +
            // of_5_photos2, with both numbers bold and colored.
            SpanUtils
                    .with(binding.txtOf5Photos)
                    .append(String.valueOf(successCount)).setBold().setClickSpan(ContextCompat.getColor(requireContext(), R.color.nav_select), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .append(" ")
                    .append(getString(R.string.of_5_photos1))
                    .append(" " + totalCount + " ").setBold().setClickSpan(ContextCompat.getColor(requireContext(), R.color.nav_select), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .append(getString(R.string.of_5_photos2))
                    .create();
        }

        binding.btnCancel.setSelected(false);
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing through the LiveData does not run onCancel, so the cancel event below
                // is logged only once for this button.
                postDismissValue();
                HashMap<String, Object> map = new HashMap<>();
                // The "number" parameter carries the mode, so the two prompts can be told apart in
                // analytics.
                map.put("number", mode);
                AnalyticsReporter.getInstance().trackEventWithParams("Not_enought_cancle", map);
            }
        });

        binding.btnSelect.setSelected(true);
        binding.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // postValue is asynchronous, so getDialog still returns the showing dialog when
                // the listener runs; setCancelListener must have been called before this tap.
                postDismissValue();
                cancelListener.onCancel(getDialog());
                HashMap<String, Object> map = new HashMap<>();
                map.put("number", mode);
                AnalyticsReporter.getInstance().trackEventWithParams("Not_enought_select", map);
            }
        });
    }

    /**
     * The posted false reaches the observer in attachToActivity, which detaches, resets the value
     * to null and dismisses; before attachToActivity has created the model this does nothing.
     */
    public void postDismissValue() {
        if (viewModel != null) {
            viewModel.getVisible().postValue(false);
        }
    }

    @Override
    protected DialogUploadErrorBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogUploadErrorBinding.inflate(inflater, container, false);
    }

    public void setSuccessCount(int i) {
        successCount = i;
    }

    public void setCancelListener(DialogInterface.OnCancelListener dismiss) {
        cancelListener = dismiss;
    }

    /**
     * Runs for the back key or a tap outside, and logs the same event as the cancel button, since
     * those closes never go through the button.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        HashMap<String, Object> map = new HashMap<>();
        map.put("number", mode);
        AnalyticsReporter.getInstance().trackEventWithParams("Not_enought_cancle", map);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The dismissed flag is set only by the observer path, so this cleanup covers other
        // closes; writing null keeps a later observer from receiving the last true or false.
        if (viewModel != null && !dismissed && activity != null) {
            viewModel.getVisible().removeObservers(activity);
            viewModel.getVisible().setValue(null);
        }
        activity = null;
    }

    public void setTotalCount(int i) {
        totalCount = i;
    }

    public void setMode(int i) {
        mode = i;
    }

    @Override
    protected String getDialogTag() {
        return "ErrorDialog";
    }

    /**
     * The observer is registered only on the first call for this instance; a later call just
     * replaces the stored activity. The model is per activity, so every ErrorDialog attached to it
     * shares one visible value.
     */
    public void attachToActivity(FragmentActivity activity) {
        this.activity = activity;
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(ErrorDialogModel.class);

            viewModel.getVisible().observe(
                    activity,
                    new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean isVisible) {
                            // Null is the reset state written after a close, so a fresh observer
                            // neither shows nor dismisses anything.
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

            // Posted after the observer is registered and delivered later on the main thread,
            // where the observer calls show.
            viewModel.getVisible().postValue(true);
        }
    }
}
