/*
 * Hosts the custom picture selector fragment in the library's container layout, taking bar colors,
 * exit animation and language from the shared SelectorConfig. attachBaseContext wraps the context
 * with the configured language before onCreate runs. onCreate then caches the config, colors the
 * system bars, sets the container and injects the fragment. A configuration change reapplies the
 * language through applyStatusBar.
 */
package com.renririx.aiart.avatar.picture;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.renririx.aiart.R;

import com.luck.picture.lib.utils.StyleUtils;
import com.luck.picture.lib.basic.PictureContextWrapper;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.immersive.ImmersiveManager;
import com.luck.picture.lib.basic.FragmentInjectManager;
import com.luck.picture.lib.language.PictureLanguageUtils;

public class CustomPictureSelectorSupporterActivity extends AppCompatActivity {

    /**
     * Filled in onCreate and null before that, which is why finish and applyStatusBar check it
     * before use.
     */
    private SelectorConfig config;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because applySystemBarColors reads config.selectorStyle.
        initConfig();
        applySystemBarColors();
        setContentView(com.luck.picture.lib.R.layout.ps_activity_container);
        addFragment();
    }

    private void initConfig() {
        config = SelectorProviders.getInstance().getSelectorConfig();
    }

    private void applySystemBarColors() {

        SelectMainStyle selectionOptions = config.selectorStyle.getSelectMainStyle();

        int statusBarColor = selectionOptions.getStatusBarColor();
        int navigationBarColor = selectionOptions.getNavigationBarColor();
        boolean isDarkFont = selectionOptions.isDarkStatusBarBlack();

        // Each bar is checked on its own: a color the style reports as invalid falls back to the
        // custom black, while a valid one is kept.
        if (!StyleUtils.checkStyleValidity(statusBarColor)) {
            statusBarColor = ContextCompat.getColor(this, R.color.ps_custom_color_black);
        }
        if (!StyleUtils.checkStyleValidity(navigationBarColor)) {
            navigationBarColor = ContextCompat.getColor(this, R.color.ps_custom_color_black);
        }

        ImmersiveManager.immersiveAboveAPI23(this, statusBarColor, navigationBarColor, isDarkFont);
    }

    private void addFragment() {
        FragmentInjectManager.injectFragment(this, CustomPictureSelectorFragment.TAG,
                CustomPictureSelectorFragment.newInstance());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // 应用语言设置到 Activity 初始化阶段
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        // A local lookup is needed here because the config field is only set in onCreate, which
        // Android calls after attachBaseContext.
        if (config != null) {
            // 这里的 config 参数来自 SelectorConfig
            super.attachBaseContext(PictureContextWrapper.wrap(newBase, config.language, config.defaultLanguage));
        } else {
            // 如果配置未初始化，则使用默认的上下文
            super.attachBaseContext(newBase);
        }
    }


    @Override
    public void finish() {
        super.finish();

        if (config != null) {
            // Zero gives no enter animation for the screen underneath, and the exit animation
            // comes from the configured window animation style.
            overridePendingTransition(0, config.selectorStyle.getWindowAnimationStyle().activityExitAnimation);
        }
    }



    /**
     * 重新应用语言设置
     */
    public void applyStatusBar() {
        if (config != null) {
            int language = config.language;

            // -2 表示未设置语言
            if (language != -2) {
                // In camera-only mode the app language is left unchanged even when a language is
                // configured.
                if (!config.isOnlyCamera) {
                    PictureLanguageUtils.setAppLanguage(this, language, config.defaultLanguage);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        applyStatusBar();
    }
}
