/*
 * Shows the model's bottomDesc as a reminder line under the bid form. The whole view is hidden
 * when that text is null or empty.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutAlpReminderBinding
import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.model.ALPModel

class ALPReminderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ALPBaseView(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutAlpReminderBinding

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return LayoutAlpReminderBinding.inflate(
            inflater,
            parent,
            false
        ).also { binding = it }
    }

    override fun renderModel(value: ALPModel) {
        // Visibility is recomputed on every render, so the view reappears when a later model
        // brings a non-empty description.
        isVisible = !value.bottomDesc.isNullOrEmpty()
        binding.tvReminder.text = value.bottomDesc
    }
}
