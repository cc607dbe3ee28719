/*
 * Hosts a camera preview inside a FrameLayout, with a render view at child index 0 and a gesture
 * view above it. Starting builds a capture receiver, a camera input controller and a render
 * manager that ties them to the render view. The start waits until the view has a nonzero measured
 * size, and onMeasure finishes a pending start. Setters that change preview size, sharpness or
 * facing tear the pipeline down and build it again. Camera events and captured bitmaps are posted
 * to the UI thread and passed to the registered Callback objects.
 */
package com.torveria.poizoncamera.fen95

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import com.torveria.poizoncamera.CameraRenderViewV2
import com.torveria.poizoncamera.PreviewOutput
import com.torveria.poizoncamera.Size
import com.torveria.poizoncamera.fen95.fusion.CameraInputController
import com.torveria.poizoncamera.fen95.fusion.PreviewCaptureReceiver
import com.torveria.poizoncamera.fusion.DisplayGravity
import com.torveria.poizoncamera.fusion.render.GLRenderer
import com.torveria.poizoncamera.fusion.util.ViewGeometry
import com.torveria.poizoncamera.fusion.v2.CameraRenderManager
import com.torveria.poizoncamera.fusion.video.VideoInputRenderer
import com.torveria.poizoncamera.fusion.video.VideoOutputListener
import com.torveria.poizoncamera.gesture.CameraGestureView
import com.torveria.poizoncamera.log.CameraLog
import cameraengine.CameraBase2
import java.io.File
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

