package com.renririx.aiart.main;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.renririx.aiart.avatar.dailog.NotifyDialog;
import com.renririx.rabbit.firebase.FirebaseMsgService;
import com.renririx.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import quadarel.prefs.AppPrefs;

/** N2 + J29: a push with "content" (a finished batch) shows the result-ready notice on home; a new token is saved and uploaded. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushTest {

    @Test
    public void contentPushShowsTheNoticeAndNewTokenIsUploaded() throws Exception {
        MainActivity main = Home.launch();
        FirebaseMsgService service = Robolectric.setupService(FirebaseMsgService.class);
        Bundle push = new Bundle();
        String img = "\\\"" + BackendServer.shared().url() + "files/img/512x512/batch.png\\\"";
        push.putString("content", "{\"type\":\"2\",\"tid\":\"7\",\"imgList\":\"[" + img + "," + img + "," + img + "]\"}");
        service.onMessageReceived(new RemoteMessage(push));
        Home.waitFor(() -> Home.find(main, NotifyDialog.class) != null);

        service.onNewToken("fcm-token-2");
        assertEquals("fcm-token-2", AppPrefs.getString("key_firebase_token"));
        BackendServer.User me = BackendServer.shared().user(AppPrefs.getUser().getUid());
        Home.waitFor(() -> me.pushTokens.contains("fcm-token-2"));
    }
}
