/*
 * A FrameLayout that stacks a GL preview surface under a gesture overlay, opens the camera through
 * CameraInput and hands it to a CameraRenderManager that feeds a picture CaptureReceiver and a
 * VideoInputRenderer. Starting is gated: on attach, openCheckTask waits until the camera no longer
 * reports itself open, then startRender runs at once if the view has a size, or sets pendingStart
 * so that onMeasure runs it. setFacing and setMaxPreviewSize stop the manager, drop the render
 * view and go through a start again, with the restarting flag shown to the engine through
 * previewHost. Registered callbacks get camera open and close events and taken pictures posted to
 * the UI thread, while preview frames reach them on whichever thread the engine calls
 * onPreviewFrame.
 */
package com.torveria.poizoncamera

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
import com.torveria.poizoncamera.fusion.DisplayGravity
import com.torveria.poizoncamera.fusion.render.GLRenderer
import com.torveria.poizoncamera.fusion.util.ViewGeometry
import com.torveria.poizoncamera.fusion.v2.CameraInput
import com.torveria.poizoncamera.fusion.v2.CameraRenderManager
import com.torveria.poizoncamera.fusion.v2.CaptureReceiver
import com.torveria.poizoncamera.fusion.video.VideoInputRenderer
import com.torveria.poizoncamera.fusion.video.VideoOutputListener
import com.torveria.poizoncamera.gesture.CameraGestureView
import com.torveria.poizoncamera.log.CameraLog
import camera.CameraBase2
import java.io.File
import java.util.LinkedList

