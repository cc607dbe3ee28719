/*
 * Shows filter groups in a list with reset and confirm buttons, and keeps two lists: filterData
 * holds the committed selection, and snapshotData holds deep copies that the adapter edits.
 * setData carries earlier selections over to the incoming groups, stores them as committed and
 * rebuilds the working copies. Reset clears only the working copies, and confirm copies them back
 * into filterData through MenuFilterConfirmClickListener. Callers hear about item clicks, reset,
 * confirm and rows scrolled into view through optional callbacks, and the two companion helpers do
 * the matching and clearing for these paths.
 */
package com.torveria.duapp.modules.du_mall_common.filter.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.melnetec.seller.R
import com.torveria.duapp.common.exposure.DuExposureHelper
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutFilterViewBinding
import com.torveria.duapp.modules.du_mall_common.filter.menu.adapter.FilterViewAdapter
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupModel
import com.torveria.duapp.modules.du_mall_common.filter.model.ViewType
import com.torveria.duapp.modules.du_mall_common.model.filter.FilterCountModel
import com.torveria.duapp.modules.du_mall_common.model.filter.GroupType

class MenuFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    internal val filterAdapter = FilterViewAdapter()
    private val binding: LayoutFilterViewBinding = LayoutFilterViewBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_filter_view, this, false)
            .also { addView(it) }
    )

    /**
     * Committed groups returned by getFilterData; only setData and the confirm listener change
     * them.
     */
    @JvmField
    internal val filterData = ArrayList<FilterGroupModel>()
    /**
     * Working copies bound to the adapter; edits land here and are lost if setData runs before
     * confirm.
     */
    @JvmField
    internal val snapshotData = ArrayList<FilterGroupModel>()

    var onFilterItemClick: ((FilterGroupModel) -> Unit)? = null
    @JvmField
    var onFilterReset: (() -> Unit)? = null
    var onFilterConfirm: (() -> Unit)? = null
    private var exposureCallback: ((FilterGroupModel) -> Unit)? = null

    init {
        // Only the working copies are cleared, so filterData keeps its committed selection until
        // the next confirm.
        binding.resetText.setOnClickListener {
            resetSelection(snapshotData)
            filterAdapter.notifyDataSetChanged()
            onFilterReset?.invoke()
        }
        binding.confirmText.setOnClickListener(MenuFilterConfirmClickListener(this))

        filterAdapter.groupClickListener = { data ->
            onFilterItemClick?.invoke(data as FilterGroupModel)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = filterAdapter

        // The cast requires an AppCompatActivity context; any other context makes construction
        // throw ClassCastException.
        val exposureHelper =
            DuExposureHelper(context as AppCompatActivity)
        exposureHelper.onVisibleList = { indexList: List<Int> ->
            for (i in indexList) {
                // Positions whose item is null are skipped instead of being reported.
                val data = filterAdapter.getItem(i) as FilterGroupModel? ?: continue
                exposureCallback?.invoke(data)
            }
        }
        exposureHelper.bindRecyclerView(binding.recyclerView)
    }

    fun getFilterData(): List<FilterGroupModel> = filterData

    fun setData(data: List<FilterGroupModel>) {
        // Selections in the old committed list are copied onto matching groups of the new data
        // first, so a refresh keeps what the user had confirmed.
        syncSelection(filterData, data)
        filterData.clear()
        filterData.addAll(data)

        // the adapter works on deep copies so edits stay uncommitted until confirm
        snapshotData.clear()
        snapshotData.addAll(filterData.map { it.deepCopy() })
        filterAdapter.updateItems(snapshotData)
    }

    fun setFilterItemClick(callback: (FilterGroupModel) -> Unit) {
        onFilterItemClick = callback
    }

    fun setFilterReset(callback: () -> Unit) {
        onFilterReset = callback
    }

    fun setFilterConfirm(callback: () -> Unit) {
        onFilterConfirm = callback
    }

    fun setExposureCallback(callback: ((FilterGroupModel) -> Unit)?) {
        this.exposureCallback = callback
    }

    fun setCountModel(model: FilterCountModel) {
        // When totalText is null, the button shows empty parentheses after the label.
        binding.confirmText.text = context.getString(2131757935) + "（${model.totalText ?: ""}" + "）"
    }

    companion object {
        /**
         * Copies selection, price range and expand state from the groups of [orig]
         * to the matching groups (same group key and title) of [cur].
         */
        fun syncSelection(orig: List<FilterGroupModel>, cur: List<FilterGroupModel>) {
            // Groups of cur with no match in orig are left untouched, and if several match, find
            // takes the first.
            orig.forEach { group ->
                val copyGroup = cur.find { it.group == group.group && it.title == group.title } ?: return@forEach
                group.data.forEach { data ->
                    if (copyGroup.group == GroupType.TYPE_PRICE.key) {
                        // In the price group the input row is matched by type alone, so its typed
                        // range and selection carry over even when the bounds differ.
                        if (data.type == ViewType.TYPE_PRICE_INPUT) {
                            copyGroup.data.find { it.type == ViewType.TYPE_PRICE_INPUT }?.apply {
                                lowest = data.lowest
                                highest = data.highest
                                isSelected = data.isSelected
                            }
                        } else {
                            // Preset price options are matched by their bounds: an option with
                            // lowest 100 and highest 200 takes its selection only from one with
                            // the same two values.
                            copyGroup.data.find { it.type != ViewType.TYPE_PRICE_INPUT && it.lowest == data.lowest && it.highest == data.highest }?.apply {
                                isSelected = data.isSelected
                            }
                        }
                    } else {
                        copyGroup.data.find { it.id == data.id && it.text == data.text && it.type == data.type }?.apply {
                            isSelected = data.isSelected
                            if (type == ViewType.TYPE_PRICE_INPUT) {
                                lowest = data.lowest
                                highest = data.highest
                            }
                        }
                    }
                }
                copyGroup.isExpand = group.isExpand
            }
        }

        private const val DEFAULT_INDEX = 0

        @JvmStatic
        fun resetSelection(list: List<FilterGroupModel>) {
            list.forEach { groupData ->
                groupData.isExpand = false
                groupData.data.forEachIndexed { i, data ->
                    if (i == DEFAULT_INDEX && groupData.group == GroupType.TYPE_PRICE.key) {
                        data.highest = null
                        data.lowest = null
                    }
                    data.isSelected = false
                }
            }
        }
    }
}
