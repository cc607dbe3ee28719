package com.torveria.duapp.modules.du_mall_common.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.display.ScreenUtils
import com.torveria.duapp.modules.du_mall_common.widget.AutoFitContentHLayout

/**
 * Base of the mall's bottom dialogs. The window spans the screen's width at its bottom, and the
 * content view sits in a container sized by the subclass: with AutoFit.Content the container wraps
 * the content between getMinHeight() and getMaxHeight(); with AutoFit.Disable it takes
 * getContentHeight(). hasFixedHeight() pins it to getContentHeight() in either mode.
 * getBackgroundDrawable() paints the container.
 */
abstract class MallBaseBottomDialog : MallBaseDialog() {

    enum class AutoFit {
        Disable, Content,
        /** The container takes getContentHeight() and the content wraps, centred in it. */
        Center
    }

    open fun getAutoFit(): AutoFit = AutoFit.Disable

    open fun hasFixedHeight(): Boolean = false

    /** The height used when the content does not size the container: 80% of the screen. */
    open fun getContentHeight(): Int = (ScreenUtils.screenHeight * 0.8f).toInt()

    open fun getMinHeight(): Int = (ScreenUtils.screenHeight * 0.2f).toInt()

    open fun getMaxHeight(): Int = (ScreenUtils.screenHeight * 0.8f).toInt()

    open fun getBackgroundDrawable(): Drawable? = null

    /** Whether the dialog belongs to the seller's income flows; subclasses say so. */
    open fun isIncomeDialog(): Boolean = false

    /** Whether the dialog shows a web page; subclasses say so. */
    open fun isWebDialog(): Boolean = false

    /** Whether the sheet follows a downward drag and closes when let go past a quarter of its height. */
    open fun isDraggable(): Boolean = false

    /** Whether a touch outside the sheet closes it. */
    open val touchOutsideDismissible: Boolean = true

    override fun setupWindow() {
        super.setupWindow()
        dialog?.setCanceledOnTouchOutside(touchOutsideDismissible)
        dialog?.window?.let {
            it.attributes = it.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return onCreateViewBody(inflater, container, savedInstanceState)
    }

    /**
     * The base chain's steps as the subclasses' timing weavers (MallBaseBottomDialog_boostWeave)
     * run them: these are final, so a subclass's own override is not re-entered.
     */
    internal fun onCreateBody(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    internal fun onStartBody() {
        super.onStart()
    }

    internal fun onCreateViewBody(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        val fixed = hasFixedHeight()
        val box: ViewGroup = if (getAutoFit() == AutoFit.Content && !fixed) {
            AutoFitContentHLayout(requireContext()).apply {
                minH = getMinHeight()
                maxH = getMaxHeight()
            }
        } else {
            FrameLayout(requireContext())
        }
        val height = if (fixed || getAutoFit() == AutoFit.Disable) getContentHeight() else ViewGroup.LayoutParams.WRAP_CONTENT
        box.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        getBackgroundDrawable()?.let { box.background = it }
        (contentView.parent as? ViewGroup)?.removeView(contentView)
        if (getAutoFit() == AutoFit.Center && !fixed) {
            box.layoutParams.height = getContentHeight()
            box.addView(contentView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        } else {
            val childHeight = if (height == ViewGroup.LayoutParams.WRAP_CONTENT) height else ViewGroup.LayoutParams.MATCH_PARENT
            box.addView(contentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, childHeight))
        }
        if (isDraggable()) {
            box.setOnTouchListener(DragToDismissListener())
        }
        return box
    }

    /** Drags that the content leaves to the container move the sheet down; a short one springs back. */
    private inner class DragToDismissListener : View.OnTouchListener {
        private var downY = 0f

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> downY = event.rawY
                MotionEvent.ACTION_MOVE -> v.translationY = (event.rawY - downY).coerceAtLeast(0f)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (v.translationY > v.height / 4f) {
                        dismissAllowingStateLoss()
                    } else {
                        v.animate().translationY(0f).start()
                    }
                }
            }
            return true
        }
    }
}
