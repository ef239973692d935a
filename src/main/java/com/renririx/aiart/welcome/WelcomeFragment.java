/*
 * Runs the four-page onboarding pager and wires its pages together. Each step moves the pager from
 * code: agreeing on the intro goes to the style page when homepage prompts are loaded, and
 * choosing a style loads its options and shows page 2. Choosing an option hands off to
 * CreateCallback, whose image listener later shows page 3. The page fields, waitingDialog and
 * binding are shared with CreateCallback and its helper classes. Skipping from the top text or
 * confirming on the result page opens the subscription page for users without the VIP flag, then
 * ends the tutorial half a second later.
 */
package com.renririx.aiart.welcome;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.renririx.aiart.R;
import com.renririx.aiart.SplashActivity;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.WelcomeFragmentBinding;
import com.renririx.aiart.generate.dialog.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quadarel.analytics.AnalyticsReporter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.model4.ImageNode;
import quadarel.model4.StyleCategory;
import quadarel.model4.StyleNode;
import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;
import quadarel.transform.TopCropTransformation;
import quadarel.util.AppIntents;
import quadarel.util.DensityUtils;

public class WelcomeFragment extends BaseBindingFragment<WelcomeFragmentBinding> {

    /**
     * Pages in order are 0 intro, 1 style pick, 2 option pick and 3 result; CreateCallback and the
     * runnables reach the last three through the fields below.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    WelcomeOneFragment oneFragment;
    WelcomeSkipOneFragment skipOneFragment;
    WelcomeSkipTwoFragment skipTwoFragment;
    WelcomeSkipThreeFragment skipThreeFragment;

    /**
     * Shared with CreateCallback, which creates the dialog, and with DismissListener, which sets
     * the field back to null.
     */
    WaitingDialog waitingDialog;

    // ViewPager2 给页面 Fragment 使用的 tag
    private String fragmentTag(int index) {
        return "f" + index;
    }

    public static WelcomeFragment newInstance() {
        return new WelcomeFragment();
    }

