package com.torveria.duapp.libs.statemanager

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.melnetec.seller.R

/**
 * Page states over an activity's content: a loading wheel per state index, and an error view whose
 * tap runs the retry listener (clickListener; common/ui/qrcode/ScanClickListener runs it too).
 */
class StateManager {
    /** The loading views shown, by state index. */
    var states: HashMap<Int, View> = HashMap()
    var host: Activity? = null
    var stateHelper: ActivityStateHelper? = null

    @JvmField
    var clickListener: View.OnClickListener? = null

    /** The retry action of the error view, under the name the pages set it by. */
    var retryListener: View.OnClickListener?
        get() = clickListener
        set(value) {
            clickListener = value
        }

    private var errorView: View? = null

    fun showLoading(index: Int, show: Boolean) {
        val container = stateHelper?.container() ?: return
        states.remove(index)?.let { container.removeView(it) }
        if (show) {
            hideError()
            val frame = FrameLayout(container.context)
            frame.isClickable = true
            frame.addView(ProgressWheel(container.context), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            container.addView(frame, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            states[index] = frame
        }
    }

    fun showError() {
        val container = stateHelper?.container() ?: return
        states.values.forEach { container.removeView(it) }
        states.clear()
        hideError()
        val text = TextView(container.context).apply {
            setText(R.string.state_manager_error_retry)
            setTextColor(Color.DKGRAY)
            gravity = Gravity.CENTER
            setBackgroundColor(Color.WHITE)
        }
        text.setOnClickListener { view ->
            hideError()
            clickListener?.onClick(view)
        }
        container.addView(text, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        errorView = text
    }

    private fun hideError() {
        errorView?.let { (it.parent as? android.view.ViewGroup)?.removeView(it) }
        errorView = null
    }
}
