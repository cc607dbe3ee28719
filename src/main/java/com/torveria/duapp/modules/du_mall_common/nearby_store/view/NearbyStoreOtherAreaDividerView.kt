/*
 * Shows the divider that heads the other-area part of the nearby-store list. createViewBinding
 * inflates the layout and keeps its binding. onChanged then sets the top padding from the group
 * position and leaves left, right and bottom padding as they were.
 */
package com.torveria.duapp.modules.du_mall_common.nearby_store.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.modules.du_mall_common.databinding.ItemNearbyStoreOtherAreaDividerBinding
import com.torveria.duapp.modules.du_mall_common.nearby_store.model.NearbyStoreOtherAreaDividerModel
import app.display.ScreenUtils

/**
 * 其他区域分割线View
 */
class NearbyStoreOtherAreaDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<NearbyStoreOtherAreaDividerModel>(context, attrs, defStyleAttr) {

    override fun onChanged(data: NearbyStoreOtherAreaDividerModel) {
        val contentLayout = binding.root
        // Group position 0 gets dp2px(10) pixels of top padding and any other position gets 0.
        // This also resets padding a recycled view may still carry.
        val topPadding = if (getGroupPosition() == 0) {
            ScreenUtils.dp2px(10)
        } else {
            0
        }
        contentLayout.setPadding(
            contentLayout.paddingLeft,
            topPadding,
            contentLayout.paddingRight,
            contentLayout.paddingBottom
        )
    }

    /**
     * Set in createViewBinding and read by onChanged, which therefore must run after inflation.
     */
    private lateinit var binding: ItemNearbyStoreOtherAreaDividerBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        return ItemNearbyStoreOtherAreaDividerBinding.inflate(
            inflater,
            parent,
            false
        ).apply {
            binding = this
        }
    }

}
