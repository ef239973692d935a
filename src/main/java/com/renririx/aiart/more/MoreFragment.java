/*
 * Builds the "More" tab: a fragment whose views open the batch, object and video creation and
 * history screens, and each tap reports a "More_tab_click" analytics event with a numeric action
 * code. initViews reads the stored user config to decide whether the video card appears and wires
 * every click listener. It also sets each history entry and its wait indicator from a
 * UserApplication flag, so only one of the pair shows. It then subscribes to three event bus keys,
 * and two of them fetch from the server before applying that visibility again. The object-creation
 * entry checks the media-read permission before it opens the selection screen.
 */
package com.renririx.aiart.more;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.blankj.utilcode.util.ActivityUtils;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.MoreFragmentBinding;
import com.renririx.aiart.person.PersonalBatchActivity;
import com.renririx.aiart.person.PersonalObjActivity;
import com.renririx.aiart.person.PersonalVideoActivity;

import java.util.HashMap;
import java.util.List;

import quadarel.analytics.AnalyticsReporter;
import quadarel.api.ApiResponse;
import quadarel.bus.EventBus;
import quadarel.bus.EventAction;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import quadarel.api.ApiError;
import quadarel.model.PagedTaskResponse;
import quadarel.model.UserConfigResponse;
import quadarel.model.WorkListResponse;
import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;

/**
 * Views are reached through the binding field, which comes from the layout inflated in
 * createBinding; initViews uses it for every view it touches.
 */
public class MoreFragment extends BaseBindingFragment<MoreFragmentBinding> {

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    /**
     * User config snapshot loaded once in initViews; only its video flag is read, and only there,
     * so later changes to the stored config show only when initViews runs again.
     */
    private UserConfigResponse settings;


