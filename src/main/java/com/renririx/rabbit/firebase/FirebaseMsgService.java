/*
 * Handles Firebase Cloud Messaging callbacks. A data message carrying a "content" entry is passed
 * to ServerRepository to be parsed, and then one PayPageEvent is posted on the default EventBus
 * for each of the three static ServerRepository configs that is non-null. A token refresh is
 * passed to AppsFlyer, saved in AppPrefs and, when the stored user has an access token, uploaded
 * to the server.
 */
package com.renririx.rabbit.firebase;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.LogUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renririx.rabbit.okhttp.request.PushTokenRequest;

import java.util.ArrayList;

import quadarel.events.PayPageEvent;
import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;
import org.greenrobot.eventbus.EventBus;

public class FirebaseMsgService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull @io.reactivex.annotations.NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        LogUtils.i("收到FirebaseMessaging onMessageReceived", "From: " + remoteMessage.getFrom());

        // Only data payloads change config. A message with a notification but no data is only
        // logged below.
        if (remoteMessage.getData().size() > 0) {
            LogUtils.i("收到FirebaseMessaging onMessageReceived", "Message data payload: " + remoteMessage.getData());
            // 解析 content 字段，并为已存在的配置发送对应事件
            if (remoteMessage.getData().containsKey("content")) {
                String data = remoteMessage.getData().get("content");
                ServerRepository.getInstance().parseAndStoreConfig(data);
                // These checks read the static fields after parsing and are independent of each
                // other. One message can therefore post none, some or all three events, always in
                // the order TYPE_ONE, TYPE_TWO, TYPE_THREE.
                if (ServerRepository.typeOneConfig != null) {
                    EventBus.getDefault().post(new PayPageEvent(PayPageEvent.TYPE_ONE));
                }

                if (ServerRepository.typeTwoConfig != null) {
                    EventBus.getDefault().post(new PayPageEvent(PayPageEvent.TYPE_TWO));
                }

                if (ServerRepository.typeThreeConfig != null) {
                    EventBus.getDefault().post(new PayPageEvent(PayPageEvent.TYPE_THREE));
                }
            }
        }
        if (remoteMessage.getNotification() != null) {
            LogUtils.i("收到FirebaseMessaging onMessageReceived", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(@NonNull @io.reactivex.annotations.NonNull String token) {
        super.onNewToken(token);
        LogUtils.i("收到FirebaseMessaging token改变" + token);
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
        // The token is saved before the login check, so it is kept locally even when the upload
        // below is skipped.
        AppPrefs.putString("key_firebase_token", token);
        // The upload needs an access token, so a token that refreshes while logged out is only
        // stored here. It is wrapped as a one-element list because PushTokenRequest takes a list.
        if (!TextUtils.isEmpty(AppPrefs.getUser().getAccessToken())) {
            ArrayList<PushTokenRequest.PushToken> list = new ArrayList<>();
            list.add(new PushTokenRequest.PushToken(token, 0));
            ServerRepository.getInstance().uploadPushToken(new PushTokenRequest(list));
        }
    }
}
