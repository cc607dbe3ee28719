/*
 * Shows filter groups as a horizontal row of label views and opens one shared popup for the label
 * the user taps. setFilterGroups rebuilds the row, keeping earlier selections, and attaches a
 * click handler to each label. Labels of the tab-outside kind toggle their first item directly.
 * Other labels first check any linkage dependency, then create or reuse filterWindowView, whose
 * setter routes popup callbacks back into this view and on to the listeners registered through the
 * FilterView setters. Scroll exposure reports which labels were seen, and setVisibility enables or
 * disables it.
 */
package com.torveria.duapp.modules.du_mall_common.search.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.torveria.duapp.common.extension.findLifecycleOwner
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.filter.label.FilterGroupView
import com.torveria.duapp.modules.du_mall_common.filter.label.LabelFilterItemView
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterEventExtInfo
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupModel
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterPopType
import com.torveria.duapp.modules.du_mall_common.model.filter.FilterCountModel
import com.torveria.duapp.modules.du_mall_common.search.filter.FilterPopView
import com.torveria.duapp.modules.du_mall_common.search.filter.FilterView
import com.torveria.duapp.modules.du_mall_common.search.model.LinkageItemModel
import com.torveria.duapp.modules.du_mall_common.utils.addToFrameLayout
import com.torveria.duapp.modules.du_mall_common.utils.addToLinearLayout
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallScrollStateExposureHelper
import com.torveria.duapp.modules.du_mall_common.widget.scrollview.HorizontalScrollStateView

class UniversalFilterLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), FilterView {
    /**
     * Used only when filterPopupViewCreatorWithType is null and no popup exists yet. A null result
     * aborts the click.
     */
    var filterPopupViewCreator: (() -> FilterPopView?)? = null

    /**
     * 传入type_2
     */
    var filterPopupViewCreatorWithType: ((type_2: FilterPopType) -> FilterPopView?)? = null

    //更新popupView位置
    var updateFilterPopupViewPosition: (() -> Unit)? = null

    //获取filterModel联动关系
    var pairList: (() -> Map<String, LinkageItemModel>?)? = null
    //标签点击操作
    var onFilterLabelClick: ((title: String, data: List<FilterItemModel>) -> Unit)? = null
    //联动条件重置
    var onOtherFilterReset: ((filterGroupTitles: List<String>, onlyLabel: Boolean) -> Unit)? = null
    var onLabelFilterDismiss: (() -> Unit)? = null

    //标签曝光
    var onLabelFilterExposure: ((position: Int, model: FilterGroupModel) -> Unit)? = null

    /**
     * This flag and maxWidth are copied into each label view when setFilterGroups builds it, so
     * later changes reach only labels built afterwards.
     */
    var singleSelectStyle = false

    /*
    标签显示最大宽度
     */
    var maxWidth = 0

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val scrollView = HorizontalScrollStateView(context).apply {
        clipToPadding = false
    }

    private val container = LinearLayout(context)

