/*
 * Exercises the batch generation screen reached from the More tab against the shared fake backend.
 * Each test sets the prompt, may change the aspect ratio, and taps the generate button. It then
 * reads the recorded word/batchGenerate request and the coin balance in AppPrefs. The paid path
 * checks that the local balance drops by the per-image cost times the quantity sent. With too few
 * coins, the coin shop opens and nothing is sent. The +/- controls step the count by the
 * configured batchCount. Server settings changed by a test are restored in finally blocks.
 */
package com.renririx.aiart.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.aiart.more.dialog.AdvancedDialog;
import com.renririx.aiart.subs.InappGoldActivity;
import com.renririx.aiart.person.Home;
import com.renririx.aiart.person.PersonalBatchActivity;
import com.renririx.server.BackendServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import quadarel.prefs.AppPrefs;

/** J09: batch generation with coins. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatchJobTest {

    @After
    public void leave() {
        // Runs after every test, whatever its outcome.
        Home.leave();
    }

    /** Launcher, home, the More tab, its batch entry. */
    private BatchWordActivity openBatch(Activity home, String prompt) throws Exception {
        JobRun.tab(home, R.id.nav_more);
        JobRun.tap(home.findViewById(R.id.layout_batch));
        BatchWordActivity batch = Home.open(BatchWordActivity.class);
        // The prompt field is polled for because the returned activity may not have inflated it
        // yet.
        JobRun.await(() -> batch.findViewById(R.id.edit_prompt) != null);
        ((EditText) batch.findViewById(R.id.edit_prompt)).setText(prompt);
        return batch;
    }

    /** J09, then J10's card: the More tab waits on the batch until its history has loaded it finished. */
    @Test
    public void batchIsPaidWithCoinsAndSubmitted() throws Exception {
        BackendServer server = BackendServer.shared();
        // A 60 second task keeps the batch running long enough to see the More tab's wait card;
        // the finally block sets it back to 3000 ms.
        server.setTaskMillis(60_000);
        try {
            submitBatch(server, JobRun.home());
        } finally {
            server.setTaskMillis(3000);             // the catalogue's
        }
    }

    private void submitBatch(BackendServer server, Activity home) throws Exception {
        BatchWordActivity batch = openBatch(home, "a lighthouse in a storm");
        // Advanced -> ratio 2:3 -> close
        JobRun.tap(batch.findViewById(R.id.cl_step_two2));
        // A one-element array lets the lambda below store the dialog it finds, since a lambda
        // cannot assign to a local variable.
        AdvancedDialog[] advanced = new AdvancedDialog[1];
        JobRun.await(() -> batch.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AdvancedDialog && (advanced[0] = (AdvancedDialog) f).getDialog() != null));
        JobRun.tap(advanced[0].getDialog().findViewById(R.id.layout_23));
        JobRun.tap(advanced[0].getDialog().findViewById(R.id.ic_close));
        // getDialog turns null once the dialog fragment is dismissed, so this waits for the close
        // before the ratio title is read.
        JobRun.await(() -> advanced[0].getDialog() == null);
        assertEquals("2:3", ((TextView) batch.findViewById(R.id.title_ratio)).getText().toString());
        // Clears earlier requests so last() below can only return the request this tap sends.
        server.clearRequests();
        // Balance and per-image cost are read before the tap; for example 100 coins, cost 1 and a
        // sent quantity of 10 must leave 90.
        int gold = AppPrefs.getInt("key_gold", 0);
        int cost = AppPrefs.getUserConfig().getBatchcredits();
        JobRun.tap(batch.findViewById(R.id.layout_btn));

        JobRun.await(() -> !server.requests("word/batchGenerate").isEmpty());
        JsonObject sent = JsonParser.parseString(server.last("word/batchGenerate").body).getAsJsonObject();
        assertEquals("a lighthouse in a storm", sent.get("promptWord").getAsString());
        assertEquals("2:3", sent.get("resolution").getAsString());
        // The quantity comes from the request rather than a fixed number, because the screen
        // decides the count.
        int count = sent.get("quantity").getAsInt();
        assertEquals(gold - cost * count, AppPrefs.getInt("key_gold", 0));
        // A successful submission swaps BatchWaitFragment into the screen's container.
        assertTrue(batch.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BatchWaitFragment);

        // back on the More tab: the card waits; the batch done, its history lists it
        batch.onBackPressed();
        View history = home.findViewById(R.id.img_batch_history);
        View waiting = home.findViewById(R.id.img_batch_wait);
        // The wait image shows while the 60 second task still runs; finishTasks then completes it
        // on the server.
        JobRun.await(() -> waiting.getVisibility() == View.VISIBLE);
        server.finishTasks();
        // Tapping the wait card opens the batch gallery. Once the finished batch is loaded, the
        // More tab shows the history image and hides the wait one.
        JobRun.tap(waiting);
        Home.open(PersonalBatchActivity.class);
        JobRun.await(() -> history.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, waiting.getVisibility());
    }

    @Test
    public void tooFewCoinsOpenTheCoinShop() throws Exception {
        BackendServer server = BackendServer.shared();
        Activity home = JobRun.home();
        // an account without coins
        AppPrefs.putInt("key_gold", 0);
        BatchWordActivity batch = openBatch(home, "a lighthouse in a storm");
        server.clearRequests();
        JobRun.tap(batch.findViewById(R.id.layout_btn));
        JobRun.await(() -> true);

        // With no coins, the tap starts InappGoldActivity instead of sending a batch request.
        assertNotNull(JobRun.started(batch, InappGoldActivity.class));
        assertTrue(server.requests("word/batchGenerate").isEmpty());
    }

    /** The cost follows the +/- count (steps of batchCount, not under 10); a balance equal to it is enough. */
    @Test
    public void costFollowsTheCountAndAnEqualBalanceIsEnough() throws Exception {
        BackendServer server = BackendServer.shared();
        // Three coins per image with steps of 5. From the starting count of 10, one + makes 15
        // images costing 45, which is more than the 30 coins set below.
        server.setUserConfig("batchcredits", 3);
        server.setUserConfig("batchCount", 5);
        try {
            Activity home = JobRun.home();
            BackendServer.User me = server.user(AppPrefs.getUser().getUid());
            AppPrefs.putInt("key_gold", 30);        // exactly ten pictures' worth
            BatchWordActivity batch = openBatch(home, "a lighthouse in a storm");
            server.clearRequests();
            TextView count = batch.findViewById(R.id.txt_count);
            TextView cost = batch.findViewById(R.id.txt_gold_generate);
            JobRun.tap(batch.findViewById(R.id.img_add));
            assertEquals("15 45", count.getText() + " " + cost.getText());
            JobRun.tap(batch.findViewById(R.id.layout_btn));
            // 45 exceeds the 30-coin balance, so the coin shop opens and nothing is sent.
            assertNotNull(JobRun.started(batch, InappGoldActivity.class));
            assertTrue(server.requests("word/batchGenerate").isEmpty());

            // The first - goes from 15 to 10; the second would go to 5, but the floor of 10 keeps
            // it at 10, costing 30.
            JobRun.tap(batch.findViewById(R.id.img_sub));
            JobRun.tap(batch.findViewById(R.id.img_sub));
            assertEquals("10 30", count.getText() + " " + cost.getText());
            // The server's copy of this user's balance is snapshotted so its drop of 30 can be
            // awaited after submission.
            int serverGold = me.gold;
            JobRun.tap(batch.findViewById(R.id.layout_btn));
            JobRun.await(() -> !server.requests("word/batchGenerate").isEmpty());
            JsonObject sent = JsonParser.parseString(server.last("word/batchGenerate").body).getAsJsonObject();
            assertEquals(10, sent.get("quantity").getAsInt());
            // A balance equal to the cost is accepted and leaves exactly 0; the -1 default tells a
            // missing key apart from zero.
            assertEquals(0, AppPrefs.getInt("key_gold", -1));
            JobRun.await(() -> me.gold == serverGold - 30);
        } finally {
            // Restores cost and step to 1 for the tests that follow.
            server.setUserConfig("batchcredits", 1);
            server.setUserConfig("batchCount", 1);
        }
    }
}
