/*
 * Shows a titled, collapsible grid of filter options backed by a NormalModuleAdapter, with each
 * option drawn by a WantSellItemFilterView. Assigning filterList fills the adapter with only the
 * first defaultShowNumber entries until the iconText toggle expands the grid. A tap flips the
 * model's selected flag in place, in single-select or multi-select mode, then either writes the
 * selected names into subtitleText or hides it, and finally calls selectCallBack.
 * allFilterItemData and filterSelectedResultList are rebuilt from the adapter's current items on
 * every read, so while the grid is collapsed they cover only the visible options.
 */
package com.torveria.duapp.modules.du_mall_common.seller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.ItemSpace
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.getStringOf
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.ViewWantSellNormalFilterBinding
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.seller.model.WantSellFilterModel
import com.torveria.duapp.modules.du_mall_common.utils.ClickUtils

class WantSellNormalFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding = ViewWantSellNormalFilterBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts collapsed, is flipped only by the iconText click handler, and is read whenever
     * filterList is assigned.
     */
    private var expanded = false

    //是否是单选
    var singleSelect = false

    //头部是否显示选中 多选的名称
    var showHeadSelect = false

    /**
     * 默认显示几个 默认6个
     */
    var defaultShowNumber = 6

    /**
     * Receives the tapped item after its selected flag and the subtitle have already been updated.
     */
    var selectCallBack: ((item: WantSellFilterModel) -> Unit)? = null

    private val adapter =
        NormalModuleAdapter(false, 0).apply {
            // Each WantSellFilterModel item gets its own WantSellItemFilterView, whose tap handler
            // below implements the selection rules.
            this.delegate.registerView(
                WantSellFilterModel::class.java, 3, null, -1, true, null, null, null,
                ItemSpace(
                    ScreenUtils.dpToPx(10f),
                    ScreenUtils.dpToPx(10f),
                    0
                )
            ) { parent: ViewGroup ->
                WantSellItemFilterView(parent.context) { itemPosition: Int, item: WantSellFilterModel ->
                    if (singleSelect) {
                        // In single-select mode the old state is saved, every loaded item is
                        // cleared, and then the saved state is inverted. Tapping the selected item
                        // leaves nothing selected, while tapping another item moves the selection.
                        // A full refresh is needed because the previously selected item also
                        // changes.
                        val value = item.selected
                        allFilterItemData.forEach { it.selected = false }
                        item.selected = !value
                        notifyDataSetChanged()
                    } else {
                        // In multi-select mode only this item changes, so only its position is
                        // refreshed.
                        item.selected = !item.selected
                        notifyItemChanged(itemPosition)
                    }

                    if (showHeadSelect) {
                        binding.subtitleText.visibility = View.VISIBLE
                        // Joins the names of all selected loaded items with "、", and null names
                        // become empty strings.
                        binding.subtitleText.text =
                            filterSelectedResultList.joinToString("、", transform = {
                                it.name.orEmpty()
                            })
                    } else {
                        hide(binding.subtitleText)
                    }
                    selectCallBack?.invoke(item)
                }
            }
        }

    /**
     * Builds a new list on each read and skips adapter items of other types. While collapsed it
     * holds at most defaultShowNumber items.
     */
    val allFilterItemData: List<WantSellFilterModel>
        get() = mutableListOf<WantSellFilterModel>().run {
            adapter.items.forEach { item ->
                if (item is WantSellFilterModel) {
                    add(item)
                }
            }
            return@run this
        }

    val filterSelectedResultList: List<WantSellFilterModel>
        get() = mutableListOf<WantSellFilterModel>().run {
            allFilterItemData.forEach { item ->
                if (item.selected) {
                    add(item)
                }
            }
            return@run this
        }

    /**
     * The full list is kept in the backing field so that expanding can show the rest. Null leaves
     * the adapter unchanged. With 10 items and defaultShowNumber 6, the collapsed grid shows 6, so
     * defaultShowNumber must be set before this.
     */
    var filterList: List<WantSellFilterModel>? = null
        set(value) {
            field = value
            value?.let {
                adapter.items =
                    if (expanded) it else
                        it.take(defaultShowNumber)
            }
        }


    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    fun getTitle(): String {
        return binding.titleText.text.toString()
    }

    /**
     * Matches by id rather than by reference and touches only loaded items. It does not update the
     * subtitle or call selectCallBack.
     */
    fun setSingleSelectStatus(item: WantSellFilterModel) {
        allFilterItemData.forEach {
            it.selected = it.id == item.id
        }
        adapter.notifyDataSetChanged()
    }

    init {
        // The init block runs after the property initializers, so binding and adapter already
        // exist here.
        binding.recyclerViewFilter.layoutManager = adapter.createLayoutManager(context)
        binding.recyclerViewFilter.adapter = adapter
        ClickUtils.setTouchAreaVisible(ScreenUtils.dpToPx(6f), binding.iconText, true)

        with(binding.iconText) {
            setDefaultClickListener {
                // Toggling reassigns the adapter items from filterList. For example, 10 items
                // expand to 10 and collapse back to the first 6. Selected flags live on the
                // models, so they survive the switch.
                expanded = !expanded
                binding.iconText.text = getStringOf(
                    if (expanded) R.string.label_up else R.string.label_down,
                    this@WantSellNormalFilterView
                )
                filterList?.let {
                    adapter.items =
                        if (expanded) it else
                            it.take(defaultShowNumber)
                }
            }
        }
    }
}
