/*
 * Shows a single GalleryObjFragment page in a pager whose starting page comes from the
 * INTENT_CLICK_TYPE extra, plus a close icon and a settings bottom sheet. The sheet offers app
 * review, a feedback email with the user's uid, privacy and terms pages opened in BrowserActivity,
 * and account deletion. onCreate marks the window secure, makes the status bar transparent and
 * reports the "Obj_show" analytics event. This class declares no EventBus handler.
 */
package com.renririx.aiart.person;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.PersonalObjActivityBinding;
import com.renririx.aiart.person.dailog.DeleteAccountDialog;
import com.renririx.aiart.welcome.BrowserActivity;

import java.util.ArrayList;

import quadarel.analytics.AnalyticsReporter;
import quadarel.model3.BaseUserInfo;
import quadarel.prefs.AppPrefs;
import quadarel.util.AppIntents;

public class PersonalObjActivity extends BaseBindingActivity<PersonalObjActivityBinding> {

    private final String tag = PersonalObjActivity.class.getSimpleName();
    /**
     * These are the pages handed to PersonalAdapter. Each call to initViews appends another
     * GalleryObjFragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    protected void initViews() {

        AppPrefs.getUserConfig();

        fragments.add(GalleryObjFragment.newInstance());

        PersonalAdapter adapter = new PersonalAdapter(this, getSupportFragmentManager(), fragments);
        binding.galleryPager.setAdapter(adapter);
        Intent intent = getIntent();
        // When the extra is absent, the value defaults to 0, the index of the only page added
        // above.
        int intExtra = intent.getIntExtra("INTENT_CLICK_TYPE", 0);
        binding.galleryPager.setCurrentItem(intExtra);
        findViewById(R.id.ic_close).setOnClickListener(this::onCloseClicked);
        // A fresh sheet, view and set of listeners is built on every tap, so no state carries over
        // between openings.
        findViewById(R.id.ic_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing no parent is enough here because the dialog becomes the container once
                // setContentView runs.
                View view = LayoutInflater.from(PersonalObjActivity.this).inflate(R.layout.dialog_setting, null);
                final BottomSheetDialog dialog = new BottomSheetDialog(PersonalObjActivity.this, R.style.BottomSheetDialogStyle);
                dialog.setContentView(view);

                view.findViewById(R.id.layout_0).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppIntents.requestAppReview(PersonalObjActivity.this);

                    }
                });

                view.findViewById(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The uid of the stored user is converted to text for the feedback email
                        // helper.
                        BaseUserInfo user = AppPrefs.getUser();
                        String toUserId = String.valueOf(user.getUid());
                        AppIntents.sendFeedbackEmail(PersonalObjActivity.this, toUserId);
                    }
                });
                view.findViewById(R.id.layout_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PersonalObjActivity.this, BrowserActivity.class);
                        // The page address travels under the "URL" key. The terms row uses the
                        // same key with a different page.
                        intent.putExtra("URL", "https://www.photoapp.example/privacy.html");
                        startActivity(intent);
                    }
                });
                view.findViewById(R.id.layout_3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PersonalObjActivity.this, BrowserActivity.class);
                        intent.putExtra("URL", "https://www.photoapp.example/terms.html");
                        startActivity(intent);
                    }
                });
                view.findViewById(R.id.layout_4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DeleteAccountDialog().observeAndShow(PersonalObjActivity.this);
                    }
                });
                dialog.show();
                // Fetched only after show(). The transparent window background lets only the sheet
                // layout's own drawing show.
                Window window = dialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);

            }
        });
   }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps this window out of screenshots, recordings and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Reported on every creation, including recreation after a configuration change.
        AnalyticsReporter.getInstance().trackEvent("Obj_show");
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls return this intent, but the pager page chosen in initViews is
        // not updated here.
        setIntent(intent);
    }

    @Override
    protected PersonalObjActivityBinding createBinding() {
        // Supplies the binding whose galleryPager initViews configures.
        return PersonalObjActivityBinding.inflate(getLayoutInflater());
    }
}
