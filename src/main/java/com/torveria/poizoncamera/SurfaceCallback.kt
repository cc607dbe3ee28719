package com.torveria.poizoncamera

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import fu.EglContextHolder

/**
 * Surface events of a CameraRenderViewV2: a new surface gets the view its render thread and EGL
 * window surface and starts the manager's rendering; size changes update the view's size.
 */
class SurfaceCallback(private val view: CameraRenderViewV2) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        view.surfaceWidth = width
        view.surfaceHeight = height
        val holder = EglContextHolder()
        val window = Surface(surfaceTexture)
        view.previewSurface = surfaceTexture
        view.windowSurface = window
        view.surfaceInitialized = true
        view.eglContextHolder = holder
        holder.handler.post { holder.createSurface(window) }
        view.renderManager?.start()
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        view.surfaceWidth = width
        view.surfaceHeight = height
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // The manager's release frees the surfaces and ends the render thread.
        return false
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }
}