    /**
     * scrollView and container are declared above this block, so they are already initialized when
     * it runs. Declaring them below it would leave them null here.
     */
    init {
        addToFrameLayout(
            scrollView,
            width = ViewGroup.LayoutParams.MATCH_PARENT,
            height = ViewGroup.LayoutParams.WRAP_CONTENT,
            marginRight = 12
        )
        scrollView.addToFrameLayout(
            container,
            width = ViewGroup.LayoutParams.MATCH_PARENT,
            height = ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    /**
     * Kept so that a popup created later can still receive the counts (see the click handler).
     */
    private var countModel: FilterCountModel? = null
    /**
     * Same order as the labels in container. Its index is the exposure key.
     */
    private val groupList = arrayListOf<FilterGroupModel>()

    /**
     * Keyed by cacheKey. Insertion order follows label order, and a rebuilt label replaces any
     * entry with the same key.
     */
    private val itemViewMap = LinkedHashMap<String, FilterGroupView>()
    /**
     * Created on first access. setFilterGroups reaches it through setVisibility, so a lifecycle
     * owner or activity must be available by then.
     */
    private val scrollExposureHelper by lazy(LazyThreadSafetyMode.NONE) {
        MallScrollStateExposureHelper(owner = findLifecycleOwner() ?: requireActivity(),
            scrollView = scrollView,
            parent = null,
            keyProvider = { groupList.getOrNull(it) })
    }
    /**
     * Assigning a popup wires its callbacks to this view. Every popup is wired, including one
     * created in the click handler, and callbacks from a replaced popup still read the current
     * filterWindowView.
     */
    var filterWindowView: FilterPopView? = null
        set(value) {
            field = value
            value?.onPopupItemClick = {
                onFilterItemClickEvent?.invoke(it, FilterEventExtInfo.DEFAULT)
            }
            value?.onCurPopupViewReset = {
                filterWindowView?.filterModel?.let {
                    itemViewMap[it.cacheKey]?.setData(it)
                }
                onFilterResetEvent?.invoke(filterWindowView?.filterModel, FilterEventExtInfo.DEFAULT)
            }
            // Receives group identifiers. It clears every item of the matching groups, refreshes
            // their labels and fires a reset for each group. It returns true only if at least one
            // of those items had been selected.
            value?.onOtherPopupViewReset = {
                var isLabelChanged = false
                groupList.forEach { group ->
                    if (it.contains(group.group)) {
                        group.data.forEach { item ->
                            if (item.isSelected) {
                                isLabelChanged = true
                            }
                            item.isSelected = false
                        }
                        itemViewMap[group.cacheKey]?.setData(group)
                        onFilterResetEvent?.invoke(group, FilterEventExtInfo.DEFAULT)
                    }
                }
                isLabelChanged
            }
            // Hides the popup before refreshing the label, so the label is drawn with isExpand
            // already false. It then reports the last tapped group.
            value?.onPopupViewConfirm = {
                dismissFilterWindow()
                filterWindowView?.filterModel?.let {
                    itemViewMap[it.cacheKey]?.setData(it)
                }
                onFilterConfirmClickEvent?.invoke(selectedFilterGroup, FilterEventExtInfo.DEFAULT)
            }
            value?.onPopupViewDismiss = {
                dismissFilterPopup()
            }
            value?.onPopupViewShow = {
                onFilterViewShow?.invoke("label")
            }
            value?.onOtherResetCallback = { list, onlyLabel ->
                onOtherFilterReset?.invoke(list, onlyLabel)
            }
        }

    private var onFilterItemClickEvent: ((model: FilterItemModel, FilterEventExtInfo) -> Unit)? =
        null

    private var onFilterConfirmClickEvent: ((selectedGroup: FilterGroupModel?, FilterEventExtInfo) -> Unit)? =
        null
    private var onFilterResetEvent: ((filterGroupModel: FilterGroupModel?, FilterEventExtInfo) -> Unit)? =
        null
    private var onFilterViewShow: ((viewType: String) -> Unit)? = null

    var selectedFilterGroup: FilterGroupModel? = null

    /**
     * Only redraws the labels from the models' current state; it does not clear any selection
     * itself.
     */
    override fun resetFilter() {
        groupList.forEach {
            itemViewMap[it.cacheKey]?.setData(it)
        }
    }

    override fun setFilterGroups(list: List<Any>) {
        container.removeAllViews()
        val filterGroups = arrayListOf<FilterGroupModel>()
        list.forEach {
            if (it is FilterGroupModel) {
                filterGroups.add(it)
            }
        }
        // Carries state from the old groups into the new ones. Groups match on both group and
        // title, and items match on both id and text. The new item takes the old isSelected, and
        // the new group takes the old isExpand; unmatched items keep their own state.
        groupList.forEach { model ->
            val newGroup =
                filterGroups.find { it.group == model.group && it.title == model.title }
            newGroup?.let {
                model.data.forEach { filterItem ->
                    it.data.find { item -> item.id == filterItem.id && item.text == filterItem.text }?.isSelected =
                        filterItem.isSelected
                }
                it.isExpand = model.isExpand
            }
        }
        groupList.clear()
        groupList.addAll(filterGroups)

        // Goes through the overridden setVisibility, which also toggles exposure.
        visibility = if (groupList.isNotEmpty()) View.VISIBLE else View.GONE

        filterGroups.forEachIndexed { _, model ->
            val labelFilterItemView = LabelFilterItemView(context)
            labelFilterItemView.singleSelectStyle = singleSelectStyle
            labelFilterItemView.maxWidth = maxWidth
            labelFilterItemView.setData(model)
            labelFilterItemView.setClickListener {
                selectedFilterGroup = model
                // These labels have no popup. Each tap flips the first item, redraws the label,
                // then fires item click and confirm. A group with no items ignores the tap.
                if (model.isTabOutSide()){
                    if (model.data.firstOrNull()!=null){
                        model.data.first().isSelected = !model.data.first().isSelected
                        itemViewMap[model.cacheKey]?.setData(model)
                        onFilterItemClickEvent?.invoke(model.data.first(), FilterEventExtInfo.DEFAULT)
                        onFilterConfirmClickEvent?.invoke(selectedFilterGroup, FilterEventExtInfo.DEFAULT)
                    }
                    return@setClickListener
                }
                // Linkage check: a linkage entry applies if its values contain this group,
                // dependKey is true and dependTost is non-empty. When it does, the group named by
                // its key must exist and have a selection, otherwise the toast is shown and the
                // tap stops here.
                run {
                    val pairs = pairList?.invoke() ?: emptyMap()
                    val pairList =
                        pairs.values.find { it.values?.contains(model.group) == true && it.dependKey && !it.dependTost.isNullOrEmpty() }
                    if (pairList != null && !pairList.key.isNullOrEmpty()) {
                        val model = groupList.find { it.group == pairList.key }
                        if (model == null || !model.isSelected()) {
                            ToastUtils.showToast(pairList.dependTost)
                            return@setClickListener
                        }
                    }
                }
                // Reuses the popup only when its current model has the same pop type. Otherwise it
                // builds a new one and passes it any stored counts.
                if (filterPopupViewCreatorWithType != null && !(filterWindowView != null && filterWindowView?.filterModel?.getPopType() == model.getPopType())) {
                    filterWindowView = filterPopupViewCreatorWithType?.invoke(model.getPopType())
                    countModel?.let {
                        filterWindowView?.setCountModel(it)
                    }
                } else if (filterWindowView == null) {
                    filterWindowView = filterPopupViewCreator?.invoke() ?: return@setClickListener
                    countModel?.let {
                        filterWindowView?.setCountModel(it)
                    }
                }
                updateFilterPopupViewPosition?.invoke()
                val window = filterWindowView ?: return@setClickListener
                // Example: popup showing A, A tapped: needShow false, so it closes. Popup showing
                // A, B tapped: needShow and hasOther are true, so onLabelFilterDismiss fires and B
                // is shown. Popup hidden: needShow true, hasOther false.
                val needShow = !(window.visibility == View.VISIBLE && model == window.filterModel)
                val hasOther =
                    window.visibility == View.VISIBLE && model != window.filterModel
                // At most one group stays expanded, and none does when the tap closes the popup.
                groupList.forEach {
                    it.isExpand = needShow && it == model
                }
                itemViewMap.forEach { (key, value) ->
                    groupList.find { it.cacheKey == key }?.let { value.updateExpandState(it) }
                }
                if (needShow) {
                    filterWindowView?.setData(model)
                    filterWindowView?.visibility = View.VISIBLE
                    if (hasOther) {
                        onLabelFilterDismiss?.invoke()
                    }
                } else {
                    dismissFilterPopup()
                }
                onFilterLabelClick?.invoke(model.title, model.data)
            }
            itemViewMap[model.cacheKey] = labelFilterItemView
            container.addToLinearLayout(
                labelFilterItemView,
                margin = Rect(0, 8, 12, 12),
                paddingRect = Rect(8, 6, 8, 6),
            )
        }
        scrollExposureHelper.setTrackingKey("label test", false)
        scrollExposureHelper.exposureDelegate.exposureCallback = {
            it.forEachIndexed { _, item ->
                val indexedValue = item as IndexedValue<FilterGroupModel>
                onLabelFilterExposure?.invoke(indexedValue.index + 1, indexedValue.value)
            }
        }
        // The helper starts suspended on every rebuild.
        scrollExposureHelper.setSuspended(true)
    }

    /**
     * Hides the popup and collapses its group's label without notifying onLabelFilterDismiss.
     */
    fun dismissFilterWindow() {
        filterWindowView?.visibility = View.GONE
        filterWindowView?.filterModel?.let {
            it.isExpand = false
            itemViewMap[it.cacheKey]?.updateExpandState(it)
        }
    }

    /**
     * Like dismissFilterWindow, but also fires onLabelFilterDismiss once a popup exists and is
     * hidden.
     */
    fun dismissFilterPopup() {
        dismissFilterWindow()
        val window = filterWindowView
        if (window != null && window.visibility != View.VISIBLE) {
            onLabelFilterDismiss?.invoke()
        }
    }

    /**
     * Also stored for popups created later.
     */
    override fun setCountModel(countModel: FilterCountModel) {
        this.countModel = countModel
        filterWindowView?.setCountModel(countModel)
    }

    override fun setOnFilterConfirmClickEvent(listener: ((selectedGroup: FilterGroupModel?, FilterEventExtInfo) -> Unit)?) {
        onFilterConfirmClickEvent = listener
    }

    override fun setOnFilterItemClickEvent(listener: ((item: FilterItemModel, FilterEventExtInfo) -> Unit)?) {
        onFilterItemClickEvent = listener
    }

    override fun setOnFilterResetEvent(listener: ((filterGroupModel: FilterGroupModel?, FilterEventExtInfo) -> Unit)?) {
        onFilterResetEvent = listener
    }

    override fun setOnFilterViewShow(listener: ((viewType: String) -> Unit)?) {
        onFilterViewShow = listener
    }

    fun getOnFilterConfirmClickEvent(): ((selectedGroup: FilterGroupModel?, FilterEventExtInfo) -> Unit)? {
        return onFilterConfirmClickEvent
    }

    fun getOnFilterItemClickEvent(): ((item: FilterItemModel, FilterEventExtInfo) -> Unit)? {
        return onFilterItemClickEvent
    }

    fun getOnFilterResetEvent(): ((filterGroupModel: FilterGroupModel?, FilterEventExtInfo) -> Unit)? {
        return onFilterResetEvent
    }

    fun getOnFilterViewShow(): ((viewType: String) -> Unit)? {
        return onFilterViewShow
    }

    val exposureHelper: MallScrollStateExposureHelper<FilterGroupModel>
        get() = scrollExposureHelper

    /**
     * The exposure helper follows the visibility: it is enabled when the view becomes visible and
     * disabled when it is hidden.
     */
    override fun setVisibility(visibility: Int) {
        // Skips the exposure toggle when the value does not change.
        if (getVisibility() != visibility) {
            scrollExposureHelper.setEnabled(visibility == View.VISIBLE)
        }
        super.setVisibility(visibility)
    }
}
