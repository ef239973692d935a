/*
 * Shows photo import progress as a count and a progress bar, with an optional close icon that
 * cancels the upload. Two activity-scoped LiveData values drive it: visible shows or dismisses the
 * dialog, and progress carries importedCount to the text and the bar. Callers set the total,
 * showCancel and the cancel listener before the views are built, call incrementImported for each
 * imported photo, and call postHidden when done.
 */
package com.renririx.aiart.avatar.dailog;

import android.content.DialogInterface;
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
import com.renririx.aiart.databinding.DialogUploadBinding;

import quadarel.analytics.AnalyticsReporter;

public class UploadDialog extends BaseBindingDialog<DialogUploadBinding> {
    /**
     * Counts up from 0 and is never reset within this instance.
     */
    private int importedCount = 0;
    private int totalCount = 0;
    private boolean showCancel = false;

    private UploadDialogModel viewModel;

    DialogInterface.OnCancelListener cancelListener;

    public UploadDialog() {
    }

    @Override
    protected void initViews() {
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postHidden();
                // cancelListener must be set before the close icon is tapped; the hide is only
                // posted, so the listener still gets the showing dialog.
                cancelListener.onCancel(getDialog());
                AnalyticsReporter.getInstance().trackEvent("Upload_dimiss");
            }
        });
        // The close icon and the uploading label swap: showCancel true shows the icon and hides
        // the label, false does the reverse; INVISIBLE keeps both slots in the layout.
        binding.imgClose.setVisibility(showCancel ? View.VISIBLE : View.INVISIBLE);
        binding.txtUploading.setVisibility(showCancel ? View.INVISIBLE : View.VISIBLE);
        // The bar's max is the total, so progress equal to totalCount fills it; with totalCount 5
        // and three increments the text reads 3 of 5 and the bar is three fifths full.
        binding.progressLine.setMax(totalCount);
        // Initial text uses importedCount as it stands when the views are built; later counts
        // arrive through the progress observer.
        binding.txtImporting.setText(getString(R.string.importing_photos, String.valueOf(importedCount), String.valueOf(totalCount)));
    }

    public void incrementImported() {
        importedCount++;
        if (viewModel != null) {
            // postValue keeps only the latest pending value, so several quick increments may reach
            // the observer as one update; the count is cumulative, so the last value is enough.
            viewModel.getProgress().postValue(importedCount);
        }
    }

    public void postHidden() {
        if (viewModel != null) {
            viewModel.getVisible().postValue(false);
        }
    }

    public int getImportedCount() {
        return importedCount;
    }

    @Override
    protected DialogUploadBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogUploadBinding.inflate(inflater, container, false);
    }

    /**
     * The back key and a tap outside land here, so the listener and the Upload_dimiss event fire
     * as they do for the close icon.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        cancelListener.onCancel(getDialog());
        AnalyticsReporter.getInstance().trackEvent("Upload_dimiss");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Both LiveData values are reset to null, not just visible, so a new progress observer
        // does not receive the old count.
        if (viewModel != null && !dismissed && activity != null) {
            viewModel.getVisible().removeObservers(activity);
            viewModel.getVisible().setValue(null);
            viewModel.getProgress().removeObservers(activity);
            viewModel.getProgress().setValue(null);
        }
        activity = null;
    }

    public void setShowCancel(boolean b) {
        showCancel = b;
    }

    public void setTotalCount(int i) {
        totalCount = i;
    }

    public void setCancelListener(DialogInterface.OnCancelListener dismiss) {
        cancelListener = dismiss;
    }

    @Override
    protected String getDialogTag() {
        return "UploadDialog";
    }

    public void attachToActivity(FragmentActivity activity) {
        this.activity = activity;
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(UploadDialogModel.class);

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
                                viewModel.getProgress().removeObservers(activity);
                                viewModel.getProgress().setValue(null);
                                dismissed = true;
                                dismiss();
                            }
                        }
                    }
            );

            viewModel.getProgress().observe(
                    activity,
                    new Observer<Integer>() {
                        @Override
                        public void onChanged(Integer progress) {
                            if (progress == null) {
                                return;
                            }

                            // Progress can be posted before the views exist or after they are
                            // gone, so the update is dropped when there is no binding.
                            if (binding != null) {
                                binding.txtImporting.setText(getString(R.string.importing_photos, String.valueOf(progress), String.valueOf(totalCount)));
                                binding.progressLine.setProgress(progress);
                            }
                        }
                    }
            );

            viewModel.getVisible().postValue(true);
            // Posts the current count so the text and bar match importedCount, even if increments
            // came before the attach.
            viewModel.getProgress().postValue(importedCount);
        }
    }
}
