/*
 * Wraps a CameraService around a PreviewView that fills this frame, and turns its captures into
 * listener callbacks. The preview view is created in init, but bindLifecycle must run before any
 * setter or takePicture, because they all read the lateinit cameraService. takePicture works in
 * one of two ways. It can write a JPEG to the cache directory, copy it to a pictures folder and
 * hand listeners the copy. Or it can decode an in-memory capture to a Bitmap, cropped to cropArea
 * when one is set. setPreviewSize, setRatio and setFacing adjust the preview size, zoom and lens.
 */
package com.torveria.duapp.modules.imagepicker.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.annotation.ColorInt
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Logger
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.camera.service.libs.ActivityStateHelper
import com.camera.service.libs.CameraService
import com.camera.service.libs.RotationUpdater
import com.camera.service.libs.TakePhotoCallback
import com.camera.service.libs.TakePhotoToFileCallback
import com.torveria.duapp.common.extension.viewLifecycleOwner
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.imagepicker.R
import com.torveria.duapp.modules.imagepicker.interfaces.ITakePhotoCallback
import com.torveria.poizoncamera.fusion.video.VideoOutputListener
import app.imagepicker.util.CommonUtils
import common.FeatureSwitch
import app.file.FileUtils
import app.log2.AppLogger
import app.resource.ResourceStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.LinkedList
import kotlin.jvm.JvmOverloads

/**
 * Customize cameraView
 */
