/*
 * Hosts one inflated layout as its only child and fails at construction when the layout lacks
 * required children. The three IDs are checked in order; the first one missing is reported by its
 * resource name in a NullPointerException, and the closing cast throws if the root is not a
 * ConstraintLayout.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView

class MallDeliverAttentionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr){

    init {
        val layout = LayoutInflater.from(context).inflate(2131493868, this, false)
        addView(layout)
        // 校验布局中必需的子视图，缺失时抛出异常
        val missingId = when {
            ViewBindings.findChildViewById<DuIconsTextView>(layout, R.id.iconArrow) == null -> R.id.iconArrow
            ViewBindings.findChildViewById<LinearLayout>(layout, R.id.ll_deliver_tips_root) == null -> R.id.ll_deliver_tips_root
            ViewBindings.findChildViewById<DuIconsTextView>(layout, R.id.tv_attention_title) == null -> R.id.tv_attention_title
            else -> null
        }
        if (missingId != null) {
            val resourceName = layout.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        layout as ConstraintLayout
    }

}
