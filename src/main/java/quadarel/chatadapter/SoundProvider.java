/*
 * Binds a CharacterInfo voice option: its sound name, a background marking whether it is selected,
 * and either a play icon or a five-bar wave shown while it plays.
 */
package quadarel.chatadapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;
import com.renririx.aiart.chat.view.VoiceWaveView;

import quadarel.model.CharacterInfo;
import quadarel.util.DensityUtils;

public class SoundProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_sound;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode node) {
        CharacterInfo bean = (CharacterInfo) node;
        VoiceWaveView img_bo1 = helper.getView(R.id.img_bo1);
        // The bar heights rise and fall symmetrically, 5, 9, 15, 9, 5 dp, and are converted to
        // pixels on each bind.
        img_bo1.setValues(new float[]{
                DensityUtils.dipToPx(5f),
                DensityUtils.dipToPx(9f),
                DensityUtils.dipToPx(15f),
                DensityUtils.dipToPx(9f),
                DensityUtils.dipToPx(5f),
        });
        helper.setText(R.id.txt_title, bean.getSoundName());
        // isSelected chooses between the two selected-state backgrounds.
        if (bean.isSelected()) {
            helper.setBackgroundResource(R.id.layout_img, R.drawable.shape_name_sound_selected_bg);
        } else {
            helper.setBackgroundResource(R.id.layout_img, R.drawable.shape_name_des_selected_bg);
        }
        // The play icon and the wave swap places. setVisible(false) makes a view invisible, not
        // gone, so the row keeps its width.
        if (bean.isPlaying()) {
            helper.setVisible(R.id.img_play, false);
            helper.setVisible(R.id.img_bo1, true);
        } else {
            helper.setVisible(R.id.img_play, true);
            helper.setVisible(R.id.img_bo1, false);
        }
    }
}
