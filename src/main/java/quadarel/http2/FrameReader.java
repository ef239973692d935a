package quadarel.http2;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;
import okhttp3.internal.http2.Settings;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Reads HTTP/2 frames.
 */
public interface FrameReader extends Closeable {
    /**
     * Reads the connection preface, expected to be called before any frames are
     * read.
     */
    void readConnectionPreface() throws IOException;

    /**
     * Invokes callback methods on {@code handler} for the interpreted contents of the
     * frame(s) consumed by one method call.
     */
    boolean nextFrame(Handler2 handler) throws IOException;

    /**
     * Callbacks that nextFrame invokes for each frame it interprets.
     */
    interface Handler2 {
        /**
         * inFinished is true when this frame ends the stream. length is the payload byte count
         * available from source.
         */
        void data(boolean inFinished, int streamId, BufferedSource source, int length)
                throws IOException;

        /**
         * Create or update incoming headers, creating the corresponding streams
         * if necessary.
         * And maybe signal immediate receipt of the final frame of the stream.
         */
        void headers(boolean inFinished, boolean clearPrevious, int streamId,
                     int associatedStreamId, List<Header> headerBlock, Protocol action);

        /**
         * The peer terminated one stream. The connection stays open.
         */
        void rstStream(int streamId, ErrorCode errorCode);

        /**
         * Reads a connection {@code SETTINGS} type, which comprises a list of attributes
         * to be applied.
         * param clearPrevious true to clear previously persisted settings for the
         * connection.
         * param settings the connection settings to be configured.
         */
        void settings(boolean clearPrevious, Settings settings);

        /**
         * Receives a connection heartbeat.
         */
        void ping(boolean reply, int payload1, int payload2);

        /**
         * The peer acknowledged settings we sent.
         */
        void ackSettings();

        void priority(int streamId, int streamDependency, int weight, boolean exclusive);

        /**
         * promisedStreamId is the stream the peer reserves for the pushed response.
         */
        void pushPromise(int streamId, int promisedStreamId, List<Header> headerBlock)
                throws IOException;

        void alternateService(int streamId, String origin, ByteString protocol, String host,
                              int port, long maxAge);

        /**
         * The peer wants to close the connection, preventing new streams from
         * being created.
         */
        void goAway(int lastGoodStreamId, ErrorCode errorCode, ByteString debugData);

        /**
         * Under HTTP/2, streamId 0 adjusts the connection-wide flow-control window rather than a
         * single stream.
         */
        void windowUpdate(int streamId, long windowSizeIncrement);
    }
}
