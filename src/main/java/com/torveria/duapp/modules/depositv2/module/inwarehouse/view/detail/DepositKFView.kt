/*
 * Wraps one inflated image layout in a FrameLayout and exposes it through a hand-built binding. It
 * also holds an optional chat option, which the click action reads when it starts a chat.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.view.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.torveria.duapp.modules.deposit.R
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositInKfBinding
import com.torveria.duapp.modules.router.model.KfChatOption

class DepositKFView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    val binding: LayoutDepositInKfBinding

    init {
        // The view is inflated with attachToRoot false and then added on the next line. A layout
        // whose root is not an ImageView fails the cast below with a ClassCastException.
        val view: View? = LayoutInflater.from(context).inflate(R.layout.layout_deposit_in_kf, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout's root is the image view itself
        val imageView = view as ImageView
        binding = LayoutDepositInKfBinding(imageView, imageView)
    }

    /**
     * Null until a caller sets it; it is passed to the chat service as it is.
     */
    var kfChatOption:KfChatOption? = null

}
