/*
 * A horizontal bar of search sort and filter tabs that builds its items, wires their taps, tracks
 * which tab is selected and spreads the bar's spare width as padding between items. setItem fills
 * tabModels and adds one SearchSortItemView per model, and bindTabView attaches tap behaviour by
 * funcType. selectTab then updates the models' selected state and restyles the matching child
 * views. This works because child i of this layout always shows tabModels[i]. onMeasure measures
 * the items, shrinks their text when space is short, pads them apart and measures again. isUse375
 * and isDarkMode are read while items are created and bound, so they must be set before setItem.
 */
package com.torveria.duapp.modules.du_mall_common.widget.search

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.torveria.duapp.common.extension.findLifecycleOwner
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.filter.SortTabModel
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.addToLinearLayout
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ExposureHelper

class SearchFilterNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * type is compared as a string with SortTabModel.funcType. A model whose funcType matches none
     * of these entries gets Normal-style taps in bindTabView, but selectTab never restyles it.
     */
    enum class FilterFuncType(
        val type: String,
        val desc: String
    ) {
        Normal("0", "默认"),
        Sort("1", "排序"),
        Filter("3", "筛选器"),
        FilterWithRowChange("4", "筛选带单双列按钮")
    }

    /**
     * 是否進行窄屏适配：在Measure中调整
     */
    private val sortAdaptMultiLanguage by lazy {
        // Read once, on first use. An absent flag counts as "1", which turns on end ellipsis in
        // bindTabView and text-width capping in onMeasure.
        AbTestManager.getStringValue("v578_sort_adapt_multi_language", "1") == "1"
    }

    /**
     * The second argument is true when the tap should open the filter page. That is the Filter
     * tab, or the name or icon of a FilterWithRowChange tab. It is false for Normal taps, Sort
     * taps and row-change taps.
     */
    var onFilterTabClickListener: ((sortTabModel: SortTabModel, isFilterByJumpPage: Boolean) -> Unit)? = null
    /**
     * Called only through the exposure callback, which setItem installs only when
     * needExposureFilter is true. Filter tabs are passed only while shouldExposeFilter is true.
     */
    var onFilterTabExposureCallback: ((SortTabModel) -> Unit)? = null
    /**
     * selectTab calls this before it changes any selection state, and never for Filter tabs.
     */
    var onFilterTabSelectedCallback: ((SortTabModel) -> Unit)? = null

    /**
     * 是否为深色模式
     */
    internal var isDarkMode = false

    /**
     * 是否为375设计稿
     */
    private var isUse375 = true

    /**
     * 是否曝光筛选器
     */
    var shouldExposeFilter = false

    /**
     * 记录筛选项的view
     */
    private var selectedItemView: SearchSortItemView? = null

    /**
     * Design units, scaled through DesignWidthUtils. They become the left padding of the first
     * child and the right padding of the last child in onMeasure.
     */
    private val leftPadding = 24
    private val rightPadding = 16

    /**
     * The order of this list must match the child order, because selectTab finds each model's view
     * with getChildAt(index).
     */
    private val tabModels : ArrayList<SortTabModel> = ArrayList()

    /**
     * 挡板，初始化排序数据的时候，如果排序是空，会采用默认数据加载，此变量标记是否初始化加载过
     * 因为可以传null，所以就不用null进行判断了
     */
    private var listLoaded = false

    /**
     * Maps an exposed position back to its model, and returns null for positions past the end of
     * tabModels. If no lifecycle owner is found, the context is cast to AppCompatActivity.
     */
    private val mExposureHelper by lazy {
        ExposureHelper(
            findLifecycleOwner() ?: context as AppCompatActivity,
            this
        ) { index ->
            tabModels.getOrNull(index)
        }
    }

    val exposureHelper: ExposureHelper<SortTabModel>
        get() = mExposureHelper

    /**
     * ARGB values for tab names. isDarkMode picks between the light and dark pairs.
     */
    private val textColorNormalLight = 0xFF14151A.toInt()
    private val textColorSelectedLight = 0xFF01C2C3.toInt()
    private val textColorNormalDark = 0xFF7F7F8E.toInt()
    private val textColorSelectedDark = 0xFF14151A.toInt()

    /**
     * This getter and the image getters below read isDarkMode on each access. Changing the mode
     * restyles only on a later bind, select or updateSelectedStyle call.
     */
    private val textColorNormal: Int
        get() = when {
            isDarkMode -> textColorNormalDark
            else -> textColorNormalLight
        }

    private val textColorSelected: Int
        get() = when {
            isDarkMode -> textColorSelectedDark
            else -> textColorSelectedLight
        }

    private val filterNormalImg: Int
        get() = when {
            isDarkMode -> R.drawable.du_mall_common_icon_filter_normal_black
            else -> R.drawable.du_mall_common_icon_filter_normal
        }

    private val filterSelectedImg: Int
        get() = when {
            isDarkMode -> R.drawable.du_mall_common_icon_filter_selected_black
            else -> R.drawable.du_mall_common_icon_filter_selected
        }

    private val arrowNormalImg: Int
        get() = when {
            isDarkMode -> R.drawable.du_mall_common_tab_icon_arrow_normal_d
            else -> R.drawable.du_mall_common_tab_icon_arrow_normal
        }

    private val arrowUpImg: Int
        get() = when {
            isDarkMode -> R.drawable.du_mall_common_tab_icon_arrow_up_d
            else -> R.drawable.du_mall_common_tab_icon_arrow_up
        }

    private val arrowDownImg: Int
        get() = when {
            isDarkMode -> R.drawable.du_mall_common_tab_icon_arrow_down_d
            else -> R.drawable.du_mall_common_tab_icon_arrow_down
        }

    /**
     * SearchSortItemView reads this when it is built and when it measures and draws. It has to be
     * set before setItem creates the items.
     */
    fun setIsUse375(isUse: Boolean) {
        isUse375 = isUse
    }

    /**
     * Lays out, left to right, an optional row-change icon, the tab name and an optional sort or
     * filter icon. The two icons start out GONE. After the children are drawn, it draws a short
     * divider to the right of the row-change icon.
     */
    private inner class SearchSortItemView(context: Context) : LinearLayout(context, null, 0) {
        val tvName: TextView
        val imgSort: ImageView
        val imgRowChange: ImageView

        init {
            tvName = TextView(context)
            imgSort = ImageView(context).apply {
                visibility = View.GONE
            }
            imgRowChange = ImageView(context).apply {
                visibility = View.GONE
            }
            addToLinearLayout(imgRowChange,
                20, 20, 0, 0, 14,
                useDesignSize = isUse375,
                paddingRect = Rect(2, 2, 2, 2)
            )
            addToLinearLayout(tvName,
                width = -2,
                height = -1,
                init = { _, textView, layoutSize ->
                    layoutSize.setTextSize2(textView, 14)
                    textView.setTextColor(0xFF7F7F8E.toInt())
                    textView.gravity = Gravity.CENTER
                    textView.includeFontPadding = false
                },
                useDesignSize = isUse375
            )
            addToLinearLayout(imgSort, 14, 14, 2,
                useDesignSize = isUse375)
        }

        /**
         * 设置tab最大宽度
         */
        fun setMaxTextWidth(value: Int) {
            // Zero or negative values are ignored. Int.MAX_VALUE removes the cap without
            // subtracting anything.
            if (value <= 0) return
            if (value == Int.MAX_VALUE) {
                tvName.maxWidth = value
            } else {
                // When the icon is showing, 16 design units are kept for it (14 for its width plus
                // 2 for its margin). For example, a share of 100 px gives the text 100 minus the
                // scaled 16.
                if (imgSort.visibility == View.VISIBLE) {
                    tvName.maxWidth = value - DesignWidthUtils.scaleWidthDefault(16, 0, isUse375)
                } else {
                    tvName.maxWidth = value
                }
            }
        }

        private fun onDrawRowChange(canvas: Canvas) {
            if (imgRowChange.visibility != View.VISIBLE) {
                return
            }
            // The line sits 6 units to the right of the icon. Half the 1-unit stroke is added so
            // the stroke is centred on that x.
            val offsetX = imgRowChange.right.toFloat() + DesignWidthUtils.scaleWidthDefault(6, 0, isUse375) / 1f
            val startX = offsetX + DesignWidthUtils.scaleWidthDefault(1, 0, isUse375) / 2f
            // Centres a 12-unit line vertically. Taking an unscaled 44 px height as an example,
            // the line runs from y 16 to y 28.
            val startY = height / 2f - DesignWidthUtils.scaleWidthDefault(6, 0, isUse375)
            val endY = startY + DesignWidthUtils.scaleWidthDefault(12, 0, isUse375)
            canvas.drawLine(startX, startY, startX, endY, dividerPaint)
        }

        /**
         * Built on first draw. Drawing happens on the UI thread, so no lazy locking is used.
         */
        private val dividerPaint by lazy(LazyThreadSafetyMode.NONE) {
            Paint().apply {
                isAntiAlias = true
                color = 0xFFF1F1F5.toInt()
                strokeWidth = DesignWidthUtils.scaleWidthDefault(1, 0, isUse375).toFloat()
                style = Paint.Style.FILL_AND_STROKE
            }
        }

        override fun dispatchDraw(canvas: Canvas) {
            // Drawing after the children puts the divider on top of them.
            super.dispatchDraw(canvas)
            onDrawRowChange(canvas)
        }
    }

    /**
     * Acts only on the view that bindTabView last stored for a Filter or FilterWithRowChange tab.
     * It does nothing when no such tab was bound.
     */
    internal fun updateSelectedStyle(selected: Boolean) {
        val selectedItemView = selectedItemView ?: return
        selectedItemView.tvName.paint.isFakeBoldText = selected
        selectedItemView.tvName.setTextColor(
            if (selected) {
                textColorSelected
            } else {
                textColorNormal
            }
        )
        selectedItemView.imgSort.setImageResource(
            if (selected) {
                filterSelectedImg
            } else {
                filterNormalImg
            }
        )
    }

    /**
     * initType true gives 12 design units of padding at the top and bottom, and false gives none.
     * setItem always passes true.
     */
    private fun bindTabView(view: SearchSortItemView, model: SortTabModel, layoutSize: LayoutSize, initType: Boolean) {
        layoutSize.setPaddingRect(
            view,
            0,
            if (initType) 12 else 0,
            0,
            if (!initType) 0 else 12
        )

        layoutSize.setTextSize2(view.tvName, 14)
        view.gravity = Gravity.CENTER
        view.tvName.text = model.sortName
        view.tvName.maxLines = 1
        if (sortAdaptMultiLanguage) {
            view.tvName.ellipsize = TextUtils.TruncateAt.END
        }
        view.tvName.setTextColor(textColorNormal)

        when (model.funcType) {
            FilterFuncType.Sort.type -> {
                view.imgSort.visibility = View.VISIBLE
                // Each tap flips the mode. A mode that is not sortModeDown, including one never
                // set, becomes sortModeDown. So a fresh Sort tab sorts down on its first tap and
                // up on its second.
                view.setDefaultClickListener {
                    model.currentSortMode =
                        if (model.currentSortMode == model.sortModeDown) {
                            model.sortModeUp
                        } else {
                            model.sortModeDown
                        }
                    model.selected = true
                    selectTab(model)
                    onFilterTabClickListener?.invoke(model, false)
                }
            }
            // A Filter tap only notifies the listener with true. It never selects the tab, and its
            // look changes only through updateSelectedStyle.
            FilterFuncType.Filter.type -> {
                view.imgSort.visibility = View.VISIBLE
                view.imgSort.setImageResource(filterNormalImg)
                view.setDefaultClickListener {
                    onFilterTabClickListener?.invoke(model, true)
                }
                selectedItemView = view
            }
            FilterFuncType.FilterWithRowChange.type -> {
                view.imgSort.visibility = View.VISIBLE
                view.tvName.visibility = View.VISIBLE
                view.imgRowChange.visibility = View.VISIBLE
                view.imgRowChange.setDefaultClickListener {
                    // The listener runs before rowType flips, so it sees the old value. "0" shows
                    // the single-list icon, and any other value shows the double-list icon.
                    onFilterTabClickListener?.invoke(model, false)
                    model.rowType =
                        if (model.rowType == "0") {
                            "1"
                        } else {
                            "0"
                        }
                    view.imgRowChange.setImageResource(
                        if (model.rowType == "0") {
                            R.drawable.du_mall_common_icon_list_single_list
                        } else {
                            R.drawable.du_mall_common_icon_list_double_list
                        }
                    )
                }
                view.tvName.setDefaultClickListener {
                    onFilterTabClickListener?.invoke(model, true)
                }
                view.imgSort.setDefaultClickListener {
                    onFilterTabClickListener?.invoke(model, true)
                }
                view.imgSort.setImageResource(filterNormalImg)
                view.imgRowChange.setImageResource(
                    if (model.rowType == "0") {
                        R.drawable.du_mall_common_icon_list_single_list
                    } else {
                        R.drawable.du_mall_common_icon_list_double_list
                    }
                )
                selectedItemView = view
            }
            else -> {
                view.setDefaultClickListener {
                    model.selected = true
                    selectTab(model)
                    onFilterTabClickListener?.invoke(model, false)
                }
            }
        }
    }

    /**
     * Once a call with needExposureFilter true has loaded items, later calls return at once. Calls
     * with false leave the view open to reloading. A null or empty list falls back to the shared
     * default tabs, whose state changes are seen by every bar that uses them.
     */
    fun setItem(list: List<SortTabModel>?, needExposureFilter: Boolean = true) {
        if (listLoaded) {
            return
        }
        listLoaded = needExposureFilter
        this.removeAllViews()
        updateSelectedStyle(selected = false)
        tabModels.clear()
        val listOfTab = when {
           !list.isNullOrEmpty() -> list
           else -> DefaultTabProvider.getDefaultTabs()
        }
        tabModels.addAll(
            listOfTab
        )

        tabModels.forEachIndexed {index,model ->
            model.selected = index == 0
            model.index = index + 1
            model.realShowName = model.sortName ?: ""
            addToLinearLayout(SearchSortItemView(context),
                width = -2,
                height = -1,
                useDesignSize = isUse375,
                init = { _, itemView, layoutSize ->
                    bindTabView(
                        itemView,
                        model,
                        layoutSize,
                        true
                    )
                }
            )
        }
        // FilterWithRowChange tabs and all other non-Filter tabs are always reported. Filter tabs
        // are reported only while shouldExposeFilter is true.
        if (needExposureFilter){
            mExposureHelper.exposureDelegate.exposureCallback = {
                it.forEach {
                    // ExposureHelper reports each tab as an IndexedValue of its position and model.
                    @Suppress("UNCHECKED_CAST")
                    val tab = (it as IndexedValue<SortTabModel>).value
                    if (shouldExposeFilter || tab.funcType != FilterFuncType.Filter.type){
                        onFilterTabExposureCallback?.invoke(tab)
                    }
                }
            }
            mExposureHelper.setSuspended(true)
        }
        // When the first tab is a Filter tab, selectTab returns early, so no tab ends up restyled
        // as selected.
        tabModels.getOrNull(0)?.let {
            selectTab(it)
        }
    }

    /**
     * 计算item之间的间隔
     */
    private fun calculateItemSpacing(): Int {
        // Returns half the free gap between neighbours, because each side of a gap gets this much
        // padding. Example: visible width 335 and items totalling 255 across 4 children give 80 /
        // 3 / 2 = 13. A single child gets rightPadding. Items wider than the space give a negative
        // result.
        val childCount = childCount
        if (childCount <= 0) {
            return 0
        }
        var itemsWidth: Float = 0F
        for (i in 0..<childCount) {
            getChildAt(i)?.let {
                itemsWidth += it.measuredWidth.toFloat()
            }
        }
        val containerVisibleWidth = measuredWidth - DesignWidthUtils.scaleWidthDefault(leftPadding, 0, isUse375)  - DesignWidthUtils.scaleWidthDefault(rightPadding, 0, isUse375)
        val widthForItemMargin = containerVisibleWidth - itemsWidth

        return if (childCount == 1) {
            DesignWidthUtils.scaleWidthDefault(rightPadding, 0, isUse375)
        } else {
            ((widthForItemMargin / (childCount - 1))/2).toInt()
        }

    }

    /** Selects the given tab and restyles the bar, as choosing it does. */
    fun select(model: SortTabModel) = selectTab(model)

    /**
     * 選中某個tab
     */
    private fun selectTab(model: SortTabModel) {
        // Filter tabs can never become the selected tab. FilterWithRowChange tabs can be selected,
        // but they are neither cleared nor restyled below.
        if (model.funcType == FilterFuncType.Filter.type) {
            return
        }
        onFilterTabSelectedCallback?.invoke(model)

        model.selected = true
        // A cleared tab goes back to sortModeDown and its plain name. Filter and
        // FilterWithRowChange tabs keep their state.
        tabModels.forEach { m ->
            if (model !== m && (m.funcType != FilterFuncType.Filter.type && m.funcType != FilterFuncType.FilterWithRowChange.type)) {
                m.selected = false
                m.currentSortMode = m.sortModeDown
                m.realShowName = m.sortName ?: ""
            }
        }

        tabModels.forEachIndexed { index, m ->
            if (m.funcType == FilterFuncType.Filter.type || m.funcType == FilterFuncType.FilterWithRowChange.type) {
                return@forEachIndexed
            }
            // Relies on child index matching model index. A child of any other type is skipped.
            val view = getChildAt(index) as? SearchSortItemView ?: return@forEachIndexed
            view.tvName.text = m.sortName
            view.tvName.paint.isFakeBoldText = m.selected
            when (m.funcType) {
                FilterFuncType.Normal.type -> {
                    view.tvName.setTextColor(
                        if (m.selected) {
                            textColorSelected
                        } else {
                            textColorNormal
                        }
                    )
                }
                FilterFuncType.Sort.type -> {
                    view.tvName.setTextColor(
                        if (m.selected) {
                            textColorSelected
                        } else {
                            textColorNormal
                        }
                    )
                    view.imgSort.setImageResource(
                        if (m.selected) {
                            // A selected Sort tab shows the arrow for its current mode, and an
                            // unselected one shows the neutral arrow.
                            if (m.currentSortMode == m.sortModeDown) {
                                arrowDownImg
                            } else {
                                arrowUpImg
                            }
                        } else {
                            arrowNormalImg
                        }
                    )
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Clearing the horizontal padding and the text caps lets the first pass measure each item
        // at its natural width. Without this, earlier spacing would be counted as item width.
        if (sortAdaptMultiLanguage) {
            children.forEach {
                it.setPadding(0, it.paddingTop, 0, it.paddingBottom)
            }
            children.filterIsInstance<SearchSortItemView>().forEach {
                it.setMaxTextWidth(Int.MAX_VALUE)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var itemSpacingRight: Int = calculateItemSpacing()
        val minMargin = DesignWidthUtils.scaleWidthDefault(2, 0, isUse375)
        // When the gap falls below 2 units, each item is capped at an equal share of the visible
        // width, after 2 units per side of each gap are taken off. Example: visible width 335 with
        // 5 items gives (335 − 2·2·4) / 5 = 63. The bar is then measured again and the spacing
        // recomputed.
        if (itemSpacingRight < minMargin && sortAdaptMultiLanguage) {
            children.filterIsInstance<SearchSortItemView>().forEach {
                it.setMaxTextWidth(value =
                        (measuredWidth - DesignWidthUtils.scaleWidthDefault(leftPadding, 0, isUse375)
                                - DesignWidthUtils.scaleWidthDefault(rightPadding, 0, isUse375)
                                - minMargin * 2 * (childCount - 1))/childCount
                )
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            itemSpacingRight = calculateItemSpacing()
        }
        // With no room to spare, the result of the earlier pass is kept and no spacing padding is
        // added.
        if (itemSpacingRight <= 0) {
            return
        }
        for (i in 0..<childCount) {
            val view = getChildAt(i) ?: continue
            // The outer edges use the fixed left and right paddings, and every inner edge gets the
            // computed half gap. A final measure takes the new padding into account.
            if (i == 0) {
                view.setPadding(DesignWidthUtils.scaleWidthDefault(leftPadding, 0, isUse375), view.paddingTop, itemSpacingRight, view.paddingBottom)
            } else if (i == childCount - 1) {
                view.setPadding(itemSpacingRight, view.paddingTop,  DesignWidthUtils.scaleWidthDefault(rightPadding, 0, isUse375), view.paddingBottom)
            } else {
                view.setPadding(itemSpacingRight, view.paddingTop, itemSpacingRight, view.paddingBottom)
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setVisibility(visibility: Int) {
        // Exposure is enabled or disabled only when the visibility really changes. This call also
        // creates the exposure helper if it does not exist yet.
        if (this.visibility != visibility) {
            mExposureHelper.setEnabled(visibility == View.VISIBLE)
        }
        super.setVisibility(visibility)
    }

    /**
     * 获取当前选中类型描述
     */
    fun getCurrentTypeDesc(): String {
        // Returns the display name of the first selected tab, or an empty string when no tab is
        // selected.
        return tabModels.firstOrNull {
            it.selected
        }?.realShowName ?: ""
    }

    fun getCurrentTab(): SortTabModel? {
        return tabModels.firstOrNull {
            it.selected
        }
    }

    /**
     * Five shared tabs whose names are resolved once, when this object is first loaded. Because
     * every caller gets the same instances, their selected, sort-mode and index values carry over
     * between uses.
     */
    companion object DefaultTabProvider {
        internal val tabGeneral = SortTabModel(FilterFuncType.Normal.type, getStringRes(R.string.du_mall_common_sort_tab_name_normal), "0")
        private val tabNew = SortTabModel(FilterFuncType.Normal.type, getStringRes(R.string.du_mall_common_sort_tab_name_new), "1")
        private val tabSort = SortTabModel(FilterFuncType.Sort.type, getStringRes(R.string.du_mall_common_sort_tab_name_price_up_down), "2")
        private val tabSales = SortTabModel(FilterFuncType.Normal.type, getStringRes(R.string.du_mall_common_sort_tab_name_sales), "3")
        private val tabFilter = SortTabModel(FilterFuncType.Filter.type, getStringRes(R.string.du_mall_common_sort_tab_name_filter), "-1")

        fun getDefaultTabs(): List<SortTabModel> {
            return listOf(tabGeneral, tabNew, tabSort, tabSales, tabFilter)
        }
    }
}
