/*
 * Wraps a CameraX LifecycleCameraController around a PreviewView. Callers set the enable flags,
 * effects and selector, then call startCamera, which builds a new controller, binds it to the
 * lifecycle owner and attaches it to the view; unbindCamera or stopCamera tears it down. Analysis
 * frames go to one internal analyzer, which records the first frame, drops frames while paused and
 * hands the rest to the analyzers list. When isRotationEnabled holds, the service also observes
 * the owner's lifecycle and the preview's layout. Each layout pass then derives finalRotation from
 * sensorRotation, defaultRotation and windowState and pushes it to every use case and to
 * OrientationRotation.
 */
package com.camera.service.libs

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Size
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewTreeObserver
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import threads.NamedThreadFactory
import androidx.camera.core.CameraEffect
import androidx.camera.core.CameraSelector
import androidx.camera.core.DisplayOrientedMeteringPointFactory
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageAnalysis.Analyzer
import androidx.camera.core.ImageProxy
import androidx.camera.core.Logger
import androidx.camera.core.OrientationRotation
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.interfaces.Detector
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.utils.LargeScreenUtil

@SuppressLint("RestrictedApi")
class CameraService(
    private val context: Context,
    val lifecycleOwner: LifecycleOwner,
    @JvmField val previewView: PreviewView
) : LifecycleObserver, ViewTreeObserver.OnGlobalLayoutListener {

    private val TAG = "CameraService"

    /**
     * Set on each startCamera from LargeScreenUtil.isLargeScreenDevice, so it stays false until
     * the first start.
     */
    @JvmField var isSmallScreen = false
    /**
     * Counts successful startCamera runs. It is reset to 0 when a windowState exists, its
     * checkSupported is false and rotation is enabled. onGlobalLayout compares it with 2 and
     * TakePhotoCallback compares it with 1.
     */
    internal var startCount = 0

    /**
     * 本次实际的旋转角度
     */
    private var finalRotation: Int = 0

    /**
     * Null before the first startCamera, after a failed bind and after unbindCamera; every use
     * goes through ?. so calls in those states do nothing.
     */
    @JvmField
    var cameraController: LifecycleCameraController? = null

    /**
     * Read only when startCamera builds the controller, so a change takes effect on the next
     * start.
     */
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * Handed to the controller only when non-empty; setEffects stores the caller's set itself, so
     * later edits to it reach the next startCamera.
     */
    private var effects: MutableSet<CameraEffect> = LinkedHashSet()

    /**
     * 旋转变换矩阵
     */
    @JvmField
    var transformMatrix: Matrix? = null
    /**
     * Returns the latest matrix from the internal analyzer's updateTransform, null until image
     * analysis has delivered one.
     */
    fun getTransformMatrix() = transformMatrix

    /**
     * 是否暂停分析
     */
    private var analysisPaused: Boolean = false

    /** True while the analysis is paused (a scan screen sets it once it has found codes). */
    var runnable: Boolean
        get() = analysisPaused
        set(value) {
            analysisPaused = value
        }
    /**
     * Takes effect on the next frame: analyze then closes each frame without passing it on.
     */
    fun pauseAnalysis() {
        analysisPaused = true
    }

    fun resumeAnalysis() {
        analysisPaused = false
    }

    /**
     * 是否启用ImageAnalysis
     */
    var imageAnalysisEnabled: Boolean = false

    /**
     * 是否启用ImageCapture
     */
    var imageCaptureEnabled: Boolean = false

    /**
     * 是否启用VideoCapture
     */
    var videoCaptureEnabled: Boolean = false

    /**
     * 是否启用缩放
     */
    var pinchToZoomEnabled: Boolean = false

    /**
     * 是否启用点击聚焦
     */
    var tapToFocusEnabled: Boolean = false

    private var sensorManager: SensorManager? = null

    var onSingleTapCallback: ((MotionEvent) -> Unit)? = null

    /**
     * Reset by each startCamera and unbindCamera and set by the first analyzed frame, even a
     * paused one, so it stays false when image analysis is off.
     */
    private var firstFrameReceived = false
    fun isFirstFrameReceived() = firstFrameReceived

    /**
     * Target sizes are requests; CameraX picks a supported output close to them. The analysis size
     * is applied only when imageAnalysisEnabled is set at start.
     */
    private val previewTargetSize = CameraController.OutputSize(Size(1080, 1920))
    private val analysisTargetSize = CameraController.OutputSize(Size(1080, 1920))
    private val captureTargetSize: CameraController.OutputSize =
        CameraController.OutputSize(Size(1080, 1920))

    /**
     * Each unpaused frame and each transform go to every entry in list order, all with the same
     * ImageProxy, so the analyzers between them must close it; a duplicate entry gets every frame
     * twice.
     */
    @JvmField
    val analyzers = arrayListOf<Analyzer>()

    /** The analyzers under the name the scan screens use. */
    val analyzeCallbacks: MutableList<Analyzer>
        get() = analyzers


    /** The detectors the scan screens run on this camera's frames. */
    val detectors = arrayListOf<Detector<*>>()

    /** True from a successful bind until the camera is unbound. */
    var isCameraBound = false

    /** Whether frames are shown scaled to fit inside the preview rather than to fill it. */
    var isWrapMatchImage = false

    fun addAnalyzer(analyzer: Analyzer) {
        analyzers.add(analyzer)
    }

    /**
     * Removes only the first matching entry.
     */
    fun removeAnalyzer(analyzer: Analyzer) {
        analyzers.remove(analyzer)
    }

    fun removeAllAnalyzers() {
        analyzers.clear()
    }

    /** The camera's single worker thread; the scan screens shut it down with themselves. */
    val cameraExecutor: ExecutorService =
        Executors.newSingleThreadExecutor(NamedThreadFactory(Executors.defaultThreadFactory(), "\u200bcom.camera.service.libs.CameraService"))

    /**
     * 错误回调，主要用于初始化相机相关
     */
    var errorCallback: ((String?) -> Unit)? = null

    /** Main-thread handler the camera view posts its rotation updates to. */
    val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** The error callback under the name the scan screens use. */
    var onCameraError: ((String?) -> Unit)?
        get() = errorCallback
        set(value) {
            errorCallback = value
        }
    private var orientationListener: DeviceOrientationListener? = null
    @JvmField internal var sensorRotation = OrientationEventListener.ORIENTATION_UNKNOWN
    @JvmField internal var defaultRotation = OrientationEventListener.ORIENTATION_UNKNOWN
    internal var windowState: ActivityStateHelper? = null

    /**
     * The observer is added only when rotation is enabled, so otherwise onPause never runs and the
     * orientation teardown is skipped. This check runs once, while later calls re-evaluate
     * isRotationEnabled.
     */
    init {
        if (isRotationEnabled()) {
            lifecycleOwner.lifecycle.addObserver(this)
        }
    }

    /**
     * 是否启动旋转
     */
    fun isRotationEnabled(): Boolean {
        // All three conditions must hold, and the test value is read on every call, so the result
        // can differ between the constructor, startCamera and each layout pass.
        return AbTestManager.getIntValue(
            1, "v5.86_small_rotation"
        ) == 1
                && LargeScreenUtil.isXiaomiBrand()
                && LargeScreenUtil.isLargeScreenDevice(context)
    }

    private val sensorListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            val values = event?.values ?: return
            if (values.isEmpty()) return
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    /**
     * 停止监听传感器
     */
    private fun stopSensorListener() {
        // Clearing the field makes a second call a no-op through ?..
        sensorManager?.unregisterListener(sensorListener)
        sensorManager = null
    }

    @SuppressLint("ClickableViewAccessibility", "MissingPermission")
    fun startCamera() {
        // Starts the count afresh so onGlobalLayout's startCount < 2 test and the photo rotation
        // in TakePhotoCallback see a new sequence.
        if (windowState != null && !windowState!!.checkSupported() && isRotationEnabled()) {
            startCount = 0
        }
        // Registers the layout and orientation listeners before the controller exists;
        // onGlobalLayout tolerates the null controller through ?..
        enableOrientationEvent()
        Logger.i(TAG, "CameraService startCamera")
        OrientationRotation.getInstance().setEnable(isRotationEnabled())
        isSmallScreen = LargeScreenUtil.isLargeScreenDevice(context)
        cameraController = LifecycleCameraController(context)
        cameraController?.initializationFuture?.addListener(Runnable {
        }, CameraXExecutors.mainThreadExecutor())
        cameraController?.setPreviewTargetSize(previewTargetSize)
        cameraController?.setImageCaptureTargetSize(captureTargetSize)
        cameraController?.setCameraSelector(cameraSelector)
        cameraController?.setPinchToZoomEnabled(pinchToZoomEnabled)
        cameraController?.unbind()
        firstFrameReceived = false
        // Bit mask built from the three flags; e.g. capture and analysis on gives IMAGE_CAPTURE or
        // IMAGE_ANALYSIS, with video left out.
        var enabledMode =
            (if (imageCaptureEnabled) CameraController.IMAGE_CAPTURE else 0) or (if (videoCaptureEnabled) CameraController.VIDEO_CAPTURE else 0) or (if (imageAnalysisEnabled) CameraController.IMAGE_ANALYSIS else 0)
        // With rotation enabled the mask is applied even when it is 0; otherwise a 0 mask is
        // skipped and the controller keeps its default use cases.
        if (isRotationEnabled()) {
            cameraController?.setEnabledUseCases(enabledMode)
        } else {
            if (enabledMode != 0) {
                cameraController?.setEnabledUseCases(enabledMode)
            }
        }
        if (imageAnalysisEnabled) {
            cameraController?.setImageAnalysisTargetSize(analysisTargetSize)
            // Frames arrive on the main thread. The view-referenced coordinate system makes the
            // controller pass updateTransform a matrix that maps image coordinates to PreviewView
            // coordinates.
            cameraController?.setImageAnalysisAnalyzer(
                ContextCompat.getMainExecutor(context), object : Analyzer {
                    override fun getTargetCoordinateSystem(): Int {
                        return ImageAnalysis.COORDINATE_SYSTEM_VIEW_REFERENCED
                    }

                    override fun updateTransform(matrix: Matrix?) {
                        transformMatrix = matrix
                        synchronized(this) {
                            analyzers.forEach {
                                it.updateTransform(matrix)
                            }
                        }
                    }

                    // Marks the first frame even when paused. It closes the frame itself when
                    // paused or when no analyzers are registered; otherwise closing is left to the
                    // analyzers, and an unclosed frame stops further delivery.
                    override fun analyze(image: ImageProxy) {
                        if (!firstFrameReceived) {
                            firstFrameReceived = true
                        }
                        if (analysisPaused) {
                            image.close()
                            return
                        }
                        synchronized(this) {
                            if (analyzers.isNotEmpty()) {
                                analyzers.forEach {
                                    it.analyze(image)
                                }
                            } else {
                                image.close()
                            }
                        }
                    }
                })
        }
        // An empty set leaves the fresh controller without effects.
        if (effects.isNotEmpty()) {
            cameraController?.setEffects(effects)
        }
        // On a bind failure the controller is dropped, its message goes to errorCallback and the
        // method returns. So the view is not attached, no tap handler is set and startCount is not
        // incremented.
        try {
            cameraController?.bindToLifecycle(lifecycleOwner)
            isCameraBound = true
        } catch (e: Exception) {
            cameraController?.unbind()
            cameraController = null
            errorCallback?.invoke(e.message)
            return
        }

        // A failure to attach the controller is only logged, and isCameraBound stays true.
        try {
            previewView.setController(cameraController)
        } catch (e: Exception) {
            Logger.e(TAG, "setController error: ", e)
        }

        // The touch listener is set only here, so when the flag is false, a listener set by an
        // earlier start stays on previewView.
        if (tapToFocusEnabled) {
            val focusGestureDetector =
                GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        val x = e.x
                        val y = e.y
                        try {
                            val cameraInfo = cameraController?.cameraInfo
                            if (cameraInfo != null) {
                                // Maps view coordinates to a metering point using the display, the
                                // camera info and the view's current size; e.g. a tap at the
                                // center of a 1080 by 1920 view meters the center of the frame.
                                val focusMeteringPointFactory =
                                    DisplayOrientedMeteringPointFactory(
                                        previewView.display,
                                        cameraInfo,
                                        previewView.width.toFloat(),
                                        previewView.height.toFloat()
                                    )
                                val factoryPoint =
                                    focusMeteringPointFactory.createPoint(x, y)
                                // A builder given only a point uses the action's default metering
                                // modes and auto-cancel.
                                val action =
                                    FocusMeteringAction.Builder(
                                        factoryPoint
                                    ).build()
                                // Perform the focus action asynchronously
                                val future: ListenableFuture<FocusMeteringResult?>? =
                                    cameraController?.cameraControl?.startFocusAndMetering(action)
                                future?.addListener(Runnable {
                                    // You can handle the focus action completion here if necessary
                                }, ContextCompat.getMainExecutor(context)
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Logger.e(TAG, "focus error", e)
                        }
                        onSingleTapCallback?.invoke(e)
                        return true
                    }
                })
            // Returning true consumes every touch, so the view's own onTouchEvent is not called
            // for these events.
            previewView.setOnTouchListener { _: View?, motionEvent: MotionEvent? ->
                motionEvent?.let {
                    focusGestureDetector.onTouchEvent(
                        it
                    )
                }
                true
            }
        }
        // Reached only after a successful bind.
        startCount++
    }

    fun stopCamera() = unbindCamera()

    /**
     * False only once the owner has reached DESTROYED; every earlier state counts as valid.
     */
    fun isLifecycleValid(): Boolean = lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED

    /**
     * Leaves the orientation and layout listeners registered; onPause removes them.
     */
    fun unbindCamera() {
        try {
            Logger.i(TAG, "CameraService unbind")
            cameraController?.unbind()
            cameraController = null
            firstFrameReceived = false
            isCameraBound = false
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e(TAG, "unbind error", e)
        }
    }

    /**
     * 设置相机特效
     */
    fun setEffects(effects: MutableSet<CameraEffect>) {
        // Applied on the next startCamera; an already bound controller is not updated.
        this.effects = effects
    }

    /**
     * The null check keeps repeated starts from registering the layout and orientation listeners
     * twice; stopOrientationEvent undoes both, so the next start registers them again.
     */
    private fun enableOrientationEvent() {
        if (!isRotationEnabled()) {
            Logger.e(TAG, "enableOrientationEvent smallScreenRotation is false")
            return
        }
        if (orientationListener == null) {
            Logger.i(TAG, "enable enableOrientationEvent")
            previewView.viewTreeObserver.addOnGlobalLayoutListener(this as ViewTreeObserver.OnGlobalLayoutListener?)
            orientationListener = DeviceOrientationListener(this, context)
            orientationListener?.enable()
        }
    }

    private fun stopOrientationEvent() {
        orientationListener?.let {
            it.disable()
            orientationListener = null
            previewView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * Runs on every layout pass of previewView, so the rotation is re-derived whenever the view
     * lays out.
     */
    override fun onGlobalLayout() {
        if (!isRotationEnabled()) {
            return
        }
        // sensorRotation 为 -1 时使用 defaultRotation
        if (windowState != null && windowState!!.checkSupported()) {
            // 多窗口下：横屏、创建时已在多窗口、或竖屏且已多次启动时不旋转
            finalRotation =
                if (context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
                    && windowState?.supported != true
                    && (this.context.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT || startCount < 2)
                ) {
                    // Example: portrait, supported not true and startCount 1 gives the sensor
                    // value, or defaultRotation if that is -1; the same case with startCount 2
                    // gives 0.
                    sensorRotation.takeIf { it != -1 } ?: defaultRotation
                } else {
                    0
                }
        } else {
            // 非多窗口，根据设备方向旋转
            finalRotation = sensorRotation.takeIf { it != -1 } ?: defaultRotation
        }
        Logger.i(
            TAG,
            "finalRotation: $finalRotation isMultiWindowOnCreated: ${windowState?.supported} isInMultiWindow: ${windowState?.checkSupported()}"
        )
        // Reached only when both the sensor value and the default are -1: OrientationRotation gets
        // -1, and the controller's rotations and the preview are left unchanged.
        if (finalRotation == -1) {
            OrientationRotation.getInstance().setOrientationRotation(-1)
            return
        }
        // Every use case gets the same rotation, including those not enabled in the mask.
        cameraController?.setPreviewTargetRotation(finalRotation)
        cameraController?.setImageAnalysisTargetRotation(finalRotation)
        cameraController?.setImageCaptureTargetRotation(finalRotation)
        cameraController?.setVideoCaptureTargetRotation(finalRotation)
        // preview和录制都要按照finalRotation进行旋转拉伸
        OrientationRotation.getInstance().setOrientationRotation(finalRotation)
        previewView.redrawPreview()
    }

    /**
     * Fires only if the constructor added this observer. It drops the orientation and layout
     * listeners, which the next startCamera registers again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
        stopOrientationEvent()
        Logger.d(TAG, "Lifecycle onPause")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
        Logger.d(TAG, "Lifecycle onResume")
    }
}
