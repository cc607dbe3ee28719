/*
 * Shows a list of models either as equal-width child views or as a horizontally scrolling
 * RecyclerView inside an EasyPullLayout. It reports its child views to exposure tracking through
 * SubViewExposureListener. init builds both layers up front as children of a vertical layout.
 * setData hides the view for null or empty data; otherwise it picks a layer by comparing the list
 * size with averageThreshold. The exposure callbacks read childList, the views of the equal-width
 * mode.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.setGravity
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.du_mall_common.utils.exposure.SubViewExposureListener
import com.torveria.duapp.modules.du_mall_common.widget.pulllayout.EasyPullLayout

/**
 * 一个基于linearlayout包装recyclerview的容器
 * 当item数量小于设定值,使用根据数量均分模式
 * 当item数量大于设定值  使用RecyclerView
 */
class MallHorizontalContainerView<M> : LinearLayout ,SubViewExposureListener{

    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attributeSet, defStyleAttr)

    private var dataList: List<M>? = null

    val exposureHelper: MallModuleExposureHelper? = null

    /**
     * An index out of range gives null instead of throwing.
     */
    override fun getSubView(index: Int): View? {
        return childList.getOrNull(index)
    }

    override fun getSubViewCount(): Int {
        return childList.size
    }

    /**
     * No model is reported to exposure tracking, only the views.
     */
    override fun getSubItem(index: Int): Any? {
        return null
    }

    override fun onSubViewUpdated(index: Int) {
    }

    val registerItemViewGetter: ((data: M) -> String)? = null

     /**
     * key生成器
     */
    private val registerModelKeyGetter = { data: M ->
                registerItemViewGetter?.invoke(data)
                data.hashCode().toString()
            }

    val viewTypeMap = ArrayMap<String, Any>()

    /**
     * 计算布局方式的临界值
     * 当数量小于 averageThreshold时,使用根据数量平分的模式
     */
    val averageThreshold: Int
        get() {
            // With the threshold at 0, no list size is below it, so setData always hands the data
            // to listAdapter.
            return 0
        }
    private var childList = mutableListOf<View>()
    /**
     * 横向列表分割线的宽度
     */
    override fun getDividerWidth(): Int = 0
    /**
     * 委托 NormalModuleAdapter
     */
    val listAdapter = NormalModuleAdapter(false)
    init {
        //总容器
        layoutWidthHeight(MATCH_PARENT, WRAP_CONTENT)
        orientation = VERTICAL
        // 数量较少时平分展示的容器
        addView(LinearLayout(context).apply {
            showDividers = SHOW_DIVIDER_MIDDLE
            // 分割线
            dividerDrawable = GradientDrawable().apply {
                setColor(Color.WHITE)
                shape = GradientDrawable.RECTANGLE
                // The width comes from the getDividerWidth override, which returns 0, so the
                // middle dividers take no space.
                setSize(this@MallHorizontalContainerView.dividerWidth, 0)
            }
        })
        // 数量较多时横滑展示的容器
        addView(FrameLayout(context).apply {
            layoutWidthHeight(MATCH_PARENT, WRAP_CONTENT)
            addView(EasyPullLayout(context).apply {
                layoutWidthHeight(MATCH_PARENT, WRAP_CONTENT)
                setGravity(Gravity.CENTER, this)
                addView(RecyclerView(context).apply {
                    layoutParams = EasyPullLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        type = 4
                    }
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    adapter = listAdapter
                })
            })
        })
    }

    fun setData(data: List<M>?) {
        // Null or empty input hides the container and returns early, keeping the previous dataList
        // and adapter items.
        if (data.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        dataList = data
        if (data.size < averageThreshold) {
            // Equal-width mode only tags the existing child views with their model by index. Views
            // past the end of the list get a null tag, and no views are created here.
            childList.forEachIndexed { index, view ->
                view.tag = data.getOrNull(index)
            }
        } else {
            // The cast only widens the element type for the adapter; unlike in MallGridView, the
            // items are not filtered for null first.
            listAdapter.setItems(data as List<Any>)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_ITEM_COUNT = 0
    }
}
