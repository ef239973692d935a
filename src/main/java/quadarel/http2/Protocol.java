/*
 * Tags which frame kind carried a header block; each helper tests for one SPDY kind, except
 * isSpdyReplyOrHeaders, which accepts either of two.
 */
package quadarel.http2;

/**
 * The kind of frame that carried a header block.
 */
public enum Protocol {
    SPDY_SYN_STREAM,

    SPDY_REPLY,

    SPDY_HEADERS,

    HTTP_20_HEADERS;

    public boolean isSpdyHeaders() {
        return this == SPDY_HEADERS;
    }

    public boolean isSpdyReplyOrHeaders() {
        return this == SPDY_REPLY || this == SPDY_HEADERS;
    }

    public boolean isSpdyReply() {
        return this == SPDY_REPLY;
    }

    public boolean isSpdySynStream() {
        return this == SPDY_SYN_STREAM;
    }
}
