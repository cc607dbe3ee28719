package framebuffer

import android.graphics.Point
import android.opengl.GLES20

/**
 * The pool of GL framebuffers that a recorder's or editor's renderer draws into; each render
 * factory call makes one for its caller. The render listener creates `count` framebuffers with
 * their textures at the frame size and records that size; release deletes them on the GL thread.
 */
class FramebufferPool {

    val count = 2

    var framebuffers: IntArray? = null

    var textures: IntArray? = null

    /** The width and height the framebuffers were made for; null until they exist. */
    var size: Point? = null

    fun release() {
        textures?.let { GLES20.glDeleteTextures(it.size, it, 0) }
        framebuffers?.let { GLES20.glDeleteFramebuffers(it.size, it, 0) }
        textures = null
        framebuffers = null
        size = null
    }
}
