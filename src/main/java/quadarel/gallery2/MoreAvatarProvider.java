/*
 * Binds an AvatarGroup node to a row whose title reports the group's photo count.
 */
package quadarel.gallery2;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;

import quadarel.model.AvatarGroup;

public class MoreAvatarProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Returns 1, the view type the adapter maps to this provider's layout.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_avatar_style_more;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        AvatarGroup node = (AvatarGroup) baseNode;
        // The count is inserted as a string into the show_10_photos format resource.
        baseViewHolder.setText(R.id.txt_title_more, getContext().getString(R.string.show_10_photos, String.valueOf(node.getPhotoCount())));
    }
}
