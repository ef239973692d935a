/*
 * Read-only accessor contract for a lite protobuf chat message, with presence checks and getters
 * for payload, options, request, error and three Source-typed fields.
 */
package quadarel.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ChatMessageOrBuilder extends MessageLiteOrBuilder {

    boolean hasMetadata();

    boolean hasAudio();

    ChatMessageProto.PayloadInfo getPayloadInfo();

    ChatMessageProto.PayloadType getPayloadType();

    ChatMessageProto.Options getOptions();

    ChatMessageProto.Source getExtraSource();

    boolean hasTimestamp();

    boolean hasErrorInfo();

    ChatMessageProto.Request getRequest();

    ChatMessageProto.Source getSource();

    boolean hasOptions();

    ChatMessageProto.Source getAltSource();

    boolean hasPayload();

    boolean hasExtraSource();
}
