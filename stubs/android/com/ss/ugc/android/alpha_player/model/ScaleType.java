// Stand-in for ByteDance AlphaPlayer (com.ss.ugc.android.alpha_player; not served by Maven Central):
// model.ScaleType, by the index a DataSource path is given with.
package com.ss.ugc.android.alpha_player.model;

public enum ScaleType {
    ScaleToFill,
    ScaleAspectFit,
    ScaleAspectFill,
    TopFill,
    BottomFill,
    LeftFill,
    RightFill,
    TopFit,
    BottomFit,
    LeftFit,
    RightFit;

    static ScaleType of(int index) {
        ScaleType[] all = values();
        return index >= 0 && index < all.length ? all[index] : ScaleToFill;
    }
}
