/*
 * Binds a style row whose preview is a Lottie animation that switches between two images. convert
 * resets the animation view, then starts two bitmap loads, one for the style's outer image and one
 * for its inner image. The two targets share two one-slot arrays, so the animation becomes visible
 * only after both bitmaps exist. convert also sets the title and shows the pro badge for a paid
 * style when the user is not a VIP. The constructor flag picks between two row layouts.
 */
package quadarel.avatar2;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesResponse;

import quadarel.transform.TopCropTransformation;
import com.airbnb.lottie.RenderMode;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.prefs.AppPrefs;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class LottieStyleProvider extends BaseNodeProvider {

    boolean useSecondLayout = false;


    @Override
    public int getItemViewType() {
        // Differs from the 0 used by WebpStyleProvider, so the two providers get separate view
        // types.
        return 1;
    }

    public LottieStyleProvider(boolean useSecondLayout) {
        this.useSecondLayout = useSecondLayout;
    }

    @Override
    public int getLayoutId() {
        if (useSecondLayout) {
            return R.layout.item_avatar2_child2_style_lottie;
        }
        return R.layout.item_avatar2_child_style_lottie;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        Avatar2StylesResponse.Style style = (Avatar2StylesResponse.Style) baseNode;

        ImageView imageView = baseViewHolder.getView(R.id.style_webp);
        LottieAnimationView lottieAnimationView = baseViewHolder.getView(R.id.style_lottie);
        // Composition caching is turned off before switch.json is loaded. Each bind then works on
        // its own composition, whose image_3 and image_4 bitmaps are later replaced for this row.
        lottieAnimationView.setCacheComposition(false);
        lottieAnimationView.setAnimation("switch.json");
        lottieAnimationView.setImageAssetsFolder("switch");
        //设置渲染引擎
        lottieAnimationView.setRenderMode(RenderMode.HARDWARE);
        // Stays hidden until the second of the two bitmap targets finishes.
        lottieAnimationView.setVisibility(View.GONE);

        Glide
                .with(getContext())
                .load("")
                .transform(new MultiTransformation<>(new TopCropTransformation()))
                .placeholder(R.drawable.img_place_holder)
                .into(imageView);

        // The one-element arrays let the two targets share bitmaps. The first target writes
        // bitmaps0 and checks bitmaps1, while the second receives the arrays swapped, so whichever
        // finishes last sees both slots filled.
        Bitmap[] bitmaps0 = new Bitmap[1];
        Bitmap[] bitmaps1 = new Bitmap[1];
        Glide.with(getContext().getApplicationContext())
                .asBitmap()
                .load(style.getImageOut())
                .transform(new MultiTransformation<>(new TopCropTransformation()))
                .placeholder(R.drawable.img_place_holder)
                .override(280, 370)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new FirstBitmapTarget(this, bitmaps0, bitmaps1, lottieAnimationView));
        // The inner image has the same 280 by 370 size as the outer one and is also rounded by the
        // dp_12 dimension. Its arrays are passed in swapped order.
        Glide.with(getContext().getApplicationContext())
                .asBitmap()
                .load(style.getImageIn())
                .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_12))))
                .placeholder(R.drawable.img_place_holder)
                .override(280, 370)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SecondBitmapTarget(this, bitmaps1, bitmaps0, lottieAnimationView));

        TextView textView = baseViewHolder.getView(R.id.title);
        textView.setText(style.getName());

        // The badge is visible only when isPay is 1 and the stored key_vip flag is false;
        // otherwise it is INVISIBLE and keeps its space.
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
        LottieAnimationView lottieAnimationView = holder.getView(R.id.style_lottie);
        // convert never sets a repeat count, so this value of 1 stays in place when the view is
        // bound again.
        lottieAnimationView.setRepeatCount(1);
    }

}
