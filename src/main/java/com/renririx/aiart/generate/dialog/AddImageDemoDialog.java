/*
 * Shows a bottom sheet sized to the screen height, whose continue button broadcasts an "AddImage"
 * event and then closes the sheet. Showing and hiding go through a Boolean LiveData in a view
 * model scoped to the host activity. showDialog registers an observer and posts true, closeDialog
 * posts false, and the observer shows or dismisses the fragment. A null value is the idle state
 * that the observer ignores. The shown flag records whether the dismissal came through the
 * observer, so onDismiss knows whether it still has to clear the observer itself.
 */
package com.renririx.aiart.generate.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingBottomDialog;
import com.renririx.aiart.databinding.DialogAddImageDemoBinding;
import com.renririx.aiart.generate.dialog.viewmodel.DemoDialogModel;

import org.greenrobot.eventbus.EventBus;

public class AddImageDemoDialog extends BaseBindingBottomDialog<DialogAddImageDemoBinding> {

    private DialogInterface.OnDismissListener dismissListener;


    private DemoDialogModel viewModel;


    @Override
    protected void initViews() {
        binding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The event is a plain String posted on the default EventBus, so any subscriber
                // that takes String events receives it before the sheet starts closing.
                EventBus.getDefault().post("AddImage");
                closeDialog();
            }
        });

        binding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });


    }

    @Override
    public void adjustSheetHeight() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Falls back to 1920 pixels when the helper reports a height of 0, and makes the sheet
            // exactly as tall as the screen.
            int screenHeight =getScreenHeight(getContext());
            if (screenHeight == 0) {
                screenHeight = 1920;
            }
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            int deviceHeight = screenHeight;
            layoutParams.height = deviceHeight;
        }
    }


    /**
     * Only requests the close. The dismiss happens in the observer once the posted false reaches
     * the main thread, and nothing happens if showDialog was never called.
     */
    public void closeDialog() {
        if (viewModel != null) {
            viewModel.getShowState().postValue(false);
        }
    }

    @Override
    protected DialogAddImageDemoBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogAddImageDemoBinding.inflate(inflater, parent, false);
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }

        if (viewModel != null && !shown && activity != null) {
            viewModel.getShowState().removeObservers(activity);
            viewModel.getShowState().setValue(null);
        }
        activity = null;
    }


    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    protected String getTitle() {
        return "AdvancedDialog";
    }

    public void showDialog(FragmentActivity activity) {
        this.activity = activity;
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(DemoDialogModel.class);
            viewModel.getShowState().observe(activity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean show) {
                    if (show == null) {
                        return;
                    }
                    if (show) {
                        show(activity.getSupportFragmentManager(), getTitle());
                    } else {
                        viewModel.getShowState().removeObservers(activity);
                        viewModel.getShowState().setValue(null);
                        // Set before dismiss so that onDismiss skips its own cleanup, which this
                        // branch has already done.
                        shown = true;
                        dismiss();
                    }
                }
            });
            viewModel.getShowState().postValue(true);
        }
    }
}
