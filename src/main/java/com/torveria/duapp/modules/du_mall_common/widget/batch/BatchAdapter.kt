/*
 * Tracks a multi-item selection over the adapter's items, capped by selectLimit and optionally
 * narrowed by selectableFilter. Items that are set or appended are mirrored into items2. Bound
 * AbsBatchView rows get a listener that toggles their item in the selectedItems state flow and
 * refreshes the row. Each change fires onSelectionChanged, which allSelectStatus turns into
 * isAllSelected values, while refused additions reach exceedLimit.
 */
package com.torveria.duapp.modules.du_mall_common.widget.batch

import android.view.View
import com.torveria.duapp.common.component.module.DuModuleAdapter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow

 class BatchAdapter<T : Any>() : DuModuleAdapter(0) {
    var selectableFilter: ((T) -> Boolean)? = null
    var selectLimit = 50

    // 选择变化时的回调
    @JvmField
    var onSelectionChanged: (() -> Unit)? = null
    private var onExceedLimit: (() -> Unit)? = null
    val items2 = ArrayList<T>()
    val selectedItems = MutableStateFlow<Set<T>>(HashSet())
    /**
     * 观察全选状态的流
     */
    fun allSelectStatus(): Flow<Boolean> {
        return callbackFlow {
            // Only one collector is served: a new collection overwrites this callback, and closing
            // any collector clears it.
            onSelectionChanged = {
                trySend(isAllSelected())
            }
            awaitClose { onSelectionChanged = null }
        }
    }
    /**
     * 观察超过选择上限通知的流
     */
    fun exceedLimit(): Flow<Int> {
        return callbackFlow {
            onExceedLimit = {
                trySend(selectLimit)
            }
            awaitClose { onExceedLimit = null }
        }
    }

    /**
     * True when the selection has reached selectLimit or covers as many items as pass the filter;
     * e.g. limit 50, 3 selectable, 3 selected gives true, and an empty list gives true.
     */
    fun isAllSelected(): Boolean {
        val selectedSet = selectedItems.value
        val selectableObjects = items2.filter { selectableFilter?.invoke(it) ?: true }
        return !(selectedSet.size < selectLimit && (selectedSet.size < selectableObjects.size))
    }

     override fun appendItems(items: List<Any?>) {
         super.appendItems(items)
         // mapNotNull drops null entries; the erased cast to T does not filter by type.
         items2.addAll(items.mapNotNull { it as? T })
         onSelectionChanged?.invoke()
     }

    override fun setItems(items: List<Any?>) {
        super.setItems(items)
        items2.clear()
        items2.addAll(items.mapNotNull { it as? T })
        // Replacing the list clears the selection, while appending keeps it.
        selectedItems.value = emptySet()
        onSelectionChanged?.invoke()
        notifyDataSetChanged()
    }

     override fun bindItemView(itemView: View, position: Int, item: Any?) {
         val hasSelect = itemView is AbsBatchView<*>
        if (hasSelect) {
            (itemView as AbsBatchView<T>).selectListener = { item ->
                item?.let {
                    val updatedItems = selectedItems.value.toMutableSet()
                    // isFull is the row's new checked state: false after removing, true after
                    // adding, and false when the add is refused.
                    val isFull = if (updatedItems.remove(it)) {
                        false
                    } else if (!isAllSelected()) {
                        updatedItems.add(it)
                        true
                    } else {
                        onExceedLimit?.invoke()
                        false
                    }
                    selectedItems.value = updatedItems
                    onSelectionChanged?.invoke()
                    itemView.setSelectedState(isFull)
                }
            }
        }
        super.bindItemView(itemView, position, item)
        if (hasSelect) {
            val data = item as? T ?: return
            (itemView as AbsBatchView<T>).setSelectedState(selectedItems.value.contains(data))
        }
    }
     inner class SelectPlusFlow(private val upstream: Flow<Set<T>>, private val accumulator: (acc: Any?, value: Any) -> Any) : Flow<Any?> {
         private val seed: Any? = 0
        /**
         * Each upstream set is folded from seed 0 with accumulator and the result emitted, so
         * {a,b} yields accumulator(accumulator(0,a),b).
         */
        override suspend fun collect(collector: FlowCollector<Any?> ) {
            upstream.collect { selectSet ->
                val result = selectSet.fold(seed, accumulator)
                collector.emit(result)
            }
        }
    }
}
