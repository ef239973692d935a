// Stand-in for the AppLovin MAX SDK 11.x (com.applovin.impl.mediation.MaxErrorImpl): the error every
// load of the stand-in reports (NO_FILL), handed to the listener on the main looper by noFill().
package com.applovin.impl.mediation;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxErrorCode;

public class MaxErrorImpl implements MaxError {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final int code;
    private final String message;

    public MaxErrorImpl(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** Posts to the main looper a load result with no ad: failure.accept(the NO_FILL error). */
    public static void noFill(final java.util.function.Consumer<MaxError> failure) {
        MAIN.post(() -> failure.accept(new MaxErrorImpl(MaxErrorCode.NO_FILL, "No Fill")));
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getMediatedNetworkErrorCode() {
        return 0;
    }

    @Override
    public String getMediatedNetworkErrorMessage() {
        return "";
    }

    @Override
    public String getAdLoadFailureInfo() {
        return "No ad network returned an ad.";
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=\"" + message + "\"}";
    }
}
