/*
 * Binds a group row that shows up to two style items side by side. Each item gets its title, a
 * Glide image with rounded corners of the dp_12 size, and a check view whose selected state
 * mirrors the item. While binding, it also records in the adapter's shared styleIndexes map which
 * row holds a selected item for each group title, so rows update that map as they are bound.
 */
package quadarel.avatar;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;
import com.renririx.aiart.avatar.adapter.AvatarStyleAdapter;

import java.util.HashMap;

import quadarel.model.AvatarGroup;
import quadarel.model.AvatarItem;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class AvatarStyleProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_avatar_style_data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        final int position = helper.getBindingAdapterPosition();
        // getAdapter must return an AvatarStyleAdapter, or this cast throws ClassCastException.
        HashMap<String,Integer> styleIndexes = ((AvatarStyleAdapter)getAdapter()).getStyleIndexes();
        AvatarGroup avatarGroup = (AvatarGroup) data;
        // A group needs at least one item, because the first slot is always filled from index 0.
        AvatarItem avatarItem1 = avatarGroup.getItems().get(0);
        helper.setText(R.id.txt_title_1, avatarItem1.getTitle());
        final ImageView imgIcon1 = helper.getView(R.id.img_icon_1);
        Glide.with(getContext())
                .load(avatarItem1.getImage())
                .transform(new RoundedCorners((int)getContext().getResources().getDimension(R.dimen.dp_12)))
                .into(imgIcon1);
        View viewCheck1 = helper.getView(R.id.img_check_1);
        viewCheck1.setSelected(avatarItem1.isSelected());
        if (avatarItem1.isSelected()) {
            // The stored value is the binding position minus one; for example, a selected item in
            // the row at adapter position 4 records 3 under the group title. A later put for the
            // same title replaces it.
            styleIndexes.put(avatarGroup.getTitle(), position - 1);
        }

        if (avatarGroup.getItems().size() > 1) {
            AvatarItem avatarItem2 = avatarGroup.getItems().get(1);
            helper.setText(R.id.txt_title_2, avatarItem2.getTitle());
            final ImageView imgIcon2 = helper.getView(R.id.img_icon_2);
            Glide.with(getContext())
                    .load(avatarItem2.getImage())
                    .transform(new RoundedCorners((int)getContext().getResources().getDimension(R.dimen.dp_12)))
                    .into(imgIcon2);

            View viewCheck2 = helper.getView(R.id.img_check_2);
            viewCheck2.setSelected(avatarItem2.isSelected());
            if (avatarItem2.isSelected()) {
                styleIndexes.put(avatarGroup.getTitle(), position - 1);
            }
        } else {
            // With a single item, the second slot is fully reset (text, pending Glide load,
            // drawable and check state), because a recycled holder may still show the second item
            // of an earlier group.
            helper.setText(R.id.txt_title_2, "");
            final ImageView imgIcon2 = helper.getView(R.id.img_icon_2);
            Glide.with(getContext()).clear(imgIcon2);
            imgIcon2.setImageDrawable(null);
            helper.getView(R.id.img_check_2).setSelected(false);
        }
    }
}