class PeldalioCameraView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    //gl 绘制surface
    private var renderView: CameraRenderViewV2? = null

    /**
     * Set by startRender; setMaxPreviewSize and setFacing stop it but keep the reference until the
     * next start replaces it.
     */
    private var renderManager: CameraRenderManager? = null

    //图片虚拟偏移
    var displayGravity = DisplayGravity.Center
        set(value) {
            // ViewGeometry.gravity is written before the equality check, so it is refreshed even
            // for an unchanged value.
            val last = field
            //同步到ViewGeometry
            ViewGeometry.gravity = value
            if (last == value) return

            field = value
            // A render view created later picks up the current value in createRenderView, so a
            // null view here loses nothing.
            renderView?.setDisplayGravity(value)
        }

    //前后摄
    var cameraFront: Int = 0

    var videoCaptureCallback: VideoOutputListener?
        set(value) {
        }
        get() = null

    //裁剪区域
    var cropArea: Rect = Rect(-1, -1, -1, -1)
        set(value) {
            // startRender also copies cropArea into each new CaptureReceiver, so a crop set before
            // the camera starts still applies.
            pictureTaker?.cropRect = value
            field = value
        }

    //拍照接收器
    private var pictureTaker: CaptureReceiver? = null

    //相机
    private var cameraController: CameraInput? = null

    //swipe tap
    private val gestureView: CameraGestureView

    /**
     * These flags are pushed into gestureView only in startRender, so a change to them takes
     * effect at the next start; focusViewVisible is also applied at once by its setter.
     */
    var enableTabFocus = true
    var enablePinchZoom = true
    var focusViewVisible = false
        set(value) {
            field = value
            gestureView.setFocusViewVisible(value)
        }

    //是否采集帧
    var collectYUVData = false

    private fun getRatio(): Float {
        // With collectYUVData on, the render view always gets 0, which setRatio treats as keeping
        // the measured height. For example, a stored ratio of 0.75 gives 0f.
        return if (collectYUVData) 0f else ratio
    }

    //当前是否准备开始渲染
    private var pendingStart = false

    //用户指定锁死宽高比
    private var ratio = 0f
    private var maxPreviewSize: Size? = null

    //当前相机是否开启并且正常
    private var cameraOpened = false

    //检查的次数
    private var retryCount = 0

    /**
     * 初始化gl
     */
    fun createRenderView() {
        // This does nothing if a surface already exists. Index 0 keeps the surface below the
        // gesture overlay that init adds afterwards.
        if (renderView != null) return

        renderView = CameraRenderViewV2(context).also {
            it.setRatio(getRatio())
            it.setDisplayGravity(displayGravity)
            addView(it, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    }

    //检查相机已开启
    private val openCheckTask = object : Runnable {
        override fun run() {
            // It polls every 100 ms while the camera still reports opened. After five retries,
            // about half a second, it logs and gives up without starting.
            if (retryCount >= 5) {
                CameraLog.d("TAG", "camera always in use")
                return
            }
            if (cameraOpened) {
                //不断重试直至camera已关闭
                retryCount++
                handler.postDelayed(this, 100)
            } else {
                //开启渲染
                if (measuredWidth != 0 && measuredHeight != 0) {
                    startRender()
                } else {
                    pendingStart = true
                }
                retryCount = 0
            }
        }
    }

    //开始渲染
    private fun startRender() {
        //创建gl绘制viewer
        createRenderView()
        val renderView = renderView ?: return
        //拍照接收器
        val pictureTaker = CaptureReceiver(renderView).apply {
            // The bitmap goes to the UI thread and then reaches every callback 300 ms later.
            bitmapCallback = {
                post {
                    Handler().postDelayed({
                        callbacks.forEach { cb -> cb.onPictureTaken(it) }
                    }, 300L)
                }
            }
            cropRect = cropArea
        }
        //相机引擎
        val engine = CameraInput(context, gestureView, previewHost , cameraListener).apply {
            // The facing value set by setFacing is handed to the engine as displayRotation.
            displayRotation = cameraFront
            previewSize = maxPreviewSize
            // In YUV collection mode the engine is forced onto Camera1 and the manager bypasses GL
            // rendering.
            forceCamera1 = collectYUVData
        }.also { this.cameraController = it }
        gestureView.apply {
            setEnableTabFocus(this@PeldalioCameraView.enableTabFocus)
            setEnablePinchZoom(this@PeldalioCameraView.enablePinchZoom)
            setFocusViewVisible(this@PeldalioCameraView.focusViewVisible)
        }
        //视频采集
        val mVideo = VideoInputRenderer(renderView)
        //渲染开始
        val manager = CameraRenderManager(engine).apply {
            bypassRender = collectYUVData
            setRenderPasses(renders)
            this.renderView = renderView
            receiver = pictureTaker
            secondaryReceiver = mVideo
            // The video renderer is both the manager's secondary receiver and attached to that
            // same manager.
            mVideo.attach(this)
        }
        renderManager = manager
        this.pictureTaker = pictureTaker
        CameraRenderManager.startRendering(manager)
        pendingStart = false
        // renderStarted stops onAttachedToWindow from scheduling another start, and restarting
        // tells the engine, through previewHost, that the restart is over.
        renderStarted = true
        restarting = false
    }

    //渲染步骤
    private var renders: List<GLRenderer>? = null

    //渲染开始
    private var renderStarted = false

    //正在重开相机
    private var restarting = false

    //相机回调
    private val callbacks = LinkedList<Callback>()
    private val handler = Handler()

    /**
     * Gives the engine the host view and the restarting flag, which stays true from a teardown in
     * setMaxPreviewSize or setFacing until startRender completes.
     */
    private val previewHost = object : AddressWrapper {
        override fun getView(): View {
            return this@PeldalioCameraView
        }

        override fun isRestarting(): Boolean {
            return restarting
        }
    }

    /**
     * view生命周期
     */

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        retryCount = 0
        // Only a view that is not rendering schedules the open check, so attaching again during a
        // running preview does not restart it.
        if (!renderStarted) {
            handler.post(openCheckTask)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching only cancels a pending check; the render manager keeps running.
        handler.removeCallbacks(openCheckTask)
        retryCount = 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This completes a start deferred for lack of size; startRender clears pendingStart, so
        // later measures do not restart.
        if (pendingStart) {
            startRender()
        }
    }

    private val cameraListener = object : CameraBase2.CameraEngineListener {

        override fun onCameraClosed() {
            post { callbacks.forEach { it.onCameraClosed() } }
            // Clearing cameraOpened lets a waiting openCheckTask go on to start rendering.
            cameraOpened = false
            retryCount = 0
        }

        override fun onCameraOpened() {
            post { callbacks.forEach { it.onCameraOpened() } }
            cameraOpened = true
        }

        override fun onPreviewFrame(width: Int, height: Int, orientation: Int, data: ByteArray?) {
            // Delivered synchronously, with the format always reported as NV21.
            callbacks.forEach { it.onPreview(data, width, height, orientation, ImageFormat.NV21) }
        }
    }

    fun setCropAreaByRefView(refView: View) {
        val gravity = ViewGeometry.gravity
        // If getRelativeRect returns null, the crop is left unchanged.
        ViewGeometry.getRelativeRect(refView, renderView)?.let { rect ->
            pictureTaker?.cropRect = rect
            cropArea = rect
        }

    }

    /**
     * 相机引擎
     */

    val previewSize: Size?
        get() = cameraController?.camera?.getPreviewSize()

    val allPreviewSize: List<Size>
        get() = cameraController?.camera?.getSupportedPreviewSizes() ?: emptyList()

    /**
     * The size is stored for the next CameraInput. Before the first start it only waits there;
     * afterwards the pipeline is torn down and restarted at once, without the open check that
     * setFacing waits on.
     */
    fun setMaxPreviewSize(size: Size) {
        maxPreviewSize = size
        cameraController ?: return
        renderManager?.let { renderManager ->
            //先释放gl
            renderStarted = false
            pendingStart = false
            restarting = true
            renderManager.stop()
            removeView(renderView)
            renderView = null
        }
        // If the view has no size yet, the restart is deferred to onMeasure.
        if (measuredWidth == 0 || measuredHeight == 0) {
            pendingStart = true
        } else {
            startRender()
        }
    }

    fun setDisplayOrientation(displayOrientation: Int) {
        cameraController?.camera?.setDisplayOrientation(displayOrientation)
    }


    /**
     * 渲染相关
     */

    fun setRatio(ratio: Float) {
        val renderView = renderView ?: return
        //全局记录宽高比
        ViewGeometry.aspectRatio = ratio
        // The check compares against the effective ratio, and in YUV mode the new ratio is never
        // stored. A null render view returns even earlier, before the global value is written.
        if (getRatio() == ratio) return
        if (collectYUVData) return
        this.ratio = ratio

        renderView.setRatio(ratio)
        if (renderView.measuredWidth != 0 && renderView.measuredHeight != 0) {
            // Height is derived from width. For example, a width of 1080 and a ratio of 0.75 give
            // (1080 / 0.75 + 0.5).toInt() = 1440.
            val height = if (ratio != 0f) (renderView.measuredWidth / ratio + 0.5f).toInt() else renderView.measuredHeight
            renderView.update(
                mutableMapOf(
                    "KEY_DISPLAY_WIDTH" to renderView.measuredWidth,
                    "KEY_DISPLAY_HEIGHT" to height,
                    "KEY_DISPLAY_RATIO" to ratio
                )
            )
        }
    }

    fun setRenders(renderList: List<GLRenderer>?) {
        // A null list is ignored. The list is stored so that a later startRender passes it to the
        // new manager.
        renderList ?: return
        renders = renderList
        renderManager?.setRenderPasses(renderList)
    }

    /**
     * 空实现
     */

    fun setVideoSavePath(file: File) {

    }

    fun setFlashOpen(flashOpen: Boolean) {
    }

    fun setFacing(facing: Int) {
        cameraFront = facing
        // Before rendering has started, the facing is only stored for startRender.
        if (!renderStarted) return
        renderManager?.let { renderManager ->
            //先释放gl
            renderStarted = false
            pendingStart = false
            restarting = true
            renderManager.stop()
            removeView(renderView)
            renderView = null
        }
        // After the teardown, the open check waits for onCameraClosed before starting with the new
        // facing.
        handler.postDelayed(openCheckTask, 100)
    }

    fun addCallback(callback: Callback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: Callback) {
        callbacks.remove(callback)
    }

    fun setFillColor(@ColorInt color: Int) {
        // The view background shows wherever the GL surface does not cover, and the same color
        // goes to the render view.
        background = android.graphics.drawable.ColorDrawable(color)
        renderView?.setFillColor(color)
    }

    @Keep
    open class Callback {
        open fun updatePreviewSize(previewSize: Size?) {}

        open fun onPictureTaken(data: Bitmap?) {}

        open fun onPreview(data: ByteArray?, width: Int, height: Int, orientation: Int, format: Int) {}

        open fun onCameraOpened() {}

        open fun onCameraClosed() {}

        open fun onCameraError() {}
    }


    init {
        //背景和宽高比
        attrs?.let {
            // Attributes are read before createRenderView so that the initial ratio reaches the
            // first render view through getRatio.
            context.obtainStyledAttributes(attrs, intArrayOf(2130968794, 2130968795), 0, 0).apply {
                try {
                    // The second requested attribute is taken as the locked ratio, defaulting to
                    // 0.
                    ratio = getFloat(1, 0f)
                    getInt(0, 0)
                } finally {
                    recycle()
                }
            }
        }
        createRenderView()
        // Added after the render view so that it sits on top and receives touches first.
        gestureView = CameraGestureView(context).also {
            addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        background = ColorDrawable(Color.BLACK)
    }

}
