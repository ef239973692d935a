/*
 * Shows a dialog whose visibility follows a Boolean LiveData held in a view model scoped to the
 * bound activity. bindToActivity observes it and posts true to show the dialog, hideDialog posts
 * false, and the observer then dismisses it. On dismissal of a bound dialog, observers are removed
 * and the value is reset to null, so a later instance bound to the same activity does not replay a
 * stale value. The OK button fires the confirm listener, then requests hiding.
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

import com.renririx.aiart.base.BaseBindingDialog;
import com.renririx.aiart.databinding.DialogNsfwBinding;
import com.renririx.aiart.generate.dialog.viewmodel.NSFWDialogModel;

public class NSFWDialog extends BaseBindingDialog<DialogNsfwBinding> {
    private NSFWDialogModel viewModel;
    private DialogInterface.OnDismissListener dismissListener;
    private DialogInterface.OnDismissListener confirmDismissListener;

    @Override
    protected void initViews() {
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmDismissListener != null) {
                    // Runs before hideDialog, so on OK the confirm listener fires first and the
                    // plain dismiss listener only later, once the posted false is delivered and
                    // the dialog dismisses.
                    confirmDismissListener.onDismiss(getDialog());
                }
                hideDialog();
            }
        });
    }

    public void hideDialog() {
        // Does nothing until bindToActivity has created the view model; because postValue is used,
        // the dismissal happens on a later main-thread pass rather than inside this call.
        NSFWDialogModel dialogModel = viewModel;
        if (dialogModel != null) {
            dialogModel.getShowState().postValue(false);
        }
    }

    @Override
    protected DialogNsfwBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogNsfwBinding.inflate(inflater, container, false);
    }

    public void setOnConfirmDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.confirmDismissListener = dismissListener;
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
        // Cleans up only when the dialog closed some other way; when the observer dismissed it,
        // dismissed is already true and that cleanup has been done.
        if (viewModel != null && !dismissed && activity != null) {
            viewModel.getShowState().removeObservers(activity);
            viewModel.getShowState().setValue(null);
        }
        activity = null;
    }

    public void bindToActivity(FragmentActivity activity) {
        this.activity = activity;
        // Observes only once per instance. Later calls just replace activity.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(NSFWDialogModel.class);
            // The observer captures this first activity, so it keeps using that activity's
            // fragment manager even after later calls replace the field.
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
                        viewModel.getShowState().setValue(null);
                        dismissed = true;
                        dismiss();
                    }
                }
            });
            viewModel.getShowState().postValue(true);
        }
    }

    @Override
    protected String getDialogTag() {
        return "NSFWDialog";
    }
}
