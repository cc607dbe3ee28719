/*
 * Lays out a horizontally scrolling strip of sort tabs on the left and a fixed item on the right,
 * with a gradient view over the strip's end edge. sortTabList holds every model: entries whose
 * funcType is Filter go to the fixed side through rightSortData, and the rest form
 * scrollSortDataList. The exposure helper reads scrollSortDataList by position. The field
 * initialisers give scrollView and filterView their ids before init runs, and the constraints set
 * in init refer to those ids.
 */
package com.torveria.duapp.modules.du_mall_common.widget.search

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.filter.SortTabModel
import com.torveria.duapp.modules.du_mall_common.utils.DrawableUtils
import com.torveria.duapp.modules.du_mall_common.utils.addToConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.addToFrameLayout
import com.torveria.duapp.modules.du_mall_common.utils.addToLinearLayout
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallScrollStateExposureHelper
import com.torveria.duapp.modules.du_mall_common.widget.scrollview.HorizontalScrollStateView
import com.torveria.duapp.modules.du_mall_common.widget.search.SearchFilterNewView.FilterFuncType

/**
 * 综合/价格/scroll tab/弹窗筛选
 */
class SearchScrollSortFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val NO_INDEX = 0

        /**
         * Four non-Filter entries, "0" to "3", would fall into the scroll strip, and the "-1"
         * Filter entry would become rightSortData. The strings are resolved through getStringRes
         * when the companion is initialised.
         */
        private val defaultSortTabList: ArrayList<SortTabModel> = arrayListOf(
            SortTabModel(
                FilterFuncType.Normal.type,
                getStringRes(2131756221),
                "0"
            ),
            SortTabModel(
                FilterFuncType.Normal.type,
                getStringRes(2131756224),
                "1"
            ),
            SortTabModel(
                FilterFuncType.Sort.type,
                getStringRes(2131756225),
                "2"
            ),
            SortTabModel(
                FilterFuncType.Normal.type,
                getStringRes(2131756226),
                "3"
            ),
            // ======== item区分位 =========
            // 其他筛选项
            SortTabModel(
                FilterFuncType.Filter.type,
                getStringRes(2131756220),
                "-1"
            )
        )
    }

    /**
     * Declared lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tabContainer: View

    private val scrollView = HorizontalScrollStateView(context).apply {
        id = R.id.mall_search_sort_scroll
    }

    private val filterView = SearchSortItemView(context).apply {
        id = R.id.mall_search_sort_filter
    }

    /**
     * This is the only store behind both getters below, which rebuild their results from it on
     * each access.
     */
    private val sortTabList = ArrayList<SortTabModel>()

    /**
     * Returns null for both INVISIBLE and GONE, so callers get the view only while it is actually
     * shown.
     */
    fun getFilterView(): View? {
        return if(filterView.visibility == View.VISIBLE) filterView
        else null
    }

    var onFilterTabSelectedCallback: ((SortTabModel) -> Unit)? = null

    var onFilterTabClickListener: ((SortTabModel, isSelected: Boolean) -> Unit)? = null

    var onFilterTabExposureCallback: ((SortTabModel) -> Unit)? = null

    /**
     * Created lazily, so the first access, which may come from setVisibility, also performs the
     * findLifecycleOwner lookup. getOrNull makes out-of-range positions yield null: with the
     * default list, index 4 gives null because only indices 0 to 3 remain after filtering.
     */
    private val scrollExposureHelper by lazy {
        MallScrollStateExposureHelper<SortTabModel>(
            ViewLifecycleHelper.findLifecycleOwner(this),
            scrollView,
            null
        ) { scrollSortDataList.getOrNull(it) }
    }

    init {
        val innerLinearLayout = LinearLayout(context)
        val gradientView = View(context).apply {
            id = R.id.mall_search_sort_gradient
        }
        // 左侧：左右滑动tab
        addToConstraintLayout(scrollView, 0, 42) { params, view, _ ->
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            // The zero width, combined with start and end constraints, lets the strip fill
            // whatever width remains left of the fixed item.
            params.endToStart = filterView.id
            view.overScrollMode = View.OVER_SCROLL_NEVER
            view.isHorizontalScrollBarEnabled = false
        }
        // 右侧：筛选项固定
        addToConstraintLayout(
            filterView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            0,
            paddingRect = Rect(13, 0, 20, 0)
        ) { params, _, _ ->
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // With height 0 and both top and bottom tied to the parent, the fixed item spans the
            // full bar height.
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // scrollView渐变蒙层
        addToConstraintLayout(gradientView, 16, 0) { params, view, _ ->
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // Anchored to the strip's end, the view fades from fully transparent to opaque white,
            // left to right, so tabs scrolling toward the fixed item blend out before reaching it.
            params.endToEnd = scrollView.id
            // Mask 62 keeps the defaults of fill, corners, stroke flag, stroke width and stroke
            // colour; the colours and their direction are given.
            view.background = DrawableUtils.createGradientDrawable(
                0, 0f, false, 0, 0,
                intArrayOf(
                    0x00000000,
                    0xFFFFFFFF.toInt()
                ),
                GradientDrawable.Orientation.LEFT_RIGHT,
                62
            )
        }
        // 把横向列表粘到scrollView上
        scrollView.addToFrameLayout(
            innerLinearLayout,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            paddingRect = Rect(8, 0, 8, 0)
        ) { _, layout, _ ->
            layout.orientation = LinearLayout.HORIZONTAL
        }
    }

    override fun setVisibility(visibility: Int) {
        // This reads the visibility before super applies the new one. The exposure helper is
        // disabled while the new value hides the view and enabled again once it is visible.
        if (visibility != this.visibility) {
            // Repeating the current value skips the helper entirely. The first call that changes
            // visibility also creates the lazy helper.
            scrollExposureHelper.setEnabled(visibility == VISIBLE)
        }
        super.setVisibility(visibility)
    }

    /**
     * 排序选项
     */
    private val scrollSortDataList: List<SortTabModel>
        get() = sortTabList.filter {
            // This yields a new list on each call and keeps sortTabList order. Positions here, not
            // in sortTabList, are what the exposure helper indexes.
            it.funcType != FilterFuncType.Filter.type
        }

    /**
     * 其他筛选
     */
    private val rightSortData: SortTabModel?
        get() = sortTabList.find {
            // Takes the first Filter entry only; any later Filter entries are ignored. The result
            // is null when none exists.
            it.funcType == FilterFuncType.Filter.type
        }

    /**
     * A text label followed by a 14-unit sort icon, used as the fixed right-hand item.
     */
    inner class SearchSortItemView(context: Context) : LinearLayout(context, null, 0) {

        val tvName = TextView(context)

        val imgSort = ImageView(context).apply {
            // Because the icon starts GONE, the row measures as the text alone until the icon is
            // made visible.
            visibility = View.GONE
        }

        init {
            addToLinearLayout(
                tvName,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ) { _, view, helper ->
                helper.setTextSize2(view, 14)
                view.setTextColor(-8421490)
                view.gravity = Gravity.CENTER
                view.includeFontPadding = false
            }
            addToLinearLayout(imgSort, 14, 14, 2)
        }
    }
}
