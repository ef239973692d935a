/*
 * Holds the network layer's shared constants: the API base address and chat socket address, which
 * the app.api.base system property can override, plus header names, request parameter keys, API
 * version labels and numeric server error codes.
 */
package quadarel.network;

public final class ApiConstants {
    // ================= 基础 =================
    public static final String BASE_URL = System.getProperty("app.api.base", "https://api.service.example/").replaceAll("/+$", "") + "/";
    /**
     * The same address without any trailing slash, so a path that starts with a slash can be
     * appended directly, as SignInterceptor does when it builds its url parameter.
     */
    public static final String BASE_HOST = System.getProperty("app.api.base", "https://api.service.example").replaceAll("/+$", "");
    /**
     * Without the property the fixed default address is used; with it, the leading http is
     * replaced, so an https base becomes wss and an http base becomes ws.
     */
    public static final String CHAT_SOCKET_URL = System.getProperty("app.api.base") == null ? "wss://api.service.example/ws/user/chatSocket?userId=" : BASE_HOST.replaceFirst("^http", "ws") + "/ws/user/chatSocket?userId=";
    public static final String AUTHENTICATION_KEY = "Authentication";
    public static final String API_VERSION_V1 = "V1";
    public static final String API_VERSION_V2 = "V2";
    public static final String API_VERSION_V3 = "V3";
    // ================= Header Key =================
    public static final String HEADER_ACCEPT_LANGUAGE = "Accept-Language";
    public static final String HEADER_CONTENT_TYPE = "Content-Type";
    public static final String HEADER_USER_AGENT = "User-Agent";

    /**
     * SignInterceptor sends all of these; App-Sign carries the signature and App-VersionCode is
     * added after signing, while the others are lowercased and folded into the signed string.
     */
    public static final String HEADER_APP_ID = "App-Id";
    public static final String HEADER_APP_UID = "App-Uid";
    public static final String HEADER_APP_TIME = "App-Time";
    public static final String HEADER_APP_NONCE = "App-Nonce";
    public static final String HEADER_APP_VERSION = "App-Version";
    public static final String HEADER_APP_SIGN = "App-Sign";
    public static final String HEADER_APP_DID = "App-Did";
    public static final String HEADER_APP_PLATFORM = "App-Platform";
    public static final String HEADER_APP_VERSION_CODE = "App-VersionCode";
    // ================= Param Key =================
    public static final String PARAM_TOKEN = "token";
    public static final String PARAM_LATITUDE = "latitude";
    public static final String PARAM_LONGITUDE = "longitude";
    public static final String PARAM_PLATFORM = "platform";
    public static final String PARAM_GAID = "gaid";
    public static final String PARAM_PACKAGE = "package";
    public static final String PARAM_COUNTRY = "country";
    public static final String PARAM_DEVICE_ID = "deviceId";
    public static final String PARAM_VERSION_CODE = "versionCode";
    public static final int ERROR_CODE_TOKEN_INVALID = 10002;
    public static final int ERROR_CODE_ACCOUNT_LIMIT = 10010;
    public static final int ERROR_CODE_QUOTA_EXCEEDED = 10016;
    public static final int ERROR_CODE_ACCOUNT_BANNED = 20006;
    public static final int ERROR_CODE_REQUEST_EXPIRED = 20005;
}
