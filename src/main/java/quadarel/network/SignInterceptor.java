/*
 * Adds identifying headers and an MD5 signature to each request whose host appears in the API base
 * URL, and passes other requests through unchanged. intercept builds one map of header values and
 * adds it as headers, then signRequest collects the request's parameters as name=value strings,
 * chosen by method and body type (multipart, form, JSON, query string, plus GET path segments).
 * signParams appends the access token, the full URL and the signed header values, sorts the list,
 * joins it with ampersands and hashes it.
 */
package quadarel.network;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import quadarel.model3.BaseUserInfo;
import quadarel.model3.UserInfoEntity;
import okio.Buffer;
import quadarel.prefs.AppPrefs;
import quadarel.util.LanguageManager;
import quadarel.util.StringUtils;

public class SignInterceptor implements Interceptor {

    /**
     * Used only to derive the device id header; ApiClient passes the application instance.
     */
    private Context context;

    public SignInterceptor(Context context) {
        this.context = context;
    }

    /**
     * 读取请求体为字符串
     *
     * @param requestBody 请求体，可为空
     *
     * @return 请求体内容，为空时返回空串，读取失败返回 "did not work"
     */
    private static String readBody(RequestBody requestBody) {
        try {
            Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                return buffer.readUtf8();
            }
            return "";
        } catch (IOException e) {
            return "did not work";
        }
    }

    /**
     * Built fresh for each request, so App-Time and App-Nonce change on every call; the user id is
     * read from AppPrefs each time.
     */
    private Map<String, String> buildHeaderParams() {
        Map<String, String> headParams = new HashMap<>();

        headParams.put(ApiConstants.HEADER_ACCEPT_LANGUAGE, LanguageManager.getCurrentLanguageTag());
        headParams.put(ApiConstants.HEADER_APP_ID, "com.example.app");
        headParams.put(ApiConstants.HEADER_APP_UID, String.valueOf(getUserId()));//UID
        headParams.put(ApiConstants.HEADER_APP_TIME, String.valueOf(System.currentTimeMillis()));//时间戳
        headParams.put(ApiConstants.HEADER_APP_NONCE, StringUtils.randomAlphanumeric());//随机数
        // The replace drops a -debug suffix when present; this literal has none, so it is sent
        // unchanged.
        headParams.put(ApiConstants.HEADER_APP_VERSION, "5.4.0".replace("-debug", ""));//App-Version
        headParams.put(ApiConstants.HEADER_APP_DID, StringUtils.getAndroidIdSha1(context));
        headParams.put(ApiConstants.HEADER_APP_PLATFORM, String.valueOf(0));

        return headParams;
    }

    /**
     * Returns an empty string when no user is stored or the token is empty, so the signature still
     * gets an accessToken= entry with no value.
     */
    private String getAccessToken() {
        String token = "";
        UserInfoEntity userInfo = AppPrefs.getUser();
        if (null != userInfo && !TextUtils.isEmpty(userInfo.getAccessToken())) {
            token = userInfo.getAccessToken();
        }
        return token;
    }

    /**
     * 把路径模板中与实际路径不同的段作为 "模板段=实际段" 加入参数列表
     *
     * @param originalUrl  实际请求地址
     * @param handledUrl   以 "/" 分隔的路径模板
     * @param queryStrings 参数列表
     */
    private void appendPathParams(HttpUrl originalUrl, String handledUrl, ArrayList<String> queryStrings) {
        // Segments are compared by index: path /user/42 with template user/{id} compares [user,
        // 42] with [user, {id}] and adds {id}=42. A template with a leading slash splits to an
        // empty first element and shifts every index, and a template with fewer segments than the
        // path makes the array lookup throw.
        List<String> paths = originalUrl.encodedPathSegments();
        String[] pathTemplateArray = handledUrl.split("/");
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            String pathTemplate = pathTemplateArray[i];
            if (!path.equals(pathTemplate)) {
                queryStrings.add(pathTemplate + "=" + path);
            }
        }
    }


    /**
     * Produces 32 lowercase hex digits; a byte below 16 gets a leading zero, so 0x0A gives 0a
     * rather than a, keeping two characters per byte. Returns an empty string if MD5 or UTF-8 is
     * unavailable.
     */
    private static String md5(String content) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "";
        }
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            int i = b & 0xFF;
            if (i < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }

    /**
     * 计算请求签名
     *
     * @param request      请求
     * @param headerParams 参与签名的请求头参数
     *
     * @return 签名，不支持的请求方法返回空串
     */
    private synchronized String signRequest(Request request, Map<String, String> headerParams) {
        // Declared synchronized, so concurrent requests through this interceptor are signed one at
        // a time; only the encoded path is taken, while the host in the signed url comes from
        // BASE_HOST.
        String method = request.method();
        String urlPath = request.url().encodedPath();

        switch (method) {
            case "PUT":
            case "DELETE":
            case "PATCH":
            case "POST":
                ArrayList<String> queryStrings = new ArrayList<String>();
                //判断是不是FormData类型
                RequestBody body = request.body();
                // Multipart bodies add no parameters, so only the common entries from signParams
                // are signed.
                if (request.body() != null && request.body().contentType() != null && "form-data".equals(request.body().contentType().subtype())
                        && "multipart".equals(request.body().contentType().type())) {
                    //FormData不用处理
                    return signParams(queryStrings, urlPath, headerParams);
                } else if (body instanceof FormBody) {
                    FormBody formBody = (FormBody) body;
                    for (int i = 0; i < formBody.size(); i++) {
                        // Values are decoded while names stay encoded, so a name with escaped
                        // characters is signed in its encoded form.
                        String value = StringUtils.urlDecode(formBody.encodedValue(i));
                        queryStrings.add(formBody.encodedName(i) + "=" + value);
                    }
                    LogUtils.i("HeaderInterceptor FormBody = " + queryStrings);
                } else {
                    //数据类型-JSON
                    String buffer = readBody(request.body());
                    try {
                        if (!TextUtils.isEmpty(buffer)) {
                            JSONObject jsonParams = new JSONObject(buffer);
                            Iterator<String> it = jsonParams.keys();
                            while (it.hasNext()) {
                                String next = it.next();
                                queryStrings.add(next + "=" + jsonParams.getString(next).replace("\\/", "/"));
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e("HeaderInterceptor Buffer error" + e);
                    }
                    LogUtils.i("HeaderInterceptor Buffer = " + queryStrings);
                }
                return signParams(queryStrings, urlPath, headerParams);

            case "GET":
                ArrayList<String> params = new ArrayList<String>();
                //GET: url后拼参数
                HttpUrl url = request.url();
                int size = url.querySize();
                for (int i = 0; i < size; i++) {
                    String value = StringUtils.urlDecode(url.queryParameterValue(i));
                    params.add(url.queryParameterName(i) + "=" + value);
                }
                LogUtils.i("HeaderInterceptor GET1 = " + params);
                //GET: 按 version 请求头中的路径模板拼接path参数
                Headers headers = request.headers();
                int headerSize = headers.size();
                String version = "";
                for (int i = 0; i < headerSize; i++) {
                    if ("version".equals(headers.name(i))) {
                        version = headers.value(i);
                    }
                }
                if (!TextUtils.isEmpty(version)) {
                    appendPathParams(url, version, params);
                }
                LogUtils.i("HeaderInterceptor GET2 = " + params);
                return signParams(params, urlPath, headerParams);
        }

        // HEAD, OPTIONS and any other method get an empty signature.
        return "";
    }

    /**
     * 追加公共参数，按字典序排序后拼接并计算 MD5
     *
     * @param params       请求参数
     * @param urlPath      请求路径
     * @param headerParams 请求头参数
     *
     * @return 签名
     */
    private synchronized String signParams(ArrayList<String> params, String urlPath, Map<String, String> headerParams) {

        // accessToken
        params.add("accessToken=" + getAccessToken());
        // 全路径
        params.add("url=" + ApiConstants.BASE_HOST + urlPath);
        //请求头参数
        params.add(ApiConstants.HEADER_APP_ID.toLowerCase(Locale.ENGLISH) + "=" + headerParams.get(ApiConstants.HEADER_APP_ID));
        // Header names are lowercased with the English locale so the keys do not depend on the
        // device locale; under a Turkish locale App-Id would otherwise lose its dotted i.
        params.add(ApiConstants.HEADER_APP_UID.toLowerCase(Locale.ENGLISH) + "=" + headerParams.get(ApiConstants.HEADER_APP_UID));
        params.add(ApiConstants.HEADER_APP_TIME.toLowerCase(Locale.ENGLISH) + "=" + headerParams.get(ApiConstants.HEADER_APP_TIME));
        params.add(ApiConstants.HEADER_APP_NONCE.toLowerCase(Locale.ENGLISH) + "=" + headerParams.get(ApiConstants.HEADER_APP_NONCE));
        params.add(ApiConstants.HEADER_APP_VERSION.toLowerCase(Locale.ENGLISH) + "=" + headerParams.get(ApiConstants.HEADER_APP_VERSION));
        params.add(ApiConstants.HEADER_APP_DID.toLowerCase(Locale.ENGLISH) + "=" + headerParams.get(ApiConstants.HEADER_APP_DID));
        params.add(ApiConstants.HEADER_APP_PLATFORM.toLowerCase(Locale.ENGLISH) + "=" + headerParams.get(ApiConstants.HEADER_APP_PLATFORM));

        // An English collator orders the entries, and its order can differ from plain
        // character-code order, for example in how case is ranked, so the server must sort with
        // the same rules.
        final Collator collator = Collator.getInstance(Locale.ENGLISH);
        Collections.sort(params, collator);

        StringBuilder sb = new StringBuilder();
        int size = params.size();
        // Entries are joined with & between them and none at the end: [a=1, b=2] gives a=1&b=2.
        for (int i = 0; i < size; i++) {
            sb.append(params.get(i));
            if (size - 1 != i) {
                sb.append("&");
            }
        }

        String sign = md5(sb.toString());

        return sign;

    }

    /**
     * Returns 0 when no user is stored, and that 0 becomes the App-Uid header value.
     */
    public long getUserId() {
        long id = 0;
        BaseUserInfo userInfo = AppPrefs.getUser();
        if (userInfo != null) {
            id = userInfo.getUid();
        }
        return id;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The test is a substring match of the request host against BASE_URL, so any host whose
        // name appears inside that string is signed.
        if (!ApiConstants.BASE_URL.contains(request.url().host())) {
            return chain.proceed(request);
        }
        //创建一个Request.Builder后才能添加Header
        Request.Builder builder = request.newBuilder();
        LogUtils.i("HeaderInterceptor host = " + request.url().host());
        // One map per request feeds both the headers and the signature, so the signed time and
        // nonce equal the ones sent.
        Map<String, String> headerParams = buildHeaderParams();
        if (headerParams.size() > 0) {
            for (String key : headerParams.keySet()) {
                builder.addHeader(key, headerParams.get(key)).build();
            }
        }
        //请求签名
        builder.addHeader(ApiConstants.HEADER_APP_SIGN, signRequest(request, headerParams));

        // 写入android的版本code
        builder.addHeader(ApiConstants.HEADER_APP_VERSION_CODE,String.valueOf(59));
        return chain.proceed(builder.build());
    }

}
