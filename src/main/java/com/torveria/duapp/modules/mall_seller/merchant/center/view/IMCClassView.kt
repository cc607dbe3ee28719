/*
 * Shows a titled block that lists MerchantClassItem entries in a RecyclerView, with each entry
 * drawn by IMCClassItemView. init registers that item type and attaches the adapter once, so later
 * updates only swap the item list. update casts its data to MerchantClassTool, sets the title and
 * items, and installs a whole-block click that logs a tracking event and opens model.url. Through
 * SubViewProvider, exposure code can walk the rows currently on screen and map each one back to
 * its item.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.ItemSpace
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.exposure.SubViewProvider
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcClassBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantClassItem
import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantClassTool
import app.display.ScreenUtils
import app.router.RouterHelper

class IMCClassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr), SubViewProvider {

    /**
     * Inflated without attaching to this view; init then adds the root exactly once.
     */
    private val binding = LayoutImcClassBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    private val adapter = NormalModuleAdapter(false, 0)

    init {
        addView(binding.root)
        // 10dp converted to pixels, passed as the first two ItemSpace arguments.
        val space = ScreenUtils.dpToPx(10f)
        // Only MerchantClassItem is registered here, and each such item gets a new
        // IMCClassItemView built from the parent's context.
        adapter.delegate
            .registerView(MerchantClassItem::class.java, 2, null, -1, true, null, null, null, ItemSpace(space, space, 0)) {
                IMCClassItemView(it.context)
            }
        // The layout manager comes from the adapter, so it matches the registration above.
        binding.recyclerView.layoutManager = adapter.createLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    /**
     * index counts attached child views, not adapter positions: if the list is scrolled so child 0
     * shows item 3, this returns items[3]; a child with no adapter position (-1) yields null
     * through getOrNull.
     */
    override fun getSubItem(index: Int): Any? {
        val childAt = binding.recyclerView.getChildAt(index) ?: return null
        val childAdapterPosition = binding.recyclerView.getChildAdapterPosition(childAt)
        return adapter.items.getOrNull(childAdapterPosition)
    }

    /**
     * Only rows currently attached are counted, not the full item list.
     */
    override fun getSubViewCount(): Int {
        return binding.recyclerView.childCount
    }

    override fun getSubView(index: Int): View? {
        return binding.recyclerView.getChildAt(index)
    }

    override fun update(data: Any?) {
        // Any data that is not a MerchantClassTool, null included, makes this cast throw.
        val model = data as MerchantClassTool
        super.update(model)
        binding.tvClassTitle.text = model.title

        // A null list becomes empty, so rows from an earlier update are cleared.
        adapter.items = model.classItemResponses ?: emptyList()

        // Set again on every update, so the click always uses the latest model's url.
        setDefaultClickListener(this) {
            val trackMap = ViewHelper.createArrayMap(8, "block_content_id", "", "block_content_title", "")
            trackMap.put("block_content_position", "0")
            SensorTracker.track("trade_seller_central_block_click",
                "309",
                "6997",
                trackMap)
            RouterHelper.openUrlWithBundle(context, model.url, null)
        }
    }
}
