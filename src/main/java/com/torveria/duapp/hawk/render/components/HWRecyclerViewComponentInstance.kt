/*
 * Backs a list component with a RecyclerView: createView builds a HawkRecyclerView with a
 * one-column GridLayoutManager, a HawkRecyclerAdapter, a decoration and an auto-scroller, and
 * keeps them in fields for the prop setters and onBind to use. onBind decodes a FlatBuffers Bounds
 * record, refreshes the load-more presenter's threshold and has-more state, then replaces, appends
 * to or patches the adapter's cell map according to an update mode. Scroll callbacks pass through
 * mListener into onScrollStateChanged2 and onScrolled2, which dispatch events carrying scroll
 * offsets. createView must run first, because onBind and the setters act through the fields it
 * fills and skip their work while those fields are null.
 */
package com.torveria.duapp.hawk.render.components

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import action.AppLogBridge
import app.loadmore.LoadMorePresenter
import com.torveria.duapp.hawk.annotations.HawkProp
import com.torveria.duapp.hawk.event.EventEmitterWrapper
import com.torveria.duapp.hawk.event.ViewEventEmitter
import com.torveria.duapp.hawk.render.PointerEvents
import com.torveria.duapp.hawk.render.view.recycle.HawkRecyclerAdapter
import com.torveria.duapp.hawk.render.view.recycle.HawkRecyclerDecoration
import com.torveria.duapp.hawk.render.view.recycle.HawkRecyclerItemView
import com.torveria.duapp.hawk.render.view.recycle.HawkRecyclerView
import com.torveria.duapp.hawk.render.view.recycle.ItemDataInfo
import com.torveria.duapp.hawk.render.view.recycle.RecyclerAutoScroller
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext
import java.util.Locale
import android.view.ViewGroup
import renmenex.LoadMoreState
import org.json.JSONObject
import schema.Bounds
import schema.Record
import schema.StructF

/**
 * Open class: the scroll handlers and prop setters marked open can be overridden, while the event,
 * bind, recycle and child hooks are final.
 */
