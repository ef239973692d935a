/*
 * Weak reference to a WebView, and get() returns null once the WebView has been garbage collected.
 */
package quadarel.refs;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * 弱引用
 **/
public class WebViewRef extends WeakReference<WebView> {

    public WebViewRef(WebView referent) {
        super(referent);
    }
}
