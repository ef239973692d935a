/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package quadarel.ui2;

public interface ActionListener {
    void onAction();
}
