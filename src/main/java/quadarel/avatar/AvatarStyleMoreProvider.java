/*
 * Supplies view type 1 with the more-styles layout for a group row. convert only casts the node to
 * AvatarGroup and binds nothing, so the row shows the layout as inflated.
 */
package quadarel.avatar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;

import quadarel.model.AvatarGroup;

public class AvatarStyleMoreProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_avatar_style_more;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        AvatarGroup avatarGroup = (AvatarGroup) data;
    }
}
