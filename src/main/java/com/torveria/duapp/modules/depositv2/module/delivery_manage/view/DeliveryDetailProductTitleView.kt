/*
 * Header row of a product section in the delivery detail. createViewBinding inflates the layout
 * and stores it in binding. update then copies the CommonTextDTO's goods direction text into the
 * title and its goods count text into the count.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.deposit.databinding.LayoutDeliveryDetailProductTitleBinding
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.CommonTextDTO

class DeliveryDetailProductTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<CommonTextDTO>(context, attrs, defStyleAttr) {
    /**
     * Set only by createViewBinding, which must run before update reads it.
     */
    lateinit var binding: LayoutDeliveryDetailProductTitleBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        return LayoutDeliveryDetailProductTitleBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun update(info: CommonTextDTO) {
        super.update(info)
        binding.tvTitle.text = info.goodsDirectionDesc
        // Both strings are shown as given, with no formatting or null check here.
        binding.tvCount.text = info.goodsNumDesc
    }

}
