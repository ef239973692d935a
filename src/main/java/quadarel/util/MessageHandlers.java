/*
 * Offers a Handler that holds its callback weakly, so queued messages do not keep the callback's
 * owner reachable.
 */
package quadarel.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MessageHandlers {

    private MessageHandlers() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 避免内存泄露的Handler
     */
    public static class WeakHandler extends Handler {

        WeakReference<MessageCallback> callbackRef;

        /**
         * The no-argument Handler constructor binds to the calling thread's Looper, so this must
         * run on a thread that has one.
         */
        public WeakHandler(MessageCallback callback) {
            this.callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the callback is collected the message is dropped, so callers must keep their
            // own strong reference.
            MessageCallback callback = callbackRef != null ? callbackRef.get() : null;
            if (callback != null) {
                callback.onMessage(msg);
            }
        }
    }


    public interface MessageCallback {
        void onMessage(Message msg);
    }

}
