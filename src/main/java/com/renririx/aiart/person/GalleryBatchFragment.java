/*
 * Shows the user's batch tasks in a vertical list that loads in pages of 10 and opens
 * GalleryBatchDetailActivity for tasks whose images are complete. initViews sets up the adapter,
 * the empty view and load-more, then requests page 1. Both the first response and load-more
 * responses go through onGalleryAvatarEvent, which turns each TaskRecord into a GalleryNode. It
 * replaces the list when the adapter is empty and appends otherwise. The page field holds the next
 * page number and advances only after a full page arrives.
 */
package com.renririx.aiart.person;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.GalleryBatchFragmentBinding;
import com.renririx.aiart.person.adapter.AvatarGalleryAdapter;

import java.util.ArrayList;
import java.util.List;

import quadarel.events.AvatarPageEvent;
import quadarel.gallery.GalleryNode;
import quadarel.gallery2.GalleryLoadMoreView;
import quadarel.model.PagedTaskResponse;
import quadarel.network.ServerRepository;
import quadarel.api.ResponseCallback;
import quadarel.api.ApiError;
import quadarel.api.ApiRequest;
import quadarel.api.ApiResponse;
import quadarel.store.KeyValueStore;

/**
 * 图片画廊
 */
public class GalleryBatchFragment extends BaseBindingFragment<GalleryBatchFragmentBinding> {

    public static GalleryBatchFragment newInstance() {
        return new GalleryBatchFragment();
    }

    private AvatarGalleryAdapter galleryAdapter;
    private int pageSize = 10;
    /**
     * Number of the next page to request; set to 1 before the first request.
     */
    private int page;

    @Override
    protected GalleryBatchFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return GalleryBatchFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.galleryRecycler.setLayoutManager(manager);
        galleryAdapter = new AvatarGalleryAdapter();
        binding.galleryRecycler.setAdapter(galleryAdapter);
        galleryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GalleryNode node = (GalleryNode) adapter.getItem(position);
                if (node != null) {
                    // Only TYPE_UNKNOWN nodes open the detail screen; onGalleryAvatarEvent gives
                    // that type to tasks whose image list has at least imgCount entries.
                    if (node.getType() == GalleryNode.TYPE_UNKNOWN) {
                        Intent intent = new Intent(requireActivity(), GalleryBatchDetailActivity.class);
                        intent.putExtra("INTENT_TASK_ID", node.getTaskId());
                        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                    }
                }
            }
        });
        // Inflated without a parent because the adapter places it as the empty view.
        View rootview = LayoutInflater.from(requireContext()).inflate(R.layout.personal_empty_view, null);
        TextView emptyTile = rootview.findViewById(R.id.tv_empty_title);
        emptyTile.setText(R.string.batch_empty_title);
        galleryAdapter.setEmptyView(rootview);
        galleryAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                galleryAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // Requests the page held in page, with the same third argument as the first
                // request.
                ServerRepository.getInstance().fetchGalleryAvatars(pageSize, page, 1, new ResponseCallback<ApiResponse<PagedTaskResponse>>() {
                    @Override
                    public void onSuccess(ApiRequest<ApiResponse<PagedTaskResponse>> request, ApiResponse<PagedTaskResponse> response) {
                        // A response marked unsuccessful marks the load as failed. A successful
                        // one with null data changes nothing, so the load-more state is left as it
                        // was.
                        if (response.isSuccess()) {
                            PagedTaskResponse taskResponse = response.getData();
                            if (taskResponse != null) {
                                onGalleryAvatarEvent(new AvatarPageEvent(taskResponse));
                            }

                        } else {
                            galleryAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onFailure(ApiRequest<ApiResponse<PagedTaskResponse>> request, ApiError error) {
                        galleryAdapter.getLoadMoreModule().loadMoreFail();

                    }
                }, GalleryBatchFragment.this);


            }
        });
        galleryAdapter.getLoadMoreModule().setLoadMoreView(new GalleryLoadMoreView());
        page = 1;
        // The first page request; a failure is ignored, so the list stays empty and shows the
        // empty view.
        ServerRepository.getInstance().fetchGalleryAvatars(pageSize, page, 1, new ResponseCallback<ApiResponse<PagedTaskResponse>>() {
            @Override
            public void onSuccess(ApiRequest<ApiResponse<PagedTaskResponse>> request, ApiResponse<PagedTaskResponse> response) {
                if (response.isSuccess()) {
                    PagedTaskResponse taskResponse = response.getData();
                    if (taskResponse != null) {
                        onGalleryAvatarEvent(new AvatarPageEvent(taskResponse));
                    }
                }
                // The stored key is removed after any response that reaches onSuccess, whether or
                // not isSuccess is true.
                KeyValueStore.getInstance().remove("KEY_BATCH_WAIT_GALLERY");
            }

            @Override
            public void onFailure(ApiRequest<ApiResponse<PagedTaskResponse>> request, ApiError error) {

            }
        }, this);
    }

    public void onGalleryAvatarEvent(AvatarPageEvent event) {
        // An empty adapter means this is the first page: a full page of 10 moves page from 1 to 2,
        // while 7 records end load-more and set page back to 1.
        if (galleryAdapter.getData().size() == 0) {
            List<GalleryNode> list = new ArrayList<>();
            for (PagedTaskResponse.TaskRecord task : event.getResponse().getList()) {
                if (task.getImgList() != null) {
                    // Tasks whose image list has at least imgCount entries, such as 4 of 4, become
                    // TYPE_UNKNOWN; 2 of 4 or a null list become TYPE_IMAGE.
                    if (task.getImgList().size() >= task.getImgCount()) {
                        list.add(new GalleryNode(task.getTaskId(),GalleryNode.TYPE_UNKNOWN, task));
                    } else {
                        list.add(new GalleryNode(task.getTaskId(),GalleryNode.TYPE_IMAGE, task));
                    }
                } else {
                    list.add(new GalleryNode(task.getTaskId(),GalleryNode.TYPE_IMAGE, task));
                }
            }
            galleryAdapter.setList(list);
            if (event.getResponse().getList().size() < pageSize) {
                galleryAdapter.getLoadMoreModule().loadMoreEnd();
                page = 1;
            } else {
                page++;

            }
        } else {
            // Later pages are built the same way and appended, not replaced.
            List<GalleryNode> list = new ArrayList<>();
            for (PagedTaskResponse.TaskRecord task : event.getResponse().getList()) {
                if (task.getImgList() != null) {
                    if (task.getImgList().size() >= task.getImgCount()) {
                        list.add(new GalleryNode(task.getTaskId(), GalleryNode.TYPE_UNKNOWN,task));
                    } else {
                        list.add(new GalleryNode(task.getTaskId(), GalleryNode.TYPE_IMAGE,task));
                    }
                } else {
                    list.add(new GalleryNode(task.getTaskId(), GalleryNode.TYPE_IMAGE,task));
                }
            }
            galleryAdapter.addData(list);
            // A short page ends load-more and leaves page unchanged; a full page completes this
            // load and moves on to the next page.
            if (event.getResponse().getList().size() < pageSize) {
                galleryAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                galleryAdapter.getLoadMoreModule().loadMoreComplete();
                page++;
            }
        }
    }
}
