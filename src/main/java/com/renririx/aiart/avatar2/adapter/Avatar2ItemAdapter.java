/*
 * Shows a vertical list of style groups, where each group is a header row or a row holding a
 * horizontal list of its styles. Header rows open the whole group in a bottom sheet through
 * ShowMoreClickListener, and style rows build a fresh child adapter on each bind. Tapping a style
 * stores it in MMKV, then opens either the generator, asking for image permission first, or the
 * subscription page, depending on the VIP flag, the style's pay flag and its used count.
 * Horizontal scroll positions are saved into a view tag when a row detaches and restored when it
 * reattaches. playVisibleAnimations starts or winds down item animations as lists scroll.
 */
package com.renririx.aiart.avatar2.adapter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.renririx.aiart.R;
import com.renririx.aiart.avatar2.Avatar2GenerateActivity;
import com.tencent.mmkv.MMKV;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import quadarel.avatar3.AvatarStyleGroup;
import quadarel.prefs.AppPrefs;
import quadarel.util.AppIntents;

public class Avatar2ItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Supplies the context for intents and permission requests and the activity for the
     * subscription page; StylePickListener reaches it through this field.
     */
    Fragment fragment;

    /**
     * Items must report one of these two types; convert casts every item to AvatarStyleGroup
     * whatever its type.
     */
    public final static int HEADER_TYPE = 1;
    public final static int STYLE_TYPE = 2;

    public Avatar2ItemAdapter(Fragment fragment, List<MultiItemEntity> data) {
        super(data);
        this.fragment = fragment;
        addItemType(HEADER_TYPE, R.layout.item_avatar2_header);
        addItemType(STYLE_TYPE, R.layout.item_avatar2_style_data);
    }

    /**
     * Opens the generator with the style at position in group.getStyles(), which must be a valid
     * index and Serializable. Without READ_MEDIA_IMAGES it asks first. A denial opens
     * XXPermissions.startPermissionActivity only when doNotAskAgain is set, and otherwise does
     * nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    final void  launchGenerator(AvatarStyleGroup group, int position){
        // Both branches build the same intent; when permission is requested, the style is read
        // from the group only once the user answers, so the position must still be valid then.
        if (XXPermissions.isGranted(fragment.requireContext(),  Manifest.permission.READ_MEDIA_IMAGES)) {
            Intent intent = new Intent(fragment.getContext(), Avatar2GenerateActivity.class);
            intent.putExtra("INTENT_STYLE", (Serializable) group.getStyles().get(position));
            ActivityUtils.startActivity(intent,R.anim.bottom_in,R.anim.bottom_silent);
        }else{
            XXPermissions.with(fragment.requireContext()).permission(Manifest.permission.READ_MEDIA_IMAGES).request(new OnPermissionCallback() {
                @Override
                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                    if(doNotAskAgain){
                        XXPermissions.startPermissionActivity(fragment, permissions);
                    }
                }

                @Override
                public void onGranted(List<String> granted, boolean all) {
                    Intent intent = new Intent(fragment.getContext(), Avatar2GenerateActivity.class);
                    intent.putExtra("INTENT_STYLE", (Serializable) group.getStyles().get(position));
                    ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                }
            });

        }
    }

    // Loops the animation of items more than 75% visible, lets the others run out.
    public void playVisibleAnimations(LinearLayoutManager childMan){
        // Only positions from first to last visible are checked; a position with no laid-out view
        // gives null and is skipped.
        int start = childMan.findFirstVisibleItemPosition();
        int end = childMan.findLastVisibleItemPosition();
        for(int i = start; i <= end; i++){
            View childItem = childMan.findViewByPosition(i);
            Rect rect = new Rect();
            // getGlobalVisibleRect returns false for a view that is not on screen at all, so such
            // items keep whatever loop setting they had.
            if(childItem != null && childItem.getGlobalVisibleRect(rect)){
                // Visible pixels over full pixels, as a percent. Example: a 300x400 item with a
                // 300x200 visible rect gives 60000 / 120000 * 100 = 50, which is not above 75, so
                // its animation is wound down.
                float areaRate = (float) ((rect.right - rect.left) * (rect.bottom - rect.top)) / (childItem.getWidth() * childItem.getHeight()) * 100.0f;
                if(areaRate > 75){
                    // The Lottie view is looked up first; the WebP image is checked only when the
                    // item has no style_lottie view.
                    LottieAnimationView lottie = childItem.findViewById(R.id.style_lottie);
                    if(lottie == null) {
                        ImageView imageView = childItem.findViewById(R.id.style_webp);
                        if (imageView != null) {
                            Drawable drawable = imageView.getDrawable();
                            if (drawable instanceof WebpDrawable) {
                                WebpDrawable webpDrawable = (WebpDrawable) drawable;
                                // Started only when idle, so an animation already running is not
                                // restarted on every scroll state change.
                                if (!webpDrawable.isRunning()) {
                                    webpDrawable.setLoopCount(0);
                                    webpDrawable.start();
                                }
                            }
                        }
                    }else  if(!lottie.isAnimating()) {
                        // A repeat count of -1 is Lottie's infinite repeat.
                        lottie.setRepeatCount(-1);
                        lottie.playAnimation();
                    }
                }else{
                    // Items at 75% or less are not stopped; only their repeat or loop count is
                    // lowered, so the current run can finish.
                    LottieAnimationView lottie = childItem.findViewById(R.id.style_lottie);
                    if(lottie == null) {
                        ImageView imageView = childItem.findViewById(R.id.style_webp);
                        if (imageView != null) {
                            Drawable drawable = imageView.getDrawable();
                            if (drawable instanceof WebpDrawable) {
                                WebpDrawable webpDrawable = (WebpDrawable) drawable;
                                webpDrawable.setLoopCount(1);
                            }
                        }
                    }else{
                        lottie.setRepeatCount(1);
                    }
                }
            }
        }
    }
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        // Header rows get the group name and a click listener on header_title that opens the
        // bottom sheet for this group.
        AvatarStyleGroup group = (AvatarStyleGroup) multiItemEntity;
        if(group.getItemType() == HEADER_TYPE){
            TextView title = baseViewHolder.getView(R.id.style_title);
            title.setText(group.getName());
            baseViewHolder.getView(R.id.header_title).setOnClickListener(new ShowMoreClickListener(this, group));
        }else if(group.getItemType() == STYLE_TYPE) {
            RecyclerView recyclerView = baseViewHolder.getView(R.id.style_item_rv);
            // A new child adapter and layout manager are made on every bind, with isHot false, so
            // the row shows the group's styles as they are at bind time.
            Avatar2ChildStyleItemAdapter childStyleItemAdapter = new Avatar2ChildStyleItemAdapter(false);
            childStyleItemAdapter.addData(group.getStyles());
            LinearLayoutManager manager = new LinearLayoutManager(fragment.getContext(), RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(childStyleItemAdapter);
            // The inflated view has no parent and is added as a footer at index 0, after the
            // styles.
            childStyleItemAdapter.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.item_avatar_child_header, null), 0, 0);
            childStyleItemAdapter.addChildClickViewIds(R.id.style_layout);

            // Clears listeners from earlier binds of this recycled row, each tied to an older
            // layout manager, before adding the one for this bind.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Re-evaluates which items animate each time the scroll state changes, using
                    // this bind's manager.
                    playVisibleAnimations(manager);
                }
            });

            childStyleItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
                @Override
                public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int i) {
                    LogUtils.d("USED",group.getStyles().get(i).getUsedCount());
                    if(view.getId() == R.id.style_layout){
                        // The tapped style is stored under "STYLE" before any branch runs, so it
                        // is saved even when the subscription page opens instead; it must be
                        // Parcelable for the cast.
                        MMKV.defaultMMKV().encode("STYLE", (Parcelable) group.getStyles().get(i));
                        // VIP users always launch. Otherwise a free style (isPay 0) launches, and
                        // a paid style launches only while its used count is 0. Example: isPay 1
                        // with used count 1 opens the subscription page with 4, 17, 2 and the
                        // style's name.
                        if(AppPrefs.getBoolean("key_vip",false)){
                            launchGenerator(group, i);
                        }else{
                            //是否收费
                            if(group.getStyles().get(i).getIsPay() == 0){
                                launchGenerator(group, i);
                            }else{
                                //是否适用于一次试用
                                if(group.getStyles().get(i).getUsedCount() >= 1) {
                                    AppIntents.openSubscriptionPageForResult(fragment.requireActivity(),4,17,2,group.getStyles().get(i).getName());
                                }else{
                                    launchGenerator(group, i);
                                }
                            }
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only rows that contain a layout_style view hold a horizontal list; other rows return
        // null here and are skipped.
        View layoutStyle = holder.getViewOrNull(R.id.layout_style);
        if(layoutStyle != null){
            RecyclerView recyclerView = holder.getView(R.id.style_item_rv);
            // The cast relies on the LinearLayoutManager set in convert.
            LinearLayoutManager man = (LinearLayoutManager) recyclerView.getLayoutManager();
            // The size checked is the outer group list, not the child list; with two or fewer
            // groups every row is reset to its first item with no offset.
            if (getData().size() > 2) {
                // Restore the position saved when the row was detached
                Point scrollStatus = (Point) layoutStyle.getTag();
                if(scrollStatus != null){
                    // The saved position is clamped against the child list's item count.
                    // Example: with 5 child items, a saved (7, -40) scrolls to 4 with offset 0,
                    // and a saved (2, -40) is kept as is. A row with no tag is left where it is.
                    int childCount = man.getItemCount();
                    int position = scrollStatus.x >= childCount ? childCount - 1 : scrollStatus.x;
                    int offset = scrollStatus.x >= childCount ? 0 : scrollStatus.y;
                    man.scrollToPositionWithOffset(position, offset);
                }
            }else{
                man.scrollToPositionWithOffset(0, 0);
            }
        }

    }
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        View layoutStyle = holder.getViewOrNull(R.id.layout_style);
        if (layoutStyle != null)  {
            // With an empty outer list nothing is saved, so the tag keeps its previous value.
            if(getData().size() < 1){
                return;
            }
            RecyclerView recyclerView = holder.getView(R.id.style_item_rv);
            LinearLayoutManager man = (LinearLayoutManager) recyclerView.getLayoutManager();
            int left = 0;
            // Holds the first visible child position despite its name; the offset of that item's
            // view is measured below.
            int right = man.findFirstVisibleItemPosition();
            View view = man.findViewByPosition(right);
            // When no view is found for that position, the saved offset stays 0.
            if (view != null) {
                ViewGroup.MarginLayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                left = view.getLeft();
                if (p != null) {
                    // The offset subtracts the left margin. Example: a left of -60 with a left
                    // margin of 8 saves -68.
                    left = view.getLeft() - p.leftMargin;
                }
            }
            // Save first visible position and its offset for reattaching
            layoutStyle.setTag(new Point(right, left));
        }
    }
}
