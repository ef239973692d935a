package quadarel.connection;

/**
 * States of a web socket connection, in the order a connection passes through them.
 */
public enum ReadyState {
    NOT_YET_CONNECTED, CONNECTING, OPEN, CLOSING, CLOSED
}
