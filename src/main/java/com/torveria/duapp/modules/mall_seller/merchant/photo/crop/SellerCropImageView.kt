package com.torveria.duapp.modules.mall_seller.merchant.photo.crop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image under the crop frame of SellerImageCropActivity. It starts scaled to cover the crop
 * window (given by [setCropWindowProvider]) and centred on it; a drag moves it and a pinch zooms
 * it (up to five times), never so far that the window shows past the image's edge.
 * [displayMatrix] maps bitmap pixels to this view, which the activity inverts to cut the crop.
 */
class SellerCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var bitmap: Bitmap? = null
        private set

    val displayMatrix = Matrix()

    private var cropWindowProvider: (() -> RectF)? = null
    private val fittedWindow = RectF()
    private var minScale = 1f
    private var lastX = 0f
    private var lastY = 0f
    private val values = FloatArray(9)

    private val scaleDetector = ScaleGestureDetector(context,
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val current = currentScale()
                val target = (current * detector.scaleFactor).coerceIn(minScale, minScale * MAX_ZOOM)
                val factor = target / current
                displayMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
                keepWindowCovered()
                return true
            }
        })

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setCropWindowProvider(provider: () -> RectF) {
        cropWindowProvider = provider
        fittedWindow.setEmpty()
        invalidate()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        bitmap = bm
        fittedWindow.setEmpty()
        super.setImageBitmap(bm)
    }

    /** The crop window, or the whole view while the window has no size yet. */
    private fun cropWindow(): RectF {
        val window = cropWindowProvider?.invoke()
        return if (window == null || window.isEmpty) {
            RectF(0f, 0f, width.toFloat(), height.toFloat())
        } else {
            RectF(window)
        }
    }

    /** Scales the bitmap to cover [window] and centres it there. */
    private fun fitTo(window: RectF) {
        val source = bitmap ?: return
        if (window.isEmpty || source.width <= 0 || source.height <= 0) return
        minScale = maxOf(window.width() / source.width, window.height() / source.height)
        displayMatrix.reset()
        displayMatrix.postScale(minScale, minScale)
        displayMatrix.postTranslate(
            window.centerX() - source.width * minScale / 2f,
            window.centerY() - source.height * minScale / 2f
        )
        fittedWindow.set(window)
        imageMatrix = displayMatrix
    }

    private fun currentScale(): Float {
        displayMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    /** Moves the image back so that it covers the crop window again. */
    private fun keepWindowCovered() {
        val source = bitmap ?: return
        val window = cropWindow()
        val imageRect = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        displayMatrix.mapRect(imageRect)
        var dx = 0f
        var dy = 0f
        if (imageRect.left > window.left) dx = window.left - imageRect.left
        if (imageRect.right < window.right) dx = window.right - imageRect.right
        if (imageRect.top > window.top) dy = window.top - imageRect.top
        if (imageRect.bottom < window.bottom) dy = window.bottom - imageRect.bottom
        displayMatrix.postTranslate(dx, dy)
        imageMatrix = displayMatrix
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val window = cropWindow()
        // The window gets its size when the overlay is laid out; the image is fitted again then.
        if (bitmap != null && window != fittedWindow) {
            fitTo(window)
        }
        super.onDraw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null) return false
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                    displayMatrix.postTranslate(event.x - lastX, event.y - lastY)
                    keepWindowCovered()
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger left on the screen continues the drag from where it is.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
        }
        return true
    }

    private companion object {
        const val MAX_ZOOM = 5f
    }
}
