/*
 * Shows a static screen for the no-pick-up receipt page whose only action is closing it.
 * createViewBinding inflates the layout and stores the binding, and initData then uses that stored
 * binding to wire the close button.
 */
package com.torveria.duapp.modules.seller_order.module.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseActivity
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.seller_order.module.databinding.ActivityNoPickUpReceiptBinding

@Route(path = "/order/noPickUpReceiptPage")
class NoPickUpReceiptActivity : BaseActivity() {

    /**
     * Set only inside createViewBinding. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityNoPickUpReceiptBinding

    override fun initView() {

    }

    override fun initData(bundle: Bundle?) {
        // The click listener finishes the activity. It needs the binding assigned earlier in
        // createViewBinding.
        binding.iconFontTextView.setDefaultClickListener {
            finish()
        }
    }

    // Inflates the layout, binds the close button and keeps the binding.
    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131493026, group, false)
        // findChildViewById returns null when the layout lacks ivClose. The code then fails fast,
        // naming the missing resource.
        val ivClose = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.ivClose)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ivClose)
            )
        // The cast throws ClassCastException if the layout root is not a LinearLayout. `also`
        // stores the binding before returning it.
        return ActivityNoPickUpReceiptBinding(view as LinearLayout, ivClose).also { binding = it }
    }

}
