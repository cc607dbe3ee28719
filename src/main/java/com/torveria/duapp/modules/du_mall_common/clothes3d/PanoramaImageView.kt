/*
 * Shows a product as a sequence of frames that are stepped through in a loop, either automatically
 * by a 100 ms timer or by horizontal swipes, while pinch and long-press drags zoom and pan the
 * image through its matrix. All frame changes go through loadImage, which records currentIndex and
 * asks the image loader for the bitmap at previewSize. The init block must run after imageWidth,
 * imageHeight and containerWidth are set, because resetPreviewLayout reads them to compute the
 * preview scale and offsets that the matrix, showPreview and screenMode all use. Touch handling
 * takes effect only when fixed is true, and then it also switches autoRotate off.
 */
package com.torveria.duapp.modules.du_mall_common.clothes3d

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.core.view.doOnAttach
import app.display.ScreenUtils
import app.log2.AppLogger
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_mall_common.extension.findLifecycleOwner
import com.torveria.duapp.modules.du_mall_common.extension.runDelayed
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import java.lang.ref.WeakReference
import kotlin.math.abs

public class PanoramaImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : DuImageLoaderView(context, attrs, defStyle) {
    var fixed = false
    var pauseRotate = false
    @JvmField
    public var translateY: Float = 0.0f

    public var lastX: Float = 0.0f
    public var lastY: Float = 0.0f
    public var swipeStartX: Float = 0.0f
    @JvmField
    public var translating: Boolean = false
    private var fullScreen = false
    private var animator: ValueAnimator? = null
    private var previewSize: ImageSize? = null
    private val imagePaths = ArrayList<String>()
    /**
     * Horizontal distance a finger must travel from swipeStartX before a swipe advances one frame.
     */
    private val swipeThreshold = ScreenUtils.dpToPx(15)
    @JvmField
    public var translateX = ScreenUtils.dpToPx(42).toFloat()
    /**
     * The value -1 marks that no ACTION_DOWN has been recorded since the last resetState.
     */
    private var downX = -1f
    private var downY = -1f
    /**
     * The value -1 means nothing is loaded yet, so the first rightward tick or setImages lands on
     * frame 0.
     */
    private var currentIndex = -1
    /**
     * Set to 1 while one finger drives swipes or panning, and to 2 once a second pointer appears,
     * until ACTION_UP.
     */
    public var touchMode = 1
    private val initialState = AnimationState.STATE_RIGHT
    private var animationState = initialState
    @JvmField
    public var scale = 0.86f
    @JvmField
    internal val imageMatrix = Matrix()
    /**
     * Its total duration is the current epoch time in milliseconds, so it practically never
     * reaches onFinish and keeps ticking every 100 ms until it is cancelled. The start and cancel
     * calls are in onAttachedToWindow, onDetachedFromWindow, the autoRotate setter and resetState.
     */
    private val rotateTimer = object : CountDownTimer(System.currentTimeMillis(), 100) {
        override fun onFinish() {
        }
        
        override fun onTick(millisUntilFinished: Long) {
            if (pauseRotate) return
            if (animationState != AnimationState.STATE_PAUSE) {
                val targetIndex = when (animationState) {
                    AnimationState.STATE_LEFT -> currentIndex - 1
                    AnimationState.STATE_RIGHT -> currentIndex + 1
                    AnimationState.STATE_PAUSE -> currentIndex
                }

                // Wraps the index at both ends, e.g. with 36 frames, -1 becomes 35 and 36 becomes
                // 0. With an empty list, index 0 loads an empty path.
                val nextIndex = if (targetIndex < 0) {
                    imagePaths.size - 1
                } else if (targetIndex < imagePaths.size) {
                    targetIndex
                } else {
                    0
                }
                loadImage(nextIndex)
                // In ONCE mode, reaching the last frame stops the loop, and 100 ms later the view
                // is reset to the preview with frame 0. doOnAttach delays that reset until the
                // view is attached again.
                if (playMode == PlayMode.ONCE && currentIndex == imagePaths.size - 1) {
                    resetState()
                    findLifecycleOwner()?.runDelayed(100L) {
                        doOnAttach {
                            showPreview()
                        }
                    }
                }
            }
        }
    }
    public var onTouchCallback: OnTouchCallback?
        get() = null
        set(value) { }
    public var onAnimationCallback: OnAnimationCallback?
        get() = null
        set(value) { }
    public var onAutoAnimationCallback: OnAutoAnimationCallback?
        get() = null
        set(value) { }
    public var playMode = PlayMode.REPEAT
    
