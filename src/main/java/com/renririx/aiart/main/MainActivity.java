/*
 * Hosts the main screen: it adds one MainFragment into the container, wires the side drawer's
 * entries, and on start may send non-VIP users to a subscription page. It replays stored purchase
 * records through BillingViewModel once, spacing the calls two seconds apart, and refreshes
 * billing on each resume. In onCreate the intent's content text is parsed into ServerRepository's
 * static configs, and a PayPageEvent is posted for each config present. onAvatarEvent turns those
 * events into a NotifyDialog on the UI thread, clearing each config it consumes. Activity results
 * for request codes 0 and 1 chain into a yearly offer page or a home interstitial.
 */
package com.renririx.aiart.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.blankj.utilcode.util.LogUtils;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.avatar.dailog.NotifyDialog;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.MainActivityBinding;
import com.renririx.aiart.person.PersonalActivity;
import com.renririx.aiart.person.dailog.DeleteAccountDialog;
import com.renririx.aiart.subs.SubsOffActivity;
import com.renririx.aiart.subs.SubsYearActivity;
import com.renririx.aiart.welcome.BrowserActivity;
import com.renririx.rabbit.billing.BillingViewModel;
import com.renririx.rabbit.taskscheduler.TaskScheduler;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import quadarel.ads.InterstitialCallback;
import quadarel.ads.AdManager;
import quadarel.analytics.AnalyticsReporter;
import quadarel.billing.PurchaseHistoryItem;
import quadarel.bus.EventBus;
import quadarel.bus.EventListener;
import com.blankj.utilcode.util.FragmentUtils;
import quadarel.events.PayPageEvent;
import quadarel.model.UserConfigResponse;
import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;
import quadarel.events.ToggleState;
import quadarel.model3.BaseUserInfo;
import quadarel.util.AppIntents;

public class MainActivity extends BaseBindingActivity<MainActivityBinding> {

    /**
     * Read from AppPrefs in initViews; the drawer listeners and onActivityResult call its getters
     * without a null check, so they rely on initViews having set it.
     */
    private UserConfigResponse remoteConfig;

    private final String tag = MainActivity.class.getSimpleName();

    /**
     * The single home fragment added in initViews; dialog actions and tab events check it for null
     * before switching tabs.
     */
    private MainFragment mainFragment;

    /**
     * Shared by the TYPE_ONE and TYPE_THREE handlers: while it is non-null neither creates a new
     * dialog, yet both still clear their config.
     */
    private NotifyDialog notifyDialog;
    /**
     * Separate slot for TYPE_TWO, so that dialog can be open at the same time as the one held in
     * notifyDialog.
     */
    private NotifyDialog pendingNotifyDialog;
    private BillingViewModel billingViewModel;
    /**
     * Set after the first non-null purchase list is scheduled, so later emissions of the records
     * schedule nothing again for this activity instance.
     */
    private boolean billingQueued;

