/*
 * Tells the user a task has finished and offers to open its results, choosing text, images,
 * analytics values and target screen from the task type: "1" avatar, "2" batch, "3" video. Showing
 * and hiding follow a LiveData cycle: attachToActivity observes an activity-scoped visible value
 * and posts true, postHidden posts false, and the observer dismisses. setTaskInfo must be called
 * before the views are built, because initViews and both button handlers read taskInfo with no
 * null check. The two listeners differ in scope: actionListener fires only for the later button,
 * dismissListener on every close.
 */
package com.renririx.aiart.avatar.dailog;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.renririx.aiart.R;
import com.renririx.aiart.avatar.dailog.viewmodel.NotifyDialogModel;
import com.renririx.aiart.base.BaseBindingDialog;
import com.renririx.aiart.databinding.DialogNotifyBinding;
import com.renririx.aiart.person.PersonalActivity;
import com.renririx.aiart.person.PersonalBatchActivity;
import com.renririx.aiart.person.PersonalVideoActivity;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;
import quadarel.transform.BorderedRoundedTransform;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.transform.TopCropTransformation;
import quadarel.bus.EventBus;
import quadarel.model3.ImageInfo;

public class NotifyDialog extends BaseBindingDialog<DialogNotifyBinding> {
    /**
     * Supplies tid, type and image URLs; type is compared as a string against "1", "2" and "3".
     */
    private ImageInfo taskInfo;
    private NotifyDialogModel viewModel;
    private DialogInterface.OnDismissListener dismissListener;
    private DialogInterface.OnDismissListener actionListener;

    public NotifyDialog() {

    }

