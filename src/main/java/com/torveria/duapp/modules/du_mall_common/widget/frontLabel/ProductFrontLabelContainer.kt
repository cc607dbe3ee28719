/*
 * A horizontal row of product front labels, aligned to the bottom. addLabel reuses or creates one
 * child view per label index and has it measure the label against remainingWidth. It then
 * subtracts the width that was used, so the order of calls decides how much space later labels
 * get. Children are either Line3 views or regular label views, chosen by frontLabelConfig.
 * hideAllLabels hides every cached view without removing it.
 */
package com.torveria.duapp.modules.du_mall_common.widget.frontLabel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelInfo
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelModel
import com.torveria.duapp.modules.du_mall_common.extension.select
import com.torveria.duapp.modules.du_mall_common.utils.addToLinearLayout
import java.util.concurrent.atomic.AtomicInteger

/**
 * 前置标签容器
 */
class ProductFrontLabelContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
    }

    fun getFrontLabelContainer(): LinearLayout = this

    /**
     * Only reduced here: from 300, labels measuring 80 and then 60 leave 160 for the next call.
     */
    internal var remainingWidth = 0.0f

    var intAtomic = AtomicInteger(0)

    var data: ProductFrontLabelModel? = null

    /**
     * Views cached by label index. A repeated index re-measures the same child instead of adding a
     * new one.
     */
    internal val labelViews = mutableMapOf<Int, FrontLabelMeasurer?>()

    /**
     * 溢出 View
     */
    internal val overflowLabelViews = mutableMapOf<Int, FrontLabelMeasurer?>()

    var onLabelClickCallback: ((ProductFrontLabelInfo) -> Unit)? = null

    val frontLabelConfig = FrontLabelConfig()

    /**
     * 是否有边框或背景
     */
    companion object {
        // True when the frame color or text background color is nonzero. A missing fontStyle
        // counts as 0 for both.
        internal fun hasFrameOrBgColor(info: ProductFrontLabelInfo): Boolean {
            return (info.fontStyle?.frameColor ?: 0) != 0 || (info.fontStyle?.textBgColor ?: 0) != 0
        }
    }

    internal fun addLabel(
        labelInfoList: List<ProductFrontLabelInfo>,
        labelInfo: ProductFrontLabelInfo?,
        labelIndex: Int,
        isLastLabel: Boolean,
        preShowType: Int
    ) {
        // A null label adds no view and leaves remainingWidth unchanged.
        if (labelInfo == null) {
            return
        }
        // realText receives the content of every label in the list, in order, not just this
        // label's.
        labelInfo.realText =
            labelInfoList.mapTo(ArrayList(labelInfoList.size)) { it.labelContent.orEmpty() }
        // This stores a snapshot of the list, keyed by this label, in the shared groupsByLabel
        // map.
        FrontLabelGroups.groupsByLabel[labelInfo] = labelInfoList.toList()
        val view = labelViews.getOrPut(labelIndex) { createLabelView() }
        // The arguments are positional. isLastLabel fills isGroup, preShowType fills keepMaxRatio,
        // and 1000 fills groupLabelCount. A null view counts as width 0.
        val measureLabel = view?.measureLabel(
            labelInfo, remainingWidth, isLastLabel, preShowType, 1000
        ) ?: 0f

        remainingWidth -= measureLabel
    }

    internal fun createLabelView(): FrontLabelMeasurer {
        val childView = frontLabelConfig.isLine3.select(
            { ProductFrontLabelLine3View(context) },
            {
                // The click callback is copied at creation, so a later change to
                // onLabelClickCallback does not reach views already made.
                ProductFrontLabelView(context, frontLabelConfig = frontLabelConfig).apply {
                    onLabelClick = onLabelClickCallback
                }
            }
        )

        // The third argument is 11 for Line3 and 14 otherwise. Its scaling follows isUse375.
        addToLinearLayout(
            childView as View,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            frontLabelConfig.isLine3.select({ 11 }, { 14 }),
            useDesignSize = frontLabelConfig.isUse375
        )

        return childView as FrontLabelMeasurer
    }

    /**
     * Views stay in both maps, so later addLabel calls can reuse and show them again.
     */
    fun hideAllLabels() {
        labelViews.values.forEach {
            it?.view?.visibility = View.GONE
        }
        overflowLabelViews.values.forEach {
            it?.view?.visibility = View.GONE
        }
    }
}
