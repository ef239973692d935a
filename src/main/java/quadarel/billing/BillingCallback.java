/*
 * Callback interface that reports success, failure or a non-null text message.
 */
package quadarel.billing;

import androidx.annotation.NonNull;

public interface BillingCallback {

    void onSuccess();

    void onFailure();

    void onMessage(@NonNull String message);
}
