/*
 * Wraps a Retrofit call so that its outcome reaches a ResponseCallback on the main thread, and can
 * tie the request to a screen's lifecycle. enqueue posts onStart. The Retrofit callbacks turn each
 * reply into a body or an ApiError and pass it to deliver, which unbinds the observer and then,
 * unless the request is canceled, calls onSuccess or onFailure followed by onFinish. cancel sets a
 * flag that those main-thread runnables check, so a late reply reports nothing.
 */
package quadarel.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Call type of the OkhttpApi service. Wraps a Retrofit call, reports to a ResponseCallback on the
 * main thread and, once bound to a screen with setEventCallback, cancels itself when that screen
 * is destroyed.
 */
public class ApiRequest<T> {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final Call<T> call;
    private EventCallback eventCallback;
    private EventCallback.Event lifecycleObserver;
    /**
     * Volatile because cancel may run on any thread while the runnables read the flag on the main
     * thread.
     */
    private volatile boolean canceled;

    public ApiRequest(Call<T> call) {
        this.call = call;
    }

    /**
     * Binds the request to a screen's lifecycle. A null owner leaves the request unbound.
     */
    public ApiRequest<T> setEventCallback(EventCallback eventCallback) {
        // Unbinding first keeps a second call from leaving the earlier observer registered on the
        // old screen.
        unbind();
        this.eventCallback = eventCallback;
        if (eventCallback != null) {
            lifecycleObserver = new EventCallback.Event() {
                @Override
                public void onLifecycleEvent(Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        cancel();
                    }
                }
            };
            eventCallback.addObserver(lifecycleObserver);
        }
        return this;
    }

    public void enqueue(final ResponseCallback<T> callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // onStart is skipped when cancel ran before this runnable did.
                if (callback != null && !canceled) {
                    callback.onStart(ApiRequest.this);
                }
            }
        });
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                final T body = response.body();
                final ApiError error;
                // A 404 reply gives ApiError(404, "HTTP 404 " plus the reason phrase), and a 200
                // reply with a null body gives ApiError(200, "empty body").
                if (!response.isSuccessful()) {
                    error = new ApiError(response.code(), "HTTP " + response.code() + " " + response.message());
                } else if (body == null) {
                    error = new ApiError(response.code(), "empty body");
                } else {
                    error = null;
                }
                deliver(callback, body, error);
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                // No response arrived, so the code is -1; String.valueOf turns a null message into
                // "null".
                deliver(callback, null, new ApiError(String.valueOf(t.getMessage())));
            }
        });
    }

    /**
     * Runs the call on the calling thread (never the main thread) and returns the body.
     */
    public T execute() throws ApiError {
        Response<T> response;
        try {
            response = call.execute();
        } catch (java.io.IOException e) {
            throw new ApiError(String.valueOf(e.getMessage()));
        }
        if (!response.isSuccessful()) {
            throw new ApiError(response.code(), "HTTP " + response.code() + " " + response.message());
        }
        // Unlike enqueue, a successful reply with no body returns null here instead of failing.
        return response.body();
    }

    private void deliver(final ResponseCallback<T> callback, final T body, final ApiError error) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Unbinding before the canceled check ensures the observer is removed even when
                // nothing is reported.
                unbind();
                if (callback == null || canceled) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess(ApiRequest.this, body);
                } else {
                    callback.onFailure(ApiRequest.this, error);
                }
                callback.onFinish(ApiRequest.this);
            }
        });
    }

    public void cancel() {
        // The flag is set before call.cancel, so the onFailure that Retrofit raises for the
        // cancellation is dropped in deliver.
        canceled = true;
        call.cancel();
        runOnMain(new Runnable() {
            @Override
            public void run() {
                unbind();
            }
        });
    }

    public boolean isCanceled() {
        return canceled || call.isCanceled();
    }

    private void unbind() {
        if (eventCallback != null && lifecycleObserver != null) {
            eventCallback.removeObserver(lifecycleObserver);
        }
        eventCallback = null;
        lifecycleObserver = null;
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the runnable runs inline, so onStart fires before enqueue returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