    public var autoRotate = true
        set(value) {
            // Assigning true starts the timer while attached; assigning false cancels it.
            field = value
            rotateTimer.cancel()
            if (value && isAttachedToWindow) rotateTimer.start()
        }
    
    public var screenMode = ScreenMode.SMALL
        set(value) {
            field = value
            when (value) {
                ScreenMode.FULL -> {
                    pauseRotate = false
                    fullScreen = true
                    val screenWidth = ScreenUtils.getScreenWidth(requireActivity())
                    val screenHeight = ScreenUtils.getScreenHeight(requireActivity())
                    scale = 1.0f
                    // previewSize is always set here, because the init block runs
                    // resetPreviewLayout first. The same width is used for both axes, so the frame
                    // is treated as a square and centred on screen, then lifted by 30 dp.
                    translateX = (screenWidth - previewSize!!.width * 1.0f) / 2
                    translateY = (screenHeight - previewSize!!.width * 1.0f) / 2 - ScreenUtils.dpToPx(30)
                    val f = FloatArray(9)
                    imageMatrix.getValues(f)
                    // In the matrix values, index 2 is the x translation, 5 is the y translation
                    // and 0 is the x scale. The animation starts from these values, so it
                    // continues from any pinch or pan.
                    val oriX = f[2]
                    val oriY = f[5] + 0f
                    val oriScale = f[0]
                    animator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                        duration = 500
                        addUpdateListener {
                            val progress = it.animatedValue as Float
                            // Interpolate from the current matrix to the full screen layout
                            val currentScale = oriScale + (scale - oriScale) * progress
                            // The matrix is rebuilt from scratch on every frame, so only scale and
                            // translation are kept and any other transform is dropped.
                            imageMatrix.setScale(currentScale, currentScale)
                            imageMatrix.postTranslate(oriX + (translateX - oriX) * progress, oriY + (translateY - oriY) * progress)
                            setImageMatrix(imageMatrix)
                        }
                    }
                    animator?.start()
                }
                ScreenMode.SMALL -> {
                    fullScreen = false
                    // This recomputes scale, translateX and translateY first, so the animation
                    // below heads for the preview layout rather than the full-screen one.
                    resetPreviewLayout()
                    val f = FloatArray(9) { 0f }
                    imageMatrix.getValues(f)
                    val nowX = f[2]
                    val nowY = f[5]
                    val nowScale = f[0]
                    val targetY = 0f + translateY
                    animator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                        duration = 500
                        addUpdateListener {
                            val progress = it.animatedValue as Float
                            // Interpolate from the current matrix to the preview layout
                            val currentScale = nowScale + (scale - nowScale) * progress
                            imageMatrix.setScale(currentScale, currentScale)
                            imageMatrix.postTranslate(nowX + (translateX - nowX) * progress, nowY + (targetY - nowY) * progress)
                            setImageMatrix(imageMatrix)
                        }
                    }
                    animator?.start()
                }
    
            }
        }
        
    /**
     * Both dimensions come from getImageWidth2, so the preview area is square.
     */
    var imageWidth = getImageWidth2()
    var imageHeight = getImageWidth2()
    var containerWidth = ScreenUtils.getScreenWidth(requireActivity())
    // Runs after a long press without movement and switches to translating the image
    private val resumeTask = Runnable {
        translating = true
    }
    /**
     * The current x scale of the matrix is compared with the bounds before the factor is applied.
     * A single step can therefore pass a bound: for example, 1.9 × 1.2 gives 2.28.
     */
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val f = FloatArray(9)
            imageMatrix.getValues(f)
            val scale = f[0]
            val factor = detector.scaleFactor
            if (scale <= this@PanoramaImageView.scale && factor <= 1.0f) {
                return true
            }
            if (scale >= 2.0f && factor >= 1.0f) {
                return true
            }
            imageMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            setImageMatrix(imageMatrix)
            return true
        }
        
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return true
        }
        
        override fun onScaleEnd(detector: ScaleGestureDetector) {
        }
    })
    
    init {
        // MATRIX scale type is needed so that setImageMatrix controls the drawing directly.
        scaleType = ImageView.ScaleType.MATRIX
        resetPreviewLayout()
        AppLogger.tag("PanoramaImageView").info("onScale: scale= $scale")
        imageMatrix.setScale(scale, scale)
        imageMatrix.postTranslate(translateX, translateY)
        setImageMatrix(imageMatrix)
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // CountDownTimer.start restarts the full count, so re-attaching resumes the auto-rotation.
        if (autoRotate) rotateTimer.start()
    }
    
    override fun onDetachedFromWindow() {
        // The timer is cancelled before detaching, because loadImage returns early while the view
        // is detached.
        rotateTimer.cancel()
        super.onDetachedFromWindow()
    }
    
    /**
     * Any touch turns off auto-rotation for good. Only assigning autoRotate again restarts it.
     */
    private fun setScroll(value: Boolean) {
        if (value) {
            autoRotate = false
        }
    }
    
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        try {
            if (fullScreen) {
                fullScreen = false
            }
            // Returning false leaves the gesture unconsumed, so parents can scroll while the view
            // is not fixed.
            if (!fixed) {
                return false
            }
            setScroll(true)
            // This keeps the parent from stealing moves that are meant for swiping or pinching
            // frames.
            parent?.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    swipeStartX = event.x
                    translating = false
                    animationState = AnimationState.STATE_PAUSE
                    rotateTimer.cancel()
                    // If the finger stays within 5 px for 500 ms, resumeTask switches moves from
                    // frame swiping to panning.
                    postDelayed(resumeTask, 500)
                }
                
                MotionEvent.ACTION_UP -> {
                    // Resetting here lets the next gesture swipe again after a pinch.
                    touchMode = 1
                    removeCallbacks(resumeTask)
                }
                
                MotionEvent.ACTION_MOVE -> {
                    animationState = AnimationState.STATE_PAUSE
                    if (abs(event.x - downX) > 5.0f || abs(event.y - downY) > 5.0f) {
                        removeCallbacks(resumeTask)
                    }
                    // Only moves with exactly two pointers reach the scale detector. Moves after a
                    // pinch are ignored until ACTION_UP, because touchMode stays 2.
                    if (event.pointerCount == 2) {
                        touchMode = 2
                        translating = false
                        removeCallbacks(resumeTask)
                        scaleDetector.onTouchEvent(event)
                    } else if (touchMode == 1) {
                        handleTouchMove(event)
                    }
                }
                
                else -> {
                    removeCallbacks(resumeTask)
                    animationState = initialState
                }
            }
            // These values are saved on every event, so the pan deltas in handleTouchMove are
            // measured from the previous event.
            lastX = event.x
            lastY = event.y
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
    
    fun handleTouchMove(event: MotionEvent) {
        if (translating) {
            // The drag is applied as a relative translation on top of the current matrix.
            val dx = event.x - lastX
            val dy = event.y - lastY
            AppLogger.tag("PanoramaImageView").info("translateImage: x= $dx, y= $dy")
            imageMatrix.postTranslate(dx, dy)
            setImageMatrix(imageMatrix)
        } else {
            val offset = event.x - swipeStartX
            // Calculate the direction of movement
            val dir = when {
                offset > swipeThreshold -> 1
                offset < -swipeThreshold -> -1
                else -> 0
            }
    
            // When dir is 0, the index stays the same, so no image is loaded.
            val targetIndex = currentIndex + dir
            val nextIndex = if (targetIndex < 0) {
                imagePaths.size - 1
            } else if (targetIndex < imagePaths.size) {
                targetIndex
            } else {
                0
            }
            if (nextIndex != currentIndex) {
                // swipeStartX is moved to the current point, so each further 15 dp of travel steps
                // exactly one more frame.
                swipeStartX = event.x
                loadImage(nextIndex)
            }
        }
    }
    
    fun loadImage(index: Int) {
        AppLogger.tag("PanoramaImageView").debug("loadImage: index= $index")
        val path = imagePaths.getOrElse(index) { "" }
        // currentIndex is updated even when the view is detached, so the next tick continues from
        // this index.
        currentIndex = index
        if (isAttachedToWindow.not()) {
            AppLogger.tag("PanoramaImageView").error("loadImage is detach $index!!", null)
            return
        }
        DuImage.load(path).apply {
            // LIFO order lets the latest requested frame load first while frames change quickly.
            priorityType = DuRequestOptions.PriorityType.LIFO
            viewRef = WeakReference(this@PanoramaImageView)
            size = previewSize
            pending = true
            // The loaded bitmap is set on the view directly, and the existing matrix keeps its
            // placement.
            bitmapCallback = { b: Bitmap -> setImageBitmap(b) }
            load()
        }
    }
    
    /**
     * Example: on a 1080 px wide screen that is not a large mall screen, previewSize is 1080×1080
     * and the scaled width is 925.56. That gives translateX = (1080 − 925.56) / 2 = 77.22, and
     * translateY is the same 77.22 minus 15 dp.
     */
    fun resetPreviewLayout() {
        scale = 0.857f
        previewSize = ImageSize(imageWidth, imageHeight)
        translateX = (containerWidth - previewSize!!.width * scale) / 2
        val scaledHeight = previewSize!!.height * scale
        translateY = (imageHeight - scaledHeight) * 0.5f - ScreenUtils.dpToPx(15)
    }
    
    private fun getImageWidth2(): Int {
        return if (MallScreenGridUtils.isLargeScreenMall(requireActivity())) ScreenUtils.dpToPx(375) else ScreenUtils.getScreenWidth(requireActivity())
    }
    
    fun getCurrentImagePath(): String {
        // Returns an empty path when no frame is current, for example after resetState sets the
        // index to -1.
        return imagePaths.getOrElse(currentIndex) { "" }
    }
    
    fun resetState() {
        downX = -1f
        downY = -1f
        currentIndex = -1
        // pauseRotate makes any tick that is still pending do nothing. Only the FULL screen mode
        // clears it again.
        pauseRotate = true
        animationState = AnimationState.STATE_RIGHT
        // The pending long-press task is removed as well, so it cannot switch on panning after the
        // reset.
        animator?.cancel()
        rotateTimer.cancel()
        removeCallbacks(resumeTask)
    }
    
    fun setImages(images: List<String>) {
        imagePaths.clear()
        imagePaths.addAll(images)
        // The frames are replaced and frame 0 is shown at once. The timer continues from index 0
        // on its next tick.
        loadImage(0)
    }
    
    fun showPreview() {
        AppLogger.tag("PanoramaImageView").info("showPreview")
        resetState()
        // The view stays paused on frame 0 with the preview matrix, whatever zoom or pan was
        // applied before.
        animationState = AnimationState.STATE_PAUSE
        imageMatrix.setScale(scale, scale)
        imageMatrix.postTranslate(translateX, translateY)
        setImageMatrix(imageMatrix)
        loadImage(0)
    }
    
    public interface OnTouchCallback {
    }
    
    public interface OnAutoAnimationCallback {
    }
    
    public interface OnAnimationCallback {
    }
    
    public enum class AnimationState {
        STATE_PAUSE,
        STATE_LEFT,
        STATE_RIGHT
    }
    
    public enum class ScreenMode {
        FULL,
        SMALL
    }
    
    public enum class PlayMode {
        ONCE,
        REPEAT
    }
    
    companion object {
        const val INITIAL_VALUE = 0
        
    }
}
