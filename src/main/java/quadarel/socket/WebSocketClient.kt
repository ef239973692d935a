/*
 * Wraps an OkHttp WebSocket behind WebSocketClient2. It tracks a ReadyState and relays socket
 * events to a single SocketListener on the Android main thread. Each connect builds its request
 * from one shared Request.Builder, which addHeader and setBaseUrl change, so those calls only take
 * effect on the next connect or reconnect. Every connection gets a fresh inner listener, and only
 * the one marked active updates readyState. Callbacks from a replaced socket still reach the
 * SocketListener but no longer change the state. send and close check readyState before they touch
 * the socket.
 */
package quadarel.socket

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import quadarel.connection.ReadyState

class WebSocketClient constructor(
    url: String,
    private val client: OkHttpClient
) :
    WebSocketClient2 {
    /**
     * The builder is kept and rebuilt on every connectSocket call, so headers added through
     * addHeader persist across reconnects, and adding the same name twice sends both values.
     */
    private val requestBuilder = Request.Builder().url(url)

    // Delivers listener callbacks on the main thread
    internal class MainThreadExecutor : Executor {
        // The Handler is bound to the main looper, so posted callbacks run later on the main
        // thread in the order the events arrived.
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
        }

    }

    /**
     * Volatile because OkHttp callback threads write it while caller threads read it in connect,
     * send and close.
     */
    @Volatile private var readyState: ReadyState = ReadyState.NOT_YET_CONNECTED

    private var socket: WebSocket? = null

    /**
     * Compared by identity in each callback to tell the current socket's events from those of a
     * socket that reconnect replaced.
     */
    @Volatile private var activeListener: MyWebSocketListener? = null

    private var listener: SocketListener? = null

    /**
     * The Handler is created only when the first event is dispatched, not when the client is
     * built.
     */
    private val executorLazy = lazy(SYNCHRONIZED) {
        MainThreadExecutor()
    }

    constructor(url: String) : this(
        url,
        OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .build()
    )

    private val executor by executorLazy

    private inner class MyWebSocketListener : WebSocketListener() {
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            // Without this check, a closing event from the old socket after reconnect would mark
            // the new, still connecting socket as CLOSED.
            if (this === activeListener) readyState = ReadyState.CLOSED
            // The listener is read when the event arrives, so one set later does not get events
            // that were already queued.
            listener?.let { listener ->
                executor.execute {
                    listener.onClosed(this@WebSocketClient, code, reason)
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            if (this === activeListener) readyState = ReadyState.CLOSING
            listener?.let { listener ->
                executor.execute {
                    listener.onClosing(this@WebSocketClient, code, reason)
                }
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            if (this === activeListener) readyState = ReadyState.CLOSED
            listener?.let { listener ->
                executor.execute {
                    listener.onFailure(this@WebSocketClient, t, response)
                }
            }
        }

        /**
         * Messages never change readyState.
         */
        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            listener?.let { listener ->
                executor.execute {
                    listener.onMessage(this@WebSocketClient, text)
                }
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            listener?.let { listener ->
                executor.execute {
                    listener.onMessage(this@WebSocketClient, bytes)
                }
            }
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            if (this === activeListener) readyState = ReadyState.OPEN
            listener?.let { listener ->
                executor.execute {
                    listener.onOpen(this@WebSocketClient, response)
                }
            }
        }
    }

    override fun connect() {
        // From NOT_YET_CONNECTED, CLOSING or CLOSED a new socket is started, while CONNECTING or
        // OPEN makes this a no-op.
        if (readyState != ReadyState.OPEN && readyState != ReadyState.CONNECTING) {
            connectSocket()
        }
    }

    @Synchronized
    private fun connectSocket() {
        // Set before the new listener becomes active, so its callbacks can only move the state on
        // from CONNECTING.
        readyState = ReadyState.CONNECTING
        // Each socket gets its own listener, and only the latest listener writes readyState.
        val socketListener = MyWebSocketListener()
        activeListener = socketListener
        socket = client.newWebSocket(requestBuilder.build(), socketListener)
    }

    override fun isReady(): Boolean {
        return readyState == ReadyState.OPEN
    }

    override fun addHeader(name: String, value: String) {
        requestBuilder.addHeader(name, value)
    }

    override fun setBaseUrl(name: String) {
        requestBuilder.url(name)
    }

    override fun getState(): ReadyState {
        return readyState
    }

    override fun isClosed(): Boolean {
        return readyState == ReadyState.CLOSED
    }

    override fun isOpen(): Boolean {
        return readyState == ReadyState.OPEN
    }

    fun getSocket(): WebSocket? {
        return socket
    }

    /**
     * Unlike connect, this skips the state check, so it always starts a new socket, even when one
     * is OPEN.
     */
    override fun reconnect() {
        closeAndCancel()
        connectSocket()
    }

    override fun send(text: String): Boolean {
        // Returns false without touching the socket unless OPEN, and also when no socket exists
        // yet.
        return if (readyState != ReadyState.OPEN) {
            false
        } else {
            socket?.send(text) ?: false
        }
    }

    /**
     * Start the closing handshake using NORMAL_CLOSURE status code.
     * @return
     *         true   - client is in CLOSING or CLOSED state already, or the closing handshake was started
     *         false  - there is no socket or the socket refused to close
     *
     */
    override fun close(): Boolean {
        return close(NORMAL_CLOSURE, "")
    }

    override fun close(code: Int, reason: String): Boolean {
        // Closing twice counts as success, so repeated calls return true without sending a second
        // close frame.
        if (readyState == ReadyState.CLOSED || readyState == ReadyState.CLOSING) {
            return true
        }
        return socket?.close(code, reason) ?: false
    }

    override fun send(bytes: ByteString): Boolean {
        return if (readyState != ReadyState.OPEN) {
            false
        } else {
            socket?.send(bytes) ?: false
        }
    }

    override fun setListener(listener: SocketListener?) {
        this.listener = listener
    }

    private fun closeAndCancel() {
        runCatching {
            if (isOpen()) {
                close()
            }
            // Cancels every queued and running call on this client's dispatcher, which tears the
            // socket down without waiting for the close handshake. runCatching swallows any
            // exception from either step.
            client.dispatcher.cancelAll()
        }
    }

    companion object {
        /**
         * 1000 is the WebSocket status code for a normal closure.
         */
        const val NORMAL_CLOSURE = 1000
    }
}
