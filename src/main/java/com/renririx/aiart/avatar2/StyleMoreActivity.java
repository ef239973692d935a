/*
 * Shows a style list passed in by intent as a two-column grid, lets the user pick one and animates
 * the previews of well-visible cells. initViews reads the serialized list and title extras, fills
 * an Avatar2ChildStyleItemAdapter, and on a click opens Avatar2GenerateActivity with the chosen
 * style before closing itself. playVisibleAnimations runs after each scroll-state change and once
 * 500 ms after setup, looping animations in cells more than 75% on screen and letting the others
 * run out. finish is overridden so each exit plays the bottom slide-out transition.
 */
package com.renririx.aiart.avatar2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renririx.aiart.R;
import com.renririx.aiart.avatar2.adapter.Avatar2ChildStyleItemAdapter;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.Avatar2StyleMoreActivityBinding;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesResponse;
import com.tencent.mmkv.MMKV;

import java.io.Serializable;
import java.util.ArrayList;

public class StyleMoreActivity extends BaseBindingActivity<Avatar2StyleMoreActivityBinding> {
    /**
     * Callers must put an ArrayList of Style under this key; initViews casts the extra to that
     * type.
     */
    public static final String EXTRA_STYLE_LIST = "STYLE_LIST";
    public static final String EXTRA_STYLE_TITLE = "STYLE_TITLE";
    private ArrayList<Avatar2StylesResponse.Style> styleList = new ArrayList<>();

    /**
     * Covers each way out, the close button and an item click alike, so both use the same exit
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    protected void initViews() {
        // Replaces the empty list set at field init with the list from the intent.
        styleList = (ArrayList<Avatar2StylesResponse.Style>) getIntent().getSerializableExtra(EXTRA_STYLE_LIST);
        Avatar2ChildStyleItemAdapter adapter = new Avatar2ChildStyleItemAdapter(true);
        adapter.addData(styleList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The style sent on is the one at the clicked position.
                Avatar2StylesResponse.Style style = (Avatar2StylesResponse.Style) adapter.getItem(position);
                Intent intent = new Intent(StyleMoreActivity.this, Avatar2GenerateActivity.class);
                // Style is cast to Serializable to travel as an extra; finishing right after
                // removes this screen from the task.
                intent.putExtra("INTENT_STYLE", (Serializable) style);
                ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_out);
                finish();
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.styleRv.setLayoutManager(layoutManager);
        binding.styleRv.setAdapter(adapter);
        binding.styleRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Rechecked on every scroll-state change, idle included, so cells brought into
                // view by a fling start playing.
                playVisibleAnimations(layoutManager);
            }
        });
        // Before the first layout pass no positions are visible, so the initial check is postponed
        // 500 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playVisibleAnimations(layoutManager);
            }
        }, 500);

        binding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String title = getIntent().getStringExtra(EXTRA_STYLE_TITLE);
        binding.topTitle.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Set after super.onCreate so the window already exists.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Decides per visible cell from the share of its area on screen: above 75% the animation
     * loops, otherwise its repeat count is lowered so it ends on its own.
     */
    public void playVisibleAnimations(GridLayoutManager layoutManager) {
        // 获取可见项的范围
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            View view = layoutManager.findViewByPosition(i);
            // 检查 itemView 是否在屏幕中
            Rect rect = new Rect();
            if (view != null && view.getGlobalVisibleRect(rect)) {
                // For a 200x300 cell with a 200x240 visible rect: 48000 / 60000 * 100 = 80, so it
                // plays; with only 200 px of height visible it is 66.7 and winds down.
                int visibleArea = (rect.right - rect.left) * (rect.bottom - rect.top);
                float visibilityPercentage = (float) visibleArea / (view.getWidth() * view.getHeight()) * 100;
                // 可见超过75%播放, 否则停止循环
                if (visibilityPercentage > 75) {
                    // Cells holding a Lottie view use it; otherwise the WebP ImageView is used,
                    // and only when its drawable really is a WebpDrawable.
                    LottieAnimationView animationView = view.findViewById(R.id.style_lottie);
                    if (animationView == null) {
                        ImageView animatedImageView = view.findViewById(R.id.style_webp);
                        Drawable drawable = animatedImageView.getDrawable();
                        if (drawable instanceof WebpDrawable) {
                            WebpDrawable webpDrawable = (WebpDrawable) drawable;
                            // The isRunning and isAnimating checks keep repeated scroll events
                            // from restarting an animation already playing.
                            if (!webpDrawable.isRunning()) {
                                webpDrawable.setLoopCount(0);
                                webpDrawable.start();
                            }
                        }
                    } else {
                        if (!animationView.isAnimating()) {
                            // -1 is Lottie's infinite repeat count.
                            animationView.setRepeatCount(-1);
                            animationView.playAnimation();
                        }
                    }
                } else {
                    // Nothing is stopped here: setting the repeat or loop count to 1 lets a
                    // running animation finish by itself.
                    LottieAnimationView animationView = view.findViewById(R.id.style_lottie);
                    if (animationView == null) {
                        ImageView animatedImageView = view.findViewById(R.id.style_webp);
                        Drawable drawable = animatedImageView.getDrawable();
                        if (drawable instanceof WebpDrawable) {
                            WebpDrawable webpDrawable = (WebpDrawable) drawable;
                            webpDrawable.setLoopCount(1);
                        }
                    } else {
                        animationView.setRepeatCount(1);
                    }
                }
            }
        }
    }

    @Override
    protected Avatar2StyleMoreActivityBinding createBinding() {
        return Avatar2StyleMoreActivityBinding.inflate(getLayoutInflater());
    }
}
