// Stand-in for the Doodle library by 1993hzw (cn.hzw.doodle 5.x, the modified fork whose
// IDoodleListener.onSaved also hands out a mask bitmap; not served by Maven Central):
// cn.hzw.doodle.DoodleColor, a plain colour.
package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodleColor;

public class DoodleColor implements IDoodleColor {
    private final int color;

    public DoodleColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }
}
