/*
 * Inflates a reset and confirm button row and forwards taps on its two text views to the onReset
 * and onCommit callbacks. The parent filter view sets both callbacks before adding the row. Either
 * callback may be left null, and then its button does nothing.
 */
package com.torveria.duapp.modules.du_mall_common.seller.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener

class SellerCommonFilterButtonView : LinearLayout {

    /**
     * Invoked on a reset tap. The owner fills it in after construction.
     */
    var onReset: (() -> Unit)? = null
    var onCommit: (() -> Unit)? = null

    @kotlin.jvm.JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Inflating with this as parent but without attaching gives the row its layout params. The
        // addView below then attaches it once.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_seller_common_filter_button, this, false)
        addView(view)
        // 逐个校验必需的子 View，缺失时抛出与 ViewBinding 一致的异常
        ViewBindings.findChildViewById<View>(view, R.id.divider)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.divider))
        val tvConfirm = ViewBindings.findChildViewById<TextView>(view, R.id.tvConfirm)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvConfirm))
        val tvReset = ViewBindings.findChildViewById<TextView>(view, R.id.tvReset)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvReset))
        // The callbacks are read at tap time, so assigning them after construction still takes
        // effect.
        tvReset.setDefaultClickListener {
            onReset?.invoke()
        }
        tvConfirm.setDefaultClickListener {
            onCommit?.invoke()
        }
    }
}
