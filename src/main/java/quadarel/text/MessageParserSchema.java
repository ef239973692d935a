/*
 * Decodes protobuf wire-format fields from a FieldReader into a builder of type B; subclasses
 * decide how each raw value is stored and how a builder becomes a message of type T. mergeFrom
 * reads fields until the reader reports Integer.MAX_VALUE as the field number, or until mergeField
 * meets an end-group tag. mergeField dispatches on the tag's wire type and recurses through
 * mergeFrom for groups.
 */
package quadarel.text;

import java.io.IOException;

abstract class MessageParserSchema<T, B> {
    final void mergeFrom(B message, FieldReader reader) throws IOException {
        while (reader.getFieldNumber() != Integer.MAX_VALUE) {
            if (!mergeField(message, reader)) {
                return;
            }
        }
    }

    /**
     * Reads and merges a single field for a message. Returns {@code false} if the tag is an
     * "end group" tag.
     */
    final boolean mergeField(B message, FieldReader reader) throws IOException {
        int tag = reader.getTag();
        // A tag packs the field number and the wire type, and these helpers split it apart. For
        // example, field 3 with wire type 2 goes to the length-delimited branch under field number
        // 3.
        int fieldNumber = WireFormat.getTagFieldNumber(tag);
        int wireType = WireFormat.getTagWireType(tag);
        switch (wireType) {
            case 0: // varint
                putVarint(message, fieldNumber, reader.readInt64());
                return true;
            case 1: // fixed64
                putFixed64(message, fieldNumber, reader.readFixed64());
                return true;
            case 2: // length-delimited
                putBytes(message, fieldNumber, reader.readBytes());
                return true;
            case 5: // fixed32
                putFixed32(message, fieldNumber, reader.readFixed32());
                return true;
            case 3: // start group
                {
                    B subMessage = newBuilder();
                    // The expected closing tag uses the same field number with wire type 4. The
                    // nested mergeFrom stops at any end-group tag, and the check below rejects one
                    // that belongs to a different field.
                    int endGroupTag = WireFormat.makeTag(fieldNumber, 4);
                    mergeFrom(subMessage, reader);
                    if (endGroupTag != reader.getTag()) {
                        throw ProtoParseException.invalidEndTag();
                    }
                    putGroup(message, fieldNumber, buildMessage(subMessage));
                    return true;
                }
            case 4: // end group
                return false;
            // Any wire type outside 0 to 5, such as 6 or 7, fails the parse.
            default:
                throw ProtoParseException.invalidWireType();
        }
    }

    abstract void putFixed32(B message, int fieldNumber, int value);

    abstract void putFixed64(B message, int fieldNumber, long value);

    abstract void putVarint(B message, int fieldNumber, long value);

    abstract void putBytes(B messageList, int fieldNumber, ByteString value);

    abstract T mergeMessages(T left, T right);

    abstract void putGroup(B messageList, int fieldNumber, T value);

    abstract T buildMessage(B builder);

    abstract T toMessage(Object message);

    abstract B toBuilder(Object message);

    abstract void setBuilder(Object message, B builder);

    abstract B newBuilder();

    abstract void setMessage(Object message, T value);
    abstract boolean hasNextField(FieldReader reader);
    abstract void makeImmutable(Object messageInfo);
    abstract int serializedSize(T message);
    abstract int serializedSizeLite(T message);
    abstract void writeFields(T message, FieldWriter writer) throws IOException;
    abstract void writeFieldsDescending(T message, FieldWriter writer) throws IOException;
}
