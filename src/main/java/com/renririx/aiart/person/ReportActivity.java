/*
 * Collects a content report made of a preset reason, free text and an optional picture, and
 * submits it through ServerRepository. The reason grid, the text box and the picture picker each
 * write one of three fields (selectedReason, otherReason, imagePath), and updateButtonState
 * enables the send button when at least one of them is non-empty. Sending with a picture first
 * uploads it and then calls postReport with the returned URL, or with an empty one if there is
 * none; without a picture postReport runs at once. The outcome arrives as a string event in
 * onReportEvent, which either closes the screen or restores the button.
 */
package com.renririx.aiart.person;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.ReportActivityBinding;
import com.renririx.aiart.person.adapter.ReasonItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import quadarel.analytics.AnalyticsReporter;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import quadarel.api.ApiError;
import quadarel.gallery.Option;
import quadarel.transform.TopCropTransformation;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.model.UploadMediaResponse;
import quadarel.model2.ReportRequest;
import quadarel.network.ServerRepository;

public class ReportActivity extends BaseBindingActivity<ReportActivityBinding> {

    private ReasonItemAdapter reasonAdapter;
    /**
     * Backing list shared with reasonAdapter; its items are changed in place to mark the selected
     * reason, so the adapter has to be notified after each change.
     */
    private List<Option> reasonItems = new ArrayList<>();

    /**
     * Name of the tapped preset reason; it stays null until the first tap, and TextUtils.isEmpty
     * treats null as empty.
     */
    private String selectedReason;
    /**
     * Free text from editReason, copied once at startup and again each time the field loses focus,
     * not on every keystroke.
     */
    private String otherReason;
    /**
     * Local path returned by ReportSelectActivity; an empty string means no picture is attached.
     */
    private String imagePath = "";

    /**
     * Opens the picker with request code 0 once READ_MEDIA_IMAGES is held, asking for the
     * permission first if needed; the chosen path comes back in onActivityResult.
     */
    private void requestMediaPermission() {
        if (XXPermissions.isGranted(this, android.Manifest.permission.READ_MEDIA_IMAGES)) {
            ActivityUtils.startActivityForResult(this, new Intent(this, ReportSelectActivity.class), 0);
            return;
        }
        XXPermissions.with(this).permission(android.Manifest.permission.READ_MEDIA_IMAGES)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List<String> list, boolean b) {
                        // The flag is true when the denial is permanent, so the system settings
                        // page that XXPermissions opens is the only route left.
                        if (b) XXPermissions.startPermissionActivity(ReportActivity.this, list);
                    }

