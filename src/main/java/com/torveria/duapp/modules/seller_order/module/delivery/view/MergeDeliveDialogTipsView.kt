/*
 * Shows a merge-delivery tip inside a module view. createViewBinding inflates the layout and keeps
 * the binding, and onChanged writes the model's text into it. Because binding is lateinit,
 * createViewBinding must run before onChanged.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutMergeDeliveDialogTipsViewBinding

/**
 * 合并发货提示
 */
class MergeDeliveDialogTipsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) :
    AbsModuleView<Any?>(context, attributeSet, defStyleAttr) {
    private lateinit var binding: LayoutMergeDeliveDialogTipsViewBinding
    override fun onChanged(model: Any?) {
        // The cast throws for null or for any model that is not a MergeDeliveTipsModel.
        model as MergeDeliveTipsModel
        binding.tipsContentText.text = model.text
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // The layout is never attached here, whatever attachToParent says.
        binding = LayoutMergeDeliveDialogTipsViewBinding.inflate(inflater, parent, false)
        return binding
    }
}
