/*
 * Binds a GalleryNode to a waiting card. The card shows a background image bundled in the app
 * assets and an estimate of the minutes left. The estimate comes from the images still outstanding
 * and the seconds-per-avatar rate in the user config stored in AppPrefs.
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
import java.util.Locale;

import quadarel.gallery.GalleryNode;
import quadarel.model.UserConfigResponse;
import quadarel.prefs.AppPrefs;

public class WaitAvatarProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gallery_avatar_wait;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        GalleryNode node = (GalleryNode) baseNode;
        Date date = new Date(node.getGalleryAvatar().getCreateTime());
        String dateString = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(date);
        String timeString = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        ImageView img_bg = baseViewHolder.getView(R.id.img_bg);
        Glide.with(getContext()).load("file:///android_asset/avatar/wait_bg.png")
                .into(img_bg);

        // The per-avatar seconds used in the estimate come from this stored user config.
        UserConfigResponse response = AppPrefs.getUserConfig();
        int remainMinutes = 0;
        int size = 0;
        // A null image list counts as zero finished images.
        if(node.getGalleryAvatar().getImgList() != null){
            size = node.getGalleryAvatar().getImgList().size();
        }
        // estimated minutes left for the images not yet generated, at least one
        remainMinutes = (int)Math.ceil((node.getGalleryAvatar().getImgCount() - size) * response.getSecondsPerAvatar() / 60f);
        // For example, 30 outstanding images at 5 seconds each give 150 / 60 = 2.5, rounded up to
        // 3. When nothing is outstanding, the result 0 is raised to 1.
        if(remainMinutes == 0) remainMinutes = 1;
        // The resource text contains the literal 50, which is replaced with the minute count
        // instead of being filled through a format argument.
        baseViewHolder.setText(R.id.txt_remaining, getContext().getString(R.string.remaining_50).replace("50", String.valueOf(remainMinutes)));
    }
}
