/*
 * Turns touch input on an image view into pinch zoom, panning of a zoomed image by shifting its
 * pivot, a downward drag that shrinks the view toward dismissal, and single versus double tap
 * detection. onTouch is the only entry point. Down events record start positions, and move events
 * choose between panning, dismiss dragging or re-centring and then apply pinch scaling. Up and
 * cancel events reset state and snap a shrunken view back to scale 1. The flags isMoving,
 * isZooming and isDragDismissing carry the gesture's mode from the move events to the final up.
 */
package com.torveria.duapp.photoviewer.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.seller_homes.scan.view.MultiTaskRunnable
import com.torveria.duapp.libs.seller_homes.scan.view.ScaleToggleTask
import com.torveria.duapp.photoviewer.model.Point
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * 可缩放和下滑退出的 ImageView
 *
 */
class DuScaleImageLoaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : DuImageLoaderView(context, attrs),
    View.OnTouchListener {
    
    companion object {
        const val DEFAULT_FLAG = 0
        @JvmStatic
        fun calculateSpacing(event: MotionEvent): Double {
            var result = 0.0
            if (event.pointerCount == 2) {
                val x = event.getX(0) - event.getX(1)
                val y = event.getY(0) - event.getY(1)
                result = sqrt((x * x + y * y).toDouble())
            }
            return result
        }
    }
    
    @JvmField
    var touchStateListener: DragCallback? = null
    private var isMoving = false
    private var isZooming = false
    private var isDragDismissing = false
    @JvmField
    var isFirstTapPending = false
    private var lastTouchDownTime: Long = 0
    private var initialPinchDistance = 0.0
    private var lastTouchX = 0f
    private var secondTouchX = 0f
    private var lastTouchY = 0f
    private var secondTouchY = 0f
    
    /**
     * Image dimensions used to decide whether a zoomed image is kept centred on one axis. When it
     * is null or either side is 0 or less, panning is free on both axes.
     */
    internal var imageSize: Point? = null
    
    /**
     * Main-thread handler that delays the single-tap task so a second tap can replace it with the
     * double-tap task.
     */
    private val eventHandler by lazy { Handler(Looper.getMainLooper()) }
    private val singleClickRunnable by lazy {
        MultiTaskRunnable(this, 1)
    }
    private val doubleClickRunnable by lazy {
        ScaleToggleTask(this, 1)
    }

    /**
     * When false, onTouch returns false and leaves the event unhandled.
     */
    var canTouch = true

    init {
        setOnTouchListener(this)
    }

    private fun setScale(scale: Float) {
        this.scaleX = scale
        this.scaleY = scale
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Drops tap tasks still queued, so none runs after the view leaves the window.
        eventHandler.removeCallbacks(singleClickRunnable)
        eventHandler.removeCallbacks(doubleClickRunnable)
    }
    
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?):Boolean {
        if (!canTouch) return false
        if (v == null) return false
        if (event == null) return false
        
        val pointCount = event.pointerCount
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // Blocks parent interception from the first touch; move events later hand the
                // gesture back once the image can no longer pan that way.
                parent.requestDisallowInterceptTouchEvent(true)
                lastTouchDownTime = System.currentTimeMillis()
                // Pointer 0 is re-recorded on every pointer-down, so a second finger landing
                // resets the reference for both fingers.
                lastTouchX = event.getX(0)
                lastTouchY = event.getY(0)
                if (pointCount == 2) {
                    secondTouchX = event.getX(1)
                    secondTouchY = event.getY(1)
                    initialPinchDistance = calculateSpacing(event)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.getX(0) - lastTouchX
                val deltaY = event.getY(0) - lastTouchY
                val deltaX2 = if (pointCount > 1) event.getX(1) - secondTouchX else 0f
                val deltaY2 = if (pointCount > 1) event.getY(1) - secondTouchY else 0f

                val movedSuccessfully: Boolean
                val desiredPivotX: Float
                val desiredPivotY: Float

                val viewWidth = v.width
                val currentViewHeight = v.height  

                // With one finger, the second delta is 0, so the average is half the finger's
                // movement. The finger must travel 10 px before the 5 px dead zone below is
                // passed.
                val averageDeltaX = (deltaX + deltaX2) / 2f
                val averageDeltaY = (deltaY + deltaY2) / 2f
                val absAverageDeltaX = abs(averageDeltaX)
                val absAverageDeltaY = abs(averageDeltaY)

                if (absAverageDeltaX < 5 && absAverageDeltaY < 5) {
                    movedSuccessfully = false
                } else {
                    desiredPivotX = (pivotX - averageDeltaX)
                        .coerceAtLeast(0f)
                        .coerceAtMost(width.toFloat())
                    desiredPivotY = (pivotY - averageDeltaY)
                        .coerceAtLeast(0f)
                        .coerceAtMost(height.toFloat())

                    // The dominant axis decides whether the parent may take over. At scale 1 or
                    // less this always releases the gesture to the parent.
                    if (abs(averageDeltaX) > abs(averageDeltaY)) {
                        val canMoveHorizontally = canMoveInDirection(averageDeltaX, desiredPivotX, width.toFloat())
                        parent.requestDisallowInterceptTouchEvent(!canMoveHorizontally)
                    } else {
                        val canMoveVertically = canMoveInDirection(averageDeltaY, desiredPivotY, height.toFloat())
                        parent.requestDisallowInterceptTouchEvent(!canMoveVertically)
                    }

                    if (scaleX > 1) {
                        // flag 0: 水平居中，1: 垂直居中，其他: 按手势移动
                        fun zoomMove(flag: Int) {
                            val (calculatedX, calculatedY) = when (flag) {
                                // movePivot subtracts its arguments, so passing pivotX - width/2
                                // sets pivotX to exactly width/2. Flag 0 therefore centres
                                // horizontally, and flag 1 does the same for pivotY.
                                0 -> (pivotX - width / 2f) to averageDeltaY
                                1 -> averageDeltaX to (pivotY - height / 2f)
                                else -> averageDeltaX to averageDeltaY
                            }
                            movePivot(calculatedX, calculatedY)
                        }
                        val imageWidth = imageSize?.x ?: 0
                        val imageHeight = imageSize?.y ?: 0
                        
                        if (imageWidth<= 0 || imageHeight <= 0 || imageSize == null){
                            zoomMove(-1)
                        } else if (imageWidth > imageHeight) {
                            // The height of a wide image as it appears when scaled to the view
                            // width. For a 2000x1000 image in a 1080x1920 view at scale 2, this is
                            // 1000*2*1080/2000 = 1080. That is no more than 1920, so vertical
                            // centring is applied.
                            if ((imageHeight * scaleX * width / imageWidth) <= height) {
                                zoomMove(1)
                            } else {
                                zoomMove(-1)
                            }
                        } else {
                            if (scaleY * imageWidth * height / imageHeight <= width) {
                                zoomMove(0)
                            } else {
                                zoomMove(-1)
                            }
                        }
                        // Start positions advance only while zoomed, so each pan step uses the
                        // movement since the previous event. In the other branches, deltas stay
                        // measured from the down position.
                        lastTouchX = event.getX(0)
                        lastTouchY = event.getY(0)
                        if (pointCount > 1) {
                            secondTouchX = event.getX(1)
                            secondTouchY = event.getY(1)
                        }
                        movedSuccessfully = true
                    } else {
                        // Dismiss dragging starts on a mostly downward move without pinching. Once
                        // it has started, it continues for any direction until the gesture ends.
                        if (!isZooming && (isDragDismissing || (averageDeltaY > 0 && absAverageDeltaX < absAverageDeltaY))) {
                            if (currentViewHeight != 0) {
                                isDragDismissing = true
                                movePivot(-averageDeltaX, -averageDeltaY)
                                // The shrink is taken from the total vertical travel since the
                                // down event. A 200 px drag in a 1000 px tall view gives 0.8, and
                                // longer drags stay clamped at 0.8.
                                val scaleFactor = (1.0f - abs(averageDeltaY) / currentViewHeight)
                                    .coerceAtLeast(0.8f).coerceAtMost(3.0f)
                                setScale(scaleFactor)
                                touchStateListener?.onDragProgress(scaleFactor)
                            }
                            // Left false so the up event does not skip the dismiss-release branch.
                            movedSuccessfully = false
                        } else {
                            // At scale 1 or less, outside a dismiss drag, the pivot is kept at the
                            // view centre.
                            pivotX = (width / 2).toFloat()
                            pivotY = (height / 2).toFloat()
                            movedSuccessfully = true
                        }
                    }
                }

                isMoving = movedSuccessfully

                if (pointCount > 1) {
                    this.isZooming = true
                    if (viewWidth == 0) {
                        // 如果视图宽度为 0，无法计算缩放因子，直接返回
                        return true
                    }
                    // The spacing change relative to pointer-down is scaled by the view width and
                    // added to the current scale. Going from 200 to 500 px in a 1000 px wide view
                    // raises 1.0 to 1.3, within the 0.8 to 3.0 limits.
                    var scaleDelta = (calculateSpacing(event) - initialPinchDistance) / viewWidth
                    scaleDelta += scaleX.toDouble()
                    scaleDelta = scaleDelta.coerceAtLeast(0.8).coerceAtMost(3.0)
                    setScale(scaleDelta.toFloat())
                }
            }

            MotionEvent.ACTION_UP -> {
                // Only gestures that neither panned nor pinched count as taps or as dismiss
                // releases.
                if (!isMoving && !isZooming) {
                    if (isDragDismissing) {
                        touchStateListener?.onDragReleased()
                        isDragDismissing = false
                    } else {
                        val timeSinceTouchDown = System.currentTimeMillis() - lastTouchDownTime
                        // A tap must lift within 100 ms of its down event. The first tap posts the
                        // single-tap task 400 ms later, and a further quick tap while
                        // isFirstTapPending is true cancels it and posts the double-tap task
                        // instead.
                        if (timeSinceTouchDown < 100) {
                            if (!isFirstTapPending) {
                                isFirstTapPending = true
                                eventHandler.postDelayed(
                                    singleClickRunnable,
                                    400
                                )
                            } else {
                                eventHandler.removeCallbacks(singleClickRunnable)
                                eventHandler.post(doubleClickRunnable)
                            }
                        }
                    }
                }

                lastTouchX = 0f
                lastTouchY = 0f
                secondTouchX = 0f
                secondTouchY = 0f
                isMoving = false
                isZooming = false

                // A view left below scale 1, for example after a pinch-in, snaps back to full size
                // with a centred pivot.
                if (scaleX < 1.0f) {
                    scaleX = 1.0f
                    scaleY = 1.0f
                    pivotX = (width / 2).toFloat()
                    pivotY = (height / 2).toFloat()
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                lastTouchX = 0f
                lastTouchY = 0f
                secondTouchX = 0f
                secondTouchY = 0f
                isMoving = false
                isZooming = false
                // Unlike up, cancel clears the dismiss state without notifying the listener.
                isDragDismissing = false
                if (scaleX < 1.0f) {
                    scaleX = 1.0f
                    scaleY = 1.0f
                    pivotX = (width / 2).toFloat()
                    pivotY = (height / 2).toFloat()
                }
            }
        }
        return true
    }
    
    /**
     * Above scale 1, returns true only at an edge: a rightward or downward delta with the pivot at
     * 0, or a leftward or upward delta with the pivot at the limit.
     */
    fun canMoveInDirection(delta: Float, pivot: Float, limit: Float):Boolean {
        if(scaleX <= 1.0f) {
            return true
        }
        return (delta > 0 && pivot <= 0) || (delta < 0 && pivot >= limit);
    }
    
    fun movePivot(deltaX: Float, deltaY: Float) {
        // Pivots stay within the view bounds. A pivot of 100 moved by 150 becomes -50 and is
        // clamped to 0.
        val newPivotX = (pivotX - deltaX)
            .coerceAtLeast(0f)
            .coerceAtMost(width.toFloat())
        val newPivotY = (pivotY - deltaY)
            .coerceAtLeast(0f)
            .coerceAtMost(height.toFloat())

        pivotX = newPivotX
        pivotY = newPivotY
    }
    
    /**
     * Same effect as assigning touchStateListener directly.
     */
    fun setOnTouchStateChangeListener(listener: DragCallback?) {
        this.touchStateListener = listener
    }
}
