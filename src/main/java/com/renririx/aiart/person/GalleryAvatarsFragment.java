/*
 * Lists the user's gallery tasks page by page and opens the detail screen for avatar tasks.
 * initViews sets up the list, requests page 1 and registers a load-more listener that requests
 * currentPage. Both replies go through onGalleryAvatarEvent, which is also an EventBus subscriber.
 * That handler converts records to GalleryNodes, replaces or appends them, and decides from the
 * page size whether paging continues and which page comes next.
 */
package com.renririx.aiart.person;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.GalleryAvatarsFragmentBinding;
import com.renririx.aiart.person.adapter.AvatarGalleryAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import quadarel.events.AvatarPageEvent;
import quadarel.gallery.GalleryNode;
import quadarel.model.PagedTaskResponse;
import quadarel.network.ServerRepository;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import quadarel.api.ApiError;
import quadarel.api.ApiResponse;
import quadarel.gallery2.GalleryLoadMoreView;

public class GalleryAvatarsFragment extends BaseBindingFragment<GalleryAvatarsFragmentBinding> {

    public static GalleryAvatarsFragment newInstance() {
        return new GalleryAvatarsFragment();
    }

    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.avatarRecycler.setLayoutManager(layoutManager);

        adapter = new AvatarGalleryAdapter();
        binding.avatarRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GalleryNode node = (GalleryNode) adapter.getItem(position);
                // Only TYPE_AVATAR nodes open; records with state 0 are TYPE_IMAGE and ignore
                // taps.
                if (node != null && node.getType() == GalleryNode.TYPE_AVATAR) {
                    Intent intent = new Intent(GalleryAvatarsFragment.this.requireActivity(), GalleryAvatarsDetailActivity.class);
                    // The task id is the key GalleryAvatarsDetailActivity reads to fetch that
                    // task's images.
                    intent.putExtra("INTENT_TASK_ID", node.getTaskId());
                    ActivityUtils.startActivity(intent);
                }
            }
        });
        adapter.setEmptyView(R.layout.personal_empty_view);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is re-enabled before each request; the footer state is then set by
                // onGalleryAvatarEvent or by loadMoreFail.
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                ServerRepository.getInstance().fetchGalleryAvatars(pageSize, currentPage, 0, new ResponseCallback<ApiResponse<PagedTaskResponse>>() {
                    @Override
                    public void onSuccess(ApiRequest<ApiResponse<PagedTaskResponse>> request, ApiResponse<PagedTaskResponse> response) {
                        // A response that is not successful marks the footer as failed; a
                        // successful one with null data changes nothing.
                        if (response.isSuccess()) {
                            PagedTaskResponse data = response.getData();
                            if (data != null)
                                onGalleryAvatarEvent(new AvatarPageEvent(data));
                        } else {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    // Failures mark the footer as failed and currentPage stays the same, so the
                    // next load-more asks for the same page again.
                    @Override
                    public void onFailure(ApiRequest<ApiResponse<PagedTaskResponse>> request, ApiError error) {
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }, GalleryAvatarsFragment.this);
            }
        });
        // The list uses the custom footer for loading, failure and end states.
        adapter.getLoadMoreModule().setLoadMoreView(new GalleryLoadMoreView());

        // The first request always asks for page 1; its failures are ignored, which leaves the
        // empty view in place.
        currentPage = 1;
        ServerRepository.getInstance().fetchGalleryAvatars(pageSize, currentPage, 0, new ResponseCallback<ApiResponse<PagedTaskResponse>>() {
            @Override
            public void onSuccess(ApiRequest<ApiResponse<PagedTaskResponse>> request, ApiResponse<PagedTaskResponse> response) {
                if (response.isSuccess()) {
                    PagedTaskResponse data = response.getData();
                    if (data != null)
                        onGalleryAvatarEvent(new AvatarPageEvent(data));
                }
            }

            @Override
            public void onFailure(ApiRequest<ApiResponse<PagedTaskResponse>> request, ApiError error) {

            }
        }, this);
    }

    private AvatarGalleryAdapter adapter;

    @Override
    protected GalleryAvatarsFragmentBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return GalleryAvatarsFragmentBinding.inflate(inflater, parent, false);
    }

    /**
     * Used both as the requested page size and as the threshold that detects the last page.
     */
    private int pageSize = 10;

    /**
     * Next page number to request, 1-based; it advances only after a full page arrives.
     */
    private int currentPage;

    /**
     * An empty adapter means this is the first page, so the list is replaced; otherwise the
     * records are appended. State 0 maps to TYPE_IMAGE, anything else to TYPE_AVATAR. With
     * pageSize 10, a page of 7 records ends paging, while a page of 10 moves currentPage to the
     * next page.
     */
    @Subscribe
    public void onGalleryAvatarEvent(AvatarPageEvent event) {
        // A page with no records leaves the adapter empty, so the next page is again treated as a
        // first page and replaces the list.
        if (adapter.getData().size() == 0) {
            List<GalleryNode> items = new ArrayList<>();
            for (PagedTaskResponse.TaskRecord record : event.getResponse().getList()) {
                if (record.getState() == 0) {
                    items.add(new GalleryNode(record.getTaskId(), GalleryNode.TYPE_IMAGE, record));
                } else {
                    items.add(new GalleryNode(record.getTaskId(), GalleryNode.TYPE_AVATAR, record));
                }
            }
            adapter.setList(items);
            if (event.getResponse().getList().size() < pageSize) {
                adapter.getLoadMoreModule().loadMoreEnd();
                // A short first page ends paging and sets the counter back to 1.
                currentPage = 1;
            } else {
                currentPage += 1;
            }
        } else {
            List<GalleryNode> items = new ArrayList<>();
            for (PagedTaskResponse.TaskRecord record : event.getResponse().getList()) {
                if (record.getState() == 0) {
                    items.add(new GalleryNode(record.getTaskId(), GalleryNode.TYPE_IMAGE, record));
                } else {
                    items.add(new GalleryNode(record.getTaskId(), GalleryNode.TYPE_AVATAR, record));
                }
            }
            adapter.addData(items);
            if (event.getResponse().getList().size() < pageSize) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // A full page returns the footer to idle so that scrolling can trigger the next
                // request.
                adapter.getLoadMoreModule().loadMoreComplete();
                currentPage += 1;
            }
        }
    }
}
