package effect

import android.content.Context
import com.bytedance.labcv.effectsdk.RenderManager
import framebuffer.FramebufferPool

/**
 * One effects-SDK session of the camera preview: the SDK's render manager, the framebuffers it
 * renders into and the texture of the last processed frame. Built and released on the GL thread
 * by RecorderRenderListener.
 */
class EffectSdkWrapper {

    val renderManager = RenderManager()

    val framebufferPool = FramebufferPool()

    /** The texture holding the last frame's output; the input texture when processing failed. */
    var outputTexture: Int = 0

    var mirror: Boolean = false

    /** Returns the SDK's init code (0 on success). */
    fun initialize(context: Context?, modelDir: String?, licensePath: String?, mirror: Boolean): Int {
        this.mirror = mirror
        return renderManager.init(context, modelDir, licensePath)
    }
}
