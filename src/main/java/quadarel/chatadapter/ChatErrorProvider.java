/*
 * Binds chat items of view type 5 to the error layout. convert casts the node to ImMessage but
 * sets nothing on the views, so the layout is shown exactly as inflated.
 */
package quadarel.chatadapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;

import quadarel.chat.ImMessage;

public class ChatErrorProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_ai_error;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        ImMessage imData = (ImMessage) item;
    }
}
