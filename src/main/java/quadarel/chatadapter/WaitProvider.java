/*
 * Binds view type 3 to the item_chat_ai_wait row and only makes its lottie_wait view visible,
 * whatever the message contains; the cast throws if the node is not an ImMessage.
 */
package quadarel.chatadapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;

import quadarel.chat.ImMessage;

public class WaitProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_ai_wait;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BaseNode node) {
        ImMessage im = (ImMessage) node;
        holder.setVisible(R.id.lottie_wait, true);
    }
}
