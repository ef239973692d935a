package quadarel.http2;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;
import okhttp3.internal.http2.Settings;
import okio.Buffer;

/**
 * Writes HTTP/2 frames.
 */
public interface FrameWriter extends Closeable {

    /**
     * Must be written before any other frame on the connection.
     */
    void connectionPreface() throws IOException;

/**
 * outFinished true means no data frames follow on this stream.
 */
void synStream(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId,
               List<Header> headerBlock) throws IOException;

    void synReply(boolean outFinished, int streamId, List<Header> headerBlock)
            throws IOException;

    void headers(int streamId, List<Header> headerBlock) throws IOException;

    /**
     * Ends only this stream. The connection stays usable.
     */
    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    /**
     * byteCount must not exceed maxDataLength().
     */
    void data(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException;

    /**
     * Writes our settings to the peer.
     */
    void settings(Settings settings) throws IOException;

    /**
     * promisedStreamId is the stream reserved for the pushed response.
     */
    void pushPromise(int streamId, int promisedStreamId, List<Header> requestHeaders)
            throws IOException;

    /**
     * The maximum number of bytes that may be sent in a single call to data.
     */
    int maxDataLength();

/**
 * Writes a ping frame to the peer.
 */
void ping(boolean reply, int payload1, int payload2) throws IOException;

    /**
     * Signals the peer to abandon all connections on this connection, and deny
     * all future requests.
     */
    void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData) throws IOException;

    /**
     * Inform the peer that we've read data frames.
     */
    void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;

    void flush() throws IOException;

    /**
     * Acknowledges a SETTINGS frame received from the peer, whose settings are passed in.
     */
    void ackSettings(Settings peerSettings) throws IOException;

}
