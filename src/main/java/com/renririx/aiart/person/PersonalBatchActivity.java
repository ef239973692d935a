/*
 * Shows a single GalleryBatchFragment page in a pager and a settings bottom sheet with five rows:
 * app review, a feedback email carrying the user's uid, privacy and terms pages opened in
 * BrowserActivity, and account deletion. initViews builds the pager, picks the starting page from
 * the INTENT_CLICK_TYPE extra, and wires the close and settings icons. onCreate marks the window
 * secure, makes the status bar transparent and reports an analytics event. A "CropFinish" string
 * event closes the screen.
 */
package com.renririx.aiart.person;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.PersonalBatchActivityBinding;
import com.renririx.aiart.person.dailog.DeleteAccountDialog;
import com.renririx.aiart.welcome.BrowserActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import quadarel.analytics.AnalyticsReporter;
import quadarel.model3.BaseUserInfo;
import quadarel.prefs.AppPrefs;
import quadarel.util.AppIntents;

public class PersonalBatchActivity extends BaseBindingActivity<PersonalBatchActivityBinding> {

    private final String tag = PersonalBatchActivity.class.getSimpleName();
    /**
     * These are the pages handed to PersonalAdapter. Each call to initViews appends another
     * GalleryBatchFragment, so the pager gets one page per call.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    protected void initViews() {

        AppPrefs.getUserConfig();
        fragments.add(GalleryBatchFragment.newInstance());
        PersonalAdapter adapter = new PersonalAdapter(this, getSupportFragmentManager(), fragments);
        binding.galleryPager.setAdapter(adapter);
        Intent intent = getIntent();
        // When the extra is missing, the value falls back to 0, which is the index of the only
        // page added above.
        int intExtra = intent.getIntExtra("INTENT_CLICK_TYPE", 0);
        binding.galleryPager.setCurrentItem(intExtra);
        findViewById(R.id.ic_close).setOnClickListener(this::onCloseClicked);
        // Each tap inflates a new settings sheet and attaches new listeners, so nothing from an
        // earlier opening of the sheet is reused.
        findViewById(R.id.ic_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is inflated with no parent because the BottomSheetDialog supplies the
                // container once the view is set as its content.
                View view = LayoutInflater.from(PersonalBatchActivity.this).inflate(R.layout.dialog_setting, null);
                final BottomSheetDialog dialog = new BottomSheetDialog(PersonalBatchActivity.this, R.style.BottomSheetDialogStyle);
                dialog.setContentView(view);

                view.findViewById(R.id.layout_0).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppIntents.requestAppReview(PersonalBatchActivity.this);

                    }
                });

                view.findViewById(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseUserInfo user = AppPrefs.getUser();
                        // The stored user's uid is turned into text and passed to the feedback
                        // email helper.
                        String toUserId = String.valueOf(user.getUid());
                        AppIntents.sendFeedbackEmail(PersonalBatchActivity.this, toUserId);
                    }
                });
                view.findViewById(R.id.layout_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PersonalBatchActivity.this, BrowserActivity.class);
                        // The page address goes under the "URL" key. The terms row below uses the
                        // same key with a different page.
                        intent.putExtra("URL", "https://www.photoapp.example/privacy.html");
                        startActivity(intent);
                    }
                });
                view.findViewById(R.id.layout_3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PersonalBatchActivity.this, BrowserActivity.class);
                        intent.putExtra("URL", "https://www.photoapp.example/terms.html");
                        startActivity(intent);
                    }
                });
                view.findViewById(R.id.layout_4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DeleteAccountDialog().observeAndShow(PersonalBatchActivity.this);
                    }
                });
                dialog.show();
                // The window is fetched after show(). Clearing its background to transparent
                // leaves only the inflated layout's own drawing visible.
                Window window = dialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);

            }
        });
   }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps this window out of screenshots, screen recordings and non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // This runs on every creation, including recreation after a configuration change, so the
        // event can be reported more than once per visit.
        AnalyticsReporter.getInstance().trackEvent("Obj_show");
    }


    /**
     * Handles String events from EventBus. Only the exact text "CropFinish" closes this screen,
     * and any other message is ignored. TextUtils.equals also accepts a null message without
     * throwing.
     */
    @Subscribe
    public void onCropEvent(String msg) {
        if (TextUtils.equals("CropFinish", msg)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent() calls see its extras. The pager position
        // chosen in initViews is not recomputed here.
        setIntent(intent);
    }

    @Override
    protected PersonalBatchActivityBinding createBinding() {
        // Supplies the binding that initViews reads galleryPager from.
        return PersonalBatchActivityBinding.inflate(getLayoutInflater());
    }
}
