/*
 * Binds one child example row in a node tree list: the node's title fills the title text, and
 * Glide loads its image into the icon view. The framework calls convert for each row bound with
 * this provider's view type and layout.
 */
package quadarel.avatar;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;

import quadarel.model.AvatarExampleChildNode;

public class AvatarExampleChildProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_avatar_examples_child;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        AvatarExampleChildNode avatarExample = (AvatarExampleChildNode) data;
        helper.setText(R.id.txt_title, avatarExample.getTitle());

        ImageView imgIcon = helper.getView(R.id.img_icon);
        // Width and height both use the dp_130 size, so fitCenter scales the image to fit inside
        // that square while keeping its aspect ratio.
        int imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.dp_130);
        Glide.with(getContext())
                .load(avatarExample.getImage())
                .fitCenter()
                .override(imageSize, imageSize)
                .into(imgIcon);
    }
}
