package quadarel.envelope;

import quadarel.text.m;
import quadarel.text.y0;

public interface EnvelopeOrBuilder extends
    y0 {

  /**
   * @return Whether the params field is set.
   */
  boolean hasParams();
  /**
   * @return The params.
   */
  ParamsOrBuilder getParams();

  /**
   * @return The version.
   */
  int getVersion();

  m getKeyValue();

  m getExtraValue();
}
