/*
 * Binds chat items of view type 2 to an image card with a background view, a foreground view and a
 * loading spinner, all loaded from the value getRoomId() returns. Without key_vip and with
 * key_chat_free_time still 0 in AppPrefs, only a blurred foreground is loaded. Otherwise the
 * item's isPinned and isSent flags choose between a cache-only blurred foreground with a spinning
 * loader and a sharp background. Both flags are cleared once acted on, so the spinner and the
 * fade-in each happen on one bind only.
 */
package quadarel.chatadapter;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;

import quadarel.transform.BlurTransformation;
import quadarel.chat.ImMessage;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.prefs.AppPrefs;

public class ChatImageLockProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_ai_img_lock;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        ImMessage imData = (ImMessage) item;
        ImageView bgImg = helper.getView(R.id.img_bg);
        ImageView fgImg = helper.getView(R.id.img_fg);
        // Every load uses this same override size. Glide's cache keys include size and
        // transformations, so the cache-only request can only hit results stored with identical
        // settings.
        int widthPx = getContext().getResources().getDimensionPixelSize(R.dimen.dp_182);
        int heightPx = getContext().getResources().getDimensionPixelSize(R.dimen.dp_242);

        long freedTime = AppPrefs.getLong("key_chat_free_time", 0L);
        if (!AppPrefs.getBoolean("key_vip", false) && freedTime == 0) {
            helper.setVisible(R.id.img_loading, false);
            // Transformations run in order: center-crop, blur, then rounded corners.
            // GranularRoundedCorners takes top-left, top-right, bottom-right, bottom-left, so the
            // top-left corner gets dp_2 and the other three get dp_16.
            Glide.with(getContext().getApplicationContext())
                    .load(imData.getRoomId())
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new BlurTransformation(getContext(), 50),
                            new GranularRoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_2), (int) getContext().getResources().getDimension(R.dimen.dp_16), (int) getContext().getResources().getDimension(R.dimen.dp_16), (int) getContext().getResources().getDimension(R.dimen.dp_16))))
                    .override(widthPx, heightPx)
                    .into(fgImg);
        } else {
            Animation rotateAnimation = android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.loading_rotate);
            // Clearing isPinned makes the spinner and blurred preview one-shot; the next bind of
            // this item goes to the sharp-background branch.
            if (imData.isPinned()) {
                imData.setPinned(false);
                helper.setVisible(R.id.img_loading, true);
                helper.getView(R.id.img_loading).startAnimation(rotateAnimation);
                helper.setVisible(R.id.img_fg, true);
                helper.setVisible(R.id.img_bg, false);
                // With onlyRetrieveFromCache nothing is fetched, so a cache miss shows
                // ic_chat_loading_bg through error(), and fallback() covers a null model.
                Glide.with(getContext().getApplicationContext())
                        .load(imData.getRoomId())
                        .fallback(R.drawable.ic_chat_loading_bg)
                        .error(R.drawable.ic_chat_loading_bg)
                        .transform(new MultiTransformation<>(
                                new CenterCrop(),
                                new BlurTransformation(getContext(), 50),
                                new GranularRoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_2), (int) getContext().getResources().getDimension(R.dimen.dp_16), (int) getContext().getResources().getDimension(R.dimen.dp_16), (int) getContext().getResources().getDimension(R.dimen.dp_16))))
                        .override(widthPx, heightPx)
                        .onlyRetrieveFromCache(true)
                        .into(fgImg);
            } else {
                // A recycled holder may still be spinning from a pinned bind, so the animation is
                // stopped before the loader is hidden.
                helper.getView(R.id.img_loading).clearAnimation();
                helper.setVisible(R.id.img_loading, false);
                helper.setVisible(R.id.img_fg, false);
                helper.setVisible(R.id.img_bg, true);
                Glide.with(getContext().getApplicationContext())
                        .load(imData.getRoomId())
                        .transform(new MultiTransformation<>(
                                new CenterCrop(),
                                new GranularRoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_2), (int) getContext().getResources().getDimension(R.dimen.dp_16), (int) getContext().getResources().getDimension(R.dimen.dp_16), (int) getContext().getResources().getDimension(R.dimen.dp_16))))
                        .override(widthPx, heightPx)
                        .into(bgImg);
                // The first bind after isSent is set fades the background in from alpha 0 to 1
                // over 700 ms. Clearing the flag keeps later rebinds from repeating the fade.
                if (imData.isSent()){
                    imData.setSent(false);
                    bgImg.setAlpha(0f);
                    bgImg.animate()
                            .alpha(1f)
                            .setDuration(700)
                            .setListener(null);
                }
            }
        }
    }

    private void resetView() {
    }
}
