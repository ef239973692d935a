/*
 * Abstract set of socket event hooks with empty bodies, so a subclass overrides only the events it
 * handles: the open with its handshake response, text and binary messages through two onMessage
 * overloads, closing and closed with a code and reason, and failure with a response that may be
 * null.
 */
package quadarel.socket;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Response;
import okio.ByteString;

/**
 * Callbacks of a WebSocketClient2, delivered on the main thread. Every hook defaults to doing
 * nothing.
 */
public abstract class SocketListener {

    public void onOpen(@NonNull WebSocketClient2 webSocket, @NonNull Response response) {
    }

    public void onMessage(@NonNull WebSocketClient2 webSocket, @NonNull String text) {
    }

    public void onMessage(@NonNull WebSocketClient2 webSocket, @NonNull ByteString bytes) {
    }

    public void onClosing(@NonNull WebSocketClient2 webSocket, int code, @NonNull String reason) {
    }

    public void onClosed(@NonNull WebSocketClient2 webSocket, int code, @NonNull String reason) {
    }

    public void onFailure(@NonNull WebSocketClient2 webSocket, @NonNull Throwable t, @Nullable Response response) {
    }
}
