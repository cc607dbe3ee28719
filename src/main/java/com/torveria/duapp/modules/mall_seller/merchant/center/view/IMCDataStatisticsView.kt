/*
 * Renders a card that shows up to four entries from a DataCenterMenuModel response in a
 * four-column grid. update trims the list, records a divider flag per item in the inner
 * decoration, then hands the items to the adapter; the decoration reads those flags while drawing,
 * so the two lists share indices. The SubViewProvider methods expose the grid's laid-out children
 * and map each one back to its adapter item.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_common.utils.exposure.SubViewProvider
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcDataStatisticsBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.DataCenterModel

/**
 * 数据统计卡片
 *
 */
class IMCDataStatisticsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr), SubViewProvider {
    private val binding = LayoutImcDataStatisticsBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_imc_data_statistics, this, false)
            .also(::addView)
    )
    private val adapter = NormalModuleAdapter(false, 0).also {
        it.delegate.registerView(DataCenterModel::class.java, 1, null, -1, true, null, null, null, null) { parent: ViewGroup ->
            IMCDataStatisticsItemView(parent.context, null, 0)
        }
    }
    private val itemDecoration = DataStatisticsAdapterItemDecoration()

    init {
        // Four columns with at most four items keep everything in one row, which onDraw relies on
        // when it centres each divider on the RecyclerView's full height.
        binding.secondRecyclerView.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        binding.secondRecyclerView.addItemDecoration(itemDecoration)
        binding.secondRecyclerView.adapter = adapter
    }

    override fun update(model: Any?) {
        model as DataCenterMenuModel
        super.update(model)

        // A null dataList gives an empty grid, and a longer list is cut to its first four entries.
        val items = (model.response.dataList?.take(4) ?: emptyList())
        // Flags are rebuilt before the items are assigned, so index i in dividerVisibility matches
        // adapter position i when the new items draw; stale flags would put dividers beside the
        // wrong items.
        itemDecoration.dividerVisibility.clear()
        itemDecoration.dividerVisibility.addAll(items.map {
            it.infoType == 4
        })
        adapter.items = items
    }

    override fun getSubViewCount() = binding.secondRecyclerView.childCount

    override fun getSubView(position: Int): View? {
        return binding.secondRecyclerView.getChildAt(position)
    }

    override fun getSubItem(position: Int): Any? {
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a child with no
        // adapter position, and getOrNull then returns null instead of throwing.
        val itemModel = binding.secondRecyclerView.getChildAt(position) ?: return null
        val childPos = binding.secondRecyclerView.getChildAdapterPosition(itemModel)
        return adapter.items.getOrNull(childPos)
    }

    inner class DataStatisticsAdapterItemDecoration : RecyclerView.ItemDecoration() {
        private val spacing: Rect = Rect(0, 0, ScreenUtils.dpToPx(4f), ScreenUtils.dpToPx(4f))

        private val divider: Drawable? =
            ContextCompat.getDrawable(context, R.drawable.du_mall_seller_vertical_divider_line_2dp)

        val dividerVisibility = arrayListOf<Boolean>()

        override fun getItemOffsets(
            rect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Each item gets 4dp on both sides, so neighbours sit 8dp apart, and onDraw places the
            // divider in that gap.
            rect.left = spacing.right
            rect.right = spacing.right
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)

            val divider = divider ?: return

            val childCount = parent.childCount

            val dividerWidth = divider.intrinsicWidth
            val dividerHeight = divider.intrinsicHeight

            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val childPos = parent.getChildAdapterPosition(child)
                // Position 0 never gets a divider because nothing lies to its left; the others get
                // one only when their flag is true, and a missing flag counts as false.
                if (childPos != 0 && dividerVisibility.getOrNull(childPos) == true) {
                    // Centres the divider 4dp left of the child, the middle of the 8dp gap: with
                    // 4dp = 12px, child.left = 300 and a 6px divider, left = 300 - 12 - 3 = 285,
                    // so it spans 285..291 around 288, halfway between the neighbour's edge at 276
                    // and 300.
                    val left = child.left - spacing.right - dividerWidth / 2
                    val top = parent.height / 2 - dividerHeight / 2
                    divider.setBounds(left, top, left + dividerWidth, top + dividerHeight)
                    divider.draw(c)
                }
            }
        }
    }
}
