/*
 * Base class for one section adapter inside a vlayout DelegateAdapter: it owns the item list,
 * creates and binds DuViewHolder rows, and maps clicks back to local item indexes through the
 * parent adapter. When attached to a RecyclerView, which must already have a layout manager, it
 * wires a grid span lookup and binds the exposure helper. The helper reports visible positions to
 * ExposureCallback, which calls onItemExposed for each valid position. If statisticsEnabled is
 * set, it also builds statistics JSON, which exposureCallback can intercept before
 * onStatisticsReported runs. setItems, appendItems, updateItems and clearItems change items and
 * then notify the RecyclerView.
 */
package com.torveria.duapp.common.recyclerview.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.torveria.duapp.common.exception.BaseAdapterDataException
import com.torveria.duapp.common.exposure.DuExposureHelper
import com.torveria.duapp.common.exposure.ExposureLog
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.common.utils.AdapterExceptionHandler
import org.json.JSONArray
import org.json.JSONObject

/**
 * @Description 基础子adapter
 */
abstract class DuDelegateInnerAdapter<Item> : DelegateAdapter.Adapter<DuViewHolder<Item>>() {
    /**
     * item数据
     */
    @JvmField
    val items: ArrayList<Item> = ArrayList()

    /**
     * item点击事件
     */
    var itemClickListener: ((vh: DuViewHolder<Item>, position: Int, item: Item) -> Unit)? = null

    /**
     * 曝光辅助类
     */
    var exposureHelper: DuExposureHelper? = null
    /**
     * 曝光回调
     */
    var exposureCallback: ((JSONObject) -> Boolean)? = null
    /**
     * 埋点回调开关
     */
    var statisticsEnabled = false

    private val exposedItemIds = HashSet<String>()

    private val clickedItemIds = HashSet<String>()

    /**
     * Used only by the click handler, to turn the holder's layout position in the combined list
     * into an index in this adapter's items.
     */
    var parentAdapter: DuDelegateAdapter? = null

    /**
     * Set in onAttachedToRecyclerView and never cleared. It is null before attach, and
     * ExposureCallback dereferences it with !!.
     */
    var recyclerView: RecyclerView? = null

    abstract fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<Item>

    /**
     * 获取普通item
     *
     * @param position position
     * @return item
     */
    fun getItem(position: Int): Item? {
        // Returns null instead of throwing for out-of-range positions; for example, position 3 on
        // a 3-item list gives null.
        return if (isPositionInvalid(position)) null else items[position]
    }

    /**
     * 这里的getItemCount其实是取的innerAdapter的数据，而不是最底层的RecyclerView.Adapter
     *
     * @return count
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Valid positions use the subclass's getInnerViewType; invalid ones fall back to the base
        // adapter's type.
        return if (!isPositionInvalid(position)) {
            getInnerViewType(position)
        } else super.getItemViewType(position)
    }

    /**
     * 内部逻辑的viewType
     *
     * @param position position
     * @return viewType
     */
    open fun getInnerViewType(position: Int): Int {
        return 0
    }

    /**
     * Default is a single-column linear layout; subclasses override this for other vlayout
     * layouts.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * Final so that holder creation always goes through the abstract createItemHolder.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DuViewHolder<Item> {
        return createItemHolder(parent, viewType)
    }

    final override fun onBindViewHolder(holder: DuViewHolder<Item>, position: Int) {
        bindHolder(holder, position, null)
    }

    /**
     * The payload variant goes to the same bindHolder as the plain bind.
     */
    final override fun onBindViewHolder(holder: DuViewHolder<Item>, position: Int, payloads: MutableList<Any>) {
        bindHolder(holder, position, payloads)
    }

