/*
 * Runs the app's home screen: a bottom-tab pager of avatar, generate, optional chat and more
 * pages, a side drawer of settings rows, a top bar with the gold balance and pro icons, and a
 * 30-minute discount pop-up. initViews builds all of it in one pass from the config in
 * AppPrefs.getUserConfig(), which decides which pages and tabs exist, and then wires listeners and
 * event-bus observers that keep the gold count, badges, VIP views and countdown up to date. The
 * balance lives in goldCount and is written back to the key_gold preference whenever this class
 * adds to it. Daily credits arrive through a server callback, and pay-page dialogs arrive as
 * PayPageEvent on the greenrobot bus. onRelease cancels the pending request and shuts down the
 * banner and the gold animation.
 */
package com.renririx.aiart.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.navigation.NavigationBarView;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.avatar.AvatarFragment;
import com.renririx.aiart.avatar.AvatarTwoFragment;
import com.renririx.aiart.avatar.dailog.NotifyDialog;
import com.renririx.aiart.avatar.dailog.UpdateDialog;
import com.renririx.aiart.avatar2.Avatar2Fragment;
import com.renririx.aiart.avatar2.Avatar2ViewModel;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.chat.ChatHistoryActivity;
import com.renririx.aiart.chat.ExploreFragment;
import com.renririx.aiart.databinding.MainFragmentBinding;
import com.renririx.aiart.generate.GenerateFragment;
import com.renririx.aiart.main.dialog.DailyBoundsDialog;
import com.renririx.aiart.more.MoreFragment;
import com.renririx.aiart.person.PersonalActivity;
import com.renririx.aiart.person.ReportActivity;
import com.renririx.aiart.person.dailog.DeleteAccountDialog;
import com.renririx.aiart.subs.FloatingMagnetView;
import com.renririx.aiart.subs.SubsOffActivity;
import com.renririx.aiart.subs.SubsWeek2Activity;
import com.renririx.aiart.subs.SubsYearActivity;
import com.renririx.aiart.subs.dailog.SubsChatDialog;
import com.renririx.aiart.welcome.BrowserActivity;
import com.renririx.rabbit.billing.BillingViewModel;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;
import com.renririx.rabbit.taskscheduler.TaskScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import quadarel.ads.AdManager;
import quadarel.analytics.AnalyticsReporter;
import quadarel.billing.PurchaseHistoryItem;
import quadarel.ads.InterstitialCallback;
import quadarel.debug.DebugTools;
import quadarel.events.FlagHolder;
import quadarel.events.MessageInfo;
import quadarel.events.ToggleState;
import quadarel.bus.EventAction;
import quadarel.bus.EventBus;
import quadarel.bus.EventListener;
import quadarel.model.DailyRewardInfo;
import quadarel.model.GoldWallet;
import quadarel.model.UserConfigResponse;
import quadarel.model3.BaseUserInfo;
import quadarel.network.ServerRepository;
import quadarel.events.PayPageEvent;
import quadarel.prefs.AppPrefs;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import quadarel.api.ApiResponse;
import quadarel.sound.Defaults;
import quadarel.ui.MagnetListener;
import quadarel.util.AppIntents;
import quadarel.util.ClickGuard;

/**
 * binding, handler and animators are not declared here, so they come from BaseBindingFragment.
 * createBinding supplies the binding, and initViews does all of the setup, so every field below is
 * meaningful only after initViews has run.
 */
public class MainFragment extends BaseBindingFragment<MainFragmentBinding> {

    /**
     * Pages in pager order: the avatar page at 0, generate at 1, explore at chatTabIndex when chat
     * is shown, and more at moreTabIndex. initViews fills the list once and hands it to
     * MainAdapter; fragments found by tag are reused in place of new ones.
     */
    ArrayList<Fragment> pageFragments = new ArrayList<>();
    private Avatar2ViewModel avatarViewModel;
    private UserConfigResponse remoteConfig;
    /**
     * Becomes true after the floating discount slides out. It keeps repeated hide events from
     * replaying the slide-out animation. Show events reset it.
     */
    private boolean magnetHidden = false;
    /**
     * Pager and menu position of the chat page. It is used only when getChat_Show() is 1, and
     * initViews sets it to 2 in that case.
     */
    private int chatTabIndex = 2;
    /**
     * The red-dot badge added to the chat tab item. It stays null when chat is hidden, which is
     * why every use checks for null first.
     */
    private View chatBadgeView = null;
    /**
     * Pager and menu position of the more page: 3 when chat is shown, otherwise the default 2,
     * because the more page then comes directly after generate.
     */
    private int moreTabIndex = 2;
    private BillingViewModel billingViewModel;
    /**
     * Becomes true once the first non-null purchase list has been replayed, so later LiveData
     * emissions do nothing for this instance.
     */
    private boolean billingObserved;
    /**
     * The balance shown in the top bar, loaded from key_gold in initViews. grantCredits and
     * MessageInfo events add to it and store the result. GoldWallet events replace it without
     * storing anything.
     */
    private int goldCount = 0;
    /**
     * Start of the current tap window on the logo. It is reset only when a tap arrives 3 s or more
     * after it.
     */
    private long lastTapTime;
    /**
     * Taps counted inside the current logo window. Each window starts again at 0.
     */
    private long tapCount;

    /**
     * Set by SELECT_CHAT_TAB and cleared by every tab but chat.
     */
    private boolean chatTabSelected;
    /**
     * Shared by TYPE_ONE and TYPE_THREE events, so at most one of those dialogs is open at a time.
     * Its dismiss listener sets it back to null.
     */
    private NotifyDialog notifyDialog;
    /**
     * Holds the TYPE_TWO dialog. Because it has its own field, that dialog can show next to a
     * TYPE_ONE or TYPE_THREE one.
     */
    private NotifyDialog promoNotifyDialog;
    /**
     * Non-null while an update dialog is open. It stops a second dialog from being attached and is
     * cleared on dismiss.
     */
    private UpdateDialog updateDialog;
    /**
     * Non-null while the chat-free upgrade dialog is open, and cleared by its dismiss listener.
     * The timer checks it so it never stacks a second dialog.
     */
    SubsChatDialog chatFreeDialog = null;

    /**
     * The daily-rewards request in flight. It is set in onStart and cancelled and cleared by the
     * gold tap and by onRelease. A successful response does not clear it.
     */
    private ApiRequest<ApiResponse<DailyRewardInfo>> pendingRequest;

