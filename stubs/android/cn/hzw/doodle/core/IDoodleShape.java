// Stand-in for the Doodle library by 1993hzw (cn.hzw.doodle 5.x, the modified fork whose
// IDoodleListener.onSaved also hands out a mask bitmap; not served by Maven Central):
// cn.hzw.doodle.core.IDoodleShape.
package cn.hzw.doodle.core;

public interface IDoodleShape {
}
