// Stand-in for ByteDance's AlphaPlayer (not served by the registry): the members the project calls.
package com.ss.ugc.android.alpha_player.model;

/** The kind of view the video is drawn in. */
public enum AlphaVideoViewType {
    GL_SURFACE_VIEW, GL_TEXTURE_VIEW
}
