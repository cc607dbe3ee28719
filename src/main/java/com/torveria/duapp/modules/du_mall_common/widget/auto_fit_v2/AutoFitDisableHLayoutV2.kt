/*
 * Gives a plain FrameLayout the same touch handling as AutoFitContentHLayoutV2, while FrameLayout
 * measures and lays out the children with no min/max height fitting. Each touch dispatch first
 * clears the anti-machine config. An exception thrown during dispatch is logged and reported with
 * that config's text, and the event is returned as unhandled.
 */
package com.torveria.duapp.modules.du_mall_common.widget.auto_fit_v2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.torveria.duapp.modules.du_mall_common.widget.auto_fit_v2.AutoFitContent
import com.torveria.duapp.libs.bpm.BM
import app.log2.AppLogger

/**
 * 禁用自动测高（其他同[AutoFitContentHLayoutV2]）
 */
open class AutoFitDisableHLayoutV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), AutoFitContent {
    private val antiMachineConfig = IAntiMachineConfig.EmptyHolder.EMPTY

    /** The source that a failed touch dispatch is reported with (the anti-machine record's text). */
    final override fun getText(): String = iAntiMachineConfig.getText()

    /**
     * Left empty because this layout keeps no cached height to reset.
     */
    final override fun clear() {
    }

    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var handled = false
        try {
            iAntiMachineConfig.clear()
            handled = super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            val map = mapOf("type" to "content", "source" to iAntiMachineConfig.getText())
            AppLogger.tag("MallExceptionReportHelper").log("report key = mall_base_bottom_touch map = $map")
            BM.mall().d("mall_base_bottom_touch", e, map, false)
        }
        return handled
    }

    open val iAntiMachineConfig: IAntiMachineConfig
        get() = antiMachineConfig
}