    @Override
    protected MainActivityBinding createBinding() {
        return MainActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * Opens the drawer from the start edge; public so callers outside this activity can open it.
     */
    public void openDrawer() {
        binding.drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Builds the screen in order: ad SDK init, home fragment, purchase replay, subscription
     * routing, drawer listeners, then the unlock button's VIP state.
     */
    @Override
    protected void initViews() {
        // The ad units are created only inside the initialization callback, so none of them exist
        // until it fires.
        AdManager.getInstance().initSdk(getApplicationContext(), new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                LogUtils.i("SAM", "初始化广告成功");
                AdManager.getInstance().setupImagesInterstitial(MainActivity.this, getString(R.string.images_inter_id));
                AdManager.getInstance().setupHomeInterstitial(MainActivity.this, getString(R.string.home_inter_id));
                AdManager.getInstance().setupGenWordRewarded(MainActivity.this, getString(R.string.gen_word_rv));
                AdManager.getInstance().setupBackupRewarded(MainActivity.this, getString(R.string.backup_rv));
            }
        });

        // Must be read before the subscription routing below, which calls remoteConfig getters.
        remoteConfig = AppPrefs.getUserConfig();
        // The smallest width is only logged here and does not affect layout.
        int sw = this.getResources().getConfiguration().smallestScreenWidthDp;
        LogUtils.i(tag, "获取sw:" + sw);
        mainFragment = MainFragment.newInstance(false);
        FragmentUtils.add(getSupportFragmentManager(), mainFragment, R.id.container);

        // 恢复订单
        billingViewModel = UserApplication.getInstance().getViewModelProvider().get(BillingViewModel.class);
        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed,
        // while the view model itself comes from the application-wide provider.
        billingViewModel.getPurchaseRecords().observe(this, new Observer<List<PurchaseHistoryItem>>() {
            @Override
            public void onChanged(List<PurchaseHistoryItem> purchaseHistoryItems) {

                // A null list leaves billingQueued false, so a later non-null list is still
                // scheduled.
                if (purchaseHistoryItems == null) {
                    return;
                }

                if (!billingQueued) {
                    // purchased items are reported one after another, spaced apart
                    long interval = 2000; // interval for deley charge
                    int index = 0;
                    for (PurchaseHistoryItem item : purchaseHistoryItems) {
                        // Only items with status 1 are replayed. Skipped items do not
                        // advance index, so they leave no gap in the schedule.
                        if (item.status != 1) {
                            continue;
                        }
                        // The lambda captures item, so each delayed payItem call uses its own
                        // record; interval is long, so the product is computed in long.
                        TaskScheduler.runDelayed(() -> this.payItem(item),  interval * index);
                        ++index;
                    }
                    // Set even when no item has status 1, so an empty or fully skipped list also
                    // ends the replay.
                    billingQueued = true;
                }
            }

            // Passes each record's fields straight to payForGoogle, with a fixed 0 as the seventh
            // argument.
            private void payItem(PurchaseHistoryItem item) {
                billingViewModel.payForGoogle(
                        item.productId, item.skuType, item.sku, item.purchaseToken,
                        item.purchaseData, item, 0, item.sourceId, item.notifyId);
            }
        });

        // 如果没有订阅过，则跳转到订阅页面 没有领优惠
        if(!AppPrefs.getBoolean("key_vip", false)){
            // Discount route: taken when the pay discount flag is "1" and key_life_Time is unset;
            // the off-subs count is bumped, then the yearly page opens if the year-subscribe flag
            // is "1", else the discount page.
            if(TextUtils.equals(remoteConfig.getPayDiscount(),"1") && !AppPrefs.getBoolean("key_life_Time", false)) {
                AppPrefs.addOffSubsCount();
                if(TextUtils.equals(remoteConfig.getYearSubscribe(),"1")){
                    Intent intent = new Intent(this, SubsYearActivity.class);
                    intent.putExtra("INTENT_CLICK_TYPE", 2);
                    intent.putExtra("INTENT_CLICK_LOCATION", 32);
                    // Request code 1 makes onActivityResult run the home interstitial check when
                    // this page returns.
                    com.blankj.utilcode.util.ActivityUtils.startActivityForResult(this, intent, 1, R.anim.bottom_in, R.anim.bottom_silent);
                }else {
                    Intent intent = new Intent(this, SubsOffActivity.class);
                    intent.putExtra("INTENT_CLICK_TYPE", 2);
                    intent.putExtra("INTENT_CLICK_LOCATION", 6);
                    com.blankj.utilcode.util.ActivityUtils.startActivityForResult(this, intent, 1, R.anim.bottom_in, R.anim.bottom_silent);
                }
            }else {
                // Otherwise the start-subs count grows and the subscription page opens; the third
                // argument is 1 while key_first_app is unset or true and 2 once it is false.
                AppPrefs.addStartSubsCount();
                if(AppPrefs.getBoolean("key_first_app", true)){
                    AppIntents.openSubscriptionPageForResult(this, 0, 1, 1, "");
                }else {
                    AppIntents.openSubscriptionPageForResult(this, 0, 2, 1, "");
                }
            }
        }

        // Each drawer entry first logs setting_page_click_action with its own action number, then
        // acts.
        binding.drawerView.btnUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("action","7");
                AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", params);
                // 去订阅
                AppIntents.openSubscriptionPage(MainActivity.this, 47, 2, "");
            }
        });
        binding.drawerView.layoutCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("action","6");
                AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", params);
                // The fragment's current page position is handed to PersonalActivity as
                // INTENT_CLICK_TYPE.
                int type = mainFragment.getCurrentPagePosition();

                Intent intent = new Intent(MainActivity.this, PersonalActivity.class);
                intent.putExtra("INTENT_CLICK_TYPE", type);
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                // The interstitial is shown right after PersonalActivity starts, only for non-VIP
                // users whose meInter flag is "1"; no isInterstitialReady check is made here.
                if(UserApplication.isNotVip() && TextUtils.equals(remoteConfig.getMeInter(),"1")){
                    AdManager.getInstance().setInterstitialCallback(new InterstitialCallback() {
                        @Override
                        public void onLoaded() {

                        }

                        // Only onDisplayed does work: it logs ad_show and reports the ad under the
                        // meInter location.
                        @Override
                        public void onDisplayed(MaxAd maxAd) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("ad_type","interstitial");
                            params.put("ad_location","meInter");
                            AnalyticsReporter.getInstance().trackEventWithParams("ad_show", params);
                            AdManager.getInstance().reportAdShown(maxAd, "meInter");
                        }

                        @Override
                        public void onHidden() {

                        }
                    });
                    AdManager.getInstance().showInterstitial();
                }
            }
        });
        binding.drawerView.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("action","1");
                AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", params);
                AppIntents.requestAppReview(MainActivity.this);
            }
        });
        binding.drawerView.layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("action","2");
                AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", params);
                // info is dereferenced without a null check, and its uid goes into the feedback
                // email as text.
                BaseUserInfo info = AppPrefs.getUser();
                AppIntents.sendFeedbackEmail(MainActivity.this, String.valueOf(info.getUid()));
            }
        });

        binding.drawerView.layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("action","3");
                AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", params);
                // 隐私协议
                Intent intent = new Intent(MainActivity.this, BrowserActivity.class);
                // The page address travels to BrowserActivity in the URL extra.
                intent.putExtra("URL", "https://www.artapp.example/policy.html");
                MainActivity.this.startActivity(intent);
            }
        });
        binding.drawerView.layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("action","4");
                AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", params);
                Intent intent = new Intent(MainActivity.this, BrowserActivity.class);
                intent.putExtra("URL", "https://www.artapp.example/terms.html");
                MainActivity.this.startActivity(intent);
            }
        });
        binding.drawerView.layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("action","5");
                AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", params);
                // 账号注销
                DeleteAccountDialog dlg = new DeleteAccountDialog();
                // The deletion dialog is given this activity as its host.
                dlg.observeAndShow(MainActivity.this);
            }
        });

        //判断用户是否vip
        if(AppPrefs.getBoolean("key_vip", false)){
            // Visibility only ever moves to GONE in this class; nothing here makes the button
            // visible again.
            binding.drawerView.btnUnlock.setVisibility(View.GONE);
        }
        // Each ToggleState event rechecks key_vip, so the button hides once that flag becomes true
        // after startup.
        EventBus.getInstance().observe(this, ToggleState.class,
                ToggleState.class, new EventListener<ToggleState>() {
                    @Override
                    public void onEvent(ToggleState state) {
                        if(AppPrefs.getBoolean("key_vip", false)){
                            binding.drawerView.btnUnlock.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        if (billingViewModel != null) {
            billingViewModel.release();
        }
        AdManager.getInstance().release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 may chain to the yearly page when key_life_Time is unset and the
        // year-subscribe-location flag is "1"; that page is started without a request code, so its
        // result does not return here.
        if (requestCode == 0) {
            if (!AppPrefs.getBoolean("key_life_Time", false)&&TextUtils.equals(remoteConfig.getYearSubscribeLocation(),"1") ) {
                Intent intent = new Intent(this, SubsYearActivity.class);
                intent.putExtra("INTENT_CLICK_LOCATION", 29);
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
            }
        } else if (requestCode == 1) {
            // Request code 1 shows the home interstitial only for non-VIP users with homeInter "1"
            // and only if an ad is already loaded; otherwise nothing is shown.
            if (UserApplication.isNotVip() && TextUtils.equals(remoteConfig.getHomeInter(), "1")) {
                if(AdManager.getInstance().isInterstitialReady()){
                    AdManager.getInstance().setInterstitialCallback(new InterstitialCallback() {
                        @Override
                        public void onLoaded() {

                        }

                        @Override
                        public void onDisplayed(MaxAd maxAd) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("ad_type","interstitial");
                            params.put("ad_location","home");
                            AnalyticsReporter.getInstance().trackEventWithParams("ad_show", params);
                            AdManager.getInstance().reportAdShown(maxAd, "home");
                        }

                        @Override
                        public void onHidden() {

                        }
                    });
                    AdManager.getInstance().showInterstitial();
                }
            }
        }
    }


    /**
     * Three config types each open a NotifyDialog and two other types switch fragment tabs; the
     * dialogs are built inside runOnUiThread so they are created on the main thread whichever
     * thread delivers the event.
     */
    @Subscribe
    public void onAvatarEvent(PayPageEvent event) {

        // The static config is null-checked on the delivering thread, but the Runnable reads and
        // clears it later on the UI thread.
        if (event.getType() == PayPageEvent.TYPE_ONE
                && ServerRepository.typeOneConfig != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (notifyDialog == null) {
                        notifyDialog = new NotifyDialog();
                        notifyDialog.setTaskInfo(ServerRepository.typeOneConfig);
                        notifyDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Clearing the field on dismiss lets the next TYPE_ONE or
                                // TYPE_THREE event create a dialog.
                                notifyDialog = null;
                            }
                        });
                        notifyDialog.setActionListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // The dialog's action switches the home fragment to the avatars
                                // tab.
                                if (mainFragment != null) mainFragment.selectAvatarsTab();
                            }
                        });
                        notifyDialog.attachToActivity(MainActivity.this);
                    }
                    // Cleared even when a dialog was already showing, so each config is consumed
                    // at most once.
                    ServerRepository.typeOneConfig = null;
                }
            });
        }

        if (event.getType() == PayPageEvent.TYPE_THREE
                && ServerRepository.typeThreeConfig != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (notifyDialog == null) {
                        notifyDialog = new NotifyDialog();
                        notifyDialog.setTaskInfo(ServerRepository.typeThreeConfig);
                        notifyDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                notifyDialog = null;
                            }
                        });
                        notifyDialog.setActionListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // TYPE_THREE's action opens the more tab instead of the avatars
                                // tab.
                                if (mainFragment != null) mainFragment.selectMoreTab();
                            }
                        });
                        notifyDialog.attachToActivity(MainActivity.this);
                    }
                    ServerRepository.typeThreeConfig = null;
                }
            });
        }

        // TYPE_TWO uses pendingNotifyDialog, so it does not wait for a TYPE_ONE or TYPE_THREE
        // dialog to close.
        if (event.getType() == PayPageEvent.TYPE_TWO) {
            if (ServerRepository.typeTwoConfig != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pendingNotifyDialog == null) {
                            pendingNotifyDialog = new NotifyDialog();
                            pendingNotifyDialog.setTaskInfo(ServerRepository.typeTwoConfig);
                            pendingNotifyDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    pendingNotifyDialog = null;
                                }
                            });
                            pendingNotifyDialog.setActionListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if (mainFragment != null) mainFragment.selectMoreTab();
                                }
                            });
                            pendingNotifyDialog.attachToActivity(MainActivity.this);
                        }
                        ServerRepository.typeTwoConfig = null;
                    }
                });
            }
        } else if(event.getType() == PayPageEvent.SELECT_AVATARS_TAB){
            if(mainFragment != null){
                mainFragment.selectAvatarsTab();
            }
        }  else if(event.getType() == PayPageEvent.SELECT_CHAT_TAB){
            if(mainFragment != null){
                mainFragment.selectChatTab();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);

        Intent intent = getIntent();
        if (intent != null) {
            // The content extra may be null; it is passed to parseAndStoreConfig as is.
            String content = intent.getStringExtra("content");

            // Parsing fills ServerRepository's static type configs; one PayPageEvent is then
            // posted per non-null config, in the order one, two, three.
            ServerRepository.getInstance().parseAndStoreConfig(content);

            if (ServerRepository.typeOneConfig != null) {
                // These go on greenrobot's default bus, which is separate from the EventBus used
                // for ToggleState.
                org.greenrobot.eventbus.EventBus.getDefault().post(new PayPageEvent(PayPageEvent.TYPE_ONE));
            }
            if (ServerRepository.typeTwoConfig != null) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new PayPageEvent(PayPageEvent.TYPE_TWO));
            }
            if (ServerRepository.typeThreeConfig != null) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new PayPageEvent(PayPageEvent.TYPE_THREE));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces what getIntent returns; its content extra is parsed only in
        // onCreate.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (billingViewModel != null) {
            // Refreshing on each resume can update the purchase records, but billingQueued keeps
            // them from being replayed again.
            billingViewModel.refresh();
        }

    }
}
