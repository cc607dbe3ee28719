package com.torveria.duapp.modules.du_mall_common.guide.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.guide.view.GuideLayer
import com.torveria.duapp.modules.du_mall_common.guide.model.ViewLayerInfo

/**
 * The guide overlay: a dark mask with a clear hole over the current target (viewInfos[currentIndex]),
 * whose bubble layer (layoutStyles[currentIndex]) is shown in this view. With autoNext a click goes
 * to the next target, telling nextCallBack the step's button title and index; after the last one the guide
 * removes itself and calls its dismiss callbacks.
 */
class GuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var viewInfos: List<ViewLayerInfo> = emptyList()
    private var layoutStyles: List<GuideLayer> = emptyList()
    private var maskAlpha = 0
    private var autoNext = false
    private var guideDismissCallback: (() -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null
    private var nextCallBack: ((title: String, index: Int) -> Unit)? = null
    private var darkClickCallBack: (() -> Unit)? = null
    private var lightClickCallBack: (() -> Unit)? = null
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val location = IntArray(2)

    var currentIndex: Int = 0
        private set

    init {
        setWillNotDraw(false)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun setViewInfo(infos: List<ViewLayerInfo>) {
        viewInfos = infos
        invalidate()
    }

    fun setLayoutStyles(styles: List<GuideLayer>) {
        layoutStyles = styles
    }

    /** The mask's alpha, 0-255. */
    fun setAlpha(alpha: Int) {
        maskAlpha = alpha.coerceIn(0, 255)
        invalidate()
    }

    fun setAutoNext(autoNext: Boolean) {
        this.autoNext = autoNext
    }

    fun setGuideDismissCallback(callback: (() -> Unit)?) {
        guideDismissCallback = callback
    }

    fun setOnDismissListener(listener: (() -> Unit)?) {
        onDismissListener = listener
    }

    /**
     * Told of each step's click before the guide moves on: the button's title ("下一步" while more
     * steps follow, "知道了" on the last) and the index of the step that was showing.
     */
    fun setNextCallBack(callback: ((title: String, index: Int) -> Unit)?) {
        nextCallBack = callback
    }

    fun setDarkClickCallBack(callback: (() -> Unit)?) {
        darkClickCallBack = callback
    }

    fun setLightClickCallBack(callback: (() -> Unit)?) {
        lightClickCallBack = callback
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            lastTouchX = ev.rawX
            lastTouchY = ev.rawY
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onClick(v: View?) {
        val info = viewInfos.getOrNull(currentIndex)
        val inHole = info != null && lastTouchX >= info.offsetX && lastTouchX <= info.offsetX + info.width &&
            lastTouchY >= info.offsetY && lastTouchY <= info.offsetY + info.height
        if (inHole) lightClickCallBack?.invoke() else darkClickCallBack?.invoke()
        if (autoNext) next()
    }

    /** Shows the next target, or dismisses the guide after the last one. */
    fun next() {
        val nextIndex = currentIndex + 1
        nextCallBack?.invoke(if (nextIndex < viewInfos.size) "下一步" else "知道了", currentIndex)
        layoutStyles.getOrNull(currentIndex)?.view?.let { removeView(it) }
        currentIndex = nextIndex
        val info = viewInfos.getOrNull(nextIndex)
        val layer = layoutStyles.getOrNull(nextIndex)
        if (info == null || layer == null) {
            dismiss()
            return
        }
        layer.show(info, this)
        invalidate()
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        onDismissListener?.invoke()
        guideDismissCallback?.invoke()
    }

    override fun dispatchDraw(canvas: Canvas) {
        maskPaint.color = Color.argb(maskAlpha, 0, 0, 0)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        viewInfos.getOrNull(currentIndex)?.let { info ->
            // The target rect is in screen pixels; this view may not start at the screen origin.
            getLocationOnScreen(location)
            val left = (info.offsetX - location[0]).toFloat()
            val top = (info.offsetY - location[1]).toFloat()
            canvas.drawRect(RectF(left, top, left + info.width, top + info.height), holePaint)
        }
        super.dispatchDraw(canvas)
    }
}
