/*
 * Confirmation dialog for deleting photos that shows the photo count and up to three thumbnails.
 * Like the account dialog, it is shown and closed through the result LiveData of an
 * activity-scoped DeleteDialogModel: observeAndShow posts true to show it, and a posted false
 * makes the observer clean up and dismiss. Callers set the count and paths with setPhotoData
 * first. Both buttons close the dialog, and only selectButton also calls cancelListener, which is
 * where the caller carries out the deletion.
 */
package com.renririx.aiart.person.dailog;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingDialog;
import com.renririx.aiart.databinding.DialogDeletePhotoBinding;
import com.renririx.aiart.person.dailog.viewmodel.DeleteDialogModel;

import quadarel.util.ImageLoaders;

public class DeleteDialog extends BaseBindingDialog<DialogDeletePhotoBinding> {
    DialogInterface.OnCancelListener cancelListener;
    private DeleteDialogModel viewModel;
    /**
     * The defaults select the single-thumbnail layout with an empty path.
     */
    private int photoCount = 0;
    private String firstPhotoPath = "";
    private String secondPhotoPath = "";
    private String thirdPhotoPath = "";

    @Override
    protected void initViews() {
        // The count is passed to the string only when it is above 1. For example, 5 passes "5",
        // while 0 or 1 passes an empty string.
        if (photoCount > 1) {
            binding.notEnoughText.setText(getString(R.string.delete_photo, String.valueOf(photoCount)));
        } else {
            binding.notEnoughText.setText(getString(R.string.delete_photo,""));
        }
        // At 3 or more photos, the three paths go to secondImage, thirdImage and fourthImage.
        // firstImage is made INVISIBLE, so it keeps its space, and the badge shows the count, for
        // example "7". Below 3, only firstPhotoPath is loaded into firstImage and the badge is
        // GONE. At exactly 2 photos, the text shows "2" with one thumbnail.
        if (photoCount >= 3) {
            binding.imageLayout.setVisibility(View.VISIBLE);
            ImageLoaders.loadRoundedPlaceholder(requireContext(), firstPhotoPath, binding.secondImage);
            ImageLoaders.loadRoundedPlaceholder(requireContext(), secondPhotoPath, binding.thirdImage);
            ImageLoaders.loadRoundedPlaceholder(requireContext(), thirdPhotoPath, binding.fourthImage);
            binding.firstImage.setVisibility(View.INVISIBLE);
            binding.totalLayout.setVisibility(View.VISIBLE);
            binding.totalText.setText(String.valueOf(photoCount));
        } else {
            binding.imageLayout.setVisibility(View.INVISIBLE);
            binding.firstImage.setVisibility(View.VISIBLE);
            ImageLoaders.loadRoundedPlaceholder(requireContext(), firstPhotoPath, binding.firstImage);
            binding.totalLayout.setVisibility(View.GONE);
        }
        binding.cancelButton.setSelected(false);
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; cancelListener is not called.
                cancelDelete();
            }
        });
        binding.selectButton.setSelected(true);
        // Confirms: closes the dialog, then calls cancelListener with it. Without a listener set
        // by setCancelListener, the tap only closes the dialog.
        binding.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDelete();
                if (cancelListener != null) {
                    cancelListener.onCancel(getDialog());
                }
            }
        });
    }
    /**
     * With a view model, closing goes through the observer, which also resets the shared value. A
     * dialog shown without observeAndShow has no model and is dismissed directly.
     */
    public void cancelDelete(){
        if (viewModel != null) {
            viewModel.getResult().postValue(false);
        } else {
            dismiss();
        }
    }

    @Override
    protected DialogDeletePhotoBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogDeletePhotoBinding.inflate(inflater,container,false);
    }

    public void setCancelListener(DialogInterface.OnCancelListener listener){
        this.cancelListener = listener;
    }
    /**
     * Call before showing, because initViews reads these fields only when the dialog is built.
     */
    public void setPhotoData(int count,String firstPhotoPath,String secondPhotoPath,String thirdPhotoPath){
        this.photoCount = count;
        this.firstPhotoPath = firstPhotoPath;
        this.secondPhotoPath = secondPhotoPath;
        this.thirdPhotoPath = thirdPhotoPath;
    }
    /**
     * Must run on the main thread, as LiveData.observe requires. Only the first call on an
     * instance registers the observer and triggers a show.
     */
    public void observeAndShow(FragmentActivity activity) {
        this.activity = activity;
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(DeleteDialogModel.class);
            viewModel.getResult().observe(activity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean == null) {
                        return;
                    }
                    if (aBoolean) {
                        show(activity.getSupportFragmentManager(),getDialogTag());
                    } else {
                        // Observers are removed before the reset, and dismissed is set before
                        // dismiss() so onDismiss skips repeating this cleanup.
                        viewModel.getResult().removeObservers(activity);
                        viewModel.getResult().setValue(null);
                        dismissed = true;
                        dismiss();
                    }
                }
            });
            // Showing waits for the observer, which LiveData calls only once the activity is at
            // least started.
            viewModel.getResult().postValue(true);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs when the dialog closes by other means, such as a back press. It resets the shared
        // value so the activity's model holds no leftover true for a later observer.
        if (viewModel!=null && !dismissed && activity != null){
            viewModel.getResult().removeObservers(activity);
            viewModel.getResult().setValue(null);
        }
        activity = null;
    }

    @Override
    protected String getDialogTag() {
        // The same tag string as DeleteAccountDialog.
        return "ErrorDialog";
    }
}
