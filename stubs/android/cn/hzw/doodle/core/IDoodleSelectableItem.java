// Stand-in for the Doodle library by 1993hzw (cn.hzw.doodle 5.x, the modified fork whose
// IDoodleListener.onSaved also hands out a mask bitmap; not served by Maven Central):
// cn.hzw.doodle.core.IDoodleSelectableItem, an item (text, image) that can be picked and resized.
package cn.hzw.doodle.core;

public interface IDoodleSelectableItem {
    void setSize(float size);

    float getSize();
}
