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

import quadarel.bitmaptransform.CircleCropTransform;
import quadarel.chat.ImRoom;
import quadarel.imagetransform.TopCropTransformation;
import quadarel.transformation.CompositeTransform;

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
        // getCreateTime is read as epoch milliseconds.
        Date date = new Date(im.getCreateTime());
        // The format uses the default locale and time zone and has no year, so 1 January of any
        // year shows "01/01".
        SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.getDefault());
        String formatted = format.format(date);
        helper.setText(R.id.txt_time, formatted);
        ImageView imageView = helper.getView(R.id.img_icon);
        // The transforms are given top crop first, then circle crop.
        Glide.E(getContext()).i(im.getNotice())
                .L0(new CompositeTransform<>(new TopCropTransformation(), new CircleCropTransform()))
                .w0(R.drawable.img_place_holder).u0(Integer.MIN_VALUE).l1(imageView);
    }
}
