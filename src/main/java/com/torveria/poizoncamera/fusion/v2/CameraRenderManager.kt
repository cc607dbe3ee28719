/*
 * Sends each camera frame through an optional chain of GL render passes and hands the result to up
 * to two input receivers. start posts onStartRendering to the render view, which initialises the
 * controller, the passes, the OES converter and the receivers. renderFrame then runs per frame: it
 * pushes the shared context map into every stage, then either forwards the OES texture directly or
 * converts it into a view-sized texture and alternates it through the enabled passes. The released
 * flag gates renderFrame, and release sets it at once but defers the teardown of GL objects and
 * the view's EGL state to a task posted to the view.
 */
package com.torveria.poizoncamera.fusion.v2

import android.opengl.GLES20
import com.torveria.poizoncamera.CameraRenderViewV2
import com.torveria.poizoncamera.ViewPostRunnable
import com.torveria.poizoncamera.fusion.input.InputReceiver
import com.torveria.poizoncamera.fusion.render.CameraOESConvertRender
import com.torveria.poizoncamera.fusion.render.GLRenderer
import com.torveria.poizoncamera.fusion.texture.Texture
import com.torveria.poizoncamera.fusion.util.GLUtil
import com.torveria.poizoncamera.log.CameraLog
import egl.ThreadQuitTask
import module.lifecycle.ModuleLifecycle
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

class CameraRenderManager(val cameraController: ModuleLifecycle) {

    /**
     * While true, renderFrame returns at once. release sets it before teardown runs, and
     * onStartRendering clears it at its end.
     */
    val released = AtomicBoolean(false)

    var renderView: CameraRenderViewV2? = null

    var receiver: InputReceiver? = null

    var secondaryReceiver: InputReceiver? = null

    var previewTexture: Texture? = null
    var outputTexture: Texture? = null

    val renderPasses = ArrayList<GLRenderer>()

    var convertRender: CameraOESConvertRender? = null

    var bypassRender: Boolean = false

    /**
     * A null list keeps the current passes. Otherwise the elements are copied, so later changes to
     * the caller's list do not reach rendering.
     */
    fun setRenderPasses(renderPasses: List<GLRenderer>?) {
        val list = renderPasses ?: return
        this.renderPasses.clear()
        this.renderPasses.addAll(list)
    }

    fun renderFrame(oesTexture: Texture, unicomContext: LinkedHashMap<String, Any>) {
        if (released.get()) {
            return
        }
        this.convertRender?.update(unicomContext)
        for (render in renderPasses) {
            render.update(unicomContext)
        }
        this.receiver?.update(unicomContext)
        this.secondaryReceiver?.update(unicomContext)
        val renders = renderPasses
        val renderView = this.renderView
        val convertRender = this.convertRender

        // With no passes or with bypass on, receivers get the raw OES texture, and no converter or
        // intermediate textures are used.
        if (renders.isEmpty() || bypassRender) {
            //透传 OES 纹理,不经过渲染链
            receiver?.let { InputReceiver.OesInputHelper.notifyOesInputReady(it, oesTexture) }
            secondaryReceiver?.let { InputReceiver.OesInputHelper.notifyOesInputReady(it, oesTexture) }
            return
        }

        // convertRender is only created when passes were non-empty as onStartRendering ran, so
        // frames stop here if passes were added later.
        if (renderView == null || convertRender == null) {
            return
        }

        //按显示比例计算输出尺寸
        val w = renderView.measuredWidth
        // Height comes from width and aspect ratio, rounded to nearest: 1080 / 0.7 = 1542.86, plus
        // 0.5 gives 1543.
        val h = if (renderView.ratio != 0f) {
            (renderView.measuredWidth / renderView.ratio + 0.5f).toInt()
        } else {
            renderView.measuredHeight
        }

        // Both textures are reused while the size matches. On a resize, the old GL id is deleted
        // and a new texture is allocated and stored.
        val texture1 = previewTexture?.takeIf {
            it.width == w && it.height == h
        } ?: run {
            GLUtil.deleteTexture(previewTexture?.texture ?: -1)
            Texture(w, h).apply {
                init()
                previewTexture = this
            }
        }

        val texture2 = outputTexture?.takeIf {
            it.width == w && it.height == h
        } ?: run {
            GLUtil.deleteTexture(outputTexture?.texture ?: -1)
            Texture(w, h).apply {
                init()
                outputTexture = this
            }
        }

        convertRender.let {
            it.ratio = renderView.ratio
            it.setDisplaySize(w, h)
            it.setInput(oesTexture)
            it.setOutput(texture1)
            it.render()
            GLES20.glFlush()
        }

        // The two textures alternate roles after each enabled pass. With passes A, B disabled and
        // C: A draws texture1 into texture2, then C draws texture2 into texture1.
        var input = texture1
        var output = texture2
        renders.forEachIndexed { _, render ->
            if (render.enable()) {
                render.setInput(input)
                render.setOutput(output)
                render.render()
                GLES20.glFlush()
                val tem = input
                input = output
                output = tem
            }
        }

        // After the last swap, input holds the newest result. With no enabled pass, it is the
        // converter's output, texture1.
        receiver?.onInputReady(input, sharedParams, false)
        secondaryReceiver?.onInputReady(input, sharedParams, false)
    }

