// Stand-in for the Doodle library by 1993hzw (cn.hzw.doodle 5.x, the modified fork whose
// IDoodleListener.onSaved also hands out a mask bitmap; not served by Maven Central):
// cn.hzw.doodle.IDoodleListener. onSaved gets the picture with the strokes, the mask of the
// strokes (white on black) and a callback to run when the saved files are written.
package cn.hzw.doodle;

import android.graphics.Bitmap;

import cn.hzw.doodle.core.IDoodle;

public interface IDoodleListener {
    void onSaved(IDoodle doodle, Bitmap doodleBitmap, Bitmap maskBitmap, Runnable callback);

    void onReady(IDoodle doodle);
}