    @Override
    protected MoreFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Passes false for attach because the fragment framework adds the returned root view to
        // the container itself.
        return MoreFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any screen launched here records another show
        // event.
        AnalyticsReporter.getInstance().trackEvent("More_show");

    }

    /**
     * Opens ObjSelectActivity at once when READ_MEDIA_IMAGES is already granted; otherwise it asks
     * for the permission and opens the screen from the grant callback. A plain denial does
     * nothing, and only a "don't ask again" denial leads to the settings screen.
     */
    private void requestMediaAndOpenSelect() {
        if (XXPermissions.isGranted(
                requireContext(), Manifest.permission.READ_MEDIA_IMAGES)) {
            ActivityUtils.startActivity(requireActivity(), new Intent(requireActivity(), ObjSelectActivity.class));
            // Returning here keeps the permission request below from starting when access is
            // already granted.
            return;
        }

        XXPermissions.with(requireContext())
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // Permanently refused: send the user to the permission settings screen
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(MoreFragment.this, permissions);
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // allGranted is not checked; only one permission is asked for here.
                        ActivityUtils.startActivity(requireActivity(), new Intent(requireActivity(), ObjSelectActivity.class));
                    }
                });
    }

    @Override
    protected void initViews() {
        // Must come before the video check further down, which reads settings.
        settings = AppPrefs.getUserConfig();
        binding.batchHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                // Batch history is action "2"; the wait indicator below logs the same code and
                // opens the same screen, so whichever of the pair is visible leads to batch
                // history.
                params.put("action", "2");
                AnalyticsReporter.getInstance().trackEventWithParams("More_tab_click", params);
                Intent intent = new Intent(requireActivity(), PersonalBatchActivity.class);
                ActivityUtils.startActivity(intent);
            }
        });
        binding.batchWaitAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("action", "2");
                AnalyticsReporter.getInstance().trackEventWithParams("More_tab_click", params);
                Intent intent = new Intent(requireActivity(), PersonalBatchActivity.class);
                ActivityUtils.startActivity(intent);
            }
        });
        // Show either the batch history entry or the in-progress indicator
        if (UserApplication.isForeground()) {
            // Both branches leave exactly one of the two views visible and clickable.
            binding.batchHistoryLayout.setVisibility(View.GONE);
            binding.batchWaitAnimation.setVisibility(View.VISIBLE);
        } else {
            binding.batchHistoryLayout.setVisibility(View.VISIBLE);
            binding.batchWaitAnimation.setVisibility(View.GONE);
        }

        binding.batchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                // Action "1" opens BatchWordActivity with INTENT_FROM_GENRE set to false.
                params.put("action", "1");
                AnalyticsReporter.getInstance().trackEventWithParams("More_tab_click", params);
                Intent intent = new Intent(requireActivity(), BatchWordActivity.class);
                intent.putExtra("INTENT_FROM_GENRE", false);
                ActivityUtils.startActivity(intent);
            }
        });

        binding.objHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                // Action "4" opens object history with INTENT_CLICK_TYPE 0, the same extra value
                // the video history taps pass.
                params.put("action", "4");
                AnalyticsReporter.getInstance().trackEventWithParams("More_tab_click", params);
                Intent intent = new Intent(requireActivity(), PersonalObjActivity.class);
                intent.putExtra("INTENT_CLICK_TYPE", 0);
                ActivityUtils.startActivity(intent);

            }
        });

        binding.objLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("action", "3");
                AnalyticsReporter.getInstance().trackEventWithParams("More_tab_click", params);
                // Action "3" is logged before the permission check, so the tap is recorded even if
                // access is then refused.
                requestMediaAndOpenSelect();
            }
        });

        // TextUtils.equals treats null as unequal, so a missing value behaves like any other
        // non-"1" value and leaves the card at the layout's own visibility. Only the exact string
        // "1" makes it visible, and nothing here hides it again.
        if (TextUtils.equals(settings.getVideo(), "1")) {
            binding.videoCard.setVisibility(View.VISIBLE);
        }
        binding.videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("action", "5");
                AnalyticsReporter.getInstance().trackEventWithParams("More_tab_click", params);
                Intent intent = new Intent(requireActivity(), VideoCreateActivity.class);
                // The prompt extra is an empty string when the screen is opened from this tab.
                intent.putExtra("INTENT_VIDEO_PROMPT", "");
                // key_video_source is set to 1 before the launch, so the value is already stored
                // when VideoCreateActivity starts.
                AppPrefs.putInt("key_video_source", 1);
                ActivityUtils.startActivity(intent);
            }
        });

        binding.videoHistoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                // Action "6" is shared by this text and the video wait indicator below, and both
                // open PersonalVideoActivity with click type 0.
                params.put("action", "6");
                AnalyticsReporter.getInstance().trackEventWithParams("More_tab_click", params);
                Intent intent = new Intent(requireActivity(), PersonalVideoActivity.class);
                intent.putExtra("INTENT_CLICK_TYPE", 0);
                ActivityUtils.startActivity(intent);
            }
        });

        binding.videoWaitAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("action", "6");
                AnalyticsReporter.getInstance().trackEventWithParams("More_tab_click", params);
                Intent intent = new Intent(requireActivity(), PersonalVideoActivity.class);
                intent.putExtra("INTENT_CLICK_TYPE", 0);
                ActivityUtils.startActivity(intent);
            }
        });

        // Show either the video history entry or the in-progress indicator
        if (UserApplication.isInitialized()) {
            // Same either/or pattern as the batch pair, but driven by isInitialized.
            binding.videoHistoryLayout.setVisibility(View.GONE);
            binding.videoWaitAnimation.setVisibility(View.VISIBLE);
        } else {
            binding.videoHistoryLayout.setVisibility(View.VISIBLE);
            binding.videoWaitAnimation.setVisibility(View.GONE);
        }

        // Each observer passes this fragment as its owner. This key applies the batch visibility
        // again straight away, with no network call.
        EventBus.getInstance().observeKey(this, "KEY_BATCH_WAIT_GALLERY", new EventAction() {
            @Override
            public void call() {
                if (UserApplication.isForeground()) {
                    binding.batchHistoryLayout.setVisibility(View.GONE);
                    binding.batchWaitAnimation.setVisibility(View.VISIBLE);
                } else {
                    binding.batchHistoryLayout.setVisibility(View.VISIBLE);
                    binding.batchWaitAnimation.setVisibility(View.GONE);
                }
            }
        });
        EventBus.getInstance().observeKey(this, "KEY_BATCH_WAIT", new EventAction() {
            @Override
            public void call() {
                // Requests with arguments 1, 0, 1 and never reads the response body. A successful
                // reply only triggers the same isForeground check, so the batch pair changes after
                // one round trip. A failed request leaves both views as they were, and the
                // fragment is passed as the final argument.
                ServerRepository.getInstance().fetchGalleryAvatars(1, 0, 1, new ResponseCallback<ApiResponse<PagedTaskResponse>>() {
                    @Override
                    public void onSuccess(ApiRequest<ApiResponse<PagedTaskResponse>> request, ApiResponse<PagedTaskResponse> response) {
                        if (UserApplication.isForeground()) {
                            binding.batchHistoryLayout.setVisibility(View.GONE);
                            binding.batchWaitAnimation.setVisibility(View.VISIBLE);
                        } else {
                            binding.batchHistoryLayout.setVisibility(View.VISIBLE);
                            binding.batchWaitAnimation.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(ApiRequest<ApiResponse<PagedTaskResponse>> request, ApiError error) {

                    }
                }, MoreFragment.this);
            }
        });
        EventBus.getInstance().observeKey(this, "KEY_VIDEO_WAIT", new EventAction() {
            @Override
            public void call() {
                // Same flow as the batch key: the video list reply is not read, and it only gates
                // the visibility check that follows. Failure changes nothing.
                ServerRepository.getInstance().fetchVideoList(new ResponseCallback<ApiResponse<WorkListResponse>>() {

                    @Override
                    public void onSuccess(ApiRequest<ApiResponse<WorkListResponse>> request, ApiResponse<WorkListResponse> response) {
                        // Uses the same isInitialized test as initViews, so the video pair shown
                        // after this event matches what a fresh initViews would show.
                        if (UserApplication.isInitialized()) {
                            binding.videoHistoryLayout.setVisibility(View.GONE);
                            binding.videoWaitAnimation.setVisibility(View.VISIBLE);
                        } else {
                            binding.videoHistoryLayout.setVisibility(View.VISIBLE);
                            binding.videoWaitAnimation.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(ApiRequest<ApiResponse<WorkListResponse>> request, ApiError error) {

                    }
                }, MoreFragment.this);
            }
        });

    }
}