class LightCameraView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    ///提供预览视图
    private lateinit var previewView: PreviewView
    /**
     * Holds the cameraRatio attribute, or 0 when none is given; setRatio only compares against it
     * to skip repeated values.
     */
    private var ratio = 0f

    /**
     * Assigned in bindLifecycle; any setter or takePicture called before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var cameraService: CameraService

    //rear or front = (0,1)
    var cameraFront = 0

    //takePhoto to file in memory and save or takePhoto to Bitmap
    var takePhotoToFile = false

    /**
     * Last size applied by setPreviewSize, kept only to ignore repeat calls with an equal size.
     */
    private var previewSize: Size? = null
    /**
     * Crop rectangle in preview-view pixels; null means Bitmap captures are delivered uncropped,
     * and file captures never use it.
     */
    private var cropArea: Rect? = null

    /**
     * getPictureUrlCallback
     */
    @JvmField internal val callbacks = LinkedList<ITakePhotoCallback>()
    /**
     * Read once per view instance, so changing the switch later does not affect a view that
     * already exists.
     */
    private val idCardCameraEnabled = FeatureSwitch.isEnabled("v581_publish_id_card_camera")

    init {
        // Attributes exist only when the view is inflated from XML; a view built in code keeps
        // ratio at 0.
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.DuCameraView, 0, 0
            )
            try {
                ratio = a.getFloat(R.styleable.DuCameraView_cameraRatio, 0f)
                // the facing attribute is read but not applied
                a.getInt(R.styleable.DuCameraView_cameraFacing, 0)
            } finally {
                // Recycled in finally so the typed array is released even if a read throws.
                a.recycle()
            }
        }
        // Must run here, because bindLifecycle passes previewView into CameraService and would
        // otherwise hit an uninitialized property.
        initPreviewView()
        background = ColorDrawable(Color.BLACK)
    }

    /**
     * Calling this again replaces cameraService with a new instance, losing the previous
     * controller state. The rotation updater is set up only when its switch is on and the context
     * is a ComponentActivity.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        cameraService = CameraService(context, lifecycleOwner, previewView)
        if (idCardCameraEnabled) {
            val activity = context as? ComponentActivity
            if (activity != null) {
                val activityStateHelper = ActivityStateHelper(activity)
                cameraService.windowState = activityStateHelper
                // Posted to the service's handler rather than run inline, so the updater starts on
                // that handler's thread.
                cameraService.handler.post(RotationUpdater(activityStateHelper, cameraService))
            }
        }
        val onCameraError: ((String?) -> Unit)? = null
        cameraService.errorCallback = { error ->
            onCameraError?.invoke(error)
        }
        // These calls only write flags on the new service: tap focus and pinch zoom on, still
        // capture on, video capture and image analysis off.
        setEnableFocus(true)
        setEnableZoomGesture(true)
        setEnableImageCapture(true)
        setEnableVideoCapture(false)
        setEnableImageAnalysis(false)
        val brand = CommonUtils.getSystemProperty("ro.product.brand")
        val characteristics = CommonUtils.getSystemProperty("ro.build.characteristics")
        if (brand != null && characteristics != null) {
            if ("Xiaomi" == brand) {
                characteristics.contains("auto")
            }
        }
    }

    /** Initialize CameraView and add PreviewView to the view */
    fun initPreviewView() {
        // Init already calls this, so a later explicit call returns here instead of adding a
        // second preview view.
        if (::previewView.isInitialized) {
            return
        }
        previewView = PreviewView(context)
        if (FeatureSwitch.isEnabled("585_xiaomi_implementation_mode")) {
            // COMPATIBLE mode makes the preview render through a TextureView instead of a
            // SurfaceView.
            previewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        }
        addView(
            previewView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            })
    }

    // Video capture is not supported by this view
    @JvmName("setVideoCaptureCallback")
    fun setVideoCaptureCallback(callback: VideoOutputListener?) {
    }

    @JvmName("getVideoCaptureCallback")
    fun getVideoCaptureCallback(): VideoOutputListener? {
        return null
    }

    fun setVideoSavePath(file: File) {
    }

    /**
     * The rect must be in preview-view pixels, because takePicture scales it by the ratio of
     * bitmap size to preview size.
     */
    fun setCropArea(rect: Rect) {
        cropArea = rect
    }

    fun takePicture(){
        if (takePhotoToFile) {
            // The millisecond timestamp names both the cache file and its public copy, as
            // Du_<millis>.jpg.
            val photoIndexStr = System.currentTimeMillis().toString()
            val file = File(context.cacheDir.absolutePath)
            val filePath = file.path + File.separator + "Du_" + photoIndexStr + ".jpg"
            val saveFile = File(filePath)
            val outputOptions = ImageCapture.OutputFileOptions.Builder(saveFile).build()
            // Runs after the capture is written; it ignores the File it is given and copies
            // saveFile.
            val savePictureUrl: (File?) -> Unit = { _ ->
                val path = try {
                    // If looking up the public pictures directory throws, the copy is placed in
                    // the cache directory instead.
                    val publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    File(publicDir, "duapp")
                } catch (exception: Exception) {
                    AppLogger.error(exception.message)
                    val cachePath = context.cacheDir.absolutePath
                    File(cachePath)
                }
                val publicFilePath = path.path + File.separator + "Du_" + photoIndexStr + ".jpg"
                val publicFile = File(publicFilePath)
                //copy the file to public path
                FileUtils.copyFile(saveFile, publicFile)
                for (callback in callbacks) {
                    // Each listener gets its own launch on the main dispatcher; when no lifecycle
                    // owner is found, that listener is silently skipped.
                    val owner =
                        viewLifecycleOwner
                    owner?.lifecycleScope?.launch(Dispatchers.Main) {
                        callback.onPictureTaken(publicFile)
                    }
                }
            }
            // Failures are only logged; listeners receive no error callback.
            val onError: (String) -> Unit = { error ->
                AppLogger.tag("lightcamera").wtf("takePicture error:$error", null)
            }
            val cameraController = cameraService.cameraController
            if (cameraController == null) {
                Logger.e("CameraService", "takePhotoToFile cameraController is null.")
                onError("CameraController is null")
            } else {
                cameraController.takePicture(
                    outputOptions,
                    cameraService.cameraExecutor,
                    TakePhotoToFileCallback(savePictureUrl, outputOptions, onError)
                )
            }

        } else {
            // Cropping runs on the IO dispatcher, and the exception handler catches anything it
            // throws inside the coroutine.
            val onBitmap: (Bitmap) -> Unit = { bitmap ->
                val exceptionHandler = CameraCoroutineExceptionHandler(this@LightCameraView)
                val owner = viewLifecycleOwner
                owner?.lifecycleScope?.launch(Dispatchers.IO + exceptionHandler){
                    var showBitmap = bitmap
                    val rect = cropArea
                    if (rect != null) {
                        val view = previewView
                        // A preview that is not laid out yet has zero size; the capture is then
                        // dropped and no listener is called.
                        if (view.width == 0 || view.height == 0) {
                            return@launch
                        }

                        // For example, a 3000x4000 bitmap over a 1080x1440 preview gives both
                        // ratios of about 2.78. A crop left of 100 then maps to bitmap pixel 277.
                        val widthRatio = bitmap.width.toDouble() / view.width.toDouble()
                        val heightRatio = bitmap.height.toDouble() / view.height.toDouble()

                        if (heightRatio == 0.0 || widthRatio == 0.0) {
                            return@launch
                        }

                        //overwrite bitmap
                        showBitmap = Bitmap.createBitmap(
                            bitmap,
                            (rect.left * widthRatio).toInt(),
                            (rect.top * heightRatio).toInt(),
                            (rect.width() * widthRatio).toInt(),
                            (rect.height() * heightRatio).toInt()
                        )
                        // createBitmap may return the source itself when the crop covers the whole
                        // bitmap. In that case recycling would destroy the image that is about to
                        // be delivered.
                        if (showBitmap !== bitmap) {
                            bitmap.recycle()
                        }
                    }
                    // Listeners are always called on the main thread, even though cropping ran on
                    // IO.
                    withContext(Dispatchers.Main){
                        for (callback in callbacks) {
                            callback.onPictureTaken(showBitmap)
                        }
                    }
                }
            }
            val onError: (String) -> Unit = { error ->
                AppLogger.tag("lightcamera").wtf("takePicture error:$error", null)
            }
            // The same null check as the file path. Here the capture goes to an in-memory stream,
            // which is handed with onBitmap to TakePhotoCallback.
            if (cameraService.cameraController == null) {
                Logger.e("CameraService", "takePhoto cameraController is null.")
                onError("CameraController is null")
            } else {
                val outputStream = ByteArrayOutputStream()
                val outputOptions = ImageCapture.OutputFileOptions.Builder(outputStream).build()
                cameraService.cameraController?.takePicture(
                    outputOptions,
                    cameraService.cameraExecutor,
                    TakePhotoCallback(outputStream, onError, cameraService, onBitmap)
                )
            }

        }
    }

    /**
     * The tap callback is replaced on every call, whatever the flag, and forwards each tap event
     * to all listeners.
     */
    fun setEnableFocus(enableFocus: Boolean) {
        cameraService.tapToFocusEnabled = enableFocus
        cameraService.onSingleTapCallback = { event: MotionEvent ->
            for (callback in callbacks) {
                callback.onFocusGestureCallback(event)
            }
        }
    }

    fun setEnableImageAnalysis(enableImageAnalysis: Boolean) {
        cameraService.imageAnalysisEnabled = enableImageAnalysis
    }

    fun setEnableImageCapture(enableImageCapture: Boolean) {
        cameraService.imageCaptureEnabled = enableImageCapture
    }

    fun setEnableVideoCapture(enableVideoCapture: Boolean) {
        cameraService.videoCaptureEnabled = enableVideoCapture
    }

    fun setEnableZoomGesture(enableZoomGesture: Boolean) {
        cameraService.pinchToZoomEnabled = enableZoomGesture
    }

    /**
     * When facing differs from cameraFront, the selector is toggled between front and back without
     * reading facing, and the running controller receives it. When facing is equal, the selector
     * is set from facing (1 is front, anything else is back) and the controller is not touched.
     */
    fun setFacing(facing: Int) {
        if (facing != cameraFront) {
            try {
                val onError: (Throwable) -> Unit = {
                    ToastUtils.showToast(ResourceStrings.getString(R.string.idcard_camera_switching_toast))
                }
                val currentSelector = cameraService.cameraSelector
                val frontSelector = CameraSelector.DEFAULT_FRONT_CAMERA
                // Any selector other than the default front one, including a custom one, switches
                // to front.
                cameraService.cameraSelector = if (currentSelector == frontSelector) {
                    CameraSelector.DEFAULT_BACK_CAMERA
                } else {
                    frontSelector
                }
                try {
                    // The running controller takes the new selector (CameraService has no rebind step).
                    cameraService.cameraController?.setCameraSelector(cameraService.cameraSelector)
                } catch (e: Exception) {
                    Logger.e("CameraService", "switch camera error: ", e)
                    // A failed switch shows a toast and is logged, but cameraFront is still
                    // updated at the end of the method.
                    onError(e)
                }
            } catch (e: Exception) {
                ToastUtils.showToast(ResourceStrings.getString(R.string.idcard_camera_switching_toast))
                AppLogger.tag("lightcamera").wtf(
                    "switchCamera error : " + e.stackTraceToString(), null
                )
            }

        } else {
            val toSelector = if (facing == 1) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }
            if (toSelector != cameraService.cameraSelector) {
                cameraService.cameraSelector = toSelector
            }
        }
        cameraFront = facing
    }

    /**
     * Set Color see [ColorDrawable]
     */
    fun setFillColor(@ColorInt color: Int) {
        background = ColorDrawable(color)
    }

    /**
     * Equal sizes return early, so listeners hear only about real changes.
     */
    fun setPreviewSize(size: Size) {
        if (previewSize == size){
            return
        }
        previewSize = size

        previewView.apply {
            // Relies on previewView already having layout params, which addView in initPreviewView
            // gave it.
            val params = layoutParams
            params.apply {
                width = size.width
                height = size.height
            }
            layoutParams = params
        }
        for (callback in callbacks) {
            callback.updatePreviewSize(size)
        }
    }

    /**
     * The new zoom is the current zoom ratio times the argument, not a change relative to the
     * previous ratio. At zoom 2, setRatio(1.5f) asks for 3; with no zoom state yet it starts from
     * 1.
     */
    fun setRatio(ratio: Float) {
        if (this.ratio == ratio) return
        val cameraController = cameraService.cameraController
        val oldZoom = cameraController?.zoomState?.value?.zoomRatio ?: 1F
        cameraService.cameraController?.setZoomRatio(oldZoom * ratio)
        this.ratio = ratio
    }

    /**
     * Converts refView's on-screen bounds into preview coordinates and clamps them to the preview.
     * A ref at screen (100,300) sized 500x400 over a preview at (0,200) sized 1080x1440 gives
     * Rect(100,100,600,500).
     */
    fun setCropAreaByRefView(refView: View) {
        val view = previewView
        val rect = view?.let {
            val locationArray = IntArray(2)
            refView.getLocationOnScreen(locationArray)
            var left: Int = locationArray[0]
            var top: Int = locationArray[1]
            var right: Int = left + refView.width
            var bottom: Int = top + refView.height
            view.getLocationOnScreen(locationArray)

            val offsetX = locationArray[0]
            val offsetY = locationArray[1]
            val width = view.width
            val height = view.height

            left -= offsetX
            top -= offsetY//only the visible part
            right -= offsetX
            bottom -= offsetY
            left = left.coerceAtLeast(0)
            top = top.coerceAtLeast(0)
            right = right.coerceAtMost(width)
            bottom = bottom.coerceAtMost(height)
            // An inverted rectangle means the ref view lies entirely outside the preview, and
            // cropArea then keeps its old value.
            if (left <= right && top <= bottom) {
                Rect(left, top, right, bottom)
            } else {
                null
            }
        }
        rect?.let {
            cropArea = it
        }
    }
}
