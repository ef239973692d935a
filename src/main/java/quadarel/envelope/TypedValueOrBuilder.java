package quadarel.envelope;

import quadarel.text.m;
import quadarel.text.y0;

@Deprecated
public interface TypedValueOrBuilder extends
    y0 {

  /**
   * @return The typeName.
   */
  String getTypeName();
  /**
   * @return The bytes for typeName.
   */
  m
      getTypeNameBytes();

  /**
   * @return The typeUrl.
   */
  String getTypeUrl();
  /**
   * @return The bytes for typeUrl.
   */
  m
      getTypeUrlBytes();

  int getVersion();

  String getName();

  m getNameBytes();

  boolean getEnabled();
}
