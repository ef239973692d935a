/*
 * Binds a GalleryNode's avatar record to a card showing its creation date and time, title, image
 * count and a stack of up to seven thumbnails. The first thumbnail always loads into img_icon1.
 * Each of the other six slots is then either emptied, when the list has no image for it, or filled
 * from the matching list index. Every load uses a placeholder, a top crop, then a
 * BorderedRoundedTransform given the 12dp value, colour #1F2123 and a 4dp value.
 */
package quadarel.gallery2;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import quadarel.gallery.GalleryNode;
import quadarel.transform.TopCropTransformation;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.transform.BorderedRoundedTransform;

public class AvatarStackProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gallery_avatar_content;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        GalleryNode node = (GalleryNode) baseNode;
        // getCreateTime is used as milliseconds since the epoch, as Date's constructor expects.
        Date date = new Date(node.getGalleryAvatar().getCreateTime());
        // New formatters are built on each bind in the device locale. The date is a four-digit
        // year, month and day joined by dots, and the time uses a 24-hour clock.
        String dateString = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(date);
        String timeString = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        baseViewHolder.setText(R.id.txt_date, dateString);
        baseViewHolder.setText(R.id.txt_time, timeString);
        baseViewHolder.setText(R.id.txt_cyberpunk, node.getGalleryAvatar().getTitle());
        // The count is passed as a string into the avatars_num format resource.
        baseViewHolder.setText(R.id.txt_avatars, getContext().getString(R.string.avatars_num, String.valueOf(node.getGalleryAvatar().getImgCount())));

        // The list must hold at least one URL, because index 0 is read unconditionally just below.
        List<String> thumbs = node.getGalleryAvatar().getImgList();
        ImageView icon = baseViewHolder.getView(R.id.img_icon1);
        // getDimension returns the value already converted from dp to pixels for the current
        // screen density.
        float lineBorderRadius = getContext().getResources().getDimension(R.dimen.dp_12);
        Glide.with(getContext()).load(thumbs.get(0))
                .placeholder(R.drawable.ic_avatar_default)
                .transform(new MultiTransformation<>(new TopCropTransformation(), new BorderedRoundedTransform(getContext(), lineBorderRadius, "#1F2123", getContext().getResources().getDimension(R.dimen.dp_4))))
                .into(icon);

        // Slots beyond the list are emptied so a recycled holder shows no earlier thumbnails.
        int[] slots = {R.id.img_icon2, R.id.img_icon3, R.id.img_icon4, R.id.img_icon5, R.id.img_icon6, R.id.img_icon7};
        // Starting at size − 1 maps list index k to slot k − 1, since slots[0] is the second
        // thumbnail. With three URLs, i runs 2 to 5 and clears img_icon4 to img_icon7, leaving
        // img_icon2 and img_icon3 for the loads below. With seven or more URLs, i starts at 6 or
        // higher and nothing is cleared.
        for (int i = thumbs.size() - 1; i < slots.length; i++) {
            ImageView unused = baseViewHolder.getView(slots[i]);
            // Clearing the Glide request first stops a pending load from an earlier bind from
            // landing in the slot after it has been blanked.
            Glide.with(getContext()).clear(unused);
            unused.setImageDrawable(null);
        }

        // Each guarded block fills one slot: list index n goes to img_icon(n+1) once the list has
        // more than n entries. This is the exact complement of the clearing loop, so every slot
        // from img_icon2 to img_icon7 is either loaded or emptied on each bind.
        if (thumbs.size() > 1) {
            ImageView icon2 = baseViewHolder.getView(R.id.img_icon2);
            float lineBorderRadius2 = getContext().getResources().getDimension(R.dimen.dp_12);
            Glide.with(getContext()).load(thumbs.get(1))
                    .placeholder(R.drawable.ic_avatar_default)
                    .transform(new MultiTransformation<>(new TopCropTransformation(), new BorderedRoundedTransform(getContext(), lineBorderRadius2, "#1F2123", getContext().getResources().getDimension(R.dimen.dp_4))))
                    .into(icon2);
        }

        if (thumbs.size() > 2) {
            ImageView icon3 = baseViewHolder.getView(R.id.img_icon3);
            float lineBorderRadius3 = getContext().getResources().getDimension(R.dimen.dp_12);
            Glide.with(getContext()).load(thumbs.get(2))
                    .placeholder(R.drawable.ic_avatar_default)
                    .transform(new MultiTransformation<>(new TopCropTransformation(), new BorderedRoundedTransform(getContext(), lineBorderRadius3, "#1F2123", getContext().getResources().getDimension(R.dimen.dp_4))))
                    .into(icon3);
        }

        if (thumbs.size() > 3) {
            ImageView icon4 = baseViewHolder.getView(R.id.img_icon4);
            float lineBorderRadius4 = getContext().getResources().getDimension(R.dimen.dp_12);
            Glide.with(getContext()).load(thumbs.get(3))
                    .placeholder(R.drawable.ic_avatar_default)
                    .transform(new MultiTransformation<>(new TopCropTransformation(), new BorderedRoundedTransform(getContext(), lineBorderRadius4, "#1F2123", getContext().getResources().getDimension(R.dimen.dp_4))))
                    .into(icon4);
        }

        if (thumbs.size() > 4) {
            ImageView icon5 = baseViewHolder.getView(R.id.img_icon5);
            float lineBorderRadius5 = getContext().getResources().getDimension(R.dimen.dp_12);
            Glide.with(getContext()).load(thumbs.get(4))
                    .placeholder(R.drawable.ic_avatar_default)
                    .transform(new MultiTransformation<>(new TopCropTransformation(), new BorderedRoundedTransform(getContext(), lineBorderRadius5, "#1F2123", getContext().getResources().getDimension(R.dimen.dp_4))))
                    .into(icon5);
        }
        if (thumbs.size() > 5) {
            ImageView icon6 = baseViewHolder.getView(R.id.img_icon6);
            float lineBorderRadius6 = getContext().getResources().getDimension(R.dimen.dp_12);
            Glide.with(getContext()).load(thumbs.get(5))
                    .placeholder(R.drawable.ic_avatar_default)
                    .transform(new MultiTransformation<>(new TopCropTransformation(), new BorderedRoundedTransform(getContext(), lineBorderRadius6, "#1F2123", getContext().getResources().getDimension(R.dimen.dp_4))))
                    .into(icon6);
        }

        // URLs beyond the seventh are not shown, while the avatars text still reports the full
        // getImgCount value.
        if (thumbs.size() > 6) {
            ImageView icon7 = baseViewHolder.getView(R.id.img_icon7);
            float lineBorderRadius7 = getContext().getResources().getDimension(R.dimen.dp_12);
            Glide.with(getContext()).load(thumbs.get(6))
                    .placeholder(R.drawable.ic_avatar_default)
                    .transform(new MultiTransformation<>(new TopCropTransformation(), new BorderedRoundedTransform(getContext(), lineBorderRadius7, "#1F2123", getContext().getResources().getDimension(R.dimen.dp_4))))
                    .into(icon7);
        }
    }
}
