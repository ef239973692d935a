/*
 * Hosts the avatar creation flow in one fragment container and draws its step header above it. The
 * launch intent picks the first fragment. After that, the fragments drive the header by posting
 * PayPageEvent values, which onAvatarEvent turns into currentStep. refreshTabs then rebuilds the
 * step list in SelectionState.pathCache from pageNum and the purchase flag, and
 * updateTabVisibility shows and fills the step bars. SelectionState is static and shared with the
 * fragments, so this activity resets parts of it when it starts and again when it is released.
 */
package com.renririx.aiart.avatar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.AvatarStartActivityBinding;

import org.greenrobot.eventbus.Subscribe;

import quadarel.analytics.AnalyticsReporter;
import quadarel.events.PayPageEvent;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.FragmentUtils;
import quadarel.prefs.AppPrefs;
import quadarel.selection.SelectionState;

public class AvatarStartActivity extends BaseBindingActivity<AvatarStartActivityBinding> {
    /**
     * currentStep is 0 on the avatar-choice screen and 1 to 4 inside the flow; tabCount is the
     * number of keys in pathCache after the last refreshTabs call.
     */
    private int currentStep = 0, tabCount;

    /**
     * Shows one bar per step and fills bars 1 through currentStep, and bar 1's visibility is never
     * touched. For tabCount 3 and currentStep 2, bars 1 to 3 are visible and bars 1 and 2 use the
     * selected shape. A tabCount outside 1 to 3 leaves visibility as it was, and currentStep 0
     * leaves all backgrounds as they were.
     */
    private void updateTabVisibility() {
        if (tabCount == 1) {
            binding.viewStep2.setVisibility(View.GONE);
            binding.viewStep3.setVisibility(View.GONE);
            binding.viewStep4.setVisibility(View.GONE);
        }
        if (tabCount == 2) {
            binding.viewStep2.setVisibility(View.VISIBLE);
            binding.viewStep3.setVisibility(View.GONE);
            binding.viewStep4.setVisibility(View.GONE);
        }
        if (tabCount == 3) {
            binding.viewStep2.setVisibility(View.VISIBLE);
            binding.viewStep3.setVisibility(View.VISIBLE);
            binding.viewStep4.setVisibility(View.GONE);
        }
        if (currentStep == 1) {
            binding.viewStep1.setBackgroundResource(R.drawable.shape_tab_select);
            binding.viewStep2.setBackgroundResource(R.drawable.shape_tab_unselect);
            binding.viewStep3.setBackgroundResource(R.drawable.shape_tab_unselect);
            binding.viewStep4.setBackgroundResource(R.drawable.shape_tab_unselect);
        } else if (currentStep == 2) {
            binding.viewStep1.setBackgroundResource(R.drawable.shape_tab_select);
            binding.viewStep2.setBackgroundResource(R.drawable.shape_tab_select);
            binding.viewStep3.setBackgroundResource(R.drawable.shape_tab_unselect);
            binding.viewStep4.setBackgroundResource(R.drawable.shape_tab_unselect);
        } else if (currentStep == 3) {
            binding.viewStep1.setBackgroundResource(R.drawable.shape_tab_select);
            binding.viewStep2.setBackgroundResource(R.drawable.shape_tab_select);
            binding.viewStep3.setBackgroundResource(R.drawable.shape_tab_select);
            binding.viewStep4.setBackgroundResource(R.drawable.shape_tab_unselect);
        } else if (currentStep == 4) {
            binding.viewStep1.setBackgroundResource(R.drawable.shape_tab_select);
            binding.viewStep2.setBackgroundResource(R.drawable.shape_tab_select);
            binding.viewStep3.setBackgroundResource(R.drawable.shape_tab_select);
            binding.viewStep4.setBackgroundResource(R.drawable.shape_tab_select);
        }
    }

    /**
     * Rebuilds the path for the current page and writes the "step/total" label. Page 0 gets Upload
     * and Gender, while other pages get only Upload, and both add Inapp when the user config's
     * purchase flag is "1". With the flag set, step 2 reads "2/3" on page 0 and "2/2" on page 1.
     */
    private void refreshTabs() {
        if (SelectionState.pageNum == 0) {
            // Cleared first so that keys from the other page type, such as Gender, do not linger.
            SelectionState.pathCache.clear();
            SelectionState.pathCache.put("Upload", "Upload");
            SelectionState.pathCache.put("Gender", "Gender");
            if (TextUtils.equals(AppPrefs.getUserConfig().getAiPurchase(), "1")) {
                SelectionState.pathCache.put("Inapp", "Inapp");
            }
            tabCount = SelectionState.pathCache.size();
        } else {
            SelectionState.pathCache.clear();
            SelectionState.pathCache.put("Upload", "Upload");
            if (TextUtils.equals(AppPrefs.getUserConfig().getAiPurchase(), "1")) {
                SelectionState.pathCache.put("Inapp", "Inapp");
            }
            tabCount = SelectionState.pathCache.size();
        }
        String tips = currentStep + "/" + tabCount;
        binding.txtTop.setText(tips);
        updateTabVisibility();
    }