    @Override
    protected void initViews() {
        // When the pager has already restored its pages under the "f" tags, those instances are
        // reused, so the listeners set below reach the fragments that are actually on screen.
        Fragment existFragment = getChildFragmentManager().findFragmentByTag(fragmentTag(0));
        if (existFragment != null) {
            oneFragment = (WelcomeOneFragment) existFragment;
        } else {
            oneFragment = WelcomeOneFragment.newInstance();
        }

        Fragment existSkip1Fragment = getChildFragmentManager().findFragmentByTag(fragmentTag(1));
        if (existSkip1Fragment != null) {
            skipOneFragment = (WelcomeSkipOneFragment) existSkip1Fragment;
        } else {
            skipOneFragment = WelcomeSkipOneFragment.newInstance();
        }

        Fragment existSkip2Fragment = getChildFragmentManager().findFragmentByTag(fragmentTag(2));
        if (existSkip2Fragment != null) {
            skipTwoFragment = (WelcomeSkipTwoFragment) existSkip2Fragment;
        } else {
            skipTwoFragment = WelcomeSkipTwoFragment.newInstance();
        }

        Fragment existSkip3Fragment = getChildFragmentManager().findFragmentByTag(fragmentTag(3));
        if (existSkip3Fragment != null) {
            skipThreeFragment = (WelcomeSkipThreeFragment) existSkip3Fragment;
        } else {
            skipThreeFragment = WelcomeSkipThreeFragment.newInstance();
        }

        fragments.add(oneFragment);
        fragments.add(skipOneFragment);
        fragments.add(skipTwoFragment);
        fragments.add(skipThreeFragment);
        // Both texts stay hidden on the intro page until onPageSelected shows them on page 1.
        binding.txtSkip.setVisibility(View.GONE);
        binding.txtWelcome.setVisibility(View.GONE);

        // A null or empty prompt list decides, here and in the listeners below, whether the
        // tutorial pages are used at all.
        List<StyleCategory> homepagePromptList = ServerRepository.homepagePrompts;

        if (homepagePromptList != null && homepagePromptList.size() > 0) {

            for (StyleCategory styleCategory : ServerRepository.homepagePrompts) {

                // Warms Glide's cache for each category image with the same transform, placeholder
                // and original-size setting as CreateCallback; the application context ties these
                // requests to the app's lifecycle rather than to this fragment's.
                RequestBuilder<Drawable> glideOptions = Glide.with(UserApplication.getInstance()).load(styleCategory.getImage())
                        .transform(new MultiTransformation<>(new TopCropTransformation(),
                                new RoundedCorners(DensityUtils.dpToPx(16.0F))))
                        .placeholder(R.drawable.img_place_holder).override(Integer.MIN_VALUE);

                glideOptions.preload();
            }
        }

        WelcomeAdapter adapter = new WelcomeAdapter(this, fragments);
        binding.navPager.setAdapter(adapter);
        binding.navPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Only page 1 turns the texts on; they stay visible on page 2 until
                // LoadReadyRunnable hides them on the way to page 3.
                if (position == 1) {
                    binding.txtSkip.setVisibility(View.VISIBLE);
                    binding.txtWelcome.setVisibility(View.VISIBLE);
                }
            }
        });
        // Swiping is off, so pages change only through the setCurrentItem calls in these listeners
        // and runnables.
        binding.navPager.setUserInputEnabled(false);
        oneFragment.setListener(new WelcomeOneFragment.OnAgreeListener() {
            @Override
            public void onAgree() {

                List<StyleCategory> homepagePromptList = ServerRepository.homepagePrompts;

                // With prompts, the agree button leads into the tutorial. Without them the guide
                // ends at once and logs type 1; a SplashActivity host is told that the guide
                // finished, and any other host activity closes.
                if (homepagePromptList != null && homepagePromptList.size() > 0) {

                    AnalyticsReporter.getInstance().trackEvent("create_tutorial_style_show");
                    binding.navPager.setCurrentItem(1);
                } else {

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("type", 1);
                    AnalyticsReporter.getInstance().trackEventWithParams("FuncationGuide_Click", params);
                    if (requireActivity() instanceof SplashActivity) {
                        ((SplashActivity) requireActivity()).onGuideFinished();
                    } else {
                        requireActivity().finish();
                    }
                }
            }
        });

        skipOneFragment.setOnStyleSelectedListener(new WelcomeSkipOneFragment.OnStyleSelectedListener() {
            @Override
            public void onStyleSelected(StyleNode styleNode) {

                AnalyticsReporter.getInstance().trackEvent("create_tutorial_prompt_show");
                if (skipTwoFragment != null) {
                    // The options for the chosen style are loaded before the pager shows page 2.
                    skipTwoFragment.loadOptions(styleNode);
                }
                binding.navPager.setCurrentItem(2);
            }
        });
        // Option picks go through CreateCallback, which moves the pager to page 3 only after the
        // picked image has loaded.
        skipTwoFragment.setOnOptionSelectedListener(new CreateCallback(this));
        skipThreeFragment.setOnConfirmListener(new WelcomeSkipThreeFragment.OnConfirmListener() {
            @Override
            public void onConfirm(StyleNode styleNode, ImageNode imageNode) {

                AnalyticsReporter.getInstance().trackEvent("Resultpage_click_continue");

                // Users without the stored VIP flag get the subscription page; the arguments match
                // the skip button's call except for 49 here versus 48 there.
                if (!AppPrefs.getBoolean("key_vip", false)) {

                    AppIntents.openSubscriptionPageForResult(
                        requireActivity(),
                        3,
                        49,
                        1, ""
                    );
                }

                // The close runs 500 ms later whether or not the subscription page was opened; a
                // SplashActivity host is told the tutorial finished, and any other host finishes.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (requireActivity() instanceof SplashActivity) {
                            ((SplashActivity) requireActivity()).onTutorialFinished();
                        } else {
                            requireActivity().finish();
                        }
                    }
                }, 500);
            }
        });

        binding.txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<StyleCategory> homepagePromptList = ServerRepository.homepagePrompts;

                // The "from" value records the page the skip came from, 1 or 2; skips from other
                // pages, or with no prompts loaded, log nothing here.
                if (homepagePromptList != null && homepagePromptList.size() > 0) {

                    if (binding.navPager.getCurrentItem() == 1) {

                        HashMap<String, Object> params = new HashMap<>();
                        params.put("from", 1);
                        AnalyticsReporter.getInstance().trackEventWithParams("create_tutorial_skip", params);
                    } else if (binding.navPager.getCurrentItem() == 2) {

                        HashMap<String, Object> params = new HashMap<>();
                        params.put("from", 2);
                        AnalyticsReporter.getInstance().trackEventWithParams("create_tutorial_skip", params);
                    }
                }

                // Same VIP check and delayed close as the result page's continue path, but with 48
                // as the second argument.
                if (!AppPrefs.getBoolean("key_vip", false)) {

                    AppIntents.openSubscriptionPageForResult(
                        requireActivity(),
                        3,
                        48,
                        1, ""
                    );
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (requireActivity() instanceof SplashActivity) {
                            ((SplashActivity) requireActivity()).onTutorialFinished();
                        } else {
                            requireActivity().finish();
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    protected WelcomeFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return WelcomeFragmentBinding.inflate(inflater, container, false);
    }

}
