/*
 * Hosts a list of DSL-built item views in a RecyclerView whose background, layout manager and item
 * spacing come from RecyclerViewConfig. setDataList turns each node into a view tree once and
 * keeps it with its data. Each later test call copies those elements, merges the incoming "root"
 * map into their data and hands the whole list to NormalModuleAdapter, which shows each item in a
 * DslComponentView wired to iUpdate. Calling test before setDataList leaves the adapter untouched.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.dslview

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.recyclerview.GridSpacingItemDecoration
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.libs.du_finance_dsl_base.model.DataPath
import com.torveria.duapp.libs.du_finance_dsl_base.model.LayoutConfig
import com.torveria.duapp.libs.du_finance_dsl_base.model.VirtualTreeNode
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleSectionExposureHelper
import com.torveria.duapp.modules.du_yogalayout_common.DslModelListener
import com.torveria.duapp.modules.du_yogalayout_common.DslViewCreator
import com.torveria.duapp.modules.du_yogalayout_common.model.LayoutManagerType
import com.torveria.duapp.modules.du_yogalayout_common.model.RecyclerViewConfig
import com.torveria.duapp.modules.du_yogalayout_common.view.component.DslComponentView
import app.display.dp2px
import drawable.ShapeBuilder
import dsl.view.DslNodeBase
import dsl.view.DslPredicate
import app.log2.AppLogger

class DslRecyclerView(
    context: Context,
    val dataPath: DataPath?,
    val config: RecyclerViewConfig,
    val layoutConfig: LayoutConfig?,
    val iUpdate: DslModelListener?
) : RecyclerView(context), DslPredicate, IDslNavigateFunc, DslViewCreator {

    /**
     * Elements holding pre-built view trees and their own data; null until setDataList runs, and
     * never changed by test, which works on copies.
     */
    private var dataList: MutableList<DslNodeBase.DslElement>? = null

    private val moduleAdapter = NormalModuleAdapter(false, 0)

    /**
     * Built lazily from the hosting Activity, this view and moduleAdapter; the first access
     * happens in setDataList.
     */
    val exposureHelper by lazy {
        MallModuleSectionExposureHelper(
            ViewLifecycleHelper.findActivity(this@DslRecyclerView),
            this@DslRecyclerView,
            moduleAdapter
        )
    }

    init {
        val backGroundColor = config.backGroundColor
        val applyBackground: (Int) -> Unit = {
            val builder = ShapeBuilder()
            builder.solidColor = Color.parseColor(config.backGroundColor)
            val radius = config.cornerRadius.dp2px().toFloat()
            builder.setCornerRadii(radius, radius, radius, radius)
            setBackground(builder.build())
        }
        // An unparsable color string makes Color.parseColor throw IllegalArgumentException, which
        // is only logged, so the view keeps no custom background.
        if (!backGroundColor.isNullOrEmpty()) {
            try {
                applyBackground(Color.parseColor(backGroundColor))
            } catch (e: IllegalArgumentException) {
                AppLogger.info("颜色解析失败: $backGroundColor")
            }
        }
        // Every DslElement item is shown in a new DslComponentView whose callback is set to
        // iUpdate.
        moduleAdapter.delegate.registerView(DslNodeBase.DslElement::class.java) { parent: ViewGroup ->
            DslComponentView(parent.context).apply {
                callback = iUpdate
            }
        }
        // If config.layoutManager matches neither the linear nor the grid type, no layout manager
        // or decoration is set here.
        if (config.layoutManager == LayoutManagerType.LINEAR.type) {
            //垂直方向
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                ItemSpaceDecoration(
                    itemDividerHeight = config.listItemDividerHeight.toInt(),
                    lastDividerHeight = config.lastDividerHeight.toInt()
                )
            )
        } else if (config.layoutManager == LayoutManagerType.GRID.type) {
            //宫格
            layoutManager = GridLayoutManager(context, config.spanCount.toInt())
            // The same spanCount is passed to the layout manager and the decoration, and both
            // spacing values are converted from dp.
            addItemDecoration(
                GridSpacingItemDecoration(
                    config.spanCount.toInt(),
                    config.horizontalSpace.dp2px(),
                    config.verticalSpace.dp2px(),
                    config.includeEdge
                )
            )
        }
        adapter = moduleAdapter
        // Animations are turned off so the full item list replaced on each test call shows without
        // change animations.
        itemAnimator = null
    }


    /**
     * Each element's data gets a "root" entry taken from map, so data {"a": 1} with map {"root":
     * {"b": 2}} becomes {"a": 1, "root": {"b": 2}}. A missing or non-map root becomes a null
     * value, and null element data stays null. The copies reuse the same views, the adapter
     * receives the whole new list, and the visibility result becomes the return value.
     */
    override fun test(map: Map<*, *>?): Boolean {
        // 处理每个元素的data数据的更新，每个元素的data数据带上root数据
        val list = dataList?.let {
            it.map { element ->
                val data = element.data?.plus("root" to (map?.get("root") as? Map<*, *>))
                return@map DslNodeBase.DslElement(null, null, null, null, data, null, element.view, null)
            } as MutableList<DslNodeBase.DslElement>?
        }
        list?.let {
            moduleAdapter.setItems(it)
        }
        return YogaViewUtils.applyVisibility(this, dataPath, map)
    }


    fun setDataList(viewList: List<DslNodeBase.DslElement>) {
        // 列表刷新
        dataList = viewList.map { pair ->
            val view = DslViewCreator.DslLayoutBuilder.createViewTree(
                this,
                context,
                pair.node,
                iUpdate
            )
            // Only the data and the newly built view are kept; the node is dropped once its view
            // tree exists.
            DslNodeBase.DslElement(null, null, null, null, pair.data, null, view, null)
        } as MutableList<DslNodeBase.DslElement>?
        exposureHelper.suspended = false
    }

    // 列表item之间间距
    inner class ItemSpaceDecoration constructor(
        val itemDividerHeight: Int,
        val lastDividerHeight: Int,
    ) : RecyclerView.ItemDecoration() {
        /**
         * Only a bottom offset is set, converted from dp: the last adapter position gets
         * lastDividerHeight and every other item gets itemDividerHeight, so with 5 items position
         * 4 uses lastDividerHeight.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position: Int = parent.getChildAdapterPosition(view)
            // A view with no adapter position yields -1, which equals the last index when the
            // adapter is empty or missing, so it is then treated as the last item.
            val isLastItem: Boolean = position == (parent.adapter?.itemCount
                ?: 0) - 1
            outRect.set(
                0,
                0,
                0,
                (if (isLastItem) lastDividerHeight else itemDividerHeight).dp2px()
            )
        }
    }

    override fun createView(
        context: Context,
        node: VirtualTreeNode?,
        modelListener: DslModelListener?
    ): View {
        return DslViewCreator.DslLayoutBuilder.createViewTree(this, context, node, modelListener)
    }

    override fun getDslView(): DslModelListener? {
        return iUpdate
    }
}
