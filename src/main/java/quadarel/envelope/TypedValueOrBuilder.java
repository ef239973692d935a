package quadarel.envelope;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

@Deprecated
public interface TypedValueOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return The typeName.
   */
  String getTypeName();
  /**
   * @return The bytes for typeName.
   */
  ByteString
      getTypeNameBytes();

  /**
   * @return The typeUrl.
   */
  String getTypeUrl();
  /**
   * @return The bytes for typeUrl.
   */
  ByteString
      getTypeUrlBytes();

  int getVersion();

  String getName();

  ByteString getNameBytes();

  boolean getEnabled();
}