    @Override
    protected void initViews() {
        // Task types "1", "2" and "3" are logged as 0, 1 and 2; for any other type no "type" key
        // is added and txtYour keeps its layout text.
        HashMap<String, Object> map = new HashMap<>();
        map.put("task_id", taskInfo.getTid());
        if (TextUtils.equals("1", taskInfo.getType())){
            binding.txtThe.setVisibility(View.VISIBLE);
            binding.txtYour.setText(R.string.your_avatar);
            map.put("type", 0);

        }
        else if (TextUtils.equals("2", taskInfo.getType())){
            binding.txtThe.setVisibility(View.GONE);
            binding.txtYour.setText(R.string.batch_completed);
            map.put("type", 1);
            // Notifies EventBus subscribers of "KEY_BATCH_WAIT" each time a batch notification's
            // views are built.
            EventBus.getInstance().post("KEY_BATCH_WAIT");
        }
        else if (TextUtils.equals("3", taskInfo.getType())){
            binding.txtThe.setVisibility(View.GONE);
            binding.txtYour.setText(R.string.video_completed);
            map.put("type", 2);
            EventBus.getInstance().post("KEY_VIDEO_WAIT");
        }
        AnalyticsReporter.getInstance().trackEventWithParams("Notification_show", map);

        // Avatar and batch tasks show three thumbnails, so getImgListArray must return at least
        // three entries or indexing throws; each image is top-cropped, then rounded and bordered
        // in white using the dp_12 and dp_4 dimensions.
        if (TextUtils.equals("1", taskInfo.getType()) || TextUtils.equals("2", taskInfo.getType()))
        {
            Glide.with(requireContext())
                    .load(taskInfo.getImgListArray()[0])
                    .transform(new MultiTransformation<>(
                            new TopCropTransformation(),
                            new BorderedRoundedTransform(
                                    getContext(),
                                    getResources().getDimension(R.dimen.dp_12),
                                    "#FFFFFF",
                                    getResources().getDimension(R.dimen.dp_4)
                            )
                    )).into(binding.image1);
            Glide.with(requireContext())
                    .load(taskInfo.getImgListArray()[1])
                    .transform(new MultiTransformation<>(
                            new TopCropTransformation(),
                            new BorderedRoundedTransform(
                                    getContext(),
                                    getResources().getDimension(R.dimen.dp_12),
                                    "#FFFFFF",
                                    getResources().getDimension(R.dimen.dp_4)
                            )
                    )).into(binding.image2);
            Glide.with(requireContext())
                    .load(taskInfo.getImgListArray()[2])
                    .transform(new MultiTransformation<>(
                            new TopCropTransformation(),
                            new BorderedRoundedTransform(
                                    getContext(),
                                    getResources().getDimension(R.dimen.dp_12),
                                    "#FFFFFF",
                                    getResources().getDimension(R.dimen.dp_4)
                            )
                    )).into(binding.image3);
        }
        else {
            // Any other type, video included, loads the single image URL into image4, hides the
            // three thumbnails and shows image4 and image5.
            Glide.with(requireContext())
                    .load(taskInfo.getImageUrl())
                    .transform(new MultiTransformation<>(
                            new TopCropTransformation(),
                            new BorderedRoundedTransform(
                                    getContext(),
                                    getResources().getDimension(R.dimen.dp_12),
                                    "#FFFFFF",
                                    getResources().getDimension(R.dimen.dp_4)
                            )
                    )).into(binding.image4);
            // INVISIBLE rather than GONE keeps the space of the three thumbnails in the layout.
            binding.image1.setVisibility(View.INVISIBLE);
            binding.image2.setVisibility(View.INVISIBLE);
            binding.image3.setVisibility(View.INVISIBLE);
            binding.image4.setVisibility(View.VISIBLE);
            binding.image5.setVisibility(View.VISIBLE);
        }

        binding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hide is only posted, so the fragment is still attached when requireActivity
                // runs below.
                postHidden();

                HashMap<String, Object> map = new HashMap<>();
                // Action "1" marks the start button and "2" the later button within the same
                // Notification_click event.
                map.put("action", "1");
                map.put("task_id", taskInfo.getTid());

                if (TextUtils.equals("1", taskInfo.getType()))
                {
                    map.put("type", 0);
                    Intent intent = new Intent(
                            requireActivity(),
                            PersonalActivity.class
                    );
                    // Only avatar tasks pass a click type extra, 0, to PersonalActivity; the batch
                    // and video screens open with no extras.
                    intent.putExtra("INTENT_CLICK_TYPE", 0);
                    ActivityUtils.startActivity(intent);
                }
                else if (TextUtils.equals("2", taskInfo.getType()))
                {
                    map.put("type", 1);
                    ActivityUtils.startActivity(new Intent(
                            requireActivity(),
                            PersonalBatchActivity.class
                    ));
                }
                else if (TextUtils.equals("3", taskInfo.getType()))
                {
                    // Type "3" is logged as 2, as in the show event and the later button.
                    map.put("type", 2);
                    ActivityUtils.startActivity(new Intent(
                            requireActivity(),
                            PersonalVideoActivity.class
                    ));
                }

                AnalyticsReporter.getInstance().trackEventWithParams("Notification_click", map);
            }
        });

        binding.txtAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before hiding, while the dialog still shows; once the posted false closes
                // it, dismissListener fires too from onDismiss.
                if (actionListener != null){
                    actionListener.onDismiss(getDialog());
                }

                postHidden();
                HashMap<String, Object> map = new HashMap<>();
                map.put("action", "2");
                map.put("task_id", taskInfo.getTid());
                if (TextUtils.equals("1", taskInfo.getType()))
                {
                    map.put("type", 0);
                }
                else if (TextUtils.equals("2", taskInfo.getType()))
                {
                    map.put("type", 1);
                }
                else if (TextUtils.equals("3", taskInfo.getType()))
                {
                    map.put("type", 2);
                }
                AnalyticsReporter.getInstance().trackEventWithParams("Notification_click", map);
            }
        });
    }

    public void postHidden() {
        if (viewModel != null) {
            viewModel.getVisible().postValue(false);
        }
    }

    @Override
    protected DialogNotifyBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogNotifyBinding.inflate(inflater, container, false);
    }

    public void setTaskInfo(ImageInfo info) {
        taskInfo = info;
    }

    /**
     * Runs on every close, both buttons, back key and outside tap alike, and forwards it to
     * dismissListener before the LiveData cleanup.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        // Skipped when the observer already cleaned up and set dismissed; otherwise removes the
        // observers and writes null so no stale value reaches a later observer.
        if (viewModel != null && !dismissed && activity != null) {
            viewModel.getVisible().removeObservers(activity);
            viewModel.getVisible().setValue(null);
        }
        activity = null;
    }

    public void setActionListener(DialogInterface.OnDismissListener i) {
        actionListener = i;
    }
    public void setDismissListener(DialogInterface.OnDismissListener i){
        dismissListener = i;
    }

    @Override
    protected String getDialogTag() {
        return "NotifyDialog";
    }

    /**
     * Registers the observer only on the first call for this instance; the model comes from the
     * activity, so every NotifyDialog attached to it shares one visible value.
     */
    public void attachToActivity(FragmentActivity activity) {
        this.activity = activity;
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(NotifyDialogModel.class);

            viewModel.getVisible().observe(
                    activity,
                    new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean isVisible) {
                            // Null is the reset state written after a close and is ignored.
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

            // Delivered later on the main thread, after registration, and makes the observer show
            // the dialog under its tag.
            viewModel.getVisible().postValue(true);
        }
    }
}
