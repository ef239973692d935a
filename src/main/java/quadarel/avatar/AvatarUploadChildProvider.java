/*
 * Binds an upload-screen child row from an example child node by loading only its image into the
 * icon view with Glide. The image gets rounded corners whose radius is the dp_12 dimension in
 * whole pixels, and the node's title is not shown.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class AvatarUploadChildProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_avatar_upload_child;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        AvatarExampleChildNode avatarExample = (AvatarExampleChildNode) data;
        ImageView imgIcon = helper.getView(R.id.img_icon);
        // getDimension returns pixels as a float, and the int cast drops the fraction, so 31.5
        // becomes 31.
        Glide.with(getContext())
                .load((avatarExample.getImage()))
                .transform(new RoundedCorners((int)getContext().getResources().getDimension(R.dimen.dp_12)))
                .into(imgIcon);
    }
}
