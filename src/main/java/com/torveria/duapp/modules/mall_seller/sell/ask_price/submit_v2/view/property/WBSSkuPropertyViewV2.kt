/*
 * Shows the property options of the current SKU as a horizontal strip of square tiles, followed by
 * an "all" button that opens WBSPropertyDialog. setPropertyModel loads the options plus a trailing
 * spacer and scrolls the selected one into view. A tile tap goes through onItemClick, which writes
 * the tapped option into viewModel.selectedProperties at its level, asks for queue data and sets
 * isSwitchSku. Both the tap and the button only show a toast while viewModel.skuPriceList is null
 * or empty. viewModel and sensorHelper come from WBSBaseView.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.property

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.component.recyclerview.LinearItemDecoration
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSPropertyDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSEmptyModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSPropertyItemModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSBaseView
import com.torveria.duapp.modules.du_mall_common.model.product.PmPropertyItemModel
import app.display.ScreenUtils
import java.util.SortedMap
import kotlin.math.max

@SuppressLint("ClickableViewAccessibility")
class WBSSkuPropertyViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WBSBaseView(context, attrs, defStyle) {



    /**
     * Lazy, so the same adapter receives both view registrations in init and the items in
     * setPropertyModel.
     */
    private val adapter by lazy {
        DuModuleAdapter()
    }

    /**
     * Index of the first selected option from the last setPropertyModel call, 0 when none is
     * selected.
     */
    var selectedPos: Int = 0

    private val onItemClick: (WBSPropertyItemModel) -> Unit = { model ->
        val skuPriceList = viewModel.skuPriceList.value
        if (skuPriceList.isNullOrEmpty()) {
            ToastUtils.showToast("暂不支持修改规格，请稍后再试")
        } else {
            val property: PmPropertyItemModel? = model.property
            // A missing id becomes 0, so the lookup below then finds only an option whose
            // propertyValueId is 0.
            val propertyValueId: Long = property?.propertyValueId?:0
            val selectedProperties: SortedMap<Int, PmPropertyItemModel>? = viewModel.selectedProperties.value
            val propertyMap = viewModel.property.value
            // Searches all levels flattened together; the first option with the tapped id is taken
            // and its level decides which map slot it replaces.
            val item = propertyMap?.values?.flatten()?.find {
                it.propertyValueId == propertyValueId
            }
            // return@run leaves only this block, so an unchanged selection skips the write and the
            // fetch but still sets isSwitchSku below.
            if (item != null) run {
                if (selectedProperties != null) {
                    // already selected at this level: nothing to refresh
                    if (selectedProperties[item.level] == item) {
                        return@run
                    } else {
                        // The map is changed in place and then assigned back to
                        // selectedProperties.value; with a null map nothing is put and null is
                        // written back.
                        selectedProperties[item.level] = item
                    }
                }
                viewModel.selectedProperties.value = selectedProperties
                // Uses the skuId of whatever selectedSku currently holds, 0 when it or its price
                // is missing.
                viewModel.fetchQueueData(skuId = viewModel.selectedSku.value?.skuPrice?.skuId?:0)
            }
            viewModel.isSwitchSku.value = true
            sensorHelper?.trade_product_bid_click_49_4364(model = model)



        }
    }

    /**
     * Kept as a field so setPropertyModel can scroll it with an offset.
     */
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    init {
        // Inflated unattached and then added explicitly as this view's only child.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_wbs_sku_property_v2, this, false)
        addView(view)
        // every child below is required by the layout
        ViewBindings.findChildViewById<View>(view, R.id.allLayer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.allLayer))
        // Each lookup throws NullPointerException naming the id if the layout lacks that child.
        val recyclerProperty = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerProperty)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerProperty))
        val tvAll = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.tvAll)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvAll))

        recyclerProperty.apply {
            layoutManager = this@WBSSkuPropertyViewV2.layoutManager
            // Option models become square tiles that report taps to onItemClick; WBSEmptyModel
            // becomes the spacer view.
            this@WBSSkuPropertyViewV2.adapter.delegate.registerView(
                WBSPropertyItemModel::class.java, 1, null, -1, true, null, null, null, null
            ) {
                WBSPropertySquareItemViewV2(it.context, onSelected = onItemClick)
            }
            this@WBSSkuPropertyViewV2.adapter.delegate.registerView(
                WBSEmptyModel::class.java, 1, null, -1, true, null, null, null, null
            ) {
                WBSPropertySpaceItemView(it.context)
            }
            adapter = this@WBSSkuPropertyViewV2.adapter

            // Adds 8dp of transparent spacing between items.
            addItemDecoration(
                LinearItemDecoration(
                    android.graphics.Color.TRANSPARENT,
                    ScreenUtils.dpToPxRounded(8f)
                )
            )

        }
        tvAll.apply {
            setDefaultClickListener {
                if (viewModel.skuPriceList.value.isNullOrEmpty()) {
                    ToastUtils.showToast("暂不支持修改规格，请稍后再试")
                }else {
                    // The "all" button reports its click with a null model, unlike tile taps.
                    sensorHelper?.trade_product_bid_click_49_4364(null)
                    MallBaseDialog.showInContext(
                        WBSPropertyDialog(), context = context
                    )
                }

            }
        }
    }

    fun setPropertyModel(propertyModel: WBSSkuPropertyModel) {
        val list = propertyModel.propertyList
        // indexOfFirst gives -1 when nothing is selected, and max clamps it to 0; for example,
        // options [a, b selected] give 1, and [a, b] with none selected gives 0.
        selectedPos = max(list?.indexOfFirst {
            it.isSelected
        }?:0, 0)
        val newList = mutableListOf<Any?>()
        newList.addAll(list ?: emptyList())
        // A WBSEmptyModel spacer always ends the list, even when propertyList is null.
        newList.add(WBSEmptyModel(41))
        adapter.setItems(newList)
        // Puts the selected option 70dp from the start edge instead of just making it visible.
        layoutManager.scrollToPositionWithOffset(selectedPos,ScreenUtils.dpToPxRounded(70F))
    }
}
