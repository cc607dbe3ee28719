/*
 * Shows a warning line from a WarningTipModel and hides the whole view when the text is empty.
 * createViewBinding inflates the layout and stores the binding. update then writes the text and
 * installs a click listener built from this view and the current model, so update must not run
 * before createViewBinding.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutWarningTipViewBinding
import com.torveria.duapp.modules.du_mall_common.order.model.WarningTipModel
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView

/**
 * 警告信息View
 */
class WarningTipView(context: Context, attrs: AttributeSet?) : AbsModuleView<WarningTipModel>(context, attrs) {

    /**
     * Assigned only in createViewBinding; reading it before then throws.
     */
    private lateinit var binding: LayoutWarningTipViewBinding

    companion object {

        const val defaultValue = 0
    }

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewBinding {
        // group supplies layout params only; the view is not attached here.
        val view = inflater.inflate(2131494305, group, false)
        val tvWarningTip = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.tvWarningTip)
        // A layout without tvWarningTip fails at once with the resource name of the missing id.
        if (tvWarningTip == null) {
            val resourceName = view.resources.getResourceName(R.id.tvWarningTip)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = LayoutWarningTipViewBinding(view as FrameLayout, tvWarningTip)
        return binding
    }

    override fun update(model: WarningTipModel) {
        super.update(model)
        if (model.tipText.isNullOrEmpty()) {
            // Returns before touching binding, so the previous text and click listener stay on the
            // hidden view.
            visibility = View.GONE
            return
        }
        // Needed because an earlier update with empty text may have left the view GONE.
        visibility = View.VISIBLE
        binding.warningIcon.text = model.tipText
        // Each update installs a new listener that replaces the old one, so clicks use the latest
        // model.
        binding.rootFrame.setOnClickListener(WarningTipClickListener(this, model))
    }
}
