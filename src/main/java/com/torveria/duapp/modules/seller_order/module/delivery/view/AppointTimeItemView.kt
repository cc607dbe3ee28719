/*
 * Shows one selectable delivery-time option from a LogisticsDuration and reports a tap back
 * through onDurationSelected. update copies the option's text, checked state and enabled state
 * into the layout. It also picks a text color by selection and shows at most one of two hint
 * lines. The host owns selection, since this view never changes isSelected itself, so a new state
 * appears only when update is called again with fresh data.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.seller_order.module.databinding.DeliverTimeAdapterBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsDuration

class AppointTimeItemView @JvmOverloads constructor(
    context: Context,
    val onDurationSelected: ((LogisticsDuration) -> Unit)? = null
) : AbsModuleView<LogisticsDuration>(context, null, 0) {
    private lateinit var binding: DeliverTimeAdapterBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        addToParent: Boolean
    ): ViewBinding {
        // The layout is inflated unattached regardless of addToParent, and the stored binding must
        // exist before update runs.
        val viewBinding =
            DeliverTimeAdapterBinding.inflate(inflater, parent, false)
        binding = viewBinding
        return viewBinding
    }

    override fun update(data: LogisticsDuration) {
        super.update(data)
        binding.thirdTextView.text = data.durationDesc
        binding.mallCheckBoxView.isChecked = data.isSelected
        binding.mallCheckBoxView.isEnabled = data.isEnable
        // Selected and unselected options use two different color resources, and only the choice
        // between them depends on isSelected.
        if (data.isSelected) {
            binding.thirdTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    2131099834
                )
            )
        } else {
            binding.thirdTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    2131099704
                )
            )
        }
        // unEnableReason wins over deadlineDesc. With both set, only firstTextView shows, holding
        // the reason. With neither set, both hint lines are hidden.
        if (!data.unEnableReason.isNullOrEmpty()) {
            binding.secondTextView.visibility = View.GONE
            binding.firstTextView.visibility = View.VISIBLE
            binding.firstTextView.text = data.unEnableReason
        } else if (!data.deadlineDesc.isNullOrEmpty()) {
            binding.firstTextView.visibility = View.GONE
            binding.secondTextView.visibility = View.VISIBLE
            binding.secondTextView.text = data.deadlineDesc
        } else {
            binding.firstTextView.visibility = View.GONE
            binding.secondTextView.visibility = View.GONE
        }
        // The listener is replaced on every update, so it always acts on the latest data. Taps on
        // a disabled or already selected option are ignored, and a null callback makes every tap a
        // no-op.
        setDefaultClickListener {
            if (data.isEnable) {
                if (!data.isSelected) {
                    onDurationSelected?.invoke(data)
                }
            }
        }
    }
}
