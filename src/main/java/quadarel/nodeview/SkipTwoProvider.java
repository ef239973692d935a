/*
 * Binds an ImageNode into the item_skip_two layout. The node's title fills the content text, and
 * its index fills a heading formatted from the prompt_word string. The selection frame gets a
 * gradient from two theme colors when the node is selected, or solid grey otherwise, built by
 * ClickGuard with dp_12 and dp_1 sizes. Every bind rewrites the texts and the background, so
 * recycled rows show only the current node.
 */
package quadarel.nodeview;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;

import quadarel.model4.ImageNode;
import quadarel.util.ClickGuard;

public class SkipTwoProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Same 0 type key as SkipOneProvider, which the node adapter uses to pick a provider for a
        // node.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_skip_two;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {

        // Any node that is not an ImageNode throws ClassCastException here.
        ImageNode item = (ImageNode) data;

        helper.setText(R.id.txt_content,item.getTitle());

        // The index is converted to a String before formatting, so the resource's placeholder
        // receives text. An index of 3 inserts "3".
        helper.setText(R.id.txt_title,getContext().getString(R.string.prompt_word,String.valueOf(item.getIndex())));

        if(item.getIsSelect()){


            ShapeDrawable shapeDrawable = ClickGuard.createGradientDrawable(new int[]{getContext().getColor(R.color.theme_btn_linear_start), getContext().getColor(R.color.theme_btn_linear_end)},
                    UserApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_12),UserApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_1));

            helper.getView(R.id.layout_select).setBackground(shapeDrawable);

        }else {
            // A six-digit hex color parses with full alpha, so unlike SkipOneProvider this
            // unselected frame is a visible opaque grey.
            ShapeDrawable shapeDrawable = ClickGuard.createGradientDrawable(new int[]{Color.parseColor("#666969"), Color.parseColor("#666969")},
                    UserApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_12),UserApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_1));
            helper.getView(R.id.layout_select).setBackground(shapeDrawable);
        }

    }

}
