/*
 * Builds an avatar landing screen with a portrait that cross-fades through eight bundled
 * drawables, a gradient-coloured title and three tiles that each log a click and open
 * AvatarStartActivity. initViews loads the drawables into a TransitionDrawable, whose first two
 * layers do the fading. It then starts a Runnable on the inherited handler that reposts itself and
 * swaps a new image into one layer on each tick. Apart from the logged type, the tiles differ only
 * in the click type put into the Intent, and onResume logs a show event on every resume.
 */
package com.renririx.aiart.avatar;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.AvatarTwoFragmentBinding;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;
import quadarel.ui.GradientTextSpan;

public class AvatarTwoFragment extends BaseBindingFragment<AvatarTwoFragmentBinding> {

    public static AvatarTwoFragment newInstance() {
        return new AvatarTwoFragment();
    }

    /**
     * Rotation source for the cross-fade; the ticker indexes it modulo its length, so the array
     * order sets the sequence shown.
     */
    Drawable[] avatarDrawables;

    private TransitionDrawable transitionDrawable;
    /**
     * Tick counter for the ticker; it starts at 0, only grows, and its parity picks which layer
     * receives the next image.
     */
    int transitionIndex;

    @Override
    protected void initViews() {
        binding.img1.setImageAlpha(255);
        avatarDrawables = new Drawable[]{
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_main_person_female_2, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_main_person_female_1, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_main_person_male_2, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_main_person_male_1, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_main_person_female_4, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_main_person_female_3, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_main_person_male_4, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_main_person_male_3, null),
        };
        this.transitionDrawable = new TransitionDrawable(avatarDrawables);
        // Gives layers 0 and 1 the ids 0 and 1 so setDrawableByLayerId in the ticker can replace
        // them; a TransitionDrawable only cross-fades these first two layers.
        transitionDrawable.setId(0, 0);
        transitionDrawable.setId(1, 1);
        this.transitionDrawable.setCrossFadeEnabled(true);

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Drawable drawable = avatarDrawables[transitionIndex % avatarDrawables.length];
                // Even ticks load layer 0 and fade back to it, and odd ticks load layer 1 and fade
                // forward, so each fade moves toward the image just set. Example: tick 5 puts
                // avatarDrawables[5] in layer 1 and starts a 1600 ms fade toward it, and tick 8
                // wraps to avatarDrawables[0] in layer 0.
                if (transitionIndex % 2 == 0) {
                    transitionDrawable.setDrawableByLayerId(0, drawable);
                    transitionDrawable.reverseTransition(1600);
                } else {
                    transitionDrawable.setDrawableByLayerId(1, drawable);
                    transitionDrawable.startTransition(1600);
                }
                transitionIndex++;
                // The next tick comes after the 1600 ms fade plus a 1000 ms hold, 2600 ms in all;
                // the first tick waits only 1000 ms.
                handler.postDelayed(this, 1600 + 1000);
            }
        }, 1000);

        binding.img1.setImageDrawable(transitionDrawable);

        String txtAiStr = getString(R.string.ai_avatar);
        SpannableStringBuilder aiTitleBuilder = new SpannableStringBuilder(txtAiStr);
        // One gradient span covers the whole title, from index 0 to its length, running from the
        // start colour to the end colour; EXCLUSIVE_EXCLUSIVE keeps text inserted later at either
        // edge out of the span.
        aiTitleBuilder.setSpan(new GradientTextSpan(getResources().getColor(R.color.theme_btn_linear_start), getResources().getColor(R.color.theme_btn_linear_end)), 0, aiTitleBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.txtAiTitle.setText(aiTitleBuilder, TextView.BufferType.SPANNABLE);

        binding.layoutPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                // The logged type counts 1 to 3 across the three tiles while the Intent extra
                // counts 0 to 2, so the person tile logs type 1 and sends click type 0.
                params.put("type", 1);
                AnalyticsReporter.getInstance().trackEventWithParams("Personal_avatar_click_btn",params);
                Intent intent = new Intent(requireActivity(), AvatarStartActivity.class);
                intent.putExtra("INTENT_CLICK_TYPE", 0);
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            }
        });

        binding.layoutCouple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", 2);
                AnalyticsReporter.getInstance().trackEventWithParams("Personal_avatar_click_btn",params);
                Intent intent = new Intent(requireActivity(), AvatarStartActivity.class);
                intent.putExtra("INTENT_CLICK_TYPE", 1);
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            }
        });

        binding.layoutPet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", 3);
                AnalyticsReporter.getInstance().trackEventWithParams("Personal_avatar_click_btn",params);
                Intent intent = new Intent(requireActivity(), AvatarStartActivity.class);
                intent.putExtra("INTENT_CLICK_TYPE", 2);
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            }
        });

    }

    @Override
    protected AvatarTwoFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return AvatarTwoFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsReporter.getInstance().trackEvent("Personal_avatar_show_new");
    }
}
