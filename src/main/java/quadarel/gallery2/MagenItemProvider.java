/*
 * Binds a TemplateNode to a grid cell that shows its image, loaded through Glide with a
 * placeholder, a top crop and then 12dp rounded corners.
 */
package quadarel.gallery2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;

import quadarel.gallery.TemplateNode;
import quadarel.transform.TopCropTransformation;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class MagenItemProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.magen_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        TemplateNode node = (TemplateNode) baseNode;
        ImageView img = baseViewHolder.getView(R.id.magen_thumbnail);
        // The RoundedCorners radius is the 12dp dimension in pixels, truncated to int by the cast.
        Glide.with(getContext()).load(node.getImg()).placeholder(R.drawable.img_place_holder)
                .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_12))))
                .into(img);

        CheckBox cb = baseViewHolder.getView(R.id.magen_cb);
        ImageView cb_bg = baseViewHolder.getView(R.id.magen_cb_bg);
        // The magen_item layout carries a checkbox and its backdrop. Both are set GONE on every
        // bind, so cells from this provider never show them, even in a recycled holder.
        cb.setVisibility(View.GONE);
        cb_bg.setVisibility(View.GONE);
    }
}