    fun release() {
        released.set(true)
        // Passes are copied now so a later setRenderPasses cannot change which ones the deferred
        // task releases.
        val renders = LinkedList(renderPasses)

        val view = renderView
        view?.post(ViewPostRunnable(view) {
            try {
                cameraController.onRelease()
                renders.forEach { it.release() }
                renders.clear()
                previewTexture?.release()
                previewTexture = null
                outputTexture?.release()
                outputTexture = null
                convertRender?.release()
                receiver?.onRelease()
                secondaryReceiver?.onRelease()
                //释放渲染视图的 EGL 环境并结束渲染线程
                val currentView = renderView
                if (currentView != null) {
                    val holder = currentView.eglContextHolder
                    if (holder != null) {
                        if (currentView.surfaceInitialized) {
                            currentView.previewSurface.release()
                            currentView.windowSurface.release()
                        }
                        // The render thread is asked to quit through its own handler, and the
                        // holder is marked released so it is not reused.
                        holder.handler.post(ThreadQuitTask(holder))
                        holder.released = true
                    }
                    currentView.surfaceInitialized = false
                    currentView.eglContextHolder = null
                }
            } catch (e: Exception) {
                CameraLog.d("CameraRenderManager", e.message.orEmpty())
            }
        })
    }

    val sharedParams = HashMap<String, Any>()

    /**
     * A controller implementing ManagerAware receives this manager at construction.
     */
    init {
        (cameraController as? ManagerAware)?.attach(this)
    }

    private fun onStartRendering() {
        val context: CameraRenderManager = this
        val unicomData = LinkedHashMap<String, Any>()

        val renderView = context.renderView
        if (renderView != null) {
            cameraController.onInit(renderView, unicomData)
            renderPasses.forEach { it.init() }
            if (renderPasses.isNotEmpty()) {
                convertRender = CameraOESConvertRender().also { it.init() }
            }
            context.receiver?.onInit(renderView, unicomData)
            context.secondaryReceiver?.onInit(renderView, unicomData)
        }
        cameraController.start()
        // released is cleared only after the controller has started, so frames are gated until
        // then.
        released.set(false)
    }


    fun start() {
        val renderView = this.renderView ?: return
        // Initialisation is posted to the view rather than run inline, and it is skipped when no
        // view is set.
        renderView.post(ViewPostRunnable(renderView, ::onStartRendering))
    }

    interface ManagerAware {
        fun attach(manager: CameraRenderManager)
    }
}
