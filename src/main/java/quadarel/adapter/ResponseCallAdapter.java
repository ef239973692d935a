package quadarel.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import quadarel.api.ApiRequest;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets OkhttpApi methods return ApiRequest&lt;T&gt;: the body is read as T and the Retrofit call is
 * wrapped in an ApiRequest. Other return types are left to the next factory.
 */
public final class ResponseCallAdapter extends CallAdapter.Factory {
    public static final ResponseCallAdapter INSTANCE = new ResponseCallAdapter();

    private ResponseCallAdapter() {
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != ApiRequest.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("ApiRequest return type must be parameterized as ApiRequest<Foo>");
        }
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, ApiRequest<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public ApiRequest<Object> adapt(Call<Object> call) {
                return new ApiRequest<>(call);
            }
        };
    }
}
