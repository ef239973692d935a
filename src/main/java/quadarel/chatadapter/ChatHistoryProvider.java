/*
 * Fills a chat-history row from an ImRoom: the room name as title, the join code as description,
 * the creation time as month/day, and the notice image as a round icon.
 */
package quadarel.chatadapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import quadarel.chat.ImRoom;
import quadarel.transform.TopCropTransformation;
import com.bumptech.glide.load.MultiTransformation;

public class ChatHistoryProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_history;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode node) {
        ImRoom im = (ImRoom) node;
        helper.setText(R.id.txt_title, im.getRoomName());
        helper.setText(R.id.txt_des, im.getJoinCode());
        // getCreateTime is read as epoch milliseconds and printed as month/day in the device
        // locale, so a room created on 5 March shows 03/05.
        Date date = new Date(im.getCreateTime());
        SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.getDefault());
        String formatted = format.format(date);
        helper.setText(R.id.txt_time, formatted);
        ImageView imageView = helper.getView(R.id.img_icon);
        // The image is cropped from its top and then cut to a circle. Integer.MIN_VALUE is Glide's
        // original-size marker, so no target size is forced.
        Glide.with(getContext()).load(im.getNotice())
                .transform(new MultiTransformation<>(new TopCropTransformation(), new CircleCrop()))
                .placeholder(R.drawable.img_place_holder).override(Integer.MIN_VALUE).into(imageView);
    }
}