class PeldalioCameraViewForFen95 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private lateinit var gestureView: CameraGestureView

    /**
     * Empty when no controller exists yet or the controller has no camera, so callers can read it
     * before start.
     */
    val allPreviewSize: List<Size>
        get() {
            val controller = cameraController ?: return emptyList()
            return controller.camera?.getSupportedPreviewSizes() ?: emptyList()
        }

    var collectYUVData = false
    internal var renderView: CameraRenderViewV2? = null
    internal var started = false
    internal var stopped = false
    internal var startPending = false
    internal var cameraOpened = false
    internal var retryCount = 0
    internal val previewEnabled = AtomicBoolean(true)

    private var fusionRequest: PreviewCaptureReceiver? = null
    private var renders: List<GLRenderer>? = null
    private var renderManager: CameraRenderManager? = null
    /**
     * Width-to-height display ratio from the layout attribute or setRatio; 0 means no fixed ratio,
     * and setRatio then keeps the render view's measured height.
     */
    private var ratio = 0f
    private var maxPreviewSize: Size? = null
    private var sharpness: SharpnessType? = null
    private var customSize: Size? = null
    private var displayGravity = DisplayGravity.Center
    internal val callbacks = LinkedList<Callback>()
    internal var cameraController: CameraInputController? = null
    internal val handler = Handler()
    private val cameraProvider = ViewProvider()
    private val cameraListener = CameraStateListener()
    /**
     * All -1 marks that no crop area is set; each new receiver built in startInternal gets this
     * value.
     */
    private var cropArea = Rect(-1, -1, -1, -1)
    private var facing = 0
    var enableTabFocus = true
    var enablePinchZoom = true
    private var focusViewVisible = false
    private val openCheckRunnable = OpenCheckRunnable()

    /**
     * YUV collection forces a ratio of 0, so the render view gets no fixed ratio while raw frames
     * are collected.
     */
    private val currentRatio: Float
        get() = if (collectYUVData) 0f else ratio


    val videoCaptureCallback: VideoOutputListener?
        get() = null

    val cameraFront: Int
        get() = facing

    val previewSize: Size?
        get() = cameraController?.camera?.getPreviewSize()

    init {
        if (attrs != null) {
            // Styleable attributes of the view; index 1 holds the preview ratio
            val a = context.theme.obtainStyledAttributes(attrs, intArrayOf(2130968794, 2130968795), 0, 0)
            try {
                ratio = a.getFloat(1, 0f)
                a.getInt(0, 0)
            } finally {
                a.recycle()
            }
        }

        // The render view is added first at index 0, so the gesture view added next sits above it
        // and receives touches.
        addRenderView()
        gestureView = CameraGestureView(context)
        addView(gestureView, FrameLayout.LayoutParams(-1, -1))
        background = ColorDrawable(Color.BLACK)
    }

    internal fun addRenderView() {
        // Keeps an existing render view, so startInternal can call this after stopInternal has
        // removed the old one.
        if (renderView != null) return

        val ratio = currentRatio
        val renderView = CameraRenderViewV2(context)
        renderView.apply {
            setRatio(ratio)
            setDisplayGravity(this@PeldalioCameraViewForFen95.displayGravity)
        }
        addView(renderView, 0, FrameLayout.LayoutParams(-1, -1))
        this.renderView = renderView
    }

    /**
     * A zero width or height only sets startPending, and onMeasure calls startInternal once a size
     * is known.
     */
    internal fun startWhenMeasured() {
        if (measuredWidth == 0 || measuredHeight == 0) {
            startPending = true
        } else {
            startInternal()
        }
    }

    /**
     * Builds new receiver, controller and render manager objects on each call, so settings changed
     * while stopped take effect here.
     */
    internal fun startInternal() {
        addRenderView()
        val server = renderView ?: return
        val receiver = PreviewCaptureReceiver(server)
        // post moves the callback loop onto the UI thread whatever thread delivers the bitmap.
        receiver.bitmapCallback = { bitmap ->
            post {
                for (callback in callbacks) {
                    callback.onPictureTaken(bitmap)
                }
            }
        }
        receiver.cropRect = cropArea
        // Fit-width is on whenever a sharpness is set, matching setSharpness and
        // setMaxPreviewSize, which clear each other's setting.
        receiver.fitWidth = sharpness != null
        receiver.targetSize = customSize
        val gestureView = this.gestureView
        val controller = CameraInputController(context, gestureView, cameraProvider, cameraListener)
        controller.rotation = facing
        cameraController = controller

        controller.previewSize = maxPreviewSize
        controller.captureSize = customSize
        // YUV collection forces the Camera1 path here and bypasses rendering in the manager below.
        controller.forceCamera1 = collectYUVData
        gestureView.setEnableTabFocus(enableTabFocus)
        gestureView.setEnablePinchZoom(enablePinchZoom)
        gestureView.setFocusViewVisible(focusViewVisible)

        val videoReceiver = VideoInputRenderer(server)

        val renderManager = CameraRenderManager(controller)
        renderManager.bypassRender = collectYUVData
        renderManager.setRenderPasses(renders)
        renderManager.renderView = server
        renderManager.receiver = receiver
        renderManager.secondaryReceiver = videoReceiver

        videoReceiver.attach(renderManager)

        this.renderManager = renderManager
        this.fusionRequest = receiver
        // The flags are set after rendering starts, which clears a pending start and makes the
        // provider's isStopped report false.
        CameraRenderManager.startRendering(renderManager)
        startPending = false
        started = true
        stopped = false
    }

    internal fun stopInternal() {
        // Returns early if no start has happened yet.
        val renderManager = this.renderManager ?: return
        started = false
        startPending = false
        stopped = true
        renderManager.release2()
        // Removing and nulling the render view lets addRenderView create a new one on the next
        // start.
        removeView(renderView)
        renderView = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        retryCount = 0
        previewEnabled.set(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a pending facing-change poll so it cannot restart the camera after detach, and
        // previewEnabled false stops frame delivery to callbacks.
        handler.removeCallbacks(openCheckRunnable)
        retryCount = 0
        previewEnabled.set(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Completes a start deferred by startWhenMeasured, and startInternal clears startPending
        // so it runs only once.
        if (startPending) {
            startInternal()
        }
    }

    fun setCropArea(cropArea: Rect) {
        fusionRequest?.cropRect = cropArea
        this.cropArea = cropArea
    }

    fun setCropAreaByRefView(refView: View) {
        // When no relative rect is found, the previous crop area is kept.
        val it = ViewGeometry.getRelativeRect(refView, renderView) ?: return
        fusionRequest?.cropRect = it
        cropArea = it
    }

    fun setDisplayGravity(gravity: DisplayGravity) {
        // The shared ViewGeometry gravity is updated even when this view's gravity does not
        // change.
        ViewGeometry.displayGravity = gravity

        if (displayGravity == gravity) return

        displayGravity = gravity
        renderView?.setDisplayGravity(gravity)
    }

    fun setDisplayOrientation(displayOrientation: Int) {
        cameraController?.camera?.setDisplayOrientation(displayOrientation)
    }

    fun setFacing(facing: Int) {
        // The stored facing is used by the next startInternal. If the camera is running, it is
        // stopped and OpenCheckRunnable polls every 100 ms until onClosed clears cameraOpened.
        this.facing = facing
        if (!started) return
        stopInternal()
        handler.postDelayed(openCheckRunnable, 100L)
    }

    fun setFillColor(@ColorInt color: Int) {
        background = ColorDrawable(color)
        renderView?.setFillColor(color)
    }

    fun setFlashOpen(flashOpen: Boolean) {

    }

    fun setFocusViewVisible(visible: Boolean) {
        focusViewVisible = visible
        gestureView.setFocusViewVisible(visible)
    }

    /**
     * Max preview size and sharpness exclude each other: this clears sharpness and turns fit-width
     * off, then rebuilds a live pipeline.
     */
    fun setMaxPreviewSize(size: Size) {
        maxPreviewSize = size
        sharpness = null
        fusionRequest?.fitWidth = false
        cameraController ?: return
        stopInternal()
        startWhenMeasured()
    }

    fun setRatio(ratio: Float) {
        val render = renderView ?: return
        // ViewGeometry gets the requested ratio before the checks, so it is updated even when the
        // render view keeps its ratio.
        ViewGeometry.displayRatio = ratio

        if (currentRatio == ratio) return
        if (collectYUVData) return

        this.ratio = ratio
        render.setRatio(ratio)
        if (render.measuredWidth == 0) return
        if (render.measuredHeight == 0) return
        var height = render.measuredHeight
        if (ratio != 0f) {
            // The 0.5 rounds to the nearest pixel: width 1080 and ratio 0.75 give 1080 / 0.75 +
            // 0.5 = 1440.5, truncated to 1440.
            height = (render.measuredWidth.toFloat() / ratio + 0.5f).toInt()
        }
        val measure = mutableMapOf<String, Any>()
        measure["KEY_DISPLAY_WIDTH"] = render.measuredWidth
        measure["KEY_DISPLAY_HEIGHT"] = height
        measure["KEY_DISPLAY_RATIO"] = ratio
        render.update(measure)

    }

    fun setRenders(renderList: List<GLRenderer>?) {
        // A null list is ignored, so this call cannot clear the render passes.
        val renders = renderList ?: return
        this.renders = renders
        renderManager?.setRenderPasses(renders)
    }

    fun setSharpness(sharpness: SharpnessType?) {
        this.sharpness = sharpness
        maxPreviewSize = null
        fusionRequest?.fitWidth = true
        if (sharpness == SharpnessType.TYPE_CUSTOM) {
            // Custom sharpness fixes a 3000 by 3000 target size and a square ratio of 1.
            customSize = Size(3000, 3000)
            fusionRequest?.targetSize = customSize
            setRatio(1f)
        }
        // Before the first start only the settings are stored.
        cameraController ?: return
        stopInternal()
        startWhenMeasured()
    }

    fun setVideoCaptureCallback(callback: VideoOutputListener?) {
    }

    fun setVideoSavePath(file: File) {
    }

    @Keep
    open class Callback {
        open fun onCameraOpened() {}
        open fun onCameraClosed() {}
        open fun onPictureTaken(data: Bitmap?) {}
        open fun updatePreviewSize(previewSize: Size?) {}
        open fun onPreview(data: ByteArray?, width: Int, height: Int, orientation: Int, format: Int) {}

        open fun onCameraError() {}
    }

    // Waits for the previous camera to close before starting again, giving up after 50 checks
    internal inner class OpenCheckRunnable : Runnable {
        override fun run() {
            // 50 checks at 100 ms each give about five seconds before giving up.
            if (retryCount >= 50) {
                CameraLog.d("TAG", "camera always in use")
                return
            }
            if (cameraOpened) {
                retryCount++
                handler.postDelayed(this, 100L)
            } else {
                // The old camera has closed, so start again and reset the counter for the next
                // switch.
                startWhenMeasured()
                retryCount = 0
            }
        }
    }

    internal inner class CameraStateListener : CameraBase2.CameraEngineListener {

        override fun onClosed() {
            post {
                for (callback in callbacks) {
                    callback.onCameraClosed()
                }
            }
            // cameraOpened changes at once rather than in the posted block, so OpenCheckRunnable
            // sees the close on its next check.
            cameraOpened = false
            retryCount = 0
        }

        override fun onOpened() {
            post {
                for (callback in callbacks) {
                    callback.onCameraOpened()
                }
            }
            cameraOpened = true
        }

        /**
         * Frames go to callbacks on the calling thread without posting. Each callback is skipped
         * while previewEnabled is false, and the format is always reported as NV21.
         */
        override fun onPreviewFrame(w: Int, h: Int, rotate: Int, data: ByteArray?) {
            callbacks.forEach {
                if (!previewEnabled.get()) return@forEach
                it.onPreview(data, w, h, rotate, ImageFormat.NV21)
            }
        }
    }
    internal inner class ViewProvider : PreviewOutput() {
        /**
         * Gives the controller the whole view rather than the render view, and reports the stopped
         * flag set by stopInternal.
         */
        override fun getView(): View = this@PeldalioCameraViewForFen95

        override fun isStopped() = stopped

    }
}
