package quadarel.envelope;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import quadarel.text.d0;
import quadarel.text.g0;
import quadarel.text.i1;
import quadarel.text.m;
import quadarel.text.n;
import quadarel.text.u;

/**
 * 消息：版本号、参数与 keyValue 字节。
 */
public final class Envelope extends d0<Envelope, Envelope.Builder>
        implements EnvelopeView {
  private Envelope() {}
  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  private m keyValue_ = m.d;
  /**
   * <code>bytes keyValue = 3;</code>
   * @return The keyValue.
   */
  @Override
  public m getKeyValue() {
    return keyValue_;
  }
  /**
   * <code>bytes keyValue = 3;</code>
   * @param value The keyValue to set.
   */
  private void setKeyValue(m value) {
    value.getClass();
    keyValue_ = value;
  }
  /**
   * <code>bytes keyValue = 3;</code>
   */
  private void clearKeyValue() {

    keyValue_ = getDefaultInstance().getKeyValue();
  }

  public static final int PARAMS_FIELD_NUMBER = 2;
  private Params params_;
  /**
   * <code>.Params params = 2;</code>
   * @return Whether the params field is set.
   */
  @Override
  public boolean hasParams() {
    return params_ != null;
  }
  /**
   * <code>.Params params = 2;</code>
   * @return The params.
   */
  @Override
  public Params getParams() {
    return params_ == null ? Params.getDefaultInstance() : params_;
  }
  /**
   * <code>.Params params = 2;</code>
   */
  private void setParams(Params value) {
    value.getClass();
    params_ = value;
  }
  /**
   * <code>.Params params = 2;</code>
   */
  private void clearParams() {
    params_ = null;
  }

  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  /**
   * <pre>
   * version
   * </pre>
   *
   * <code>int32 version = 1;</code>
   * @return The version.
   */
  @Override
  public int getVersion() {
    return version_;
  }
  /**
   * <pre>
   * version
   * </pre>
   *
   * <code>int32 version = 1;</code>
   * @param value The version to set.
   */
  private void setVersion(int value) {

    version_ = value;
  }
  /**
   * <pre>
   * version
   * </pre>
   *
   * <code>int32 version = 1;</code>
   */
  private void clearVersion() {

    version_ = 0;
  }

  public static Envelope parseFrom(
          ByteBuffer data)
          throws g0 {
    return d0.Q1(DEFAULT_INSTANCE, data);
  }
  public static Envelope parseFrom(
          ByteBuffer data,
          u extensionRegistry)
          throws g0 {
    return d0.R1(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Envelope parseFrom(m data)
          throws g0 {
    return d0.S1(DEFAULT_INSTANCE, data);
  }
  public static Envelope parseFrom(
          m data,
          u extensionRegistry)
          throws g0 {
    return d0.T1(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * 从字节数组解析。
   *
   * @param data 信封 wire 数据
   * @return {@link Envelope}
   * @throws g0 非法或非 Envelope wire
   */
  public static Envelope parseFrom(byte[] data)
          throws g0 {
    return d0.W1(DEFAULT_INSTANCE, data);
  }
  /**
   * @param data             数据
   * @param extensionRegistry 协议扩展注册表
   * @return {@link Envelope}
   * @throws g0 解析失败
   */
  public static Envelope parseFrom(
          byte[] data,
          u extensionRegistry)
          throws g0 {
    return d0.X1(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Envelope parseFrom(InputStream input)
          throws IOException {
    return d0.O1(DEFAULT_INSTANCE, input);
  }
  public static Envelope parseFrom(
          InputStream input,
          u extensionRegistry)
          throws IOException {
    return d0.P1(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Envelope parseFrom(n input)
          throws IOException {
    return d0.U1(DEFAULT_INSTANCE, input);
  }
  public static Envelope parseFrom(
          n input,
          u extensionRegistry)
          throws IOException {
    return d0.V1(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static i1<Envelope> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * 获取类默认实例
   *
   * @return {@link Envelope}
   */
  public static Envelope getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * 合并
   *
   * @param value value
   */
  private void mergeParams(Params value) {
    value.getClass();
    if (params_ != null &&
            params_ != Params.getDefaultInstance()) {
      params_ =
              Params
                      .newBuilder(params_).w1(value).buildPartial();
    } else {
      params_ = value;
    }
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.h1();
  }
  public static Builder newBuilder(Envelope prototype) {
    return (Builder) DEFAULT_INSTANCE.i1(prototype);
  }

  /**
   * 从分隔流解析
   *
   * @param input 输入
   * @return {@link Envelope}
   * @throws IOException ioexception
   */
  public static Envelope parseDelimitedFrom(InputStream input)
          throws IOException {
    return d0.M1(
            DEFAULT_INSTANCE, input);
  }
  public static Envelope parseDelimitedFrom(
          InputStream input,
          u extensionRegistry)
          throws IOException {
    return d0.N1(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * quadarel.envelope.Envelope
   */
  public static final class Builder extends
          d0.b<
                  Envelope, Builder> implements
          EnvelopeView {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * Gets params
     *
     * @return params
     */
    @Override
    public Params getParams() {
      return b_3.getParams();
    }

    /**
     * @return {@link boolean}
     */
    @Override
    public boolean hasParams() {
      return b_3.hasParams();
    }

    /**
     * gets keyValue
     *
     * @return {@link m}
     */
    @Override
    public m getKeyValue() {
      return b_3.getKeyValue();
    }

    /**
     * @return {@link int}
     */
    @Override
    public int getVersion() {
      return b_3.getVersion();
    }

    /**
     * @param value 值
     * @return {@link Builder}
     */
    public Builder setKeyValue(m value) {
      r1();
      b_3.setKeyValue(value);
      return this;
    }
    /**
     * <code>bytes keyValue = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearKeyValue() {
      r1();
      b_3.clearKeyValue();
      return this;
    }

    /**
     * <code>.Params params = 2;</code>
     */
    public Builder setParams(Params.Builder builderForValue) {
      r1();
      b_3.setParams(builderForValue.build());
      return this;
    }
    /**
     * <code>.Params params = 2;</code>
     */
    public Builder setParams(Params value) {
      r1();
      b_3.setParams(value);
      return this;
    }
    /**
     * <code>.Params params = 2;</code>
     */
    public Builder mergeParams(Params value) {
      r1();
      b_3.mergeParams(value);
      return this;
    }
    /**
     * <code>.Params params = 2;</code>
     */
    public Builder clearParams() {
      r1();
      b_3.clearParams();
      return this;
    }

    /**
     * <pre>
     * version
     * </pre>
     *
     * <code>int32 version = 1;</code>
     * @return This builder for chaining.
     */
    public Builder setVersion(int value) {
      r1();
      b_3.setVersion(value);
      return this;
    }
    /**
     * <pre>
     * version
     * </pre>
     *
     * <code>int32 version = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearVersion() {
      r1();
      b_3.clearVersion();
      return this;
    }
  }
  @Override
  protected final Object l1(
          d0.i method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Envelope();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "version_",
          "params_",
          "keyValue_",
        };
        String info =
          "";
        return d0.J1(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        i1<Envelope> parser = PARSER;
        if (parser == null) {
          synchronized (Envelope.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new d0.c<>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final Envelope DEFAULT_INSTANCE;
  static {
    Envelope defaultInstance = new Envelope();
    DEFAULT_INSTANCE = defaultInstance;
    d0.f2(
      Envelope.class, defaultInstance);
  }


  private static volatile i1<Envelope> PARSER;
}
