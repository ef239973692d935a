/*
 * Contract for a web socket client that is given a base URL and headers, can connect or reconnect,
 * and sends text or binary frames. It can close with or without a code and reason, and reports
 * readiness and its ReadyState.
 */
package quadarel.socket;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okio.ByteString;
import quadarel.connection.ReadyState;

public interface WebSocketClient2 {
    boolean isReady();

    void addHeader(@NotNull String name, @NotNull String content);

    void setBaseUrl(@NotNull String baseUrl);

    boolean close();

    boolean close(int code, @NotNull String reason);

    void connect();

    void reconnect();

    void setListener(@Nullable SocketListener listener);

    @NotNull
    ReadyState getState();

    boolean isClosed();

    boolean isOpen();

    boolean send(@NotNull String text);

    boolean send(@NotNull ByteString data);
}