open class HWRecyclerViewComponentInstance(runtimeContext: HawkRuntimeContext) :
    ViewGroupComponent2<ViewGroup, EventEmitterWrapper>(runtimeContext) {
    /**
     * Set by createView to a GridLayoutManager. setColumn and onScrollStateChanged2 cast it back
     * to that type, so with any other manager those casts yield null.
     */
    @JvmField
    var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Owns cellInfoMap, which is keyed by item position. onBind, appendItems and updateItems
     * change the map, and the span lookup reads it.
     */
    var adapter: HawkRecyclerAdapter? = null
    var decoration: HawkRecyclerDecoration? = null
    /**
     * Used by event type 12 in onEvent to start smooth scrolls, and by setScrollDirection to set
     * the scroller's axis.
     */
    var scroller: RecyclerAutoScroller? = null
    /**
     * Wall-clock millis of the last accepted scheduleUpdate. It starts at 0, so the first call
     * always passes the 10 ms check.
     */
    var lastUpdateTime = 0L
    /**
     * True from SCROLL_STATE_DRAGGING until the next settling or idle state. While it is true,
     * those transitions also send dispatchViewEvent.
     */
    var isDragging = false

    /**
     * Running totals of every dy and dx passed to onScrolled2, starting at 0. Nothing in this
     * class resets them.
     */
    var scrollY = 0
    var scrollX = 0
    var timestamp = 0L
    /**
     * Registered on the view in createView. It forwards both callbacks to the open ...2 methods,
     * which subclasses may override.
     */
    val mListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                onScrollStateChanged2(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                onScrolled2(recyclerView, dx, dy)
            }
        }
    /**
     * Created lazily by getScheduler. It stays null until a HawkRecyclerView exists whose context
     * is a HawkRuntimeContext.
     */
    @JvmField var scheduler: LoadMorePresenter? = null
    /**
     * Set by setHasMoreData and read by each onBind whose cmdType is not 2.
     */
    var hasMoreData = false
    /**
     * Set by setHasThreshold. onBind turns true into threshold 3 and false into threshold 0 on the
     * presenter's LoadMoreState.
     */
    var hasThreshold = false

    /**
     * The scroll methods cast eventEmitter back to ViewEventEmitter and return without dispatching
     * if the cast fails.
     */
    final override fun createEventEmitter(tag: Long): EventEmitterWrapper {
        return ViewEventEmitter(tag)
    }

    override fun getViewId(): Long = 3113142L

    final override fun onRecycle() {
        backgroundManager?.setOverflow(1)
    }

    /**
     * Handles only event type 12, a scroll-to-index request carrying index and gravity, and
     * ignores every other type. It turns gravity into a pixel offset from the list's start edge,
     * then hands position and offset to the auto-scroller's runner, which is posted to the view as
     * a Runnable.
     */
    final override fun onEvent(eventType: Int, json: JSONObject) {
        if (eventType == 12) {
            // A missing index reads as 0. A missing or unknown gravity falls to the else branch
            // below and gives offset 0.
            val position = json.optInt("index")
            val gravity = json.optString("gravity")
            val autoScroller = scroller
            if (autoScroller != null) {
                AppLogBridge.logInfo(
                    "HawkRecyclerScroller",
                    "ListScroller scrollToPositionWithGravity: position=$position, gravity=$gravity"
                )
                val recyclerView = autoScroller.recyclerView
                val manager = recyclerView.layoutManager
                if (manager == null) {
                    AppLogBridge.logError(
                        "HawkRecyclerScroller",
                        "ListScroller scrollToPositionWithGravity: LayoutManager is null"
                    )
                } else {
                    // Measures along the scroll axis: height when the manager scrolls vertically,
                    // otherwise width.
                    val parentWidth = if (manager.canScrollVertically()) recyclerView.height else recyclerView.width
                    val offset: Int
                    if (manager is LinearLayoutManager) {
                        val child = manager.findViewByPosition(position)
                        // The offset is computed only when the target child is laid out; an
                        // off-screen position gets offset 0. Example: in a vertical list 1000 px
                        // tall with a 200 px child, center gives (1000-200)/2 = 400 and end gives
                        // 800.
                        offset = if (child == null) {
                            0
                        } else {
                            val childWidth = if (manager.canScrollVertically()) child.height else child.width
                            when (gravity.lowercase(Locale.getDefault())) {
                                "center" -> (parentWidth - childWidth) / 2
                                "end" -> parentWidth - childWidth
                                else -> 0
                            }
                        }
                    } else {
                        // GridLayoutManager extends LinearLayoutManager, so the default manager
                        // takes the branch above. Any manager that is neither kind logs and
                        // returns without scrolling.
                        if (manager !is StaggeredGridLayoutManager) {
                            AppLogBridge.logError(
                                "HawkRecyclerScroller",
                                "ListScroller scrollToPositionWithGravity: Unsupported LayoutManager"
                            )
                            return
                        }
                        val child = manager.findViewByPosition(position)
                        offset = if (child == null) {
                            0
                        } else {
                            val childWidth = if (manager.canScrollVertically()) child.height else child.width
                            when (gravity.lowercase(Locale.getDefault())) {
                                "center" -> (parentWidth - childWidth) / 2
                                "end" -> parentWidth - childWidth
                                else -> 0
                            }
                        }
                    }
                    AppLogBridge.logInfo(
                        "HawkRecyclerScroller",
                        "ListScroller scrollToPositionSmoothly: position=$position, offset=$offset"
                    )
                    // The runner's target fields are overwritten on each request, even when a
                    // scroll is already running.
                    val runner = autoScroller.scroller
                    val target = runner.recyclerViewRef.get()
                    // An empty list, a missing manager or a reference that yields null clears
                    // scrolling and starts nothing.
                    if (target != null && target.layoutManager != null && target.childCount != 0) {
                        if (!target.isAttachedToWindow) {
                            runner.scrolling = false
                            AppLogBridge.logError(
                                "HawkRecyclerScroller",
                                "ListScroller start: early return due to view is not attached to window."
                            )
                        } else {
                            runner.targetPosition = position
                            runner.scrollOffset = offset
                            runner.targetView = null
                            // Only a request that arrives while the runner is not scrolling stops
                            // the current scroll, adds the touch interceptor and posts the runner.
                            // While scrolling is already true, only the fields above change.
                            if (!runner.scrolling) {
                                runner.scrolling = true
                                target.stopScroll()
                                target.stopNestedScroll()
                                target.addOnItemTouchListener(runner.touchInterceptor)
                                target.post(runner)
                            }
                        }
                    } else {
                        runner.scrolling = false
                    }
                }
            }
        }
    }


    /**
     * Decodes the Bounds table with raw FlatBuffers accessors and returns early when it is absent.
     * Slot 8 of the inner table is a short that is read twice, as cmdType and updateMode. Slot 10
     * is a vector of 24-byte cell structs and slot 12 a vector of 24-byte operation structs.
     * cmdType steers the load-more state, and updateMode chooses how the adapter's cell map
     * changes.
     */
    final override fun onBind(record: Record) {
        // 读取 flatbuffers 中的 bounds 表（字段偏移 18）
        val boundsOffset = record.__offset(18)
        val bound = if (boundsOffset != 0) {
            // __indirect follows the stored offset to the child table, which is positioned on the
            // same buffer as the record.
            Bounds().also { it.__reset(record.__indirect(boundsOffset + record.bb_pos), record.bb) }
        } else {
            null
        } ?: return
        val cmdTypeTable = bound.getInner()
        val cmdTypeOffset = cmdTypeTable.__offset(8)
        // A missing field reads as 0, which counts as a full update below.
        val cmdType: Int = if (cmdTypeOffset != 0) {
            cmdTypeTable.bb.getShort(cmdTypeOffset + cmdTypeTable.bb_pos).toInt()
        } else {
            0
        }
        val cellCountTable = bound.getInner()
        val cellCountOffset = cellCountTable.__offset(10)
        val cellCount = if (cellCountOffset != 0) cellCountTable.__vector_len(cellCountOffset) else 0
        val isFullUpdate = cmdType == 0 || cmdType == 1
        AppLogBridge.logInfo("HWRecyclerViewComponentInstance", "cmdType : $cmdType")
        // A cmdType of 0 or 1 with no cells ends onBind before load-more state or adapter data is
        // touched. Other cmdTypes continue even when the cell vector is empty.
        if (cellCount == 0 && isFullUpdate) {
            return
        }
        // Every cmdType other than 2 refreshes the presenter: threshold 3 or 0 from hasThreshold,
        // and has-more from hasMoreData, where false also calls resetLoadMore. getScheduler may
        // create the presenter here on first use.
        if (cmdType != 2) {
            if (hasThreshold) {
                (getScheduler()?.paginate as? LoadMoreState)?.threshold = 3
            } else {
                (getScheduler()?.paginate as? LoadMoreState)?.threshold = 0
            }
            if (hasMoreData) {
                getScheduler()?.updateHasMore("more")
            } else {
                getScheduler()?.updateHasMore("")
                getScheduler()?.resetLoadMore()
            }
        }
        // Stops before any adapter change when the view is not a HawkRecyclerView.
        view as? HawkRecyclerView ?: return
        // Reads the same slot 8 as cmdType, so updateMode always equals cmdType within one call.
        val updateModeTable = bound.getInner()
        val updateModeOffset = updateModeTable.__offset(8)
        val updateMode: Int = if (updateModeOffset != 0) {
            updateModeTable.bb.getShort(updateModeOffset + updateModeTable.bb_pos).toInt()
        } else {
            0
        }
        // Both maps are keyed by the int at byte 8 of each struct. A repeated key keeps the last
        // struct's values, and LinkedHashMap keeps that key at its first insertion position.
        val dataMap = LinkedHashMap<Int, ItemDataInfo>()
        val operationMap = LinkedHashMap<Int, ItemDataInfo>()
        val cellsSizeTable = bound.getInner()
        val cellsSizeOffset = cellsSizeTable.__offset(10)
        val cellsSize = if (cellsSizeOffset != 0) cellsSizeTable.__vector_len(cellsSizeOffset) else 0
        // Struct i starts i*24 bytes into the vector. Its ints at bytes 4, 12, 16 and 20 become
        // the four ItemDataInfo arguments, and the int at byte 8 becomes the key. Example: struct
        // 2 starts at byte 48, so its key is read at byte 56.
        for (i in 0 until cellsSize) {
            val cellsTable = bound.getInner()
            val cellsOffset = cellsTable.__offset(10)
            // 每个单元为 24 字节的结构体
            val cellStruct = if (cellsOffset != 0) {
                StructF().also { it.__reset(i * 24 + cellsTable.__vector(cellsOffset), cellsTable.bb) }
            } else {
                null
            }
            cellStruct?.let { cell ->
                dataMap[cell.bb.getInt(cell.bb_pos + 8)] = ItemDataInfo(
                    cell.bb.getInt(cell.bb_pos + 4),
                    cell.bb.getInt(cell.bb_pos + 12),
                    cell.bb.getInt(cell.bb_pos + 16),
                    cell.bb.getInt(cell.bb_pos + 20)
                )
            }
        }
        val operationsSizeTable = bound.getInner()
        val operationsSizeOffset = operationsSizeTable.__offset(12)
        val operationsSize =
            if (operationsSizeOffset != 0) operationsSizeTable.__vector_len(operationsSizeOffset) else 0
        // Operations use the same 24-byte layout from slot 12. They fill operationMap, which only
        // updateModes 2 and 3 use.
        for (i in 0 until operationsSize) {
            val operationsTable = bound.getInner()
            val operationsOffset = operationsTable.__offset(12)
            val operationStruct = if (operationsOffset != 0) {
                StructF().also {
                    it.__reset(i * 24 + operationsTable.__vector(operationsOffset), operationsTable.bb)
                }
            } else {
                null
            }
            operationStruct?.let { cell ->
                operationMap[cell.bb.getInt(cell.bb_pos + 8)] = ItemDataInfo(
                    cell.bb.getInt(cell.bb_pos + 4),
                    cell.bb.getInt(cell.bb_pos + 12),
                    cell.bb.getInt(cell.bb_pos + 16),
                    cell.bb.getInt(cell.bb_pos + 20)
                )
            }
        }

        // Mode 0 replaces the whole cell map and calls notifyDataSetChanged, 1 appends cells, 2
        // patches positions from the operations, and 3 patches first and then appends. Any other
        // value changes nothing.
        if (updateMode == 0) {
            adapter?.apply {
                AppLogBridge.logDebug("HawkRecyclerAdapter", "setDataInfo.  " + dataMap.size)
                cellInfoMap.clear()
                cellInfoMap.putAll(dataMap)
                // extraInfoMap is keyed by each cell's type, so the last cell of a type in
                // iteration order wins. Entries for types that are no longer present are not
                // removed.
                for ((key, value) in cellInfoMap) {
                    extraInfoMap[value.type] = value
                }
                val size = cellInfoMap.size
                AppLogBridge.logDebug("HawkRecyclerAdapter", size.toString())
                // itemCount is set to the number of keys, not to the largest key plus one. The
                // span lookup likewise treats positions below the map size as keys.
                itemCount = size
                notifyDataSetChanged()
            }
        } else if (updateMode == 1) {
            appendItems(dataMap)
        } else if (updateMode == 2) {
            updateItems(operationMap)
        } else if (updateMode == 3) {
            updateItems(operationMap)
            appendItems(dataMap)
        }
    }

    /**
     * Only checks that the child is a HawkRecyclerItemView and logs when an adapter exists. The
     * child is not attached here, and index appears only in the log. Any other child type throws
     * IllegalStateException.
     */
    final override fun addChildView(child: View, index: Int) {
        if (child is HawkRecyclerItemView) {
            adapter?.let {
                AppLogBridge.logDebug(
                    "HawkRecyclerAdapter",
                    "add HawkRecyclerItemView toMap  $index"
                )
            }
        } else {
            throw IllegalStateException("HawkRecyclerView的child必须是HawkRecyclerItemView类型")
        }
    }

    /**
     * Wires the scroll listener, a one-span grid manager, the adapter, a data observer, the
     * decoration, the auto-scroller and the span lookup, then stores them in fields. The observer
     * turns full changes, inserted ranges and changed ranges into throttled scheduleUpdate calls;
     * it does not override removals or moves, so those trigger nothing.
     */
    override fun createView(runtimeContext: HawkRuntimeContext): HawkRecyclerView {
        val recyclerView = HawkRecyclerView(runtimeContext)
        recyclerView.addOnScrollListener(mListener)
        val layoutManager = GridLayoutManager(runtimeContext, 1)
        recyclerView.layoutManager = layoutManager
        val adapter = HawkRecyclerAdapter(recyclerView)
        recyclerView.adapter = adapter
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                scheduleUpdate()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                scheduleUpdate()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                scheduleUpdate()
            }

        })
        val itemDecoration = HawkRecyclerDecoration(adapter, layoutManager)
        recyclerView.addItemDecoration(itemDecoration)
        val scroller = RecyclerAutoScroller(runtimeContext, recyclerView, this)
        //修改layout样式
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Looks up the position as a cellInfoMap key. Positions at or past the map size, and
            // keys with no entry, fall back to span 1. Example: with 5 cells, position 5 logs and
            // takes 1 column, while a cell whose columnSize is 2 takes two of the spanCount
            // columns set by setColumn.
            override fun getSpanSize(position: Int): Int {
                val cellInfoMap: MutableMap<Int, ItemDataInfo> = adapter.cellInfoMap
                val info = if (position > cellInfoMap.size - 1) {
                    AppLogBridge.logInfo(
                        "HawkRecyclerAdapter",
                        "position is Invalid. position = $position size = ${cellInfoMap.size}"
                    )
                    null
                } else {
                    cellInfoMap[position]
                }
                return info?.columnSize ?: 1
            }
        }
        this.layoutManager = layoutManager
        this.adapter = adapter
        this.decoration = itemDecoration
        this.scroller = scroller
        return recyclerView
    }

    @HawkProp(name = 77)
    fun setPointerEvents(view: HawkRecyclerView, value: String) {
        // Parses the string prop with PointerEvents.parse and stores the resulting mode on the
        // view.
        val mode = PointerEvents.parse(value)
        view.pointerEvents = mode
    }

    @HawkProp(name = 301)
    open fun setHasMoreData(view: HawkRecyclerView, hasMoreData: Boolean) {
        AppLogBridge.logDebug("HWRecyclerViewComponentInstance", "setHasMoreData $hasMoreData")
        this.hasMoreData = hasMoreData
        if (!hasMoreData) {
            getScheduler()?.updateHasMore("")
            getScheduler()?.resetLoadMore()
        }
    }

    @HawkProp(name = 303)
    open fun setColumn(view: HawkRecyclerView, column: Int) {
        val manager = layoutManager as? androidx.recyclerview.widget.GridLayoutManager
        manager?.spanCount = column
    }

    @HawkProp(name = 304)
    open fun setVerticalGap(view: HawkRecyclerView, vericalGap: Float) {
        decoration?.verticalSpacing = vericalGap
    }

    @HawkProp(name = 305)
    open fun setHorizontalGap(view: HawkRecyclerView, horizontalGap: Float) {
        decoration?.horizontalSpacing = horizontalGap
    }

    @HawkProp(name = 306)
    open fun setDecorationColor(view: HawkRecyclerView, decorationColor: Int) {
        // Gives both of the decoration's paints the same color.
        decoration?.let {
            it.paint.color = decorationColor
            it.clearPaint.color = decorationColor
        }
    }

    @HawkProp(name = 307)
    open fun setScrollDirection(view: HawkRecyclerView, scrollDirection: Int) {
        val layoutManager = view.layoutManager
        val orientation = if (scrollDirection == 0) {
            RecyclerView.HORIZONTAL
        } else {
            RecyclerView.VERTICAL
        }
        scroller?.let {
            it.scroller.vertical = scrollDirection == 1
        }
        when (layoutManager) {
            is LinearLayoutManager -> layoutManager.orientation = orientation
            is StaggeredGridLayoutManager -> layoutManager.orientation = orientation
        }
    }

    @HawkProp(name = 308)
    open fun setHasThreshold(view: HawkRecyclerView, hasThreshold: Boolean) {
        this.hasThreshold = hasThreshold
    }

    @HawkProp(name = 310)
    open fun setOverScroll(view: HawkRecyclerView, enable: Boolean) {
        if (enable) {
            view.overScrollMode = RecyclerView.OVER_SCROLL_ALWAYS
        } else {
            view.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }

    @HawkProp(name = 311)
    open fun setOverScrollHorizontal(view: HawkRecyclerView, enable: Boolean) {
        if (enable) {
            view.overScrollMode = RecyclerView.OVER_SCROLL_ALWAYS
        } else {
            view.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }

    @HawkProp(name = 312)
    open fun setOverScrollVertical(view: HawkRecyclerView, enable: Boolean) {
        if (enable) {
            view.overScrollMode = RecyclerView.OVER_SCROLL_ALWAYS
        } else {
            view.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }

    }

    @HawkProp(name = 313)
    open fun setNestedScroll(view: HawkRecyclerView, enable: Boolean) {
        view.isNestedScrollingEnabled = enable
    }

    /**
     * 获取或创建与该 RecyclerView 关联的分页加载器。
     *
     * 如果加载器尚未创建，则会初始化并绑定到当前 RecyclerView 实例。
     *
     * @return [LoadMorePresenter] 实例，如果无法获取相关视图或上下文则返回 null
     */
    fun getScheduler(): LoadMorePresenter? {
        val recyclerView = view as? HawkRecyclerView ?: return null

        // 尝试从上下文中获取运行时上下文
        val runtimeContext = recyclerView.context as? HawkRuntimeContext ?: return null

        // Built at most once per instance. Later calls that pass the two checks above return the
        // cached presenter.
        if (scheduler == null) {
            // 创建分页加载器，并将其附加到 RecyclerView 上以启用其功能
            scheduler = RecyclerLoadMoreListener(this, recyclerView, runtimeContext)
                .let { listener ->
                    LoadMorePresenter.create(listener, 3).also { it.attach(recyclerView) }
                }
        }
        return scheduler
    }

    /**
     * Sends event 21 on drag, 23 on settle and 24 on idle, each with the current computed scroll
     * offsets. isDragging is set on drag and cleared on settle or idle. An extra view event is sent
     * on idle or settle while it is set.
     */
    open fun onScrollStateChanged2(recyclerView: RecyclerView, newState: Int) {
        val emitter = eventEmitter as? ViewEventEmitter ?: return
        val gridLayoutManager = layoutManager as? androidx.recyclerview.widget.GridLayoutManager
        // These positions feed only the debug logs. They are null when the manager is not a
        // GridLayoutManager.
        val firstVisibleItemPosition = gridLayoutManager?.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = gridLayoutManager?.findLastVisibleItemPosition()
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                //停止滚动
                scheduleUpdate()
                AppLogBridge.logDebug(
                    "HWRecyclerViewComponentInstance  onScroll  SCROLL_STATE_IDLE",
                    " $firstVisibleItemPosition. $lastVisibleItemPosition"
                )

                // The extra view event is sent only when a drag ends directly in idle without
                // passing through settling.
                if (isDragging) {
                    isDragging = false
                    val hawkView = view as? HawkRecyclerView ?: return
                    emitter.dispatchViewEvent(
                        hawkView,
                        recyclerView.computeHorizontalScrollOffset(),
                        recyclerView.computeVerticalScrollOffset()
                    )
                }
                val hawkView = view as? HawkRecyclerView ?: return
                emitter.dispatch(
                    24.toShort(),
                    ViewEventEmitter.buildViewEvent(
                        hawkView,
                        recyclerView.computeHorizontalScrollOffset(),
                        recyclerView.computeVerticalScrollOffset()
                    )
                )
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                //拖动
                AppLogBridge.logDebug(
                    "HWRecyclerViewComponentInstance  onScroll SCROLL_STATE_DRAGGING",
                    " $firstVisibleItemPosition. $lastVisibleItemPosition"
                )
                isDragging = true
                val hawkView = view as? HawkRecyclerView ?: return
                emitter.dispatch(
                    21.toShort(),
                    ViewEventEmitter.buildViewEvent(
                        hawkView,
                        recyclerView.computeHorizontalScrollOffset(),
                        recyclerView.computeVerticalScrollOffset()
                    )
                )
            }

            RecyclerView.SCROLL_STATE_SETTLING -> {
                AppLogBridge.logDebug(
                    "HWRecyclerViewComponentInstance  onScroll SCROLL_STATE_SETTLING",
                    " $firstVisibleItemPosition. $lastVisibleItemPosition"
                )
                // A fling after a drag sends the extra view event here, and clearing isDragging
                // below keeps the later idle state from sending it again.
                if (isDragging) {
                    val hawkView = view as? HawkRecyclerView ?: return
                    emitter.dispatchViewEvent(
                        hawkView,
                        recyclerView.computeHorizontalScrollOffset(),
                        recyclerView.computeVerticalScrollOffset()
                    )
                }
                isDragging = false
                val hawkView = view as? HawkRecyclerView ?: return
                emitter.dispatch(
                    23.toShort(),
                    ViewEventEmitter.buildViewEvent(
                        hawkView,
                        recyclerView.computeHorizontalScrollOffset(),
                        recyclerView.computeVerticalScrollOffset()
                    )
                )
            }
        }
    }

    /**
     * Adds the deltas to scrollX and scrollY and sends event 19 with those totals, whereas the
     * state events send the view's computed offsets. Example: y deltas of 30 and then -10 report
     * 30 and then 20.
     */
    open fun onScrolled2(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrollY += dy
        scrollX += dx
        AppLogBridge.logDebug(
            "HWRecyclerViewComponentInstance  onScroll ",
            " x=$scrollX. y=$scrollY"
        )
        val emitter = eventEmitter as? ViewEventEmitter ?: return
        val hawkView = view as? HawkRecyclerView ?: return
        emitter.dispatch(
            19.toShort(),
            ViewEventEmitter.buildViewEvent(hawkView, scrollX, scrollY)
        )
    }

    /**
     * Merges the new cells into cellInfoMap and reports only the growth as an insert. Existing
     * keys are overwritten without a change notice. Example: 10 cells plus a map with keys 8..12
     * gives size 13 and an insert of 3 at position 10.
     */
    fun appendItems(dataMap: LinkedHashMap<Int, ItemDataInfo>) {
        adapter?.apply {
            AppLogBridge.logDebug("HawkRecyclerAdapter", "appendDataInfo.  " + dataMap.size)
            val preSize = cellInfoMap.size
            cellInfoMap.putAll(dataMap)
            // Rescans every cell, not only the appended ones, when refreshing extraInfoMap.
            for ((key, value) in cellInfoMap) {
                extraInfoMap[value.type] = value
            }

            val newSize = cellInfoMap.size
            AppLogBridge.logDebug("HawkRecyclerAdapter", "" + newSize)
            itemCount = newSize
            notifyItemRangeInserted(preSize, cellInfoMap.size - preSize)
        }
    }

    /**
     * Overwrites the cell at each operation's key and notifies a change at that position.
     * extraInfoMap and itemCount are not updated here.
     */
    fun updateItems(operationsMap: LinkedHashMap<Int, ItemDataInfo>) {
        adapter?.apply {
            for ((key, value) in operationsMap) {
                AppLogBridge.logInfo(
                    "HawkRecyclerAdapter",
                    "updateDataInfo : index: $key ${value.height} ${value.width}"
                )
                cellInfoMap[key] = value
                notifyItemChanged(key)
            }
        }
    }

    /**
     * 向视图投递一次更新任务，10 毫秒内的重复调用会被拦截
     */
    fun scheduleUpdate() {
        // 如果距离上次更新的时间小于10毫秒，则认为是重复更新，进行拦截
        if (System.currentTimeMillis() - lastUpdateTime < 10) {
            AppLogBridge.logInfo("HWRecyclerViewComponentInstance", "重复，频控拦截")
            // The dropped call is not retried later, so only the first call of a burst posts a
            // report.
            return
        }
        // 记录本次更新的时间
        lastUpdateTime = System.currentTimeMillis()
        // 将VisibleItemReporter添加到视图的post队列中
        (view as? HawkRecyclerView)?.post(VisibleItemReporter(this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
