/*
 * A full-height filter panel, with a RecyclerView of filter groups above a bottom row holding a
 * reset label and a confirm label that also shows the count. Groups go through the module adapter,
 * which builds a normal-group view for FilterGroupModel items and a price view for
 * FilterGroupPriceModel items. Their clicks, price changes and exposures are forwarded to the
 * listener fields the host sets. setFilterGroups keeps a copy of the groups, resetFilter rebuilds
 * the adapter from that copy, and setCountModel updates the confirm label. Exposure tracking is
 * created suspended in init and enabled when the view is attached.
 */
package com.torveria.duapp.modules.du_mall_common.search.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.log2.AppLogger
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterEventExtInfo
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupModel
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupPriceModel
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel
import com.torveria.duapp.modules.du_mall_common.model.filter.FilterCountModel
import com.torveria.duapp.modules.du_mall_common.search.filter.FilterView
import com.torveria.duapp.modules.du_mall_common.utils.addToFrameLayout
import com.torveria.duapp.modules.du_mall_common.utils.addToLinearLayout
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper

class UniversalFilterMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr),
    FilterView {
    /**
     * Listeners start null and every forward uses a safe call, so events are dropped while no
     * listener is set.
     */
    private var onFilterItemClickEvent: ((FilterItemModel, FilterEventExtInfo) -> Unit)? = null
    private var onFilterConfirmClickEvent: ((FilterGroupModel?, FilterEventExtInfo) -> Unit)? =
        null
    private var onFilterResetEvent: ((FilterGroupModel?, FilterEventExtInfo) -> Unit)? = null
    private var onFilterViewShow: ((String) -> Unit)? = null

    override fun setOnFilterItemClickEvent(listener: ((FilterItemModel, FilterEventExtInfo) -> Unit)?) {
        onFilterItemClickEvent = listener
    }

    override fun setOnFilterConfirmClickEvent(listener: ((FilterGroupModel?, FilterEventExtInfo) -> Unit)?) {
        onFilterConfirmClickEvent = listener
    }

    override fun setOnFilterResetEvent(listener: ((FilterGroupModel?, FilterEventExtInfo) -> Unit)?) {
        onFilterResetEvent = listener
    }

    override fun setOnFilterViewShow(listener: ((String) -> Unit)?) {
        onFilterViewShow = listener
    }
    var onPriceChangeEvent: ((FilterItemModel, Boolean) -> Unit)? = null
    var onFilterGroupExposureEvent: ((String, Int) -> Unit)? = null
    var onFilterGroupItemExposureEvent: (() -> Unit)? = null
    /**
     * Copied into each group view when the adapter creates it, so reassigning it later reaches
     * only views created afterwards.
     */
    var filterItemStyleConfig: FilterItemStyleConfig = FilterItemStyleConfig.DEFAULT
    private val toolsView = LinearLayout(context)
    private val titleView = TextView(context, null, 0, 2131821478)
    private val totalCountView = TextView(context, null, 0, 2131821477)
    /**
     * Handed to the exposure helper at construction, so reassigning this field would leave the
     * helper on the old list.
     */
    private var recyclerView = RecyclerView(context)
    private val moduleAdapter = NormalModuleAdapter(false, 0)
    /**
     * Holds the last groups given to setFilterGroups; resetFilter feeds the adapter from it again.
     */
    private val filterItems = mutableListOf<Any>()
    /**
     * Built during property initialization, so requireActivity() must succeed for this view's
     * context already at construction.
     */
    private val exposureHelper =
        MallModuleExposureHelper(
            requireActivity(),
            recyclerView,
            moduleAdapter,
            false
        )

    init {
        setBackgroundColor(Color.WHITE)
        // Read before setPadding so the status bar height is added once to the original top
        // padding.
        val topPadding = paddingTop
        // Leave room for the status bar at the top
        setPadding(paddingLeft, topPadding + StatusBarUtil.getStatusBarHeight(context), paddingRight, paddingBottom)

        addToFrameLayout(recyclerView, -1, -1, 0, 0, 0, 48, paddingTop = 10, paddingBottom = 10)
        // The lambda sets bottom gravity so the 40-high tool row sits at the bottom of the frame,
        // below the list.
        addToFrameLayout(
            toolsView, -1, 40,
            margin = Rect(15, 0, 15, 8),
        ) { params, _, _ ->
            params.gravity = Gravity.BOTTOM
        }
        // Fixed 90-wide label; a tap sends a reset with a null group and the default extra info.
        toolsView.addToLinearLayout(titleView, 90, -1, marginRight = 8) { _, _, layoutSize ->
            layoutSize.setTextSize2(titleView, 14)
            titleView.typeface = Typeface.DEFAULT_BOLD
            titleView.gravity = Gravity.CENTER
            titleView.text = getStringRes(2131756281)
            titleView.setDefaultClickListener {
                onFilterResetEvent?.invoke(null, FilterEventExtInfo.DEFAULT)
            }
        }
        // Takes the remaining width of the row; a tap sends a confirm with a null group and the
        // default extra info.
        toolsView.addToLinearLayout(totalCountView, -1, -1) { _, _, layoutSize ->
            layoutSize.setTextSize2(totalCountView, 14)
            totalCountView.gravity = Gravity.CENTER
            totalCountView.text = getStringRes(2131756241)
            totalCountView.setDefaultClickListener {
                onFilterConfirmClickEvent?.invoke(null, FilterEventExtInfo.DEFAULT)
            }
        }
        // Group views read the listener fields when an event fires, not when the view is built, so
        // listeners set later still receive events.
        moduleAdapter.delegate.registerView(FilterGroupModel::class.java, 1, null, -1, true, null, null, null, null) {
            UniversalMenuFilterNormalView(
                context,
                itemClick = { item ->
                    onFilterItemClickEvent?.invoke(item, FilterEventExtInfo.DEFAULT)
                },
                exposureEvent = { itemName, itemIndex ->
                    onFilterGroupExposureEvent?.invoke(itemName, itemIndex)
                },
                exposureItemEvent = {
                    onFilterGroupItemExposureEvent?.invoke()
                }).apply {
                filterItemStyleConfig = this@UniversalFilterMenu.filterItemStyleConfig
            }
        }
        // The price view reports price changes and group exposure only; it takes no item-exposure
        // callback.
        moduleAdapter.delegate.registerView(FilterGroupPriceModel::class.java, 1, null, -1, true, null, null, null, null) {
            UniversalMenuFilterPriceView(
                context,
                priceChange = { item, isSelected ->
                    onPriceChangeEvent?.invoke(item, isSelected)
                },
                exposureEvent = { itemName, itemIndex ->
                    onFilterGroupExposureEvent?.invoke(itemName, itemIndex)
                }).apply {
                filterItemStyleConfig = this@UniversalFilterMenu.filterItemStyleConfig
            }
        }

        recyclerView.adapter = moduleAdapter
        recyclerView.layoutManager = moduleAdapter.createLayoutManager(context)
        // Tracking starts suspended and does not report when the data changes; onAttachedToWindow
        // only calls setEnabled.
        exposureHelper.setSuspended(true)
        exposureHelper.reportOnChange = false

        AppLogger.info("SearchProductResultFragment activity=${requireActivity()}   MenuFilterNewView create")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so a view that is attached again has tracking enabled again.
        exposureHelper.setEnabled(true)
    }

    /**
     * Clears and re-adds the stored models so the views bind again from their current state;
     * before any setFilterGroups call this leaves the list empty.
     */
    override fun resetFilter() {
        moduleAdapter.clearItems()
        moduleAdapter.setItems(filterItems)
    }

    /**
     * The copy into filterItems is what resetFilter restores later; if the caller passes
     * filterItems itself, clear() empties it first and nothing is added back.
     */
    override fun setFilterGroups(list: List<Any>) {
        filterItems.clear()
        filterItems.addAll(list)
        moduleAdapter.replaceItems(filterItems)
    }

    /**
     * Only a non-null, non-empty totalText changes the label; otherwise the earlier text stays.
     * For example, totalText "120" gives the prefix string, then "120", then the closing bracket.
     */
    override fun setCountModel(model: FilterCountModel) {
        model.totalText?.let {
            if (it.isNotEmpty()) {
                ViewHelper.concatAndSetText(
                    getStringRes(2131756431),
                    model.totalText,
                    "）",
                    totalCountView
                )
            }
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

}
