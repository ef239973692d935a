/*
 * Binds an AvatarGroup node to a row holding up to two avatar thumbnails. Each image loads through
 * Glide with a placeholder, a top crop, then 12dp rounded corners. convert runs on every bind of a
 * possibly recycled holder, so it sets the second slot's visibility in both branches.
 */
package quadarel.gallery2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;

import quadarel.model.AvatarGroup;
import quadarel.model.AvatarItem;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import quadarel.transform.TopCropTransformation;

public class AvatarDataProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Returns 0, the view type the adapter maps to this provider's layout.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gallery_avatar_data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        AvatarGroup node = (AvatarGroup) baseNode;
        // The group must hold at least one item, because index 0 is read unconditionally and
        // always fills img_icon1.
        AvatarItem item1 = node.getItems().get(0);
        ImageView icon = baseViewHolder.getView(R.id.img_icon1);
        Glide.with(getContext()).load(item1.getImage())
                .placeholder(R.drawable.img_place_holder)
                .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_12))))
                .into(icon);
        // A one-item group hides img_icon2 with GONE, so it takes no space. A group of two or more
        // shows it, and items past the second are not displayed.
        if (node.getItems().size() > 1) {
            AvatarItem item2 = node.getItems().get(1);
            ImageView icon2 = baseViewHolder.getView(R.id.img_icon2);
            Glide.with(getContext()).load(item2.getImage())
                    .placeholder(R.drawable.img_place_holder)
                    .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_12))))
                    .into(icon2);
            icon2.setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.img_icon2).setVisibility(View.GONE);
        }
    }
}
