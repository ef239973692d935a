/*
 * A base callback whose show and hide hooks do nothing; subclasses override the ones they need.
 */
package quadarel.ui;

import com.renririx.aiart.subs.FloatingMagnetView;

public class MagnetListener {
    /**
     * 显示磁贴时调用
     */
    public void onMagnetShow(FloatingMagnetView view) {

    }

    /**
     * 隐藏磁贴时调用
     */
    public void onMagnetHide(FloatingMagnetView view) {

    }
}