    fun bindHolder(holder: DuViewHolder<Item>, position: Int, payloads: List<Any>?) {
        if (isPositionInvalid(position)) {
            return
        }
        // The listener is checked when the row is bound, so a listener assigned later only applies
        // to rows bound after that.
        if (itemClickListener != null && holder.selectable) {
            holder.itemView.setOnClickListener {
                // The position captured at bind time can be stale after inserts, so the current
                // local index is recomputed from layoutPosition. The captured value is used when
                // there is no parent or the parent returns null.
                val realPosition =
                    (if (parentAdapter == null) position else parentAdapter?.findOffsetPosition(holder.layoutPosition)) ?: position
                // Items may have been cleared or shrunk since the row was bound.
                if (isPositionInvalid(realPosition)) {
                    return@setOnClickListener
                }
                getItem(realPosition)?.let { t ->
                    itemClickListener?.invoke(holder, realPosition, t)
                }
            }
        }
        val item = items
        try {
            // A recycled holder may still be hidden from an earlier failed bind, so visibility is
            // reset first.
            holder.containerView.visibility = View.VISIBLE
            if (payloads.isNullOrEmpty())
                holder.bind(position, item[position])
            else
                holder.bind(position, item[position])
        } catch (e: Exception) {
            // A bind failure hides the row instead of crashing, and the exception is reported
            // together with the item.
            holder.containerView.visibility = View.GONE
            AdapterExceptionHandler.onException?.invoke(BaseAdapterDataException(e, item[position]))
        }
    }

    /**
     * 绑定item实体
     *
     * @param items    数据集
     */
    open fun setItems(items: List<Item>) {
        // An empty list is ignored and the old items stay; updateItems is the method that clears
        // on empty input.
        if (items.isEmpty()) {
            return
        }
        // Clears without notifying, because appendItems then sees start == 0 and calls
        // notifyDataSetChanged.
        clearItems(false)
        appendItems(items)
    }

    /**
     * 在现有数据列表中追加item实体
     *
     * @param list item
     */
    open fun appendItems(list: List<Item>) {
        if (list.isEmpty()) {
            return
        }
        // Example: with 5 items, appending 3 gives start 5 and count 3, so
        // notifyItemRangeInserted(5, 3) is called. Appending to an empty list triggers a full
        // refresh instead.
        val start = items.size
        items.addAll(list)
        val count = items.size - start
        if (start == 0)
            notifyDataSetChanged()
        else
            notifyItemRangeInserted(start, count)
    }

    /**
     * 判断position的有效性
     *
     * @param position position
     * @return 是否无效
     */
    fun isPositionInvalid(position: Int): Boolean {
        // Returns false only when 0 <= position < size; with an empty list, every position is
        // invalid.
        return !(items.isNotEmpty()
                && position >= 0
                && position < items.size)
    }

