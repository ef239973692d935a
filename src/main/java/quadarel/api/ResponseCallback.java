package quadarel.api;

import com.blankj.utilcode.util.LogUtils;

/**
 * Callback of an ApiRequest. Every hook runs on the main thread, in the order onStart, then
 * onSuccess or onFailure, then onFinish. A request cancelled before its reply reports nothing
 * after onStart.
 */
public abstract class ResponseCallback<T> {

    public void onStart(ApiRequest<T> request) {
    }

    public void onSuccess(ApiRequest<T> request, T response) {
    }

    public void onFailure(ApiRequest<T> request, ApiError error) {
        LogUtils.e("OkhttpClient", "request failed: " + (error == null ? null : error.getMessage()));
    }

    public void onFinish(ApiRequest<T> request) {
    }
}