                    @Override
                    public void onGranted(List<String> list, boolean b) {
                        ActivityUtils.startActivityForResult(ReportActivity.this, new Intent(ReportActivity.this, ReportSelectActivity.class), 0);
                    }
                });
    }

    /**
     * Builds the request from the field values at call time; imgUrl is empty when no picture was
     * attached or the upload returned none.
     */
    private void postReport(String imgUrl) {
        ReportRequest reportRequest = new ReportRequest();
        reportRequest.setReason(selectedReason);
        reportRequest.setOtherReason(otherReason);
        reportRequest.setImgUrl(imgUrl);

        // No result is read here; this class reacts to the outcome of a send only in
        // onReportEvent.
        ServerRepository.getInstance().addReport(reportRequest, this);
    }

    private void postReasonImage(String imgPath) {
        // The picture is uploaded as PNG; every branch below ends in postReport, so a failed or
        // empty upload still sends the report, just without an image URL.
        ServerRepository.getInstance().uploadCompressedImage(imgPath, Bitmap.CompressFormat.PNG, new ResponseCallback<UploadMediaResponse>() {
            @Override
            public void onFailure(ApiRequest<UploadMediaResponse> request, ApiError error) {
                super.onFailure(request, error);
                LogUtils.d("postReasonImage", "uploadMediaResponse == " + error.getMessage());
                AnalyticsReporter.getInstance().trackEvent("upload_fail");
                // The failure is logged and tracked as "upload_fail", then the report goes out
                // with an empty image URL.
                postReport("");
            }

            @Override
            public void onStart(ApiRequest<UploadMediaResponse> request) {
            }

            @Override
            public void onSuccess(ApiRequest<UploadMediaResponse> request, UploadMediaResponse uploadMediaResponse) {
                LogUtils.d("postReasonImage", "uploadMediaResponse == " + uploadMediaResponse.getResult());
                if (!TextUtils.isEmpty(uploadMediaResponse.getResult())) {
                    postReport(uploadMediaResponse.getResult());
                } else {
                    postReport("");
                }
            }

        });
    }

    /**
     * The button is disabled only when all three inputs are empty; for example, tapping any reason
     * sets selectedReason and enables it even with no text and no picture.
     */
    private void updateButtonState() {
        if (TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(selectedReason) && TextUtils.isEmpty(otherReason)) {
            binding.btnSend.setEnabled(false);
            binding.btnSend.setBackgroundResource(R.drawable.rectangle_800);
            binding.btnSend.setTextColor(getResources().getColor(R.color.color_80FFFFFF));
        } else {
            binding.btnSend.setEnabled(true);
            binding.btnSend.setBackgroundResource(R.drawable.rectangle_1);
            binding.btnSend.setTextColor(Color.BLACK);
        }
    }

    @Override
    protected ReportActivityBinding createBinding() {
        return ReportActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {

        // Each string in the default_reason array becomes one unselected Option, in array order.
        String[] defaultReasonArray = getResources().getStringArray(R.array.default_reason);
        for (int i = 0; i < defaultReasonArray.length; i++) {
            Option option = new Option();
            option.setName(defaultReasonArray[i]);
            option.setEnabled(false);
            reasonItems.add(option);
        }
        reasonAdapter = new ReasonItemAdapter(ReportActivity.this, R.layout.item_reason, reasonItems);
        // Two vertical columns; GAP_HANDLING_NONE stops the layout manager from moving items
        // between spans to fill gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.reasonRecycler.setLayoutManager(staggeredGridLayoutManager);
        binding.reasonRecycler.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Option option = (Option) adapter.getItem(position);
                selectedReason = option.getName();
                // Clearing every item before enabling the tapped one keeps at most one reason
                // selected; notifyDataSetChanged then redraws all cells.
                for (int i = 0; i < reasonItems.size(); i++) {
                    reasonItems.get(i).setEnabled(false);
                }
                option.setEnabled(true);
                reasonAdapter.notifyDataSetChanged();
                updateButtonState();
            }
        });

        View touchInterceptor = binding.rootView.findViewById(R.id.touch_interceptor);

        // Tapping outside the input clears its focus and hides the keyboard
        touchInterceptor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN while editReason has focus is checked; the raw screen
                // coordinates are compared with the field's global visible rect because both are
                // in screen space.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (binding.editReason.isFocused()) {
                        Rect outRect = new Rect();
                        binding.editReason.getGlobalVisibleRect(outRect);
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            binding.editReason.clearFocus();
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the views under the interceptor
                // still receive the touch.
                return false;
            }
        });

        binding.editReason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The text is stored only when focus leaves, which the touch interceptor above
                // triggers; the button state is recomputed on both gaining and losing focus.
                if (!hasFocus) {
                    otherReason = binding.editReason.getText().toString();
                }
                updateButtonState();
            }
        });

        binding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestMediaPermission();
            }
        });

        binding.imgCloseAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the remove icon, clears the Glide preview and empties imagePath, so a
                // later send skips the upload.
                binding.imgCloseAdd.setVisibility(View.GONE);
                Glide.with(ReportActivity.this).clear(binding.imgAdd);
                imagePath = "";
            }
        });

        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled before sending so that a second tap does not start
                // another send; it becomes active again only through updateButtonState, for
                // example after "ReportFail".
                binding.btnSend.setEnabled(false);
                binding.btnSend.setBackgroundResource(R.drawable.rectangle_800);
                binding.btnSend.setTextColor(getResources().getColor(R.color.color_80FFFFFF));
                if (!TextUtils.isEmpty(imagePath) || !TextUtils.isEmpty(selectedReason) || !TextUtils.isEmpty(otherReason)) {
                    if (!TextUtils.isEmpty(imagePath)) {
                        // Only the picture branch shows a processing toast, since it has to wait
                        // for the upload before the report is sent.
                        Toast.makeText(UserApplication.getInstance(), ReportActivity.this.getResources().getString(R.string.report_processing), Toast.LENGTH_LONG).show();
                        postReasonImage(imagePath);
                    } else {
                        postReport("");
                    }
                }
            }
        });

        // Captures any text already in editReason, so the first updateButtonState call takes it
        // into account.
        otherReason = binding.editReason.getText().toString();
        updateButtonState();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Drops the repository's pending subscriptions when the screen is released.
        ServerRepository.getInstance().clearDisposables();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is what ReportSelectActivity sets, together with a "file_path" extra, when
        // a picture is tapped; any other code, such as backing out, is ignored.
        if (resultCode == 1) {
            String path = data.getStringExtra("file_path");
            LogUtils.d("Report", "callback---" + path);
            if (!TextUtils.isEmpty(path)) {
                imagePath = path;
                // The preview uses a top crop plus dp_12 rounded corners, with a placeholder while
                // loading.
                Glide.with(ReportActivity.this).load(path)
                        .placeholder(R.drawable.rectangle_887)
                        .transform(new MultiTransformation<>(
                                new TopCropTransformation(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_12)
                        )))
                        .into(binding.imgAdd);
                binding.imgCloseAdd.setVisibility(View.VISIBLE);
                updateButtonState();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the newest one.
        setIntent(intent);
    }

    /**
     * "ReportFinish" shows a success toast, records the reason and the free text under
     * "Report_submitted" and closes the screen; "ReportFail" shows an error and recomputes the
     * button state so the user can retry. Any other string is ignored.
     */
    @Subscribe
    public void onReportEvent(String event) {
        if (TextUtils.equals("ReportFinish", event)) {
            Toast.makeText(UserApplication.getInstance(), ReportActivity.this.getResources().getString(R.string.report_success), Toast.LENGTH_SHORT).show();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("reason", selectedReason);
            hashMap.put("other_reason", otherReason);
            AnalyticsReporter.getInstance().trackEventWithParams("Report_submitted", hashMap);
            finish();
        } else if (TextUtils.equals("ReportFail", event)) {
            Toast.makeText(UserApplication.getInstance(), ReportActivity.this.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            updateButtonState();
        }
    }

}