    @Override
    protected void initViews() {
        // Reset on each start because these static fields may still hold values from an earlier
        // run of the flow.
        SelectionState.pageSize = 0;
        SelectionState.original = false;
        // A missing extra yields -1 and starts at the avatar-choice screen. 0 and 1 jump straight
        // to upload for those page types, and any other value uses page 2.
        int type = getIntent().getIntExtra("INTENT_CLICK_TYPE", -1);
        if (type == -1) {
            FragmentUtils.replace(getSupportFragmentManager(), AvatarSelectFragment.newInstance(), R.id.container);
            if (currentStep == 0) {
                binding.txtTop.setText(R.string.select_avat);
            }
            // INVISIBLE rather than GONE keeps the back control's space in the header while hiding
            // it on the first screen.
            binding.layoutBack.setVisibility(View.INVISIBLE);
        } else if (type == 0) {
            SelectionState.pageNum = 0;
            FragmentUtils.replace(getSupportFragmentManager(), AvatarUploadFragment.newInstance(), R.id.container);
            binding.layoutBack.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            SelectionState.pageNum = 1;
            FragmentUtils.replace(getSupportFragmentManager(), AvatarUploadFragment.newInstance(), R.id.container);
            binding.layoutBack.setVisibility(View.VISIBLE);
        } else {
            SelectionState.pageNum = 2;
            FragmentUtils.replace(getSupportFragmentManager(), AvatarUploadFragment.newInstance(), R.id.container);
            binding.layoutBack.setVisibility(View.VISIBLE);
        }
        binding.imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the header's back control also gets the
                // Pay_Close reporting below.
                onBackPressed();
            }
        });
    }

    /**
     * Puts the shared selection back to its defaults so that the next opening of the flow does not
     * see this run's page, position, media or original flag.
     */
    @Override
    protected void onRelease() {
        super.onRelease();
        SelectionState.pageNum = 0;
        SelectionState.position = -1;
        SelectionState.selectedMedia.clear();
        SelectionState.original = false;
    }

    /**
     * Handles each PayPageEvent that EventBus delivers. Step events set currentStep and redraw the
     * header, and SELECT_AVATAR returns the header to the choice-screen title.
     */
    @Subscribe
    public void onAvatarEvent(PayPageEvent event) {
        if (event.getType() == PayPageEvent.SHOW_WAIT) {
            binding.layoutTop.setVisibility(View.GONE);
            FragmentUtils.replace(getSupportFragmentManager(), AvatarWaitFragment.newInstance(), R.id.container);
        } else if (event.getType() == PayPageEvent.SELECT_AVATAR) {
            currentStep = 0;
            binding.layoutBack.setVisibility(View.INVISIBLE);
            binding.txtTop.setText(R.string.select_avat);
        } else if (event.getType() == PayPageEvent.STEP_ONE) {
            currentStep = 1;
            binding.layoutBack.setVisibility(View.VISIBLE);
            refreshTabs();
        } else if (event.getType() == PayPageEvent.STEP_TWO) {
            currentStep = 2;
            binding.layoutBack.setVisibility(View.VISIBLE);
            refreshTabs();
        } else if (event.getType() == PayPageEvent.STEP_THREE) {
            currentStep = 3;
            binding.layoutBack.setVisibility(View.VISIBLE);
            refreshTabs();
        } else if (event.getType() == PayPageEvent.STEP_FOUR) {
            currentStep = 4;
            binding.layoutBack.setVisibility(View.VISIBLE);
            refreshTabs();
        } else if (event.getType() == PayPageEvent.POP_TO_WAIT || event.getType() == PayPageEvent.PAY_SUCCESS) {
            FragmentUtils.pop(getSupportFragmentManager());
            AnalyticsReporter.getInstance().recordAvatarOver();
            EventBus.getDefault().post(new PayPageEvent(PayPageEvent.SHOW_WAIT));
        }
    }

    @Override
    public void onBackPressed() {
        // When SelectionState.original is true, back does nothing here.
        if (!SelectionState.original) {
            super.onBackPressed();
            // Pay_Close is reported only when Inapp is in pathCache and currentStep matches a
            // path-dependent step. That step is 3 when Style is in pathCache; otherwise it is 2 on
            // page 0 and 1 on other pages. currentStep is read after super.onBackPressed() has
            // run.
            if (SelectionState.pageNum == 0) {
                if (SelectionState.pathCache.containsKey("Style")) {
                    if (SelectionState.pathCache.containsKey("Inapp") && currentStep == 3) {
                        AnalyticsReporter.getInstance().trackEvent("Pay_Close");
                    }
                } else {
                    if (SelectionState.pathCache.containsKey("Inapp") && currentStep == 2) {
                        AnalyticsReporter.getInstance().trackEvent("Pay_Close");
                    }
                }
            } else {
                if (SelectionState.pathCache.containsKey("Style")) {
                    if (SelectionState.pathCache.containsKey("Inapp") && currentStep == 3) {
                        AnalyticsReporter.getInstance().trackEvent("Pay_Close");
                    }
                } else {
                    if (SelectionState.pathCache.containsKey("Inapp") && currentStep == 1) {
                        AnalyticsReporter.getInstance().trackEvent("Pay_Close");
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected AvatarStartActivityBinding createBinding() {
        return AvatarStartActivityBinding.inflate(getLayoutInflater());
    }
}
