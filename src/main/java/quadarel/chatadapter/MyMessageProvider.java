/*
 * Binds items of view type 1 to the item_chat_my row, putting the value of getRoomId into txt_msg;
 * no other field of the message is read.
 */
package quadarel.chatadapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;

import quadarel.chat.ImMessage;

public class MyMessageProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_my;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode node) {
        ImMessage im = (ImMessage) node;
        helper.setText(R.id.txt_msg, im.getRoomId());
    }
}
