package quadarel.ui2;

import android.content.Context;

/**
 * Interface that shows a text message with a duration in a Context.
 */
public interface MessagePresenter {
    void showMessage(Context context, String message, int duration);
}
