/*
 * Hosts the personal gallery screen: a tab bar over a pager of two pages, an avatar gallery and a
 * generated-image gallery, plus a close button and a settings bottom sheet. The avatar page
 * variant comes from the user config and the starting tab from the launching intent. The settings
 * sheet offers app review, feedback email, privacy and terms pages, and account deletion. Screen
 * capture is blocked when the config asks for it, and each opening is reported to analytics.
 */
package com.renririx.aiart.person;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.PersonalActivityBinding;
import com.renririx.aiart.person.dailog.DeleteAccountDialog;
import com.renririx.aiart.welcome.BrowserActivity;

import java.util.ArrayList;

import quadarel.model3.BaseUserInfo;
import quadarel.prefs.AppPrefs;
import quadarel.analytics.AnalyticsReporter;
import quadarel.util.AppIntents;

public class PersonalActivity extends BaseBindingActivity<PersonalActivityBinding> {
    private final String TAG=PersonalActivity.class.getSimpleName();
    /**
     * Pages in tab order; PersonalAdapter pairs them with its two titles, and exactly two
     * fragments are added here.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private void closePage(View v) {
        finish();
    }

    @Override
    protected void initViews() {
        // Avatar type "0" selects GalleryAvatarsFragment; any other value, null included, selects
        // GalleryAvatar2Fragment.
        if (TextUtils.equals(AppPrefs.getUserConfig().getAvatarsType(), "0")) {
            fragments.add(GalleryAvatarsFragment.newInstance());
        } else {
            fragments.add(GalleryAvatar2Fragment.newInstance());
        }
        fragments.add(GalleryGenerateFragment.createInstance());

        PersonalAdapter adapter = new PersonalAdapter(this, getSupportFragmentManager(), fragments);
        binding.galleryPager.setAdapter(adapter);
        binding.galleryLayout.setupWithViewPager(binding.galleryPager);
        // Selecting a tab also moves the pager to that tab's index.
        binding.galleryLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.galleryPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The launcher can choose the starting tab through INTENT_CLICK_TYPE; without it the first
        // tab (0) is shown.
        int intExtra = getIntent().getIntExtra("INTENT_CLICK_TYPE", 0);
        binding.galleryPager.setCurrentItem(intExtra);

        findViewById(R.id.ic_close).setOnClickListener(this::closePage);
        findViewById(R.id.ic_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new layout and bottom sheet are built on every tap of the settings icon.
                View inflate = LayoutInflater.from(PersonalActivity.this).inflate(R.layout.dialog_setting, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(PersonalActivity.this, R.style.BottomSheetDialogStyle);
                bottomSheetDialog.setContentView(inflate);

                inflate.findViewById(R.id.layout_0).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppIntents.requestAppReview(PersonalActivity.this);
                    }
                });
                inflate.findViewById(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseUserInfo user = AppPrefs.getUser();
                        // The feedback email is given the current user's uid as text.
                        AppIntents.sendFeedbackEmail(PersonalActivity.this, String.valueOf(user.getUid()));
                    }
                });

                inflate.findViewById(R.id.layout_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The privacy and terms rows both open BrowserActivity with a page address
                        // in the URL extra.
                        Intent intent = new Intent(PersonalActivity.this, BrowserActivity.class);
                        intent.putExtra("URL", "https://www.app.example/privacy.html");
                        startActivity(intent);
                    }
                });
                inflate.findViewById(R.id.layout_3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PersonalActivity.this, BrowserActivity.class);
                        intent.putExtra("URL", "https://www.app.example/terms.html");
                        startActivity(intent);
                    }
                });
                inflate.findViewById(R.id.layout_4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DeleteAccountDialog().observeAndShow(PersonalActivity.this);
                    }
                });
                bottomSheetDialog.show();
                // The sheet window's background is cleared so only the layout's own drawing shows
                // around the sheet.
                bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the screenshot setting is "0", FLAG_SECURE is set on the window, which keeps its
        // content out of screenshots and screen recordings.
        if (TextUtils.equals("0", AppPrefs.getUserConfig().getScreenshot())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);//防止截屏、录屏
        }
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Each creation of the activity logs one Me_show event.
        AnalyticsReporter.getInstance().trackEvent("Me_show");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return it instead of the intent that
        // first started the activity.
        setIntent(intent);
    }


    @Override
    protected PersonalActivityBinding createBinding() {
        return PersonalActivityBinding.inflate(getLayoutInflater());
    }
}
