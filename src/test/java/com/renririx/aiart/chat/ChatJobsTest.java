package com.renririx.aiart.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestHooks;
import com.google.gson.JsonObject;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.aiart.chat.dialog.ChatCallDialog;
import com.renririx.aiart.chat.dialog.SoundChooseDialog;
import com.renririx.aiart.person.Home;
import com.renririx.aiart.subs.InappGoldActivity;
import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowActivity;

import quadarel.chat.ImMessage;
import quadarel.db.MessageRepository;
import quadarel.prefs.AppPrefs;

/** J16-J20 and N3: the chat tab, a chat over the socket stand-in, the history. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatJobsTest {

    /**
     * Set by `home()`. Helpers that use it, such as `buyInChatAndCall`, depend on `home()` having
     * run first in the same test.
     */
    private BackendServer server;

    /** Each test's clock starts anew, but the click guard keeps the last test's click time. */
    @Before
    public void open() throws Exception {
        // `lastClickTime` is a private static field, so it is reached by reflection and survives
        // from test to test.
        Field last = quadarel.picture.ClickGuard.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // A time far in the past. Half of `Long.MIN_VALUE` keeps a difference such as "now minus
        // this" within `long` range, which `Long.MIN_VALUE` itself would not.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    @After
    public void close() {
        // Closes the app after each test, even a failing one, so the next test launches fresh.
        AppStart.close();
    }

    /** J17: greeting, a sent message, the streamed reply stored, its coins taken. */
    @Test
    public void textChatStreamsReplyAndTakesCoins() throws Exception {
        Activity chat = openChat(0);
        ChatFragment fragment = fragment(chat, ChatFragment.class);
        // The first message must be the greeting, marked by its send state `ROLE_ADMIN`.
        waitFor(() -> fragment.messages.size() > 0 && fragment.messages.get(0).getSendState() == ImMessage.ROLE_ADMIN);
        assertEquals(fragment.chatData.getGreeting(), fragment.messages.get(0).getRoomId());
        // Read before sending, so the drop in coins after the reply can be checked.
        int gold = AppPrefs.getInt("key_gold", 0);
        // the phone's account may be in the chat trial that leaving home starts (MainFragment.onRelease): it is over
        server.user(AppPrefs.getUser().getUid()).trialExpire = 0;

        fragment.binding.editPrompt.setText("Tell me about the moon");
        fragment.binding.imgSend.performClick();
        // More than two messages means greeting, sent message and reply are all present, and the
        // stream has finished loading.
        waitFor(() -> !fragment.isLoading && fragment.messages.size() > 2);

        ImMessage reply = fragment.messages.get(fragment.messages.size() - 1);
        // The last chat request carries the typed prompt unchanged.
        assertEquals("Tell me about the moon", server.chatRequests().get(server.chatRequests().size() - 1).get("prompt").getAsString());
        assertTrue(reply.getRoomId(), reply.getRoomId().length() > 0 && reply.getStatus() == ImMessage.DIRECTION_RECEIVED);
        // The reply is stored under the session's room id, and the newest stored message matches
        // the one on screen.
        List<ImMessage> stored = MessageRepository.getInstance().queryMessages(fragment.chatSession.getRoomId());
        assertEquals(reply.getRoomId(), stored.get(stored.size() - 1).getRoomId());
        assertTrue(AppPrefs.getInt("key_gold", 0) < gold);

        // the reply's voice: text to speech, then played
        int at = fragment.messages.size() - 1;
        RecyclerView list = fragment.binding.recyclerChat;
        waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
        // the newest reply is in sight, above the input
        View newest = list.findViewHolderForAdapterPosition(at).itemView;
        // `getGlobalVisibleRect` is true only when part of the row is on screen. Its bottom within
        // the list's height keeps it clear of the input below.
        assertTrue(newest.getGlobalVisibleRect(new Rect()) && newest.getBottom() <= list.getHeight());
        assertTrue(fragment.binding.editPrompt.isShown());
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.layout_voice).performClick();
        // The media URL is filled in once text to speech has answered.
        waitFor(() -> reply.getMediaUrl() != null);
        assertEquals(reply.getRoomId(), server.last("chatTextToVoice").json().get("text").getAsString());
    }

    /** J16: a tab per group, "+" opens the creation, a call from a past contact wants coins. */
    @Test
    public void chatTabBrowsesCreatesAndCallNeedsCoins() throws Exception {
        // Set above the account's coins, so a call cannot start and sends the user to the coin
        // shop.
        BackendServer.shared().setUserConfig("chat_video", 200);
        FragmentActivity home = home();
        ExploreFragment explore = fragment(home, ExploreFragment.class);
        // One tab per group in the cached character classes.
        assertEquals(AppPrefs.getCharacterClass().getResult().size(), explore.binding.tab.getTabCount());
        explore.binding.imgCreate.performClick();
        follow(ChatCreateActivity.class);

        // 100 coins < chat_video
        ChatCallDialog call = incomingCall(home);
        assertTrue("no incoming call", call != null);
        call.binding.layoutMic.performClick();
        follow(InappGoldActivity.class);
        // hung up, the sheet goes and the app runs on
        call.binding.layoutHang.performClick();
        // Gives the sheet 1500 ms to be dismissed before checking that no `ChatCallDialog`
        // remains.
        run(1500);
        assertTrue(fragment(home, ChatCallDialog.class) == null);
    }

    /** J18 from the incoming call: answered, it talks with the caller; each started minute costs chat_video here and on the server. */
    @Test
    @Config(shadows = ChatRulesTest.Mic.class)
    public void answeredCallTalksWithTheCaller() throws Exception {
        BackendServer.shared().setUserConfig("chat_video", 50);
        FragmentActivity home = home();
        BackendServer.User me = server.user(AppPrefs.getUser().getUid());
        int left = me.gold;
        // The app's balance and the server's record are both set to 1000, so every minute billed
        // later can be compared with each other.
        AppPrefs.putInt("key_gold", 1000);
        me.gold = 1000;
        try {
            // Only the server record is restored; the app's stored balance comes from the next
            // test's login.
            talkWithTheCaller(home, me);
        } finally {
            // the next test's login finds the account as it was
            me.gold = left;
        }
    }

    private void talkWithTheCaller(FragmentActivity home, BackendServer.User me) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        List<String> played = new ArrayList<>();
        // `dataSource` is a private field of `DataSource`, read by reflection to record which URL
        // was played.
        Field source = DataSource.class.getDeclaredField("dataSource");
        source.setAccessible(true);
        // Every media source is recorded and reported as 500 ms long with no preparation delay, so
        // playback finishes in looper time.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            try {
                played.add((String) source.get(ds));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        ChatCallDialog call = incomingCall(home);
        String name = call.binding.txtTitle.getText().toString();
        call.binding.layoutMic.performClick();
        // Answering starts a `ChatActivity`, and its `ChatFragment` is the call's room.
        ChatFragment answered = fragment(follow(ChatActivity.class), ChatFragment.class);
        run(1000);

        // the caller's room: a past contact, picked at random
        assertEquals(name, answered.chatData.getName());
        long caller = answered.chatData.getId();
        // The first timing report marks the call as started.
        waitFor(() -> server.last("chatTiming") != null);
        assertEquals(caller, server.last("chatVoiceToVoice/firstVoice").json().get("characterId").getAsLong());
        assertEquals(caller, server.last("chatTiming").json().get("characterId").getAsLong());
        assertTrue(played.toString(), played.get(0).startsWith(server.url() + "files/voice/"));
        // three started minutes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(150));
        waitFor(() -> server.requests("chatTiming").size() == 3 && me.gold == 850);
        assertEquals(850, AppPrefs.getInt("key_gold", 0));
        // After 150 s the timer shows 02:30, so it starts with "02:".
        assertTrue(answered.binding.txtTime.getText().toString().startsWith("02:"));
    }

    /** J17/J18: coins bought from the chat's own counter are the chat's balance; the call then goes on. */
    @Test
    public void coinsBoughtInChatLetTheCallGoOn() throws Exception {
        BackendServer.shared().setUserConfig("chat_video", 200);
        ChatFragment fragment = fragment(openChat(0), ChatFragment.class);
        waitFor(() -> !fragment.isLoading);
        // Fewer than 200 coins means the call needs coins bought first.
        assertTrue(AppPrefs.getInt("key_gold", 0) < 200);
        BackendServer.User me = server.user(AppPrefs.getUser().getUid());
        int left = me.gold;
        try {
            buyInChatAndCall(fragment);
        } finally {
            // the next test's login finds the account as it was
            me.gold = left;
        }
    }

    private void buyInChatAndCall(ChatFragment fragment) throws Exception {
        // the phone has the Play Store
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // With the store package installed, the purchase flow can run on the fake phone.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        fragment.binding.layoutGold.performClick();
        InappGoldActivity shop = follow(InappGoldActivity.class);
        // Staged and accepted before the taps, so the billing flow returns this purchase and the
        // server credits it.
        server.verifyPurchase(BillingTestHooks.setPurchaseInFlow("gem_500", BillingClient.SkuType.INAPP).getPurchaseToken());
        shop.findViewById(R.id.layout_one).performClick();
        shop.findViewById(R.id.btn_inapp).performClick();
        waitFor(shop::isFinishing);
        // After the shop closes, 500 ms lets the chat refresh its counter before the shown balance
        // is compared.
        run(500);
        int gold = AppPrefs.getInt("key_gold", 0);
        assertEquals(String.valueOf(gold), fragment.binding.txtGold.getText().toString());

        // Cleared so that `last("chatTiming")` can only be this call's report.
        server.clearRequests();
        fragment.binding.layoutVoice.performClick();
        waitFor(() -> server.last("chatTiming") != null);
        // One started minute at 200 is taken from the new balance.
        assertEquals(gold - 200, AppPrefs.getInt("key_gold", 0));
    }

    /** J20: the chat history lists the room with its last message and reopens its messages. */
    @Test
    public void historyListsAndReopensChat() throws Exception {
        FragmentActivity home = home();
        Activity chat = openChat(home, 0);
        ChatFragment first = fragment(chat, ChatFragment.class);
        waitFor(() -> !first.isLoading && first.messages.size() > 0);
        int shown = first.messages.size();
        // Leaving the chat, then running 500 ms, lets the room be saved before the history is
        // opened.
        chat.finish();
        run(500);

        // The history is opened from the home screen's top bar chat button.
        fragment(home, com.renririx.aiart.main.MainFragment.class).binding.clTopLayout.imgChat.performClick();
        ChatHistoryActivity history = follow(ChatHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler_history);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(first.chatData.getName(), ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
        // the last message: the greeting, or the last reply when an earlier test chatted with Luna
        String last = ((TextView) row.findViewById(R.id.txt_des)).getText().toString();
        // The row's last message must be the text of one of this room's messages.
        assertTrue(last, first.messages.stream().anyMatch(m -> last.equals(m.getRoomId())));
        // Runs 1000 ms so the click guard accepts the row tap.
        run(1000);                                  // past the click guard
        row.performClick();
        ChatFragment again = fragment(follow(ChatActivity.class), ChatFragment.class);
        // Reopening shows as many messages as the first visit.
        assertEquals(shown, again.messages.size());
        assertEquals(first.chatData.getGreeting(), again.messages.get(0).getRoomId());
    }

    /** J19: picture, name, description, voice; the coins paid and the chat opened. */
    @Test
    public void createCharacterPaysAndOpensChat() throws Exception {
        // Creating a character costs 50 coins here; the drop is checked against `gold`.
        BackendServer.shared().setUserConfig("chat_coin", 50);
        FragmentActivity home = home();
        int gold = AppPrefs.getInt("key_gold", 0);
        fragment(home, ExploreFragment.class).binding.imgCreate.performClick();
        ChatCreateActivity create = follow(ChatCreateActivity.class);
        ChatCreateAvatarFragment avatar = fragment(create, ChatCreateAvatarFragment.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        avatar.binding.imgCreate.performClick();
        // The picker's request is captured so its result can be handed back below.
        ShadowActivity.IntentForResult picker = shadowOf(create).getNextStartedActivityForResult();
        File picture = new File(create.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the picker (ReportSelectActivity) lists the phone's gallery: it hands back the tapped file
        shadowOf(create).receiveResult(picker.intent, 1, new Intent().putExtra("file_path", picture.getPath()));
        avatar.binding.editPrompt.setText("Mira");
        avatar.binding.btnSend.performClick();
        // Gives the name step 300 ms to move on to the description fragment.
        run(300);

        ChatCreateDesFragment des = fragment(create, ChatCreateDesFragment.class);
        des.binding.editPrompt.setText("A painter who lives by the sea.");
        des.binding.layoutSounds.performClick();
        run(300);
        // The voice sheet's button confirms a voice and closes it.
        fragment(create, SoundChooseDialog.class).binding.btnUpgrade.performClick();
        run(300);
        des.binding.layoutBtn.performClick();
        // Waits until the creation is both sent and finished.
        waitFor(() -> server.last("createCharacter") != null && create.isFinishing());

        JsonObject sent = server.last("createCharacter").json();
        assertEquals("Mira", sent.get("name").getAsString());
        assertEquals("A painter who lives by the sea.", sent.get("prompt").getAsString());
        // The picture was uploaded first, so the request holds a URL rather than a local path.
        assertTrue(sent.get("image").getAsString().startsWith("http"));
        assertEquals(gold - 50, AppPrefs.getInt("key_gold", 0));
        ChatFragment chat = fragment(follow(ChatActivity.class), ChatFragment.class);
        waitFor(() -> chat.messages.size() > 0);
        // The new chat greets with the chosen name.
        assertTrue(chat.messages.get(0).getRoomId().startsWith("Hi, I'm Mira."));
    }

    /** N3: the socket is opened for the user, and opened again after the stand-in drops it. */
    @Test
    public void socketReconnectsAfterDrop() throws Exception {
        ChatFragment fragment = fragment(openChat(1), ChatFragment.class);
        String socketPath = "/ws/user/chatSocket";
        // Exactly one socket open after the chat loads.
        waitFor(() -> !fragment.isLoading && server.requests(socketPath).size() == 1);
        assertEquals(String.valueOf(AppPrefs.getUser().getUid()), server.last(socketPath).url.queryParameter("userId"));
        // Dropping the socket must make the app open a second one.
        server.dropChatSockets();
        waitFor(() -> server.requests(socketPath).size() == 2);
        // Lets the new socket settle before sending over it.
        run(500);
        fragment.binding.editPrompt.setText("Still there?");
        fragment.binding.imgSend.performClick();
        waitFor(() -> !fragment.isLoading);
        // The last message contains the sent text.
        assertTrue(fragment.messages.get(fragment.messages.size() - 1).getRoomId().contains("Still there?"));
    }

    /** J18: the voice button starts the call; its first sentence comes, the minute is billed and reported. */
    @Test
    public void voiceCallBillsAndReportsTime() throws Exception {
        BackendServer.shared().setUserConfig("chat_video", 30);
        ChatFragment fragment = fragment(openChat(0), ChatFragment.class);
        waitFor(() -> !fragment.isLoading);
        int gold = AppPrefs.getInt("key_gold", 0);
        server.clearRequests();
        fragment.binding.layoutVoice.performClick();
        waitFor(() -> server.last("chatTiming") != null);
        assertTrue(server.last("chatVoiceToVoice/firstVoice") != null);
        // One started minute at 30 coins.
        assertEquals(gold - 30, AppPrefs.getInt("key_gold", 0));
        assertEquals(View.GONE, fragment.binding.layoutConnecting.getVisibility());
        // During the call the text input is hidden.
        assertFalse(fragment.binding.editPrompt.isShown());
    }

    // ---- the way there ----

    /** A chat opened and left: the incoming call from that past contact, after the config's callInterval (60 s). */
    private ChatCallDialog incomingCall(FragmentActivity home) throws Exception {
        // Opens the second character, so the later call comes from that past contact.
        Activity chat = openChat(home, 1);
        ChatFragment fragment = fragment(chat, ChatFragment.class);
        waitFor(() -> !fragment.isLoading && fragment.messages.size() > 0);
        chat.finish();
        // Lets the finish take effect before the clock jumps.
        run(50);
        // 61 s of looper time passes the 60 s interval, so the scheduled call fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Null when no call sheet appeared; callers assert on that.
        return fragment(home, ChatCallDialog.class);
    }

    /** Launches the app, opens the chat tab and taps the n-th character of the first group. */
    private Activity openChat(int n) throws Exception {
        // Goes through `home()`, so `server` is set before use.
        return openChat(home(), n);
    }

    private Activity openChat(FragmentActivity home, int n) throws Exception {
        assertTrue(fragment(home, ExploreFragment.class) != null);
        // Waits until the grid's data holds more than `n` items, so position `n` exists.
        waitFor(() -> fragment(home, SceneFragment.class) != null
                && fragment(home, SceneFragment.class).itemAdapter.getData().size() > n);
        RecyclerView grid = fragment(home, SceneFragment.class).binding.recyclerScene;
        // The item at `n` must be laid out before it can be tapped.
        waitFor(() -> grid.findViewHolderForAdapterPosition(n) != null);
        grid.findViewHolderForAdapterPosition(n).itemView.performClick();
        return follow(ChatActivity.class);
    }

    /** The app launched to home, its chat tab (on in the stand-in's user config) tapped. */
    private FragmentActivity home() throws Exception {
        server = BackendServer.shared();
        // The chat tab shows only when the user config turns it on.
        server.setUserConfig("chat_Show", 1);
        FragmentActivity home = (FragmentActivity) Home.reach();
        JobRun.tap(home.findViewById(R.id.nav_chat));
        // Lets the tab's fragments attach before the caller looks them up.
        run(500);
        return home;
    }

    /** Starts the activity of the given class that the app asked for last. */
    private <A extends Activity> A follow(Class<A> type) {
        // Drains every queued started activity and keeps the last one of the wanted class. Earlier
        // intents are consumed and cannot be followed later.
        Intent next = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                next = i;
            }
        }
        assertTrue("no " + type.getSimpleName() + " started", next != null);
        // `setup` runs create, start and resume, then 50 ms of running lets posted work finish.
        A a = Robolectric.buildActivity(type, next).setup().get();
        run(50);
        return a;
    }

    /**
     * Breadth-first search through each fragment manager and its children. It returns the first
     * fragment of the type that has a view, or null when none does. Fragments without a view are
     * skipped but still searched for children.
     */
    static <F extends Fragment> F fragment(Activity a, Class<F> type) {
        List<Fragment> level = new ArrayList<>(((FragmentActivity) a).getSupportFragmentManager().getFragments());
        while (!level.isEmpty()) {
            List<Fragment> inner = new ArrayList<>();
            for (Fragment f : level) {
                if (type.isInstance(f) && f.getView() != null) {
                    return type.cast(f);
                }
                inner.addAll(f.getChildFragmentManager().getFragments());
            }
            level = inner;
        }
        return null;
    }

    /**
     * The real sleep lets background threads such as network calls progress. The looper is then
     * advanced by the same time. An interrupt only restores the flag, so the looper still
     * advances.
     */
    static void run(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Polls every 50 ms and fails with "timed out" once 20 s of wall clock have passed. The looper
     * advances by the same 50 ms on each poll.
     */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            run(50);
        }
    }
}
