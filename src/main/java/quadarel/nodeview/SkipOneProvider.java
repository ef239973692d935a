/*
 * Binds a StyleNode into the item_skip_one layout for a node-based list. It loads the node's URL
 * into the icon through Glide and sets the title. It then gives the selection frame a background
 * built by ClickGuard.createGradientDrawable: two theme colors when the node is selected, or two
 * fully transparent colors otherwise. Every bind recomputes the image, text and background, so a
 * recycled row never keeps the previous node's look.
 */
package quadarel.nodeview;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;

import quadarel.transform.TopCropTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import quadarel.model4.StyleNode;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.util.ClickGuard;

public class SkipOneProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // The type key by which the node adapter matches nodes to this provider. SkipTwoProvider
        // also returns 0.
        return 0;
    }

    @Override
    public int getLayoutId() {
        // The row is inflated from this layout, which must contain img_icon, txt_title and
        // layout_select, since convert looks up those ids.
        return R.layout.item_skip_one;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {

        // Any node that is not a StyleNode throws ClassCastException here.
        StyleNode item = (StyleNode) data;

        ImageView view = helper.getView(R.id.img_icon);

        // Crops from the top, then rounds the corners by the dp_16 dimension. The placeholder
        // shows until the image arrives. Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the source
        // size is requested rather than the view's size.
        RequestBuilder request = Glide.with(UserApplication.getInstance())
                .load(item.getUrl())
                .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners(UserApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_16))))
                .placeholder(R.drawable.img_place_holder)
                .override(Integer.MIN_VALUE);

        request.into(view);


        helper.<TextView>getView(R.id.txt_title).setText(item.getTitle());

        // Both branches set a background, so a row that changes from selected to unselected on
        // rebind loses the gradient.
        if(item.getIsSelect()){


            ShapeDrawable shapeDrawable = ClickGuard.createGradientDrawable(new int[]{getContext().getColor(R.color.theme_btn_linear_start), getContext().getColor(R.color.theme_btn_linear_end)},
                    UserApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_16),UserApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_1));

            helper.getView(R.id.layout_select).setBackground(shapeDrawable);

        }else {
            // The 00 alpha byte makes both colors fully transparent, so an unselected item shows
            // no visible frame. The two size arguments match the selected branch.
            ShapeDrawable shapeDrawable = ClickGuard.createGradientDrawable(new int[]{Color.parseColor("#00666969"), Color.parseColor("#00666969")},
                    UserApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_16),UserApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_1));
            helper.getView(R.id.layout_select).setBackground(shapeDrawable);
        }

    }

}
