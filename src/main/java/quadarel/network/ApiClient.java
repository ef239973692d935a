/*
 * Provides one shared Retrofit instance, built lazily on the first getInstance call, from which
 * service interfaces are created. Construction wires an OkHttp client with 60-second timeouts, a
 * fixed map of common headers and SignInterceptor, then builds Retrofit over it with a lenient
 * Gson converter. Callers take the singleton, then call create2 with a service interface to get
 * its implementation.
 */
package quadarel.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renririx.aiart.application.UserApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import quadarel.interceptor.CommonHeaderInterceptor;
import quadarel.util.StringUtils;
import retrofit2.converter.gson.GsonConverterFactory;
import quadarel.adapter.ResponseCallAdapter;

import retrofit2.Retrofit;

public class ApiClient {
    public static final String TAG="OkhttpClient";

    private static ApiClient instance;
    private final long timeoutSeconds = 60L;
    private final Retrofit retrofit;

    private ApiClient() {
        // OkHttp runs application interceptors in the order added, so the common headers are
        // attached before SignInterceptor adds its App-* headers and signature.
        OkHttpClient client = new OkHttpClient.Builder()
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new CommonHeaderInterceptor(buildHeaders()))
                .addInterceptor(new SignInterceptor(UserApplication.getInstance()))
                .build();

        // 创建 Gson 实例，支持宽松模式解析
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit asks call adapter factories in registration order, so ResponseCallAdapter gets
        // the first chance at each method's return type and the RxJava2 factory handles the rest.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(ApiConstants.BASE_URL)
                .addCallAdapterFactory(ResponseCallAdapter.INSTANCE)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * The values are computed once here, when the singleton is constructed, not once per request.
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(ApiConstants.HEADER_CONTENT_TYPE, StringUtils.contentType(true));
        headers.put(ApiConstants.HEADER_USER_AGENT, StringUtils.getDeviceFingerprint());
        return headers;
    }

    /**
     * Double-checked creation: the outer null test skips locking after the first call, and the
     * inner test stops two threads that both saw null from each building a client.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Each call asks Retrofit for a new proxy of the given interface, and every proxy shares this
     * client's interceptors, adapters and converter.
     */
    public <T> T create2(Class<T> service) {
        return retrofit.create(service);
    }

}
