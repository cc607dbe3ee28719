/*
 * Inflates a layout, given by numeric resource ID, into this FrameLayout. At construction it
 * checks that five child views exist and throws NullPointerException naming the first one missing,
 * in the order checked. No references to those children are kept.
 */
package com.torveria.duapp.modules.du_mall_common.noback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.IconFontTextView

/**
 * 避免回流提示信息
 */
class ServiceAvoidBackTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // this frame's single child.
        val view = LayoutInflater.from(context).inflate(2131494527, this, false)
        addView(view)
        // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
        view as ConstraintLayout
        // 校验布局中必需的子 View 均存在，缺失时抛出异常
        val missingId = when {
            // The when stops at the first missing ID. 0 means every view was found, since no valid
            // resource ID is 0.
            ViewBindings.findChildViewById<IconFontTextView>(view, R.id.ivLightning) == null -> R.id.ivLightning
            ViewBindings.findChildViewById<TextView>(view, R.id.orderAvoidStatusTipDesc) == null -> R.id.orderAvoidStatusTipDesc
            ViewBindings.findChildViewById<TextView>(view, R.id.orderAvoidStatusTitle) == null -> R.id.orderAvoidStatusTitle
            ViewBindings.findChildViewById<View>(view, R.id.split_line) == null -> R.id.split_line
            ViewBindings.findChildViewById<IconFontTextView>(view, R.id.tvEnter) == null -> R.id.tvEnter
            else -> 0
        }
        if (missingId != 0) {
            // getResourceName gives the full package:type/entry name for the exception message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
