/*
 * Binds chat items of view type 6 to its layout. The btn_sex button is shown only when the key_vip
 * flag in AppPrefs is false; the message is cast but never read.
 */
package quadarel.chatadapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;

import quadarel.chat.ImMessage;
import quadarel.prefs.AppPrefs;

public class ChatSexProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_ai_sex;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        ImMessage imData = (ImMessage) item;
        // Both branches set visibility explicitly, so a recycled holder never keeps the previous
        // item's button state.
        if (AppPrefs.getBoolean("key_vip", false)) {
            helper.setGone(R.id.btn_sex, true);
        } else {
            helper.setGone(R.id.btn_sex, false);
        }
    }
}
