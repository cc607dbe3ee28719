/*
 * Holds a text view that shows the text of each CollapsedTextOnlyExpandModel it receives, plus a
 * hidden frame wrapping a ContentExpandView. It also stores an expand callback, an expand
 * condition and a collapsed line count set by callers. The text view is styled through
 * textViewStyleCallback.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.setGravity

/**
 * @Description  带有折叠展开功能的TextView（也可以自定义ExpandView）
 */

class CollapsedTextOnlyExpandView protected constructor(
    context: Context
) : AbsModuleView<CollapsedTextOnlyExpandModel>(context) {

    /**
     * Starts GONE, with wrap-content size and bottom-end gravity.
     */
    val expandView: FrameLayout = FrameLayout(context).apply {
        layoutWidthHeight(-2, -2)
        setGravity(Gravity.BOTTOM or Gravity.END, this)
        visibility = View.GONE
        addView(ContentExpandView(context))
    }
    /**
     * Full width and wrap-content height, with black 11dp text unless textViewStyleCallback
     * restyles it.
     */
    val content: TextView = TextView(context).apply {
        layoutWidthHeight(-1, -2)
        setTextColor(Color.parseColor("#000000"))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
    }
    /**
     * 展开与收起统一回调时间
     */
    var expandCallback: ((view: CollapsedTextOnlyExpandView,isExpand:Boolean) -> Unit)? = null

    /**
     * 设置展开条件
     */
    private var expandCondition: (() -> Boolean)? = null

    /**
     *maxLines   收起时收起的行数
     */
    var maxLines: Int = 0

    override fun onChanged(data: CollapsedTextOnlyExpandModel) {
        val model = data as CollapsedTextOnlyExpandModel
        // Only the text is copied here. expandView and maxLines are left as they are.
        content.text = model.text
    }

    /**
     * This stores the condition in expandCondition and leaves expandCallback unchanged.
     */
    fun setExpandCallback(condition: (() -> Boolean)?) {
        expandCondition = condition
    }

    var textViewStyleCallback: ((TextView) -> Unit)? = null
        set(value) {
            // The setter runs the new callback on content at once, so the styling is applied one
            // time, at assignment. A null value does nothing.
            field = value
            textViewStyleCallback?.invoke(content)
        }
}