    /**
     * 清除数据集合
     *
     * @param isRefresh 是否刷新
     */
    fun clearItems(isRefresh: Boolean) {
        items.clear()
        // With isRefresh false, the RecyclerView is not told about the change, so the caller must
        // notify.
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * GridLayoutManager下该position占用的span数
     *
     * @param position position
     * @return span数
     */
    open fun getSpanSizeForPosition(position: Int): Int = 1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // The layout manager must be set before this adapter is attached; otherwise attaching
        // throws.
        val layoutManager = recyclerView.layoutManager
            ?: throw NullPointerException("Did you forget call setLayoutManager() at first?")
        if (layoutManager is GridLayoutManager) {
            // Replaces any span lookup already on the grid manager with one that delegates to
            // getSpanSizeForPosition.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = getSpanSizeForPosition(position)
            }
        }
        // Binds a helper that was set before attach; setExposureHelper binds one that is set after
        // attach.
        exposureHelper?.apply {
            bindRecyclerView(recyclerView)
            onVisibleList = ExposureCallback()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Releases the helper, but the recyclerView field keeps its reference.
        exposureHelper?.release(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: DuViewHolder<Item>) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    /**
     * 设置曝光辅助类，会替换exposureHelper中原有的曝光回调，重复设置同一个不会有效果
     *
     * @param exposureHelper  exposureHelper
     * @param exposureCallback 曝光回调 true 拦截 false不拦截
     */
    fun setExposureHelper(exposureHelper: DuExposureHelper, exposureCallback: ((JSONObject) -> Boolean)?) {
        // If the same helper is passed again, nothing is rebound but the callback is still
        // replaced. A new helper releases the old one and is bound now only if already attached;
        // otherwise onAttachedToRecyclerView binds it.
        if (this.exposureHelper != exposureHelper) {
            this.exposureHelper?.release(recyclerView)
            this.exposureHelper = exposureHelper
            recyclerView?.let {
                exposureHelper.bindRecyclerView(it)
                exposureHelper.onVisibleList = ExposureCallback()
            }
        }
        this.exposureCallback = exposureCallback
    }

    /**
     * 曝光位置回调，处理曝光与埋点上报
     */
    inner class ExposureCallback : (List<Int>) -> Unit {
        /**
         * Called by the exposure helper with the currently visible adapter positions.
         */
        override fun invoke(positions: List<Int>) {
            try {
                if (positions.isEmpty()) {
                    ExposureLog.log(recyclerView, "DuDelegateInnerAdapter", "statisticsExposure 方法数据为空")
                    return
                }
                // Drops out-of-range positions; for example, [0, 4, 7] with 5 items becomes [0,
                // 4].
                val realExposureList = positions.filter { position ->
                    if (isPositionInvalid(position)) {
                        return@filter false
                    }
                    recyclerView!!.findViewHolderForAdapterPosition(position)
                    return@filter true
                }
                realExposureList.forEach { position ->
                    val item = items[position]
                    onItemExposed(position, item)
                }
                // Refilters the positions and calls bindPayload on holders that are on screen.
                // Each item's buildItemStatistics result is collected, and null results are
                // dropped.
                if (statisticsEnabled) {
                    val itemsArray = JSONArray()
                    val realExposureListForStatistics = positions.filter { position ->
                        if (isPositionInvalid(position)) {
                            return@filter false
                        }
                        val viewHolder = recyclerView!!.findViewHolderForAdapterPosition(position) as? DuViewHolder<Item>
                        viewHolder?.bindPayload(position, items[position])
                        return@filter true
                    }
                    val dataList = realExposureListForStatistics.map {
                        buildItemStatistics(items[it])
                    }.filterNotNull().toList()
                    dataList.forEach {
                        itemsArray.put(it)
                    }
                    if (itemsArray.length() > 0) {
                        // Sent to exposureCallback as {"itemList": [...]}. Only a true return
                        // intercepts; a null callback or false leads to onStatisticsReported.
                        val data = JSONObject().put("itemList", itemsArray)
                        if (!(exposureCallback?.invoke(data) == true)) {
                            onStatisticsReported(itemsArray)
                        }
                    }
                }

            } catch (e: Exception) {
                // Exceptions are printed, not rethrown, so a failing item stops the rest of that
                // batch without crashing.
                e.printStackTrace()
            }
        }
    }

    /**
     * 监听到某个位置的数据曝光，下标已经排除了无效值
     */
    open fun onItemExposed(position: Int, item: Item?) {}

    /**
     * 构建曝光埋点数据
     *
     * @return 数据实体，为空则忽略
     */
    open fun buildItemStatistics(item: Item?): JSONObject? = null

    /**
     * 曝光埋点数据上报，exposureCallback未拦截时回调
     **/
    open fun onStatisticsReported(itemsArray: JSONArray) {}

    override fun onViewRecycled(holder: DuViewHolder<Item>) {
        super.onViewRecycled(holder)
        // Lets the holder release its own state after the base recycle handling.
        holder.recycle()
    }

    final override fun onViewDetachedFromWindow(holder: DuViewHolder<Item>) {
        super.onViewDetachedFromWindow(holder)
        // Final, so detach handling always reaches the holder's own callback.
        holder.onViewDetachedFromWindow()
    }

    /**
     * 刷新数据，为空时清空
     *
     * @param datas 数据
     */
    fun updateItems(datas: List<Item>?) {
        // Null or empty input clears the list and notifies; any other list replaces the items
        // through setItems.
        if (datas == null || datas.isEmpty()) {
            clearItems(true)
        } else {
            setItems(datas)
        }
    }

}
