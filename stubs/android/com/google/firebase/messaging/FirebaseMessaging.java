// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging): no
// Firebase project or Play services behind it. getToken() completes at once with a registration
// token made once per install and kept in the app's files dir.
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Context context;
    private String token;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(currentApplication());
        }
        return instance;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            try {
                token = readOrMakeToken();
            } catch (IOException e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(token);
    }

    private String readOrMakeToken() throws IOException {
        File file = context == null ? null : new File(context.getFilesDir(), "fcm_token");
        if (file != null && file.isFile()) {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        // The token is made on the device from a random UUID and the clock and is reused from then
        // on; the library's token is issued by FCM and can be refreshed.
        String made = UUID.randomUUID().toString().replace("-", "") + ":APA91b" + Long.toHexString(System.nanoTime());
        if (file != null) {
            Files.write(file.toPath(), made.getBytes(StandardCharsets.UTF_8));
        }
        return made;
    }

    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
