package com.renririx.aiart.chat;

import static com.renririx.aiart.chat.ChatJobsTest.fragment;
import static com.renririx.aiart.chat.ChatJobsTest.run;
import static com.renririx.aiart.chat.ChatJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.aiart.chat.dialog.ChatFreeDialog;
import com.renririx.aiart.chat.dialog.ChatPhotosDialog;
import com.renririx.aiart.person.Home;
import com.renririx.aiart.subs.InappGoldActivity;
import com.renririx.aiart.subs.dailog.SubsChatDialog;
import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;
import com.renririx.server.Seen;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import quadarel.chat.ImMessage;
import quadarel.db.MessageRepository;
import quadarel.model.ContentKind;
import quadarel.prefs.AppPrefs;

/** The rules under the chat: photo lock, trial and its end, refused replies, send limit, heartbeat, call turns. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatRulesTest {

    private BackendServer server;
    private BackendServer.User me;
    private ActivityController<ChatActivity> chatRun;

    @Before
    public void open() throws Exception {
        Field last = quadarel.picture.ClickGuard.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    @After
    public void close() {
        AppStart.close();
    }

    /**
     * A non-VIP user's character photo is locked: the first tap offers the trial, whose start
     * (server) opens it; when the trial ends the trial-end sheet comes, a tap on the photo leads to
     * the paywall, and closing the sheet leaves the chat.
     */
    @Test
    public void lockedPhotoTrialAndItsEnd() throws Exception {
        FragmentActivity home = home();
        Activity chat = openChat(home, 0);
        ChatFragment fragment = fragment(chat, ChatFragment.class);
        waitFor(() -> !fragment.isLoading && photoAt(fragment) >= 0);
        assertTrue("no lock notice", fragment.messages.stream().anyMatch(m -> "MSG_IMG_LOCK".equals(m.getExtraInfo())));
        View photo = row(fragment, photoAt(fragment));

        JobRun.tap(photo);
        run(100);
        ChatFreeDialog offer = fragment(chat, ChatFreeDialog.class);
        assertTrue("no trial offer", offer != null);
        JobRun.tap(offer.binding.btnStart);
        waitFor(() -> fragment(chat, ChatFreeDialog.class) == null);
        assertTrue(me.tried && me.trialExpire > System.currentTimeMillis());
        assertEquals(me.trialExpire, AppPrefs.getLong("key_chat_free_time", 0L));
        JobRun.tap(photo);                              // open during the trial: nothing asked
        assertNull(paywall());

        // the trial's end (MainFragment's timer): the sheet, the photo locked again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(me.trialExpire - System.currentTimeMillis() + 1000));
        assertEquals(0L, AppPrefs.getLong("key_chat_free_time", -1L));
        SubsChatDialog sheet = fragment(chat, SubsChatDialog.class);
        assertTrue("no trial-end sheet", sheet != null);
        JobRun.tap(row(fragment, photoAt(fragment)));
        assertTrue("no paywall", paywall() != null);
        JobRun.tap(sheet.binding.imgClose);
        run(100);
        assertTrue(chat.isFinishing());
    }

    /** The gallery: too few coins lead to the coin shop; enough coins unlock the photo and take them. */
    @Test
    public void galleryPhotoUnlocksForCoins() throws Exception {
        FragmentActivity home = home();
        me.gold = 10;
        AppPrefs.putInt("key_gold", 10);
        Activity chat = openChat(home, 0);
        ChatFragment fragment = fragment(chat, ChatFragment.class);
        waitFor(() -> !fragment.isLoading);
        JobRun.tap(fragment.binding.layoutPhotos);
        run(100);
        ChatPhotosDialog gallery = fragment(chat, ChatPhotosDialog.class);
        JobRun.tap(gallery.binding.layoutBtn);          // 10 coins < 20
        run(100);
        assertTrue(started(InappGoldActivity.class) != null);
        assertNull(server.last("buyCharacterImages"));
        gallery.closeDialog();
        run(100);

        me.gold = 100;
        AppPrefs.putInt("key_gold", 100);
        JobRun.tap(fragment.binding.layoutPhotos);
        run(100);
        ChatPhotosDialog again = fragment(chat, ChatPhotosDialog.class);
        JobRun.tap(again.binding.layoutBtn);
        waitFor(() -> again.binding.layoutBtn.getVisibility() != View.VISIBLE);
        assertTrue(me.unlockedPhotos.contains(9001L));
        assertEquals(80, me.gold);
        assertEquals(80, AppPrefs.getInt("key_gold", 0));
    }

    /** A reply the server refuses (too few coins): an error row, no coins taken, the input free again. */
    @Test
    public void refusedReplyShowsErrorRow() throws Exception {
        FragmentActivity home = home();
        me.gold = 0;
        AppPrefs.putInt("key_gold", 0);
        ChatFragment fragment = fragment(openChat(home, 1), ChatFragment.class);
        waitFor(() -> !fragment.isLoading && fragment.messages.size() > 0);
        fragment.binding.editPrompt.setText("Hello there");
        fragment.binding.imgSend.performClick();
        // the refusal may come before the waiting row is shown: the row then comes as it ended
        waitFor(() -> !fragment.isLoading && "Hello there".equals(fragment.messages.get(fragment.messages.size() - 1).getExtraInfo()));

        ImMessage reply = fragment.messages.get(fragment.messages.size() - 1);
        assertEquals(ContentKind.KIND_F, reply.getDirection());
        assertEquals(fragment.getString(R.string.nice_to_relationship), reply.getRoomId());
        assertEquals(5, fragment.chatAdapter.getItemViewType(fragment.messages.size() - 1));
        List<ImMessage> stored = MessageRepository.getInstance().queryMessages(fragment.chatSession.getRoomId());
        assertEquals(ContentKind.KIND_F, stored.get(stored.size() - 1).getDirection());
        assertEquals(0, AppPrefs.getInt("key_gold", -1));
        assertFalse(AppPrefs.getBoolean("key_chat_limit", false));
    }

    /**
     * Sending too fast: the reply timed out, the user sends again while the server still answers
     * the first; the server's TOO_FAST frame brings, once the reply ends, the limit notice with
     * its subscribe button (non-VIP).
     */
    @Test
    public void tooFastBringsLimitNotice() throws Exception {
        FragmentActivity home = home();
        me.gold = 1000;
        server.setChatPace(600);                        // a busy server
        try {
            ChatFragment fragment = fragment(openChat(home, 1), ChatFragment.class);
            waitFor(() -> !fragment.isLoading && fragment.messages.size() > 0);
            int asked = server.chatRequests().size();
            fragment.binding.editPrompt.setText("Are you there?");
            fragment.binding.imgSend.performClick();
            waitFor(() -> server.chatRequests().size() > asked);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));   // no answer in 30 s
            assertFalse(fragment.isLoading);
            assertEquals(ContentKind.KIND_F, fragment.messages.get(fragment.messages.size() - 1).getDirection());

            fragment.binding.editPrompt.setText("Hello?");
            fragment.binding.imgSend.performClick();
            waitFor(() -> AppPrefs.getBoolean("key_chat_limit", false));
            waitFor(() -> !fragment.isLoading);
            int at = fragment.messages.size() - 1;
            assertEquals(ContentKind.KIND_C, fragment.messages.get(at).getDirection());
            assertFalse(AppPrefs.getBoolean("key_chat_limit", true));
            View subscribe = row(fragment, at).findViewById(R.id.btn_sub);
            assertEquals(View.VISIBLE, subscribe.getVisibility());
            JobRun.tap(subscribe);
            assertTrue("no paywall", paywall() != null);
        } finally {
            server.setChatPace(80);
        }
    }

    /**
     * The socket heartbeat: "ping" every 30 s once the first frame came, none before it, and none
     * after the chat is left.
     */
    @Test
    public void heartbeatPingsWhileChatting() throws Exception {
        FragmentActivity home = home();
        me.gold = 1000;
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            Activity chat = openChat(home, 1);
            ChatFragment fragment = fragment(chat, ChatFragment.class);
            waitFor(() -> !fragment.isLoading && fragment.messages.size() > 0);
            int pings = server.chatPings();
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            run(300);
            assertEquals("a ping before any frame", pings, server.chatPings());

            fragment.binding.editPrompt.setText("Tell me a story");
            fragment.binding.imgSend.performClick();
            waitFor(() -> !fragment.isLoading);
            clock.advanceTimeBy(29, TimeUnit.SECONDS);
            run(100);
            assertEquals(pings, server.chatPings());
            clock.advanceTimeBy(31, TimeUnit.SECONDS);    // 60 s: two pings
            waitFor(() -> server.chatPings() == pings + 2);

            JobRun.tap(fragment.binding.icClose);
            assertTrue(chat.isFinishing());
            chatRun.pause().stop().destroy();               // what the system does with a finished screen
            clock.advanceTimeBy(120, TimeUnit.SECONDS);
            run(300);
            assertEquals("pings after the chat was left", pings + 2, server.chatPings());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /**
     * The voice call's turns: each take (speech, then silence) is uploaded and answered, and the
     * next request carries the last turns as history, three at most, the oldest dropped.
     */
    @Test
    @Config(shadows = Mic.class)
    public void voiceCallKeepsLastThreeTurns() throws Exception {
        FragmentActivity home = home();
        AppPrefs.putInt("key_gold", 10_000);
        me.gold = 10_000;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatFragment fragment = fragment(openChat(home, 0), ChatFragment.class);
        waitFor(() -> !fragment.isLoading);
        fragment.binding.layoutVoice.performClick();
        waitFor(() -> turns().size() >= 5);
        fragment.binding.layoutHang.performClick();
        List<Seen> turns = turns();
        for (int i = 0; i < 5; i++) {
            assertEquals(Math.min(i, 3), turns.get(i).json().getAsJsonArray("history").size());
        }
        // the fifth carries turns 2-4: the first answer is dropped
        String second = turns.get(2).json().getAsJsonArray("history").get(1).getAsJsonObject().get("assistantMessage").getAsString();
        assertEquals(second, turns.get(4).json().getAsJsonArray("history").get(0).getAsJsonObject().get("assistantMessage").getAsString());
    }

    /**
     * The phone's microphone for the call test: each take is a few loud buffers, then silence.
     * (Robolectric's own AudioRecord shadow gives 22050 as the least buffer for 44.1 kHz stereo,
     * which no stereo frame divides, so AudioRecord refuses it.)
     */
    @Implements(AudioRecord.class)
    public static class Mic {
        private int reads;

        @Implementation
        protected static int native_get_min_buff_size(int rate, int channels, int format) {
        return 4096;
        }

        @Implementation
        protected int native_start(int event, int session) {
        return 0;
        }

        @Implementation
        protected int native_read_in_byte_array(byte[] data, int offset, int size, boolean blocking) {
        for (int i = offset; i < offset + size; i++) {
            data[i] = (byte) (reads < 5 ? (i % 4 < 2 ? 0x40 : 0xC0) : 0);
        }
        reads++;
        return size;
        }
    }

    /** The call's recorded turns the server answered (not its first sentence). */
    private List<Seen> turns() {
        List<Seen> out = new java.util.ArrayList<>();
        for (Seen s : server.requests("chatVoiceToVoice")) {
            if (!s.path().endsWith("firstVoice")) {
                out.add(s);
            }
        }
        return out;
    }

    // ---- the way there ----

    private View row(ChatFragment fragment, int at) {
        RecyclerView list = fragment.binding.recyclerChat;
        list.scrollToPosition(at);
        waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    private static int photoAt(ChatFragment fragment) {
        for (int i = 0; i < fragment.messages.size(); i++) {
            if (fragment.messages.get(i).getType() == ImMessage.STATE_AUDIO) {
                return i;
            }
        }
        return -1;
    }

    /** The subscription page the app asked for last, if any. */
    private static Intent paywall() {
        return started("com.renririx.aiart.subs.Subs");
    }

    private static Intent started(Class<?> screen) {
        return started(screen.getName());
    }

    /** The last started activity whose class name starts so (the others are dropped). */
    private static Intent started(String name) {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().startsWith(name)) {
                found = i;
            }
        }
        return found;
    }

    /** The app launched to home (a non-VIP user out of his trial), its chat tab tapped. */
    private FragmentActivity home() throws Exception {
        server = BackendServer.shared();
        server.setUserConfig("chat_Show", 1);
        FragmentActivity home = (FragmentActivity) Home.reach();
        me = server.user(AppPrefs.getUser().getUid());
        me.tried = false;
        me.trialExpire = 0;
        AppPrefs.putBoolean("key_chat_free_try", false);
        AppPrefs.putLong("key_chat_free_time", 0L);
        JobRun.tap(home.findViewById(R.id.nav_chat));
        run(500);
        return home;
    }

    private Activity openChat(FragmentActivity home, int n) throws Exception {
        waitFor(() -> fragment(home, SceneFragment.class) != null
                && fragment(home, SceneFragment.class).itemAdapter.getData().size() > n);
        RecyclerView grid = fragment(home, SceneFragment.class).binding.recyclerScene;
        waitFor(() -> grid.findViewHolderForAdapterPosition(n) != null);
        grid.findViewHolderForAdapterPosition(n).itemView.performClick();
        Intent next = started(ChatActivity.class);
        assertTrue("no chat started", next != null);
        chatRun = Robolectric.buildActivity(ChatActivity.class, next).setup();
        run(50);
        return chatRun.get();
    }
}
