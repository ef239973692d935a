/*
 * Binds a ChatCharacter card: its name; a portrait loaded by Glide at a fixed size, keeping the
 * top and rounding the corners by 12dp; and a single-line row of tag chips built from its
 * comma-separated tags. Each bind rebuilds the chips from scratch, inflating one
 * item_character_tag_txt view per tag.
 */
package quadarel.chatadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.renririx.aiart.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import quadarel.model.ChatCharacter;
import quadarel.transform.TopCropTransformation;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.util.DensityUtils;

public class SceneCharacterProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_scene_charater;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode node) {
        ChatCharacter bean = (ChatCharacter) node;
        helper.setText(R.id.txt_name, bean.getName());
        ImageView imageView = helper.getView(R.id.img_icon);
        int width = getContext().getResources().getDimensionPixelSize(R.dimen.dp_173);
        int height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_228);
        // A URL containing .gif anywhere, even in its query, loads with asGif so it animates. Both
        // branches otherwise apply the same top crop, rounding and dp_173 by dp_228 size.
        if (bean.getImageUrl().contains(".gif")) {
            Glide.with(getContext()).asGif().load(bean.getImageUrl())
                    .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners(DensityUtils.dpToPx(12.0f))))
                    .placeholder(R.drawable.img_place_holder).override(width, height).into(imageView);
        } else {
            Glide.with(getContext()).load(bean.getImageUrl())
                    .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners(DensityUtils.dpToPx(12.0f))))
                    .placeholder(R.drawable.img_place_holder).override(width, height).into(imageView);
        }
        // split drops trailing empty strings, so a,b, gives two tags, but an empty tag string
        // still yields one empty chip.
        String[] tags = bean.getTags().split(",");
        FlexboxLayout flexboxLayout = helper.getView(R.id.txt_rv);
        flexboxLayout.setFlexDirection(FlexDirection.ROW);
        flexboxLayout.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setDividerDrawable(getContext().getDrawable(R.drawable.chat_scene_divier));
        flexboxLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
        flexboxLayout.setMaxLine(1);
        // Recycled holders still carry the previous character's chips, so these are cleared before
        // new ones are added.
        flexboxLayout.removeAllViews();

        for (String tag : tags) {
            // Inflated with no parent, so the view has no layout params of its own; wrap-content
            // Flexbox params are attached before it is added.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_character_tag_txt, null);
            TextView dataTv = view.findViewById(R.id.title);
            dataTv.setText(tag);
            ViewGroup.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            flexboxLayout.addView(view);

        }
    }
}
