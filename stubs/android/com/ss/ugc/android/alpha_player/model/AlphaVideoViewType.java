// Stand-in for ByteDance AlphaPlayer (com.ss.ugc.android.alpha_player; not served by Maven Central):
// model.AlphaVideoViewType.
package com.ss.ugc.android.alpha_player.model;

public enum AlphaVideoViewType {
    GL_SURFACE_VIEW,
    GL_TEXTURE_VIEW
}
