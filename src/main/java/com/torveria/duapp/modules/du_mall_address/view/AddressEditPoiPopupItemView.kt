/*
 * Renders one point-of-interest suggestion in the address search popup, with its title and address
 * in two text views. createViewBinding sets binding before update runs. update binds the item and
 * makes the whole view clickable, so a tap passes that item to onPoiClick; with no callback set,
 * the tap does nothing here.
 */
package com.torveria.duapp.modules.du_mall_address.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressEditPoiPopupItemViewBinding
import com.torveria.model.location.PoiInfoModel

/**
 * 编辑地址搜索详细地址 弹窗的item
 */
class AddressEditPoiPopupItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val onPoiClick: ((PoiInfoModel) -> Unit)? = null
) : AbsModuleView<PoiInfoModel>(context, attrs, defStyleAttr) {

    /**
     * Assigned only in createViewBinding, which must run before update.
     */
    private lateinit var binding: LayoutAddressEditPoiPopupItemViewBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = LayoutAddressEditPoiPopupItemViewBinding.inflate(
            inflater,
            parent,
            false
        )
        return binding
    }

    override fun update(item: PoiInfoModel) {
        super.update(item)
        binding.tvPoiTitle.text = item.title
        binding.tvPoiDesc.text = item.address
        this.setDefaultClickListener {
            onPoiClick?.invoke(item)
        }
    }

}