    /**
     * Asks the server whether today's free credits are due. If they are, it shows
     * DailyBoundsDialog, and closing that dialog makes grantCredits collect the gold. initViews
     * calls this once, as its last step.
     */
    private void checkDailyFreeCredits() {
        ServerRepository.getInstance().fetchDailyRewardsRewards(new ResponseCallback<ApiResponse<DailyRewardInfo>>() {
            @Override
            public void onStart(ApiRequest<ApiResponse<DailyRewardInfo>> apiRequest) {
                // Kept so that the gold tap and onRelease can cancel the request while it is still
                // running.
                MainFragment.this.pendingRequest = apiRequest;
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<DailyRewardInfo>> apiRequest, ApiResponse<DailyRewardInfo> response) {
                // A failed response or null data ends the flow without changing any state.
                if (response.isSuccess()) {
                    DailyRewardInfo result = response.getData();
                    if (result == null)
                        return;

                    // Static fields on ServerRepository that code elsewhere can read: isUpdating
                    // takes whether rewards are due, and pendingRequests takes
                    // getRemainAdDailyRewards() as returned.
                    ServerRepository.isUpdating = result.isDailyRewards();
                    ServerRepository.pendingRequests = result.getRemainAdDailyRewards();
                    if (result.isDailyRewards()) {
                        DailyBoundsDialog boundsDialog = new DailyBoundsDialog();
                        // Gold is claimed when the dialog is dismissed, not when it is shown.
                        // Closing it by any route therefore triggers grantCredits.
                        boundsDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    grantCredits();
                                }
                            });
                        boundsDialog.showForActivity(requireActivity());
                        // isUpdating is reset once the dialog is attached, so after this point it
                        // no longer reports rewards as due, even while the dialog is still open.
                        ServerRepository.isUpdating = false;
                        AnalyticsReporter.getInstance().trackEvent("Daily_FreeCredits_show");
                    }
                }
            }
        }, this);
    }

    /**
     * Fetches the daily gold amount and adds it to the balance, with the fly and count animations.
     * Only the dismiss listener of the daily dialog calls it.
     */
    private void grantCredits() {
        ServerRepository.getInstance().fetchDailyRewardsGold(new ResponseCallback<ApiResponse<DailyRewardInfo>>() {
            @Override
            public void onStart(ApiRequest<ApiResponse<DailyRewardInfo>> apiRequest) {
            }

            @Override
            public void onSuccess(ApiRequest<ApiResponse<DailyRewardInfo>> apiRequest, ApiResponse<DailyRewardInfo> response) {
                if (response.isSuccess()) {
                    DailyRewardInfo result = response.getData();
                    if (result == null)
                        return;

                    // previousGold is read before the addition so the count animation starts from
                    // the old value. For example, holding 120 and being granted 30 stores 150 and
                    // counts the display from 120 to 150.
                    int previousGold = MainFragment.this.goldCount;
                    MainFragment.this.goldCount = MainFragment.this.goldCount + result.getGold();

                    // The new total is stored at once. The animations below change only what is
                    // displayed, not the stored value.
                    AppPrefs.putInt("key_gold", MainFragment.this.goldCount);
                    // initViews leaves flyGold at alpha 0, so it has to be made visible before
                    // each fly toward the gold icon.
                    MainFragment.this.binding.flyGold.setAlpha(1.0F);
                    MainFragment.this.binding.flyGold.startFly(MainFragment.this.binding.clTopLayout.imgGold, false, MainFragment.this.binding.getRoot());
                    MainFragment.this.animateGoldCount(previousGold, MainFragment.this.goldCount);

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("credits", result.getGold());
                    // Reports the granted amount with source 5 under Credits_get. The MessageInfo
                    // path in this class does not send this event.
                    map.put("from", 5);
                    AnalyticsReporter.getInstance().trackEventWithParams("Credits_get", map);
                }
            }
        }, this);
    }

    // Tag that FragmentPagerAdapter gives to the pages it adds
    private String fragmentTag(int containerId, int position) {
        return "android:switcher:" + containerId + ":" + position;
    }

    /**
     * With isSkip true, initViews does not open the subscription page it would otherwise show to
     * non-VIP users. Every other part of the setup is the same.
     */
    public static MainFragment newInstance(boolean isSkip) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putBoolean("isSkip", isSkip);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the discount pop-up with an mm:ss countdown for up to 30 minutes after its first
     * display, and hides it when any gate fails. It is called from initViews and again on
     * KEY_FIRST_POP. Each call that passes the gates posts its own chain of one-second ticks on
     * handler.
     */
    private void updateDiscountCountdown() {
        // All four conditions must hold to show it: the remote flag discounticon_show is "1", the
        // user is not VIP, key_show_discount is set (the KEY_FIRST_POP observer sets it), and the
        // user has not closed the pop-up through imgLow.
        if (!TextUtils.equals(remoteConfig.getDiscounticon_show(), "1") || AppPrefs.getBoolean("key_vip", false) || !AppPrefs.getBoolean("key_show_discount", false) || !AppPrefs.getBoolean("key_show_discount_switch", true)) {
            this.binding.layoutOffPop.setVisibility(View.GONE);
            return;
        }
        // The background artwork depends on the purchase style. Style "1" and any other value keep
        // the background from the layout.
        if (TextUtils.equals(remoteConfig.getPurchaseShowStyle(), "2")) {
            this.binding.layoutOffImg.setBackgroundResource(R.drawable.ic_week_off_pop_30);
        } else if (TextUtils.equals(remoteConfig.getPurchaseShowStyle(), "0")) {
            this.binding.layoutOffImg.setBackgroundResource(R.drawable.ic_lifetime_off_pop_25);
        }

        // The first display stamps key_pop_time. Later calls, including those after a restart,
        // count from that stamp, so reopening the screen does not reset the window.
        long popTime = AppPrefs.getLong("key_pop_time", 0L);
        if (popTime == 0L) {
            popTime = System.currentTimeMillis();
            AppPrefs.putLong("key_pop_time", popTime);
        }
        // Worked example: a stamp 605000 ms ago leaves remaining at 1195000 ms, which is shown
        // below as 19:55.
        long elapsed = System.currentTimeMillis() - popTime;
        long remaining = 1800000L - elapsed;

        // The discount stays on offer for 30 minutes after it first pops up
        if (remaining > 0L) {
            AnalyticsReporter.getInstance().trackEvent("HomeDiscount_show");
            this.binding.layoutOffPop.setVisibility(View.VISIBLE);

            // Minutes are not wrapped at 60, and they never need to be, because remaining is at
            // most 1800000 ms, which is 30:00. Single digits get a leading zero, so 5 min 7 s
            // becomes 05:07.
            long totalSeconds = remaining / 1000L;
            long secs = totalSeconds % 60L;
            long mins = totalSeconds / 60L;
            String seconds = secs < 10L ? "0" + secs : String.valueOf(secs);
            String minutes = mins < 10L ? "0" + mins : String.valueOf(mins);

            String formattedTime = String.format("%s:%s", minutes, seconds);
            this.binding.txtPopTime.setText(formattedTime);

            // The first tick runs one second after the initial text. Each tick works the time out
            // again from key_pop_time rather than counting down, so late ticks do not drift.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    long elapsed = System.currentTimeMillis() - AppPrefs.getLong("key_pop_time", 0L);
                    long remainingMillis = 1800000L - elapsed;
                    // Ticks continue while time remains, including exactly zero, which shows
                    // 00:00, and while the close switch is still on. Otherwise the pop-up is
                    // hidden and the chain ends because nothing posts again. Unlike the first
                    // check, ticks do not read VIP or the remote flag again. The ToggleState
                    // observer stops them for VIP users by clearing handler.
                    if (remainingMillis >= 0 && AppPrefs.getBoolean("key_show_discount_switch", true)) {
                        long totalSeconds = remainingMillis / 1000L;
                        long secs = totalSeconds % 60L;
                        long mins = totalSeconds / 60L;
                        String seconds = secs < 10L ? "0" + secs : String.valueOf(secs);
                        String minutes = mins < 10L ? "0" + mins : String.valueOf(mins);
                        String timeStr = String.format("%s:%s", minutes, seconds);
                        MainFragment.this.binding.txtPopTime.setText(timeStr);
                        // Posts itself again. The chain stops only through the else branch below
                        // or through removeCallbacksAndMessages on handler.
                        handler.postDelayed(this, 1000L);
                    } else {
                        MainFragment.this.binding.layoutOffPop.setVisibility(View.GONE);
                    }
                }
            }, 1000L);
        } else {
            // The window is already over. Nothing in this class resets key_pop_time, so later
            // calls also find it over and keep the pop-up hidden.
            this.binding.layoutOffPop.setVisibility(View.GONE);
        }
    }

    /**
     * Driven by the avatar view model's progress LiveData. Only bgTop fades; the rest of the top
     * bar keeps its alpha.
     */
    private void setHeaderAlpha(float alpha) {
        this.binding.bgTop.setAlpha(alpha);
    }

    /**
     * Counts txtGold from startValue to endValue in integer steps over 500 ms. The count begins
     * 800 ms after start(), so it follows the fly animation started just before it. The animator
     * is added to the inherited animators list.
     */
    private void animateGoldCount(int startValue, int endValue) {
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.setStartDelay(800L);
        animator.setDuration(500L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                // For ofInt the animated value is an Integer, so toString gives plain digits. When
                // start and end are equal, the count simply shows that value.
                MainFragment.this.binding.clTopLayout.txtGold.setText(animation.getAnimatedValue().toString());
            }
        });
        animator.start();
        animators.add(animator);
    }

    /**
     * What the index means depends on the layout. With chat shown, 2 is chat and 3 is more;
     * without chat, 2 is more.
     */
    public int getCurrentPagePosition() {
        return this.binding.navPager.getCurrentItem();
    }


    @Override
    protected MainFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return MainFragmentBinding.inflate(inflater, container, false);
    }


    /**
     * Selects through navView rather than the pager, so the selection listener updates the top
     * bar, badges and analytics exactly as a tap would.
     */
    public void selectAvatarsTab() {
        this.binding.navView.setSelectedItemId(R.id.nav_avatars);
    }

    /**
     * When chat is hidden, nav_chat was never added to the menu, so no item matches and nothing
     * changes.
     */
    public void selectChatTab() {
        this.binding.navView.setSelectedItemId(R.id.nav_chat);
    }

    public void selectGenerateTab() {
        this.binding.navView.setSelectedItemId(R.id.nav_generate);
    }

    public void selectMoreTab() {
        // Called by the action listeners of the TYPE_TWO and TYPE_THREE notify dialogs.
        this.binding.navView.setSelectedItemId(R.id.nav_more);
    }

    /**
     * Sets up the whole screen in this order: connectivity toast, config and gold, billing replay,
     * the opening subscription page, pending pay-page events, drawer rows, pages and tabs, default
     * tab, discount pop-up, top bar, event observers, update dialog, banner, gold display, and
     * last the daily credits check. Listeners read remoteConfig as loaded here, so a config change
     * takes effect only the next time initViews runs.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    protected void initViews() {
        // Offline only shows a centered short toast; setup continues anyway.
        if (!NetworkUtils.isConnected()) {
            Toast toast = Toast.makeText(requireContext(), requireContext().getResources().getString(R.string.no_net), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        // Missing arguments count as not skipped, as when the fragment is created without
        // newInstance.
        boolean isSkip = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            isSkip = arguments.getBoolean("isSkip");
        }

        // remoteConfig is read once, and every later branch uses this copy. goldCount starts from
        // the stored balance, or 0 when nothing is stored.
        this.avatarViewModel = ShareViewModelProvider.get2(this, Avatar2ViewModel.class);
        this.remoteConfig = AppPrefs.getUserConfig();
        this.goldCount = AppPrefs.getInt("key_gold", 0);
        // The billing view model comes from the application-wide provider, so its purchase
        // LiveData may already hold records when the observer below attaches.
        this.billingViewModel = UserApplication.getInstance().getViewModelProvider().get(BillingViewModel.class);

        this.billingViewModel.getPurchaseRecords().observe(this, new Observer<List<PurchaseHistoryItem>>() {
            // Sends one stored purchase back through payForGoogle, reusing the record's own
            // product, token, data and ids.
            private void payForItem(PurchaseHistoryItem item) {
                MainFragment.this.billingViewModel.payForGoogle(item.productId, item.skuType, item.sku, item.purchaseToken, item.purchaseData, item, 0, item.sourceId, item.notifyId);
            }

                        @Override
                        public void onChanged(List<PurchaseHistoryItem> purchaseHistoryItems) {
                            // Only the first non-null purchase list is handled. billingObserved
                            // turns later emissions into no-ops for this fragment instance. Items
                            // with status 1 are resubmitted 2 s apart, so three such items go
                            // at 0, 2000 and 4000 ms.
                            if (purchaseHistoryItems != null && !MainFragment.this.billingObserved) {
                                long delay = 0L;
                                for (PurchaseHistoryItem item : purchaseHistoryItems) {
                                    if (item.status == 1) {
                                        // item is the loop variable, captured separately on each
                                        // pass, so every delayed call pays for its own record.
                                        TaskScheduler.runDelayed(() -> payForItem(item), delay);
                                        delay += 2000L;
                                    }
                                }
                                MainFragment.this.billingObserved = true;
                            }
                        }
        });

        // Opening subscription page. It opens on every initViews for non-VIP users unless isSkip
        // is set. If guidance is "1" and the user has no lifetime purchase, a discount page is
        // picked by purchase style; otherwise the general subscription page opens.
        if (!AppPrefs.getBoolean("key_vip", false) && !isSkip) {
            if (TextUtils.equals(this.remoteConfig.getPurchaseGuidance(), "1") && !AppPrefs.getBoolean("key_life_Time", false)) {
                AppPrefs.addOffSubsCount();
                // Style "2" opens the week page, "1" the year page, and anything else the off
                // page. Only the week page is started from the fragment, so request code 1 comes
                // back to the fragment's onActivityResult for that page and to the activity's for
                // the other two.
                if (TextUtils.equals(this.remoteConfig.getPurchaseShowStyle(), "2")) {
                    Intent intent = new Intent(requireActivity(), SubsWeek2Activity.class);
                    intent.putExtra("INTENT_CLICK_TYPE", 2);
                    intent.putExtra("INTENT_CLICK_LOCATION", 54);
                    ActivityUtils.startActivityForResult(this, intent, 1, R.anim.bottom_in, R.anim.bottom_silent);
                } else if (TextUtils.equals(this.remoteConfig.getPurchaseShowStyle(), "1")) {
                    Intent intent = new Intent(requireActivity(), SubsYearActivity.class);
                    intent.putExtra("INTENT_CLICK_TYPE", 2);
                    intent.putExtra("INTENT_CLICK_LOCATION", 32);
                    ActivityUtils.startActivityForResult(requireActivity(), intent, 1, R.anim.bottom_in, R.anim.bottom_silent);
                } else {
                    Intent intent = new Intent(requireActivity(), SubsOffActivity.class);
                    intent.putExtra("INTENT_CLICK_TYPE", 2);
                    intent.putExtra("INTENT_CLICK_LOCATION", 6);
                    ActivityUtils.startActivityForResult(requireActivity(), intent, 1, R.anim.bottom_in, R.anim.bottom_silent);
                }
            } else {
                AppPrefs.addStartSubsCount();
                // key_first_app, which is true when unset, gives clickType 1; once it is false the
                // click type is 2.
                int clickType = AppPrefs.getBoolean("key_first_app", true) ? 1 : 2;
                AppIntents.openSubscriptionPageForResult(requireActivity(), 2, clickType, 1, "");
            }
        }

        // Pay-page configs that arrived before this fragment existed are posted again on the
        // greenrobot bus so that onAvatarEvent can show their dialogs. TYPE_THREE is not posted
        // here.
        if (ServerRepository.typeOneConfig != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new PayPageEvent(PayPageEvent.TYPE_ONE));
        }
        if (ServerRepository.typeTwoConfig != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new PayPageEvent(PayPageEvent.TYPE_TWO));
        }

        // Every drawer row logs setting_page_click_action with its own action code before it acts.
        // The codes do not follow row order; for example layout6 sends 8 and layout0 sends 12.
        this.binding.drawerView.btnUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("action", "7");
                AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", map);
                AppIntents.openSubscriptionPageForResult(MainFragment.this.requireActivity(), 4, 47, 2, "");
            }
        });

        this.binding.drawerView.layout0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("action", "12");
                AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", map);
                Intent intent = new Intent(MainFragment.this.requireActivity(), ChatHistoryActivity.class);
                intent.putExtra("INTENT_CLICK_TYPE", 1);
                ActivityUtils.startActivity(intent);
            }
        });

        this.binding.drawerView.layoutCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("action", "6");
                AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", map);

                // The current pager index is passed as INTENT_CLICK_TYPE, so its meaning depends
                // on whether the chat page exists.
                int currentItem = MainFragment.this.binding.navPager.getCurrentItem();
                Intent intent = new Intent(MainFragment.this.requireActivity(), PersonalActivity.class);
                intent.putExtra("INTENT_CLICK_TYPE", currentItem);
                ActivityUtils.startActivity(intent);

                // The interstitial is shown only to non-VIP users when meInter is "1". The
                // callback is set before showInterstitial, so this show is reported with the
                // meInter location.
                if (UserApplication.isNotVip() && TextUtils.equals(MainFragment.this.remoteConfig.getMeInter(), "1")) {
                    AdManager.getInstance().setInterstitialCallback(new InterstitialCallback() {
                        @Override
                        public void onDisplayed(MaxAd ad) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("ad_type", "interstitial");
                            map.put("ad_location", "meInter");
                            AnalyticsReporter.getInstance().trackEventWithParams("ad_show", map);
                            AdManager.getInstance().reportAdShown(ad, "meInter");
                        }

                                    @Override
                                    public void onHidden() {
                                    }

                                    @Override
                                    public void onLoaded() {
                                    }
                    });
                    AdManager.getInstance().showInterstitial();
                }
            }
        });

        this.binding.drawerView.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("action", "1");
                AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", map);
                AppIntents.requestAppReview(MainFragment.this.requireActivity());
            }
        });

        this.binding.drawerView.layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("action", "2");
                AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", map);
                // The stored user's uid is passed as text to the feedback mail helper.
                BaseUserInfo user = AppPrefs.getUser();
                AppIntents.sendFeedbackEmail(MainFragment.this.requireActivity(), String.valueOf(user.getUid()));
            }
        });

        this.binding.drawerView.layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("action", "3");
                AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", map);
                Intent intent = new Intent(MainFragment.this.requireActivity(), BrowserActivity.class);
                intent.putExtra("URL", "https://www.studio.example/privacy.html");
                MainFragment.this.startActivity(intent);
            }
        });

        this.binding.drawerView.layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("action", "4");
                AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", map);
                Intent intent = new Intent(MainFragment.this.requireActivity(), BrowserActivity.class);
                intent.putExtra("URL", "https://www.studio.example/terms.html");
                MainFragment.this.startActivity(intent);
            }
        });

        this.binding.drawerView.layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("action", "5");
                AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", map);
                new DeleteAccountDialog().observeAndShow(MainFragment.this.requireActivity());
            }
        });

        this.binding.drawerView.layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("action", "8");
                AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", map);
                Intent intent = new Intent(MainFragment.this.requireActivity(), ReportActivity.class);
                MainFragment.this.startActivity(intent);
            }
        });

        // The sensitive toggle gets a listener only when the remote switch is "1". Otherwise its
        // whole row, layout7, is hidden and the toggle has no listener.
        if (TextUtils.equals(this.remoteConfig.getSensitiveSwitch(), "1")) {
            this.binding.drawerView.toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Stores the new state, then logs action 9 when it is turned on and 11 when it
                    // is turned off.
                    if (isChecked) {
                        AppPrefs.putBoolean("key_sensitive_switch", true);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("action", "9");
                        AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", map);
                    } else {
                        AppPrefs.putBoolean("key_sensitive_switch", false);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("action", "11");
                        AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", map);
                    }
                }
            });
        } else {
            this.binding.drawerView.layout7.setVisibility(View.GONE);
        }

        // For VIP users the drawer shows viewPro in place of the upgrade row. The ToggleState
        // observer repeats this swap when the status changes later.
        if (AppPrefs.getBoolean("key_vip", false)) {
            this.binding.drawerView.layoutPro.setVisibility(View.GONE);
            this.binding.drawerView.viewPro.setVisibility(View.VISIBLE);
        } else {
            this.binding.drawerView.layoutPro.setVisibility(View.VISIBLE);
            this.binding.drawerView.viewPro.setVisibility(View.GONE);
        }

        // The chat history row follows the same Chat_Show flag as the chat tab.
        if (this.remoteConfig.getChat_Show() == 1) {
            this.binding.drawerView.layout0.setVisibility(View.VISIBLE);
        } else {
            this.binding.drawerView.layout0.setVisibility(View.GONE);
        }

        // Read here, but used only after the tab listener is installed, to choose the first tab.
        String homeMainFunction = this.remoteConfig.getHomeMainFunctonType();

        // Position 0 reuses a fragment still tagged there, whatever its class. Otherwise config
        // picks the class: Avatar2Switch "0" with AvatarsType "0" gives AvatarFragment,
        // Avatar2Switch "0" with any other type gives AvatarTwoFragment, and any other
        // Avatar2Switch gives Avatar2Fragment.
        Fragment existing = requireActivity().getSupportFragmentManager().findFragmentByTag(fragmentTag(R.id.nav_pager, 0));
        if (TextUtils.equals(this.remoteConfig.getAvatar2Switch(), "0")) {
            if (TextUtils.equals(this.remoteConfig.getAvatarsType(), "0")) {
                if (existing != null) {
                    this.pageFragments.add(existing);
                } else {
                    this.pageFragments.add(AvatarFragment.newInstance());
                }
            } else if (existing != null) {
                this.pageFragments.add(existing);
            } else {
                this.pageFragments.add(AvatarTwoFragment.newInstance());
            }
        } else if (existing != null) {
            this.pageFragments.add(existing);
        } else {
            this.pageFragments.add(Avatar2Fragment.newInstance());
        }

        // Position 1 is always the generate page, reused if one is tagged there.
        existing = requireActivity().getSupportFragmentManager().findFragmentByTag(fragmentTag(R.id.nav_pager, 1));
        if (existing != null) {
            this.pageFragments.add(existing);
        } else {
            this.pageFragments.add(GenerateFragment.newInstance());
        }

        // With chat shown the pages are avatar, generate, explore and more at indexes 0 to 3.
        // Without chat they are avatar, generate and more, and moreTabIndex keeps its default of
        // 2.
        if (this.remoteConfig.getChat_Show() == 1) {
            this.chatTabIndex = 2;
            this.moreTabIndex = 3;
            existing = requireActivity().getSupportFragmentManager().findFragmentByTag(fragmentTag(R.id.nav_pager, this.chatTabIndex));
            if (existing != null) {
                this.pageFragments.add(existing);
            } else {
                this.pageFragments.add(ExploreFragment.newInstance());
            }
        }

        // The more page is looked up at moreTabIndex, so its tag matches its position in either
        // layout.
        existing = requireActivity().getSupportFragmentManager().findFragmentByTag(fragmentTag(R.id.nav_pager, this.moreTabIndex));
        if (existing != null) {
            this.pageFragments.add(existing);
        } else {
            this.pageFragments.add(MoreFragment.newInstance());
        }

        // Closes every DialogFragment attached to the activity before the pager is built.
        for (Fragment fragment : requireActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismiss();
            }
        }
        // MainAdapter gets the list in the order built above. That order must match the order
        // values given to the menu items and the two index fields.
        MainAdapter adapter = new MainAdapter(getParentFragmentManager(), this.pageFragments);
        // With four pages, a limit of 3 keeps all of them alive, because indexes 0 to 3 are all
        // within 3 of each other. Switching tabs therefore does not recreate pages.
        this.binding.navPager.setOffscreenPageLimit(3);
        this.binding.navPager.setAdapter(adapter);

        // Every method here is empty, so page changes that start in the pager are not passed on to
        // navView. Tab state follows only taps and setSelectedItemId.
        this.binding.navPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
        });

        // Each item's order argument matches its pager index, so menu order and page order stay
        // aligned whether or not chat is added.
        this.binding.navView.getMenu().add(0, R.id.nav_avatars, 0, getString(R.string.home_tab_avatars));
        this.binding.navView.getMenu().findItem(R.id.nav_avatars).setIcon(R.drawable.menu_av_selector);

        this.binding.navView.getMenu().add(0, R.id.nav_generate, 1, getString(R.string.home_tab_generate));
        this.binding.navView.getMenu().findItem(R.id.nav_generate).setIcon(R.drawable.menu_ge_selector);

        if (this.remoteConfig.getChat_Show() == 1) {
            this.binding.navView.getMenu().add(0, R.id.nav_chat, this.chatTabIndex, getString(R.string.home_tab_chat));
            this.binding.navView.getMenu().findItem(R.id.nav_chat).setIcon(R.drawable.menu_chat_selector);
        }

        this.binding.navView.getMenu().add(0, R.id.nav_more, this.moreTabIndex, getString(R.string.home_tab_more));
        this.binding.navView.getMenu().findItem(R.id.nav_more).setIcon(R.drawable.menu_more_selector);

        // The cast relies on navView's first child being its BottomNavigationMenuView. Its
        // children are the item views in menu order, so the page indexes pick out the chat and
        // more items.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) this.binding.navView.getChildAt(0);
        BottomNavigationItemView chatItem;
        if (this.remoteConfig.getChat_Show() == 1) {
            chatItem = (BottomNavigationItemView) menuView.getChildAt(this.chatTabIndex);
            // msg_num is inflated with navView as the parent for layout params, then added to the
            // chat item view. Its img_red_dot is the badge toggled below.
            this.chatBadgeView = LayoutInflater.from(requireContext()).inflate(R.layout.msg_num, this.binding.navView, false);
            chatItem.addView(this.chatBadgeView);
            this.chatBadgeView.findViewById(R.id.img_red_dot).setVisibility(View.VISIBLE);
        }

        BottomNavigationItemView moreItem = (BottomNavigationItemView) menuView.getChildAt(this.moreTabIndex);
        View moreBadgeView = LayoutInflater.from(requireContext()).inflate(R.layout.msg_num, this.binding.navView, false);
        moreItem.addView(moreBadgeView);

        // Only one dot shows at a time. With chat shown, the chat dot shows until the chat tab is
        // first opened (key_click_chat); after that the more dot shows until more is opened
        // (key_click_more). Without chat, only the more dot is used.
        if (this.remoteConfig.getChat_Show() == 1) {
            if (!AppPrefs.getBoolean("key_click_chat", false)) {
                if (this.chatBadgeView != null) {
                    this.chatBadgeView.findViewById(R.id.img_red_dot).setVisibility(View.VISIBLE);
                }
                moreBadgeView.findViewById(R.id.img_red_dot).setVisibility(View.INVISIBLE);
            } else {
                if (this.chatBadgeView != null) {
                    this.chatBadgeView.findViewById(R.id.img_red_dot).setVisibility(View.INVISIBLE);
                }
                if (!AppPrefs.getBoolean("key_click_more", false)) {
                    moreBadgeView.findViewById(R.id.img_red_dot).setVisibility(View.VISIBLE);
                } else {
                    moreBadgeView.findViewById(R.id.img_red_dot).setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (!AppPrefs.getBoolean("key_click_more", false)) {
                moreBadgeView.findViewById(R.id.img_red_dot).setVisibility(View.VISIBLE);
            } else {
                moreBadgeView.findViewById(R.id.img_red_dot).setVisibility(View.INVISIBLE);
            }
        }

        // Null tint and text color lists let the selector drawables show as drawn rather than
        // tinted.
        this.binding.navView.setItemIconTintList(null);
        this.binding.navView.setItemTextColor(null);

        // Every branch resets the top bar for its page, logs a click, moves the pager and, for
        // non-VIP users when tabInter is "1", shows an interstitial on every tab selection.
        // Returning true lets navView mark the item as selected.
        this.binding.navView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onNavigationItemSelected(@NonNull @NotNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_avatars:
                        MainFragment.this.chatTabSelected = false;
                        MainFragment.this.binding.clTopLayout.imgChat.setVisibility(View.INVISIBLE);
                        // layoutPro is hidden for lifetime buyers on every tab switch, not only
                        // when the screen starts.
                        if (AppPrefs.getBoolean("key_life_Time", false)) {
                            MainFragment.this.binding.clTopLayout.layoutPro.setVisibility(View.GONE);
                        } else {
                            MainFragment.this.binding.clTopLayout.layoutPro.setVisibility(View.VISIBLE);
                        }
                        // bgTop shows only on the avatar tab, and only when Avatar2Switch is not
                        // "0". Every other tab hides it.
                        if (TextUtils.equals(MainFragment.this.remoteConfig.getAvatar2Switch(), "0")) {
                            MainFragment.this.binding.bgTop.setVisibility(View.GONE);
                        } else {
                            MainFragment.this.binding.bgTop.setVisibility(View.VISIBLE);
                        }
                        AnalyticsReporter.getInstance().trackEvent("Personal_avatar_click");
                        MainFragment.this.binding.navPager.setCurrentItem(0);
                        if (UserApplication.isNotVip() && TextUtils.equals(MainFragment.this.remoteConfig.getTabInter(), "1")) {
                            AdManager.getInstance().setInterstitialCallback(new InterstitialCallback() {
                                @Override
                                public void onDisplayed(MaxAd ad) {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("ad_type", "interstitial");
                                    map.put("ad_location", "tabInter");
                                    AnalyticsReporter.getInstance().trackEventWithParams("ad_show", map);
                                    AdManager.getInstance().reportAdShown(ad, "tabInter");
                                }

                                @Override
                                public void onHidden() {
                                }

                                @Override
                                public void onLoaded() {
                                }
                            });
                            AdManager.getInstance().showInterstitial();
                        }
                        break;

                    case R.id.nav_generate:
                        MainFragment.this.chatTabSelected = false;
                        MainFragment.this.binding.clTopLayout.imgChat.setVisibility(View.INVISIBLE);
                        if (AppPrefs.getBoolean("key_life_Time", false)) {
                            MainFragment.this.binding.clTopLayout.layoutPro.setVisibility(View.GONE);
                        } else {
                            MainFragment.this.binding.clTopLayout.layoutPro.setVisibility(View.VISIBLE);
                        }
                        MainFragment.this.binding.bgTop.setVisibility(View.GONE);
                        AnalyticsReporter.getInstance().trackEvent("Personal_generate_click");
                        MainFragment.this.binding.navPager.setCurrentItem(1);
                        if (UserApplication.isNotVip() && TextUtils.equals(MainFragment.this.remoteConfig.getTabInter(), "1")) {
                            AdManager.getInstance().setInterstitialCallback(new InterstitialCallback() {
                                @Override
                                public void onDisplayed(MaxAd ad) {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("ad_type", "interstitial");
                                    map.put("ad_location", "tabInter");
                                    AnalyticsReporter.getInstance().trackEventWithParams("ad_show", map);
                                    AdManager.getInstance().reportAdShown(ad, "tabInter");
                                }

                                @Override
                                public void onHidden() {
                                }

                                @Override
                                public void onLoaded() {
                                }
                            });
                            AdManager.getInstance().showInterstitial();
                        }
                        break;

                    case R.id.nav_chat:
                        // chatTabSelected is true only when chat was reached through
                        // SELECT_CHAT_TAB, which gives level 2. A plain tap gives level 1. This
                        // branch does not clear the flag, so it stays set until another tab is
                        // chosen.
                        if (MainFragment.this.chatTabSelected) {
                            Defaults.defaultLevel = 2;
                        } else {
                            Defaults.defaultLevel = 1;
                        }
                        MainFragment.this.binding.clTopLayout.imgChat.setVisibility(View.VISIBLE);
                        if (AppPrefs.getBoolean("key_life_Time", false)) {
                            MainFragment.this.binding.clTopLayout.layoutPro.setVisibility(View.GONE);
                        } else {
                            MainFragment.this.binding.clTopLayout.layoutPro.setVisibility(View.VISIBLE);
                        }
                        MainFragment.this.binding.bgTop.setVisibility(View.GONE);
                        // Opening chat clears its dot for good and passes the dot to the more tab
                        // if more has never been opened.
                        AppPrefs.putBoolean("key_click_chat", true);
                        if (MainFragment.this.chatBadgeView != null) {
                            MainFragment.this.chatBadgeView.findViewById(R.id.img_red_dot).setVisibility(View.INVISIBLE);
                        }
                        if (!AppPrefs.getBoolean("key_click_more", false)) {
                            moreBadgeView.findViewById(R.id.img_red_dot).setVisibility(View.VISIBLE);
                        } else {
                            moreBadgeView.findViewById(R.id.img_red_dot).setVisibility(View.INVISIBLE);
                        }
                        AnalyticsReporter.getInstance().trackEvent("Personal_chat_click");
                        // chatTabIndex is 2 here, because this item exists only when chat is
                        // shown.
                        MainFragment.this.binding.navPager.setCurrentItem(MainFragment.this.chatTabIndex);
                        if (UserApplication.isNotVip() && TextUtils.equals(MainFragment.this.remoteConfig.getTabInter(), "1")) {
                            AdManager.getInstance().setInterstitialCallback(new InterstitialCallback() {
                                @Override
                                public void onDisplayed(MaxAd ad) {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("ad_type", "interstitial");
                                    map.put("ad_location", "tabInter");
                                    AnalyticsReporter.getInstance().trackEventWithParams("ad_show", map);
                                    AdManager.getInstance().reportAdShown(ad, "tabInter");
                                }

                                @Override
                                public void onHidden() {
                                }

                                @Override
                                public void onLoaded() {
                                }
                            });
                            AdManager.getInstance().showInterstitial();
                        }
                        break;

                    case R.id.nav_more:
                        MainFragment.this.chatTabSelected = false;
                        MainFragment.this.binding.clTopLayout.imgChat.setVisibility(View.INVISIBLE);
                        if (AppPrefs.getBoolean("key_life_Time", false)) {
                            MainFragment.this.binding.clTopLayout.layoutPro.setVisibility(View.GONE);
                        } else {
                            MainFragment.this.binding.clTopLayout.layoutPro.setVisibility(View.VISIBLE);
                        }
                        MainFragment.this.binding.bgTop.setVisibility(View.GONE);
                        // Opening more records the visit, so the more dot stays hidden from now
                        // on, including on later launches.
                        AppPrefs.putBoolean("key_click_more", true);
                        moreBadgeView.findViewById(R.id.img_red_dot).setVisibility(View.INVISIBLE);
                        AnalyticsReporter.getInstance().trackEvent("Personal_more_click");
                        // moreTabIndex is 3 or 2, depending on whether the chat page exists.
                        MainFragment.this.binding.navPager.setCurrentItem(MainFragment.this.moreTabIndex);
                        if (UserApplication.isNotVip() && TextUtils.equals(MainFragment.this.remoteConfig.getTabInter(), "1")) {
                            AdManager.getInstance().setInterstitialCallback(new InterstitialCallback() {
                                @Override
                                public void onDisplayed(MaxAd ad) {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("ad_type", "interstitial");
                                    map.put("ad_location", "tabInter");
                                    AnalyticsReporter.getInstance().trackEventWithParams("ad_show", map);
                                    AdManager.getInstance().reportAdShown(ad, "tabInter");
                                }

                                @Override
                                public void onHidden() {
                                }

                                @Override
                                public void onLoaded() {
                                }
                            });
                            AdManager.getInstance().showInterstitial();
                        }
                        break;
                }
                return true;
            }
        });

        // homeMainFunction "2" with chat hidden, a null value or any unknown value all land on
        // generate. The listener is already in place, so this first selection runs its full
        // branch, including analytics and a possible interstitial.
        if ("0".equals(homeMainFunction)) {
            this.binding.navView.setSelectedItemId(R.id.nav_avatars);
        } else if ("1".equals(homeMainFunction)) {
            this.binding.navView.setSelectedItemId(R.id.nav_generate);
        } else if ("2".equals(homeMainFunction)) {
            if (this.remoteConfig.getChat_Show() == 1) {
                this.binding.navView.setSelectedItemId(R.id.nav_chat);
            } else {
                this.binding.navView.setSelectedItemId(R.id.nav_generate);
            }
        } else {
            this.binding.navView.setSelectedItemId(R.id.nav_generate);
        }

        // First countdown check. If key_show_discount is not set yet, the pop-up stays hidden
        // until KEY_FIRST_POP runs the check again.
        updateDiscountCountdown();

        // onMagnetShow logs HomeDiscount_click, counts the visit, and opens the discount page for
        // the purchase style unless the user is VIP. Unlike the opening subscription page, these
        // activities are not started for a result and carry no INTENT_CLICK_TYPE.
        this.binding.layoutOffPopFloat.setMagnetViewListener(new MagnetListener() {
            @Override
            public void onMagnetShow(FloatingMagnetView magnetView) {
                super.onMagnetShow(magnetView);
                AnalyticsReporter.getInstance().trackEvent("HomeDiscount_click");
                AppPrefs.addOffSubsCount();
                if (!AppPrefs.getBoolean("key_vip", false)) {
                    if (TextUtils.equals(MainFragment.this.remoteConfig.getPurchaseShowStyle(), "2")) {
                        Intent intent = new Intent(MainFragment.this.requireActivity(), SubsWeek2Activity.class);
                        intent.putExtra("INTENT_CLICK_LOCATION", 54);
                        ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                    } else if (TextUtils.equals(MainFragment.this.remoteConfig.getPurchaseShowStyle(), "1")) {
                        Intent intent = new Intent(MainFragment.this.requireActivity(), SubsYearActivity.class);
                        intent.putExtra("INTENT_CLICK_LOCATION", 32);
                        ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                    } else {
                        Intent intent = new Intent(MainFragment.this.requireActivity(), SubsOffActivity.class);
                        intent.putExtra("INTENT_CLICK_LOCATION", 6);
                        ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                    }
                }
            }

                        @Override
                        public void onMagnetHide(FloatingMagnetView magnetView) {
                            super.onMagnetHide(magnetView);
                        }
        });

        this.binding.imgLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false switch also fails the first gate in updateDiscountCountdown, so the
                // pop-up stays closed on later calls and after a restart.
                AppPrefs.putBoolean("key_show_discount_switch", false);
                // The countdown ticks see the switch turned off and stop on their next run. Other
                // pending handler work is left in place.
                MainFragment.this.binding.layoutOffPop.setVisibility(View.GONE);
            }
        });

        // clickLocation depends on the page under the icon. With chat shown, page 1 gives 3, page
        // 2 gives 59, page 3 gives 5, and page 0 gives 12. Without chat, page 1 gives 3, page 2
        // (the more page) gives 5, and page 0 gives 12. So the more page maps to 5 in both
        // layouts.
        this.binding.clTopLayout.ivPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.addIconSubsCount();
                int clickLocation;
                if (MainFragment.this.remoteConfig.getChat_Show() == 1) {
                    if (MainFragment.this.binding.navPager.getCurrentItem() != 1) {
                        if (MainFragment.this.binding.navPager.getCurrentItem() == 2) {
                            clickLocation = 59;
                        } else if (MainFragment.this.binding.navPager.getCurrentItem() != 3) {
                            clickLocation = 12;
                        } else {
                            clickLocation = 5;
                        }
                    } else {
                        clickLocation = 3;
                    }
                } else if (MainFragment.this.binding.navPager.getCurrentItem() != 1) {
                    if (MainFragment.this.binding.navPager.getCurrentItem() != 2) {
                        clickLocation = 12;
                    } else {
                        clickLocation = 5;
                    }
                } else {
                    clickLocation = 3;
                }

                AppIntents.openSubscriptionPageForResult(requireActivity(), 4, clickLocation, 2, "");
                HashMap<String, Object> map = new HashMap<>();
                map.put("icon_type", "0");
                AnalyticsReporter.getInstance().trackEventWithParams("home_pro_icon_click", map);
            }
        });

        // Same mapping as ivPro with different codes. With chat shown, page 1 gives 21, page 2
        // gives 59, page 3 gives 20, and page 0 gives 22. Without chat, page 1 gives 21, page 2
        // gives 20, and page 0 gives 22.
        this.binding.clTopLayout.sePro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.addIconSubsCount();
                int clickLocation;
                if (MainFragment.this.remoteConfig.getChat_Show() == 1) {
                    if (MainFragment.this.binding.navPager.getCurrentItem() != 1) {
                        if (MainFragment.this.binding.navPager.getCurrentItem() == 2) {
                            clickLocation = 59;
                        } else if (MainFragment.this.binding.navPager.getCurrentItem() != 3) {
                            clickLocation = 22;
                        } else {
                            clickLocation = 20;
                        }
                    } else {
                        clickLocation = 21;
                    }
                } else if (MainFragment.this.binding.navPager.getCurrentItem() != 1) {
                    if (MainFragment.this.binding.navPager.getCurrentItem() != 2) {
                        clickLocation = 22;
                    } else {
                        clickLocation = 20;
                    }
                } else {
                    clickLocation = 21;
                }

                AppIntents.openSubscriptionPageForResult(requireActivity(), 4, clickLocation, 2, "");
                HashMap<String, Object> map = new HashMap<>();
                map.put("icon_type", "1");
                AnalyticsReporter.getInstance().trackEventWithParams("home_pro_icon_click", map);
            }
        });

        this.binding.clTopLayout.imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.getInstance().trackEvent("home_setting_click");
                // 8388611 is Gravity.START, so the drawer opens from the start edge. The toggle is
                // then set to the stored sensitive flag; if that changes its state, its listener
                // runs and logs an action.
                MainFragment.this.binding.drawer.openDrawer(8388611);
                MainFragment.this.binding.drawerView.toggleButton.setChecked(AppPrefs.getBoolOrFalse("key_sensitive_switch"));
            }
        });

        // Hidden debug switch: more than ten taps, each within three seconds of the first
        this.binding.clTopLayout.imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap, or any tap 3 s or more after the window began, only starts a new
                // window with tapCount at 0. Taps 2 to 11 raise tapCount to 10, so the twelfth tap
                // inside the window is the first to enable debug, and every later tap inside it
                // enables it again.
                if (System.currentTimeMillis() - MainFragment.this.lastTapTime < 3000L) {
                    if (MainFragment.this.tapCount >= 10L) {
                        ToastUtils.showShort("Success");
                        DebugTools.enable();
                        DebugTools.setUserId(String.valueOf(AppPrefs.getUser().getUid()));
                    }
                    MainFragment.this.tapCount = MainFragment.this.tapCount + 1L;
                } else {
                    MainFragment.this.tapCount = 0L;
                    MainFragment.this.lastTapTime = System.currentTimeMillis();
                }
            }
        });

        int[] gradientColors = new int[]{
                MainFragment.this.getResources().getColor(R.color.theme_gold_bg_start),
                MainFragment.this.getResources().getColor(R.color.theme_gold_bg_end)
        };
        // The gold area's background is a two-color gradient that ClickGuard builds from the
        // theme's start and end colors and two dimension values.
        ShapeDrawable shape = ClickGuard.createGradientDrawable(gradientColors,
                MainFragment.this.getResources().getDimensionPixelSize(R.dimen.dp_8),
                MainFragment.this.getResources().getDimensionPixelSize(R.dimen.dp_1));
        MainFragment.this.binding.clTopLayout.layoutGold.setBackground(shape);

        // With chat shown, pages 0, 1, 2 and 3 give 41, 42, 63 and 43, and only the chat page sets
        // fromChat. Without chat, pages 0, 1 and 2 give 41, 42 and 43. The final value 1 is used
        // only for any other index.
        this.binding.clTopLayout.layoutGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean fromChat = false;
                int clickLocation;
                if (MainFragment.this.remoteConfig.getChat_Show() == 1) {
                    if (MainFragment.this.binding.navPager.getCurrentItem() != 0) {
                        if (MainFragment.this.binding.navPager.getCurrentItem() == 1) {
                            clickLocation = 42;
                        } else if (MainFragment.this.binding.navPager.getCurrentItem() == 2) {
                            clickLocation = 63;
                            fromChat = true;
                        } else if (MainFragment.this.binding.navPager.getCurrentItem() != 3) {
                            clickLocation = 1;
                        } else {
                            clickLocation = 43;
                        }
                    } else {
                        clickLocation = 41;
                    }
                } else if (MainFragment.this.binding.navPager.getCurrentItem() != 0) {
                    if (MainFragment.this.binding.navPager.getCurrentItem() == 1) {
                        clickLocation = 42;
                    } else if (MainFragment.this.binding.navPager.getCurrentItem() != 2) {
                        clickLocation = 1;
                    } else {
                        clickLocation = 43;
                    }
                } else {
                    clickLocation = 41;
                }

                // Any daily-credits request still running is cancelled and forgotten before the
                // gold page opens.
                if (MainFragment.this.pendingRequest != null) {
                    MainFragment.this.pendingRequest.cancel();
                    MainFragment.this.pendingRequest = null;
                }
                AppIntents.openInappGoldPage(MainFragment.this.requireActivity(), clickLocation, fromChat ? 1 : 0, "");
            }
        });

        this.binding.clTopLayout.imgChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.getInstance().trackEvent("Aichat_homeclick_msg");
                Intent intent = new Intent(MainFragment.this.requireActivity(), ChatHistoryActivity.class);
                // The top-bar entry sends -1 as INTENT_CLICK_TYPE, while the drawer's chat history
                // row sends 1.
                intent.putExtra("INTENT_CLICK_TYPE", -1);
                ActivityUtils.startActivity(intent);
            }
        });

        HashMap<String, Object> iconParams = new HashMap<>();
        // Only one pro icon is visible. INVISIBLE keeps the other icon's space in the layout. The
        // show event reports which icon is visible, using the same icon_type codes as the click
        // events.
        if (TextUtils.equals("1", this.remoteConfig.getProIconType())) {
            this.binding.clTopLayout.sePro.setVisibility(View.VISIBLE);
            this.binding.clTopLayout.ivPro.setVisibility(View.INVISIBLE);
            iconParams.put("icon_type", "1");
        } else {
            this.binding.clTopLayout.sePro.setVisibility(View.INVISIBLE);
            this.binding.clTopLayout.ivPro.setVisibility(View.VISIBLE);
            iconParams.put("icon_type", "0");
        }

        AnalyticsReporter.getInstance().trackEventWithParams("home_pro_icon_show", iconParams);
        // Lifetime buyers lose the whole pro area, whichever icon type is configured.
        if (AppPrefs.getBoolean("key_life_Time", false)) {
            this.binding.clTopLayout.layoutPro.setVisibility(View.GONE);
        }

        // Applies the VIP and lifetime views again when the purchase state changes. Losing VIP
        // only restores the drawer rows; the countdown is not restarted and layoutPro is not shown
        // again here.
        EventBus.getInstance().observe(this, ToggleState.class,
                ToggleState.class, new EventListener<ToggleState>() {
            @Override
            public void onEvent(ToggleState event) {
                if (AppPrefs.getBoolean("key_life_Time", false)) {
                    MainFragment.this.binding.clTopLayout.layoutPro.setVisibility(View.GONE);
                }

                if (AppPrefs.getBoolean("key_vip", false)) {
                    // Passing null removes every callback and message on handler. That stops the
                    // countdown ticks and also drops any delayed gold fly or chat-free timer
                    // already posted.
                    MainFragment.this.handler.removeCallbacksAndMessages((Object) null);
                    MainFragment.this.binding.layoutOffPopFloat.setVisibility(View.GONE);
                    MainFragment.this.binding.drawerView.layoutPro.setVisibility(View.GONE);
                    MainFragment.this.binding.drawerView.viewPro.setVisibility(View.VISIBLE);
                } else {
                    MainFragment.this.binding.drawerView.layoutPro.setVisibility(View.VISIBLE);
                    MainFragment.this.binding.drawerView.viewPro.setVisibility(View.GONE);
                }
            }
        });

        // Marks the discount as unlocked and runs the gate check again. If the window is still
        // open, this posts another tick chain next to any chain already running.
        EventBus.getInstance().observeKey(this, "KEY_FIRST_POP", new EventAction() {
            @Override
            public void call() {
                AppPrefs.putBoolean("key_show_discount", true);
                MainFragment.this.updateDiscountCountdown();
                LogUtils.d("AdClose", "KEY_SHOW_DISCOUNT");
            }
        });

        // Slides the floating discount in on true and out on false, on whichever side it sits. On
        // the left, hiding moves it from minus the screen width to 150 px past that and tilts it
        // from 0 to 33 degrees. On the right, hiding moves it from 0 to 150 and tilts it from 360
        // to 333, the same tilt mirrored. Only translationX is set to 300 ms; alpha and rotation
        // keep the animator default, which is also 300 ms.
        EventBus.getInstance().observe(this, FlagHolder.class,
                FlagHolder.class, new EventListener<FlagHolder>() {
            @Override
            public void onEvent(FlagHolder event) {
                int translateDistance = MainFragment.this.binding.layoutOffPopFloat.getScreenWidth();
                if (event.getValue()) {
                    LogUtils.d("RICKY", "RecyclerView.SCROLL_STATE_IDLE event.isShow()== " + event.getValue());
                    if (MainFragment.this.binding.layoutOffPopFloat.isOnLeftHalf()) {
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(
                                ObjectAnimator.ofFloat(MainFragment.this.binding.layoutOffPopFloat, "translationX", new float[]{(float) (-translateDistance) - 150.0F, (float) (-translateDistance) - 75.0F, (float) (-translateDistance)}).setDuration(300L),
                                ObjectAnimator.ofFloat(MainFragment.this.binding.layoutOffPopFloat, "alpha", new float[]{0.5F, 1.0F}),
                                ObjectAnimator.ofFloat(MainFragment.this.binding.layoutOffPopFloat, "rotation", new float[]{33.0F, 0.0F})
                        );
                        set.start();
                    } else {
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(
                                ObjectAnimator.ofFloat(MainFragment.this.binding.layoutOffPopFloat, "translationX", new float[]{150.0F, 75.0F, 0.0F}).setDuration(300L),
                                ObjectAnimator.ofFloat(MainFragment.this.binding.layoutOffPopFloat, "alpha", new float[]{0.5F, 1.0F}),
                                ObjectAnimator.ofFloat(MainFragment.this.binding.layoutOffPopFloat, "rotation", new float[]{333.0F, 360.0F})
                        );
                        set.start();
                    }
                    // Showing always animates, even if the view is already shown. Only hiding is
                    // guarded by magnetHidden, so a run of false events slides it out once.
                    MainFragment.this.magnetHidden = false;
                } else {
                    if (!MainFragment.this.magnetHidden) {
                        MainFragment.this.magnetHidden = true;
                        if (MainFragment.this.binding.layoutOffPopFloat.isOnLeftHalf()) {
                            AnimatorSet set = new AnimatorSet();
                            set.playTogether(
                                    ObjectAnimator.ofFloat(MainFragment.this.binding.layoutOffPopFloat, "translationX", new float[]{(float) (-translateDistance), (float) (-translateDistance) - 75.0F, (float) (-translateDistance) - 150.0F}).setDuration(300L),
                                    ObjectAnimator.ofFloat(MainFragment.this.binding.layoutOffPopFloat, "alpha", new float[]{1.0F, 0.5F}),
                                    ObjectAnimator.ofFloat(MainFragment.this.binding.layoutOffPopFloat, "rotation", new float[]{0.0F, 33.0F})
                            );
                            set.start();
                        } else {
                            AnimatorSet set = new AnimatorSet();
                            set.playTogether(
                                    ObjectAnimator.ofFloat(MainFragment.this.binding.layoutOffPopFloat, "translationX", new float[]{0.0F, 75.0F, 150.0F}).setDuration(300L),
                                    ObjectAnimator.ofFloat(MainFragment.this.binding.layoutOffPopFloat, "alpha", new float[]{1.0F, 0.5F}),
                                    ObjectAnimator.ofFloat(MainFragment.this.binding.layoutOffPopFloat, "rotation", new float[]{360.0F, 333.0F})
                            );
                            set.start();
                        }
                    }
                    LogUtils.d("RICKY", "RecyclerView.SCROLL_STATE_IDLE event.isShow()");
                }
            }
        });

        // A forced dialog opens when getForceUpdate() exceeds 59, and otherwise an optional one
        // when getUpdate() exceeds 59. For example, 60 and 0 give the forced dialog, 0 and 60 the
        // optional one, and nothing shows at 59. updateDialog prevents stacking and is cleared on
        // dismiss; the cancel listeners do nothing.
        if (59 < this.remoteConfig.getForceUpdate()) {
            if (this.updateDialog == null) {
                this.updateDialog = new UpdateDialog();
                this.updateDialog.setForced(true);
                this.updateDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        MainFragment.this.updateDialog = null;
                    }
                });
                this.updateDialog.setCancelListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
                this.updateDialog.attachToActivity(requireActivity());
            }
        } else if (59 < this.remoteConfig.getUpdate() && this.updateDialog == null) {
            this.updateDialog = new UpdateDialog();
            this.updateDialog.setForced(false);
            this.updateDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    MainFragment.this.updateDialog = null;
                }
            });
            this.updateDialog.setCancelListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            this.updateDialog.attachToActivity(requireActivity());
        }

        // Applies to non-VIP users only. With HomeBanner "1" the banner loads, becomes visible on
        // its first display and refreshes itself until onRelease stops it. Otherwise it is hidden.
        // VIP users skip this block, so the banner keeps the visibility set by the layout.
        if (!AppPrefs.getBoolean("key_vip", false)) {
            if (TextUtils.equals(this.remoteConfig.getHomeBanner(), "1")) {
                this.binding.bannerSmall.loadAd();
                this.binding.bannerSmall.setListener(new MaxAdViewAdListener() {

                                @Override
                                public void onAdLoaded(MaxAd ad) {
                                }

                                @Override
                                public void onAdDisplayed(MaxAd ad) {
                                    MainFragment.this.binding.bannerSmall.setVisibility(View.VISIBLE);
                                    AdManager.getInstance().reportAdShown(ad, "home_banner");
                                }

                                @Override
                                public void onAdHidden(MaxAd ad) {
                                }

                                @Override
                                public void onAdClicked(MaxAd ad) {
                                }

                                @Override
                                public void onAdLoadFailed(String adUnitId, MaxError error) {
                                }

                                @Override
                                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                                }

                                @Override
                                public void onAdExpanded(MaxAd ad) {
                                }

                                @Override
                                public void onAdCollapsed(MaxAd ad) {
                                }
                });
                this.binding.bannerSmall.startAutoRefresh();
            } else {
                this.binding.bannerSmall.setVisibility(View.GONE);
            }
        }

        // flyGold stays transparent until a grant makes it visible. The balance text starts from
        // the stored value.
        this.binding.flyGold.setAlpha(0.0F);
        this.binding.clTopLayout.txtGold.setText(String.valueOf(this.goldCount));
        // Replaces the balance with the posted value, with no animation and without writing
        // key_gold.
        EventBus.getInstance().observe(this, GoldWallet.class,
                GoldWallet.class, new EventListener<GoldWallet>() {
            @Override
            public void onEvent(GoldWallet event) {
                MainFragment.this.goldCount = event.getGold();
                MainFragment.this.binding.clTopLayout.txtGold.setText(String.valueOf(MainFragment.this.goldCount));
            }
        });

        EventBus.getInstance().observe(this, MessageInfo.class,
                MessageInfo.class, new EventListener<MessageInfo>() {
            @Override
            public void onEvent(MessageInfo event) {
                // Adds the posted gold and stores it at once. With animation, the fly and the
                // count wait 1000 ms, and the count adds its own 800 ms delay; so 150 plus 20
                // shows 170 about 1.8 s after the event. previousGold is captured, so the count
                // starts from the balance before this event, while the end value is read when the
                // runnable runs.
                int previousGold = MainFragment.this.goldCount;
                MainFragment.this.goldCount = MainFragment.this.goldCount + event.getGold();

                AppPrefs.putInt("key_gold", MainFragment.this.goldCount);

                if (event.isAnimated()) {
                    MainFragment.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MainFragment.this.binding.flyGold.setAlpha(1.0F);
                            MainFragment.this.binding.flyGold.startFly(MainFragment.this.binding.clTopLayout.imgGold, false, MainFragment.this.binding.getRoot());
                            MainFragment.this.animateGoldCount(previousGold, MainFragment.this.goldCount);
                        }
                    }, 1000L);
                } else {
                    MainFragment.this.binding.clTopLayout.txtGold.setText(String.valueOf(MainFragment.this.goldCount));
                }
            }
        });

        // key_chat_free_time holds an end time in epoch milliseconds. For example, an end 90 s
        // ahead posts the runnable with a 90000 ms delay. An ended or unset time, which gives a
        // delay of 0 or less, does nothing.
        EventBus.getInstance().observeKey(this, "KEY_CHAT_FREE_START_TIME", new EventAction() {
            @Override
            public void call() {
                long delay = AppPrefs.getLong("key_chat_free_time", 0L) - System.currentTimeMillis();
                if (delay > 0L) {
                    MainFragment.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Clears the stored end time first, and VIP users get nothing more.
                            // For other users the end event is posted, and the upgrade dialog
                            // opens only if the fragment is resumed and no such dialog is already
                            // open. A timer that fires in the background therefore posts the event
                            // but shows no dialog.
                            AppPrefs.putLong("key_chat_free_time", 0L);
                            if (!AppPrefs.getBoolean("key_vip", false)) {
                                EventBus.getInstance().post("KEY_CHAT_FREE_END_TIME");
                                if (MainFragment.this.isResumed() && MainFragment.this.chatFreeDialog == null) {
                                    MainFragment.this.chatFreeDialog = new SubsChatDialog();
                                    MainFragment.this.chatFreeDialog.setLocation(62);
                                    MainFragment.this.chatFreeDialog.setCancelable(false);
                                    MainFragment.this.chatFreeDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            MainFragment.this.chatFreeDialog = null;
                                        }
                                    });
                                    MainFragment.this.chatFreeDialog.showDialog(MainFragment.this.requireActivity());
                                }
                            }
                        }
                    }, delay);
                }
            }
        });

        // Each progress value from the avatar view model becomes bgTop's alpha, so 0.5 shows the
        // header half transparent.
        this.avatarViewModel.getProgressLiveData().observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float alpha) {
                MainFragment.this.setHeaderAlpha(alpha.floatValue());
            }
        });

        // Runs last, after the top-bar views that grantCredits animates have been set up.
        checkDailyFreeCredits();
    }

    /**
     * Cancels and forgets the daily-credits request, stops the gold fly, and shuts down the banner
     * and its auto refresh. It ends by calling fetchCharacterTry(1, null) on the repository.
     */
    @Override
    public void onRelease() {
        super.onRelease();

        if (this.pendingRequest != null) {
            this.pendingRequest.cancel();
            this.pendingRequest = null;
        }

        this.binding.flyGold.stopAnimation();
        this.binding.bannerSmall.destroy();
        this.binding.bannerSmall.stopAutoRefresh();
        ServerRepository.getInstance().fetchCharacterTry(1, null);
    }

    /**
     * Receives PayPageEvent from the greenrobot bus. The dialog types move to the UI thread with
     * runOnUiThread, which runs at once when already on it. Each config is cleared after it is
     * handled, even when a dialog in the same field is already open, so that config is dropped
     * rather than queued.
     */
    @Subscribe
    public void onAvatarEvent(PayPageEvent event) {
        if (event.getType() == PayPageEvent.TYPE_ONE && ServerRepository.typeOneConfig != null) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A TYPE_ONE dialog's action opens the avatars tab.
                    if (MainFragment.this.notifyDialog == null) {
                        MainFragment.this.notifyDialog = new NotifyDialog();
                        MainFragment.this.notifyDialog.setTaskInfo(ServerRepository.typeOneConfig);
                        MainFragment.this.notifyDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                MainFragment.this.notifyDialog = null;
                            }
                        });
                        MainFragment.this.notifyDialog.setActionListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                MainFragment.this.selectAvatarsTab();
                            }
                        });
                        MainFragment.this.notifyDialog.attachToActivity(MainFragment.this.requireActivity());
                    }
                    ServerRepository.typeOneConfig = null;
                }
            });
        }

        // TYPE_THREE shares notifyDialog with TYPE_ONE, so while one is open the other's config is
        // discarded. Its action opens the more tab.
        if (event.getType() == PayPageEvent.TYPE_THREE && ServerRepository.typeThreeConfig != null) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (MainFragment.this.notifyDialog == null) {
                        MainFragment.this.notifyDialog = new NotifyDialog();
                        MainFragment.this.notifyDialog.setTaskInfo(ServerRepository.typeThreeConfig);
                        MainFragment.this.notifyDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                MainFragment.this.notifyDialog = null;
                            }
                        });
                        MainFragment.this.notifyDialog.setActionListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                MainFragment.this.selectMoreTab();
                            }
                        });
                        MainFragment.this.notifyDialog.attachToActivity(MainFragment.this.requireActivity());
                    }
                    ServerRepository.typeThreeConfig = null;
                }
            });
        }

        // SELECT_AVATARS_TAB and SELECT_CHAT_TAB are reached only when the event is not type
        // two.
        if (event.getType() == PayPageEvent.TYPE_TWO) {
            if (ServerRepository.typeTwoConfig != null) {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // TYPE_TWO uses its own field, so it can show while a TYPE_ONE or
                        // TYPE_THREE dialog is open. Its action also opens the more tab.
                        if (MainFragment.this.promoNotifyDialog == null) {
                            MainFragment.this.promoNotifyDialog = new NotifyDialog();
                            MainFragment.this.promoNotifyDialog.setTaskInfo(ServerRepository.typeTwoConfig);
                            MainFragment.this.promoNotifyDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    MainFragment.this.promoNotifyDialog = null;
                                }
                            });
                            MainFragment.this.promoNotifyDialog.setActionListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    MainFragment.this.selectMoreTab();
                                }
                            });
                            MainFragment.this.promoNotifyDialog.attachToActivity(MainFragment.this.requireActivity());
                        }
                        ServerRepository.typeTwoConfig = null;
                    }
                });
            }
        } else if (event.getType() == PayPageEvent.SELECT_AVATARS_TAB) {
            selectAvatarsTab();
        } else if (event.getType() == PayPageEvent.SELECT_CHAT_TAB) {
            // The flag is set before selecting so that the nav_chat branch sees it. When chat is
            // hidden, the selection does nothing but the flag stays set.
            MainFragment.this.chatTabSelected = true;
            selectChatTab();
        }
    }
}
