/*
 * Binds a style row whose preview is an animated WebP or a still image. convert takes the request
 * size from dimension resources for the chosen layout and clears any request still tagged on the
 * recycled ImageView. It then starts a new request, tags the view with it, and fills in the title
 * and the pro badge. When a row detaches, an animated WebP is limited to one loop.
 */
package quadarel.avatar2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesResponse;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import quadarel.transform.TopCropTransformation;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.prefs.AppPrefs;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class WebpStyleProvider extends BaseNodeProvider {
    /**
     * Set once by the constructor; it selects the alternative layout and the dp_178 by dp_228
     * request size.
     */
    boolean useSecondLayout;

    @Override
    public int getItemViewType() {
        // View type 0 keeps these rows apart from LottieStyleProvider's type 1.
        return 0;
    }

    public WebpStyleProvider(boolean isSingleLine) {
        this.useSecondLayout = isSingleLine;
    }

    @Override
    public int getLayoutId() {
        if (this.useSecondLayout) {
            return R.layout.item_avatar2_child2_style_webp;
        }
        return R.layout.item_avatar2_child_style_webp;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        Avatar2StylesResponse.Style style = (Avatar2StylesResponse.Style) baseNode;
        // One top-crop transformation is applied both to still bitmaps through transform and to
        // animated WebP frames through WebpDrawableTransformation, so both decoded forms are
        // cropped the same way.
        MultiTransformation<Bitmap> transformation = new MultiTransformation<>(new TopCropTransformation());

        ImageView imageView = baseViewHolder.getView(R.id.style_webp);
        int width = getContext().getResources().getDimensionPixelSize(R.dimen.dp_140);
        int height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_185);
        if (this.useSecondLayout) {
            width = getContext().getResources().getDimensionPixelSize(R.dimen.dp_178);
            height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_228);
        }
        // The previous request is kept as a view tag under R.id.style_webp. Clearing it stops a
        // slower load for the row's earlier style from overwriting this image later.
        Object previousTarget = imageView.getTag(R.id.style_webp);
        if (previousTarget instanceof CustomTarget) {
            Glide.with(getContext().getApplicationContext()).clear((CustomTarget<?>) previousTarget);
        }
        // The ObjectKey signature adds the style name to the cache key, so entries are told apart
        // by name as well as by URL.
        CustomTarget<Drawable> target = Glide.with(getContext().getApplicationContext())
                .asDrawable()
                .load(style.getImageWebp())
                .override(width, height)
                .transform(transformation)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))
                .placeholder(R.drawable.img_place_holder)
                .signature(new ObjectKey(style.getName()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(drawable);
                    }

                    // Shows whatever placeholder Glide passes here, which may be null, in place of
                    // the released drawable.
                    @Override
                    public void onLoadCleared(@Nullable Drawable drawable) {
                        imageView.setImageDrawable(drawable);
                    }
                });
        imageView.setTag(R.id.style_webp, target);

        TextView textView = baseViewHolder.getView(R.id.title);
        textView.setText(style.getName());

        // Same badge rule as LottieStyleProvider: visible only for isPay 1 when key_vip is false.
        if (style.getIsPay() == 1) {
            boolean isVip = AppPrefs.getBoolean("key_vip", false);
            if (!isVip) {
                baseViewHolder.getView(R.id.img_pro).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.img_pro).setVisibility(View.INVISIBLE);
            }
        } else {
            baseViewHolder.getView(R.id.img_pro).setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ImageView imageView = holder.getView(R.id.style_webp);
        Drawable drawable = imageView.getDrawable();
        // Only an animated WebP drawable takes a loop count; any other drawable is left as it is.
        if (drawable instanceof WebpDrawable) {
            WebpDrawable webpDrawable = (WebpDrawable) drawable;
            webpDrawable.setLoopCount(1);
        }
    }

}
