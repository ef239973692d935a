/*
 * Weak reference to a View, so holding it does not keep the view alive.
 */
package quadarel.refs;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 弱引用
 **/
public class ViewRef extends WeakReference<View> {

    public ViewRef(View referent) {
        super(referent);
    }
}
