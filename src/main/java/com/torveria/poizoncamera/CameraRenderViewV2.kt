/*
 * Draws camera frames into a TextureView through one of two renderers, fed with input textures by
 * a render manager. On each onInputReady call it initialises both renderers once, picks the camera
 * or the gravity renderer, and pushes the current surface size and ratio into it. It then renders
 * and swaps the EGL buffers of the held surface. Display gravity and fill colour are always set on
 * both renderers together, and update applies ratio and texture-matrix parameters. The surface
 * size and ratio fields are read on every frame; with their zero defaults, frames get a 0x0
 * display size.
 */
package com.torveria.poizoncamera

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLContext
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import androidx.annotation.ColorInt
import com.torveria.poizoncamera.fusion.DisplayGravity
import com.torveria.poizoncamera.fusion.input.InputReceiver
import com.torveria.poizoncamera.fusion.render.CameraOESDirectDisplayRender
import com.torveria.poizoncamera.fusion.render.GravityRender
import com.torveria.poizoncamera.fusion.texture.Texture
import com.torveria.poizoncamera.fusion.v2.CameraRenderManager
import fu.EglContextHolder
import app.webview.download.GLContext
import java.util.LinkedList

class CameraRenderViewV2 : TextureView, InputReceiver, GLContext, CameraRenderManager.ManagerAware {

    var renderManager: CameraRenderManager? = null
    var eglContextHolder: EglContextHolder? = null
    var surfaceInitialized = false
    lateinit var previewSurface: SurfaceTexture
    lateinit var windowSurface: Surface

    private var initialized = false
    var surfaceWidth = 0
    var surfaceHeight = 0
    var ratio = 0f

    private val cameraRender =
        CameraOESDirectDisplayRender()
    private val gravityRender = GravityRender()
    val pendingTasks = LinkedList<() -> Unit>()

    override fun attach(manager: CameraRenderManager) {
        this.renderManager = manager
    }

    /**
     * Falls back to EGL_NO_CONTEXT while no holder or surface is attached, so callers get the EGL
     * null context rather than null.
     */
    override fun getEGLContext(): EGLContext =
        eglContextHolder?.surface?.eglContext ?: EGL14.EGL_NO_CONTEXT

    override fun onInit(eglHolder: GLContext, param: Map<String, Any>) {

    }

    override fun onInputReady(
        input: Texture,
        param: Map<String, Any>,
        targetCamera: Boolean
    ) {
        // Both renderers are initialised together on the first frame, whichever target that frame
        // is for, and never again, because initialized is not reset anywhere in this class.
        if (!initialized) {
            cameraRender.init()
            gravityRender.init()
            initialized = true
        }
        // true selects the camera renderer and false the gravity renderer, so each frame goes to
        // exactly one of them.
        if (targetCamera) {
            cameraRender.setDisplaySize(surfaceWidth, surfaceHeight)
            cameraRender.ratio = ratio
            cameraRender.setInput(input)
            // A released manager stops the frame after the input is set but before drawing, which
            // also skips the buffer swap below.
            if (renderManager?.released?.get() == true) {
                return
            }
            cameraRender.render()
        } else {
            gravityRender.setDisplaySize(surfaceWidth, surfaceHeight)
            gravityRender.ratio = ratio
            gravityRender.setInput(input)
            if (renderManager?.released?.get() == true) {
                return
            }
            gravityRender.render()
        }

        // Presents the frame only if a holder with a surface is attached; without one the render
        // still runs but nothing is swapped to the screen.
        eglContextHolder?.surface?.apply {
            EGL14.eglSwapBuffers(eglDisplay, eglSurface)
        }
    }

    override fun onRelease() {

    }

    /**
     * Applied to both renderers so the layout stays the same when frames switch between the camera
     * and gravity targets.
     */
    fun setDisplayGravity(gravity: DisplayGravity) {
        cameraRender.disPlayGravity = gravity
        gravityRender.disPlayGravity = gravity
    }

    fun setFillColor(@ColorInt fillColor: Int) {
        cameraRender.fillColor = fillColor
        gravityRender.fillColor = fillColor
    }

    /**
     * Once both display size keys are present, the ratio is read from KEY_DISPLAY_RATIO, cast to
     * Float and written to both renderers. If ST_MATRIX is present, the whole map goes only to the
     * camera renderer.
     */
    override fun update(param: Map<String, Any>) {
        if (param.containsKey("KEY_DISPLAY_WIDTH")
            && param.containsKey("KEY_DISPLAY_HEIGHT")
        ) {
            val ratio = param["KEY_DISPLAY_RATIO"] as Float
            cameraRender.ratio = ratio
            gravityRender.ratio = ratio
        }
        if (param.containsKey("ST_MATRIX")) {
            cameraRender.update(param)
        }
    }

    /**
     * Every constructor installs the same SurfaceCallback listener bound to this view.
     */
    constructor(context: Context) : super(context) {
        surfaceTextureListener = SurfaceCallback(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        surfaceTextureListener = SurfaceCallback(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        surfaceTextureListener = SurfaceCallback(this)
    }
}
