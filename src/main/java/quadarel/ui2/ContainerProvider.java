/*
 * Single-method interface returning a ViewGroup chosen by the implementer.
 */
package quadarel.ui2;

import android.view.ViewGroup;

public interface ContainerProvider {

    ViewGroup getContainer();
}
