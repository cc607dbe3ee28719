/*
 * Wraps a vlayout DelegateAdapter so that child DuDelegateInnerAdapter instances know their parent
 * and receive the RecyclerView even when added after attachment, and so that view attach and
 * detach events reach the child owning each position, with exceptions sent to
 * AdapterExceptionHandler. When a DuExposureHelper is present, its visible-list callback sorts the
 * visible positions, splits them into runs owned by the same child adapter, and hands each run to
 * reportExposedItems. That method notifies the child of each exposed item and stores the child's
 * statistics JSON in exposedCache unless exposureFilter rejects it. A helper is bound only when a
 * RecyclerView is known: at attach time, or in setExposureHelper if already attached.
 */
package com.torveria.duapp.common.recyclerview.adapter

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.torveria.duapp.common.exception.ExposureDataException
import com.torveria.duapp.common.exposure.DuExposureHelper
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.common.utils.AdapterExceptionHandler
import org.json.JSONArray
import org.json.JSONObject

class DuDelegateAdapter(
    manager: VirtualLayoutManager?
) : DelegateAdapter(manager) {
    /**
     * Set in onAttachedToRecyclerView and nulled in onDetachedFromRecyclerView; attachInnerAdapter
     * and setExposureHelper read it to tell whether the parent is currently attached.
     */
    var recyclerView: RecyclerView? = null
    /**
     * 当前曝光对象
     */
    var exposureHelper: DuExposureHelper? = null
    /**
     * 曝光数据过滤器
     */
    var exposureFilter: ((JSONObject) -> Boolean)? = null

    /**
     * 曝光缓存
     */
    val exposedCache = LinkedHashMap<DuDelegateInnerAdapter<*>, JSONArray>(8, 0.75f, true)

    /**
     * Access-ordered like exposedCache, so each read moves its key to the end of iteration order;
     * it is emptied together with exposedCache at the start of every non-empty visible-list
     * callback.
     */
    val visibleCache = LinkedHashMap<DuDelegateInnerAdapter<*>, JSONArray>(8, 0.75f, true)


    /**
     * The base class registers the child first, then attachInnerAdapter links it to this parent.
     */
    override fun addAdapter(adapter: Adapter<*>?) {
        super.addAdapter(adapter)
        attachInnerAdapter(adapter)
    }

    override fun addAdapters(adapters: MutableList<Adapter<RecyclerView.ViewHolder>>?) {
        super.addAdapters(adapters)
        // A null or empty list still reaches the base class but links nothing.
        adapters?.let {
            if (it.isNotEmpty()) {
                adapters.forEach { adapter ->
                    attachInnerAdapter(adapter)
                }
            }
        }
    }

    /**
     * Children that are not DuDelegateInnerAdapter are ignored; for the others, parentAdapter is
     * set on every call, while the manual attach happens only when the child has no RecyclerView
     * yet and this adapter already has one.
     */
    fun attachInnerAdapter(adapter: Adapter<*>?) {
        if (adapter is DuDelegateInnerAdapter<*>) {
            adapter.parentAdapter = this
            /**
             * 父容器已绑定RecyclerView时，手动为尚未绑定的内部adapter建立对应关系
             */
            if (adapter.recyclerView == null) {
                recyclerView?.let {
                    adapter.onAttachedToRecyclerView(it)
                }
            }
        }
    }

    /**
     * The RecyclerView is recorded before children are attached so that children added later
     * through attachInnerAdapter are attached to the same view.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // Forwards the attach to every child registered so far, including children that are not
        // DuDelegateInnerAdapter.
        repeat(getAdaptersCount()) {
            findAdapterByIndex(it).onAttachedToRecyclerView(recyclerView)
        }
        // A helper set before attachment is bound here; one set afterwards is bound by
        // setExposureHelper instead.
        exposureHelper?.let { helper ->
            helper.bindRecyclerView(recyclerView)
            helper.onVisibleList = { exposedItems: List<Int> ->

                if (exposedItems.isNotEmpty()) {
                    // Clearing here means exposedCache only holds results from the current round
                    // of visible positions.
                    exposedCache.clear()
                    visibleCache.clear()
                    // 拿到所有可见的Item
                    val sortedList = exposedItems.sorted()
                    // A single visible position needs no grouping and is reported on its own.
                    if (sortedList.size == 1) {
                        reportExposedItems(this@DuDelegateAdapter, sortedList)
                        exposedCache.isEmpty()
                        visibleCache.isEmpty()
                    } else {
                        // Example: sorted [3, 4, 5, 9, 10] where 3 to 5 belong to child A and 9 to
                        // 10 to child B; at 9 the child changes, so [3, 4, 5] is reported and a
                        // new run [9] starts, and at 10 the last index is reached, so [9, 10] is
                        // reported.
                        var subGroup0 = ArrayList<Int>()
                        subGroup0 += sortedList[0]

                        // Positions matched by no child give null, and two nulls compare as the
                        // same owner, so they are grouped; reportExposedItems then finds no
                        // DuDelegateInnerAdapter for the run and stores nothing.
                        var preAdapter = findAdapterByPosition(sortedList[0])?.second
                        for (index in 1 until sortedList.size) {
                            val position = sortedList[index]
                            val curAdapter = findAdapterByPosition(position)?.second
                            if (preAdapter === curAdapter) {
                                // 追加
                                subGroup0 += position

                                // 刚好是结尾
                                if (index == exposedItems.size.minus(1)) {
                                    reportExposedItems(this@DuDelegateAdapter, subGroup0)
                                }
                            } else {
                                // 上报
                                reportExposedItems(this@DuDelegateAdapter, subGroup0)
                                // When the owner changes exactly at the last position, that
                                // position forms a one-item run and is reported at once, since the
                                // loop ends before the new run could be reported; for [3, 4, 9]
                                // with 9 in another child this reports [3, 4] and then [9].
                                if (index == exposedItems.size.minus(1)) {
                                    val subGroup1 = ArrayList<Int>()
                                    subGroup1 += position

                                    reportExposedItems(this@DuDelegateAdapter, subGroup1)
                                }

                                subGroup0 = ArrayList()
                                subGroup0 += position
                                preAdapter = curAdapter
                            }
                        }
                        exposedCache.isEmpty()
                        visibleCache.isEmpty()
                    }
                }
            }
        }
    }

    /**
     * Children are detached and the helper is released with this RecyclerView before the reference
     * is cleared.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        repeat(getAdaptersCount()) {
            findAdapterByIndex(it).onDetachedFromRecyclerView(recyclerView)
        }
        exposureHelper?.release(recyclerView)
        // With the reference cleared, attachInnerAdapter no longer attaches newly added children
        // to a detached view.
        this.recyclerView = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // A holder that is not bound to a position has -1 here and is skipped. Exceptions from
        // children go to AdapterExceptionHandler.onException instead of propagating out of the RecyclerView
        // callback.
        val position = holder.adapterPosition
        if (position >= 0) {
            // The safe cast gives null when no child covers the position, and the event is then
            // dropped.
            val adapter = findAdapterByPosition(position)?.second as? RecyclerView.Adapter<RecyclerView.ViewHolder>
            adapter?.let {
                if (adapter is DuDelegateInnerAdapter<*> && holder is DuViewHolder<*>) {
                    try {
                        adapter.onViewAttachedToWindow(holder)
                    } catch (e: Exception) {
                        AdapterExceptionHandler.onException?.invoke(e)
                    }
                } else {
                    try {
                        adapter.onViewAttachedToWindow(holder)
                    } catch (e: Exception) {
                        AdapterExceptionHandler.onException?.invoke(e)
                    }
                }
            }
        }
    }

    /**
     * Mirrors onViewAttachedToWindow: holders without a position are skipped, the event goes to
     * the child owning the position, and exceptions reach AdapterExceptionHandler.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val position = holder.adapterPosition
        if (position >= 0) {
            val adapter = findAdapterByPosition(position)?.second as? RecyclerView.Adapter<RecyclerView.ViewHolder>
            adapter?.let {
                if (adapter is DuDelegateInnerAdapter<*> && holder is DuViewHolder<*>) {
                    try {
                        adapter.onViewDetachedFromWindow(holder)
                    } catch (e: Exception) {
                        AdapterExceptionHandler.onException?.invoke(e)
                    }
                } else {
                    try {
                        adapter.onViewDetachedFromWindow(holder)
                    } catch (e: Exception) {
                        AdapterExceptionHandler.onException?.invoke(e)
                    }
                }
            }
        }
    }

    /**
     * Insertion at an index links the child the same way as appending does.
     */
    override fun addAdapter(index: Int, adapter: Adapter<*>?) {
        super.addAdapter(index, adapter)
        attachInnerAdapter(adapter)
    }

    /**
     * 重新设置InnerAdapter的父容器引用
     */
    override fun addAdapters(index: Int, adapters: MutableList<Adapter<RecyclerView.ViewHolder>>?) {
        super.addAdapters(index, adapters)
        // A null or empty list reaches the base class but links nothing.
        adapters?.let {
            if (it.isNotEmpty()) {
                adapters.forEach { adapter ->
                    attachInnerAdapter(adapter)
                }
            }
        }
    }

    companion object {
        /**
         * exposureFilter is reset on every call, even when value is the current helper; a
         * different helper replaces the old one after the old one is released with the current
         * RecyclerView, which is null when detached.
         */
        fun setExposureHelper(self: DuDelegateAdapter, value: DuExposureHelper?) {
            self.exposureFilter = null
            if (self.exposureHelper != value) {
                self.exposureHelper?.release(self.recyclerView)
                self.exposureHelper = value
                // When not attached, the new helper is only stored, and onAttachedToRecyclerView
                // binds it later.
                self.recyclerView?.let {
                    value?.let { helper ->
                        helper.bindRecyclerView(it)
                        // Same sorting, cache clearing and run grouping as the callback installed
                        // in onAttachedToRecyclerView, applied through self.
                        helper.onVisibleList = { exposedItems: List<Int> ->

                            if (exposedItems.isNotEmpty()) {
                                self.exposedCache.clear()
                                self.visibleCache.clear()
                                // 拿到所有可见的Item
                                val sortedList = exposedItems.sorted()
                                if (sortedList.size == 1) {
                                    reportExposedItems(self, sortedList)
                                    self.exposedCache.isEmpty()
                                    self.visibleCache.isEmpty()
                                } else {
                                    var subGroup0 = ArrayList<Int>()
                                    subGroup0 += sortedList[0]

                                    var preAdapter = self.findAdapterByPosition(sortedList[0])?.second
                                    for (index in 1 until sortedList.size) {
                                        val position = sortedList[index]
                                        val curAdapter = self.findAdapterByPosition(position)?.second
                                        if (preAdapter === curAdapter) {
                                            // 追加
                                            subGroup0 += position

                                            // 刚好是结尾
                                            if (index == exposedItems.size.minus(1)) {
                                                reportExposedItems(self, subGroup0)
                                            }
                                        } else {
                                            // 上报
                                            reportExposedItems(self, subGroup0)
                                            if (index == exposedItems.size.minus(1)) {
                                                val subGroup1 = ArrayList<Int>()
                                                subGroup1 += position

                                                reportExposedItems(self, subGroup1)
                                            }

                                            subGroup0 = ArrayList()
                                            subGroup0 += position
                                            preAdapter = curAdapter
                                        }
                                    }
                                    self.exposedCache.isEmpty()
                                    self.visibleCache.isEmpty()
                                }
                            }
                        }
                    }
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun reportExposedItems(self: DuDelegateAdapter, items: List<Number>) {
            try {
                val instance = self.findAdapterByPosition(items[0].toInt())?.second
                if (instance is DuDelegateInnerAdapter<*>) {
                    val positionArray = JSONArray()
                    val acceptedItems = ArrayList<Number>().apply {
                        items.forEach {
                            val position = it.toInt()
                            // Positions outside the current item range are dropped; with itemCount
                            // 10 only 0 to 9 are kept.
                            if (position in 0..self.itemCount.minus(1)) {
                                // findOffsetPosition turns the adapter-wide position into the
                                // index inside the child's own items.
                                val offsetPosition = self.findOffsetPosition(position)
                                val holder = instance.recyclerView?.findViewHolderForAdapterPosition(position)
                                if (holder is DuViewHolder<*>) {
                                    instance.items[offsetPosition]
                                }
                                add(it)
                            }
                        }
                    }
                    val exposedItems = ArrayList<JSONObject>()
                    for (item in acceptedItems) {
                        val position = item.toInt()
                        val offsetPosition = self.findOffsetPosition(position)
                        val adapter = self.findAdapterByPosition(position)?.second
                        // Offsets for which isPositionInvalid returns true are skipped before
                        // items is indexed; for the rest, onItemExposed runs first, and a null
                        // statistics object adds nothing to the list.
                        if (adapter is DuDelegateInnerAdapter<*>) {
                            if (adapter.isPositionInvalid(offsetPosition) || adapter.isPositionInvalid(offsetPosition)) {
                                continue
                            }
                            (adapter as DuDelegateInnerAdapter<Any?>).onItemExposed(offsetPosition, adapter.items[offsetPosition])
                            (adapter as DuDelegateInnerAdapter<Any?>).buildItemStatistics(adapter.items[offsetPosition])?.let { exposedItems.add(it) }
                        }
                    }
                    exposedItems.forEach { jsonObject ->
                        positionArray.put(jsonObject)
                    }

                    // When no item produced statistics, nothing is cached for this child in this
                    // round.
                    if (positionArray.length() > 0) {
                        val model = JSONObject()
                            .put("itemList", positionArray)
                        // The check is against false, so a missing filter or a filter that returns
                        // true both store the array; only an explicit false rejects it.
                        if (self.exposureFilter?.invoke(model) != false) {
                            // The array is keyed by the child, so a later run for the same child
                            // in the same round would replace it.
                            self.exposedCache[instance] = positionArray
                        }
                    }
                }
            } catch (e: Exception) {
                // Every exception is printed and wrapped in ExposureDataException, so exposure
                // reporting never throws out of the visible-list callback.
                e.printStackTrace()
                AdapterExceptionHandler.onException?.invoke(ExposureDataException(e))
            }
        }
    }
}
