/*
 * Shows a vertical list of pickup stations and lets the user pick one of them. initView must run
 * before the list is used: it builds an exposure helper with reporting and exposure turned off,
 * registers PickupPointItemView as the row for PickupPointModel, and attaches the layout manager
 * and adapter to the RecyclerView. After a row click, the callback clears selected on every other
 * model and redraws the whole list. getSelectModel reads the choice back from the adapter's items.
 */
package com.torveria.duapp.modules.du_mall_common.pickup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutPickupPointListBinding
import com.torveria.duapp.modules.du_mall_common.pickup.model.PickupPointModel
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper

class PickupPointListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = LayoutPickupPointListBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter = NormalModuleAdapter(false)

    fun initView(lifecycleOwner: LifecycleOwner) {
        val exposureHelper = MallModuleExposureHelper(lifecycleOwner, binding.rvPickupPointList, adapter, false)
        exposureHelper.reportOnChange = false
        exposureHelper.exposureEnabled = false
        // Station rows are PickupPointItemView.
        adapter.delegate.registerView<PickupPointModel, PickupPointItemView>(
            PickupPointModel::class.java,
            creator = {
                PickupPointItemView(context = context, callback = { clickModel ->
                    // Only the clicked station stays selected
                    adapter.items.forEach { model ->
                        if (model is PickupPointModel && model != clickModel) {
                            model.selected = false
                        }
                    }
                    adapter.notifyDataSetChanged()
                })
            })

        binding.rvPickupPointList.layoutManager = LinearLayoutManager(context)
        binding.rvPickupPointList.adapter = adapter
    }

    /**
     * Returns the first selected station in list order, or null when the list is empty, holds no
     * PickupPointModel, or has nothing selected; items of other types are skipped.
     */
    fun getSelectModel(): PickupPointModel? {
        return adapter.items.mapNotNull { it as? PickupPointModel }
            .firstOrNull {
                it.selected
            }
    }

    fun setData(data: List<PickupPointModel>) {
        // The list is made visible before it is filled, even when the given list is empty.
        binding.rvPickupPointList.isVisible = true
        adapter.replaceItems(data)
        adapter.notifyDataSetChanged()
    }
}
