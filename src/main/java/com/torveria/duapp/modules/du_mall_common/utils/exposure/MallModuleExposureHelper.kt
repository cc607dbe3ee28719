/*
 * Tracks exposure of a module list, where each exposed entry pairs a module index, counted from
 * the adapter's start position, with that module's data from the ModuleAdapter. When the
 * delegate's exposure callback fires with the newly exposed pairs, visible children that are
 * Callback2 or ExposureObserver and whose index is in the list are notified first. Then each
 * registered group callback runs with the pairs whose data class belongs to its group type. Last,
 * the whole list goes to onExposureCallback. Item identity compares module data only, never the
 * index.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import callback2.Callback2
import com.torveria.duapp.common.component.module.ExposureObserver
import com.torveria.duapp.common.component.module.ModuleAdapter
import app.log2.AppLogger

/**
 * 模块列表的曝光helper，曝光数据为(模块索引, 模块数据)
 */
class MallModuleExposureHelper(
    owner: LifecycleOwner,
    recyclerView: RecyclerView,
    moduleAdapter: ModuleAdapter,
    autoResume: Boolean
) : MallRecyclerViewExposureHelper<Pair<Int, Any>>(
    owner,
    recyclerView,
    moduleAdapter as RecyclerView.Adapter<*>,
    null
) {
    private val moduleAdapter = moduleAdapter
    /**
     * Keyed by group type; LinkedHashMap iteration follows insertion order, so group callbacks
     * fire in the order they were added, each receiving null and the matching (position in type,
     * data) pairs.
     */
    private val groupCallbacks: LinkedHashMap<String, (kotlin.Any?, List<Pair<kotlin.Int, kotlin.Any>>) -> Unit> =
        linkedMapOf()
    private val logTag = "MallModuleExposureHelper"
    /**
     * Called after child and group handling with the full exposed list; when null, that last step
     * is skipped.
     */
    var onExposureCallback: ((List<Pair<kotlin.Int, kotlin.Any>>) -> Unit)? = null

    /** Delays each exposure pass by [delay] ms (the delegate's exposureDelay). */
    fun setDelay(delay: Long) {
        exposureDelegate.exposureDelay = delay
    }
    /**
     * Both offsets return 0, and offsetBottom shares the same function instance as offsetTop.
     */
    val offsetTop: () -> Int = NONE_OFFSET
    val offsetBottom: () -> Int = offsetTop

    init {
        // The suspension is lifted here only when autoResume is true.
        if (autoResume){
            setSuspended(false)
        }
        exposureDelegate.apply {
            exposureCallback = { exposuredItemList ->
                // 子View曝光
                for (i in 0 until recyclerView.childCount) {
                    // Children are matched to exposed entries by module index, for example start
                    // position 2 and adapter position 5 give index 3.
                    val view = recyclerView.getChildAt(i)
                    if (view is Callback2) {
                        // Callback2 children use the adapter position, while ExposureObserver
                        // children below use the layout position.
                        val position = recyclerView.getChildAdapterPosition(view) - moduleAdapter.getStartPosition()
                        val index = exposuredItemList.indexOfFirst { it.first == position }
                        if (index >= 0) {
                            view.run()
                        }
                    } else if (view is ExposureObserver) {
                        val position = recyclerView.getChildLayoutPosition(view) - moduleAdapter.getStartPosition()
                        val index = exposuredItemList.indexOfFirst { it.first == position }
                        if (index >= 0) {
                            view.onExposure()
                        }
                    }
                }
                // groupType曝光逻辑
                groupCallbacks.forEach {
                    val groupType = it.key
                    val callback = it.value
                    // An exposed item joins the group only if its exact runtime class is in this
                    // collection, because contains compares Class objects.
                    val groupClass = moduleAdapter.findClasses(groupType)
                    if (groupClass.isEmpty()) {
                        // A group type with no classes is logged and skipped, and its callback is
                        // not run.
                        AppLogger.warn("$logTag can not find groupType: $groupType")
                    } else {
                        // 拿到曝光的单子
                        val groupList =
                            exposuredItemList.mapNotNull { (exposurePosition, item) ->
                                if (groupClass.contains(item.javaClass)) {
                                    // The module index is replaced by what findPositionInType
                                    // returns for this group type.
                                    moduleAdapter.findPositionInType(exposurePosition, groupType) to item
                                } else {
                                    null
                                }
                            }
                        if (groupList.any()) {
                            groupList.map { it.first }
                            // Runs only when at least one exposed item belongs to the group.
                            callback.invoke(null, groupList)
                        }
                    }
                }
                // 对外业务回调
                onExposureCallback?.invoke(exposuredItemList)

            }
        }
    }

    // 根据mallAdapter，重新封装item，模块索引(0开始)和项目
    override fun getItemKey(position: Int, view: View): Pair<Int, Any>? {
        // A negative adapter position falls back to the layout position, so a view whose adapter
        // position is unavailable still gets an index.
        val adapterPosition = recyclerView.getChildAdapterPosition(view)
        val index = if (adapterPosition < 0) {
            val layoutPosition = recyclerView.getChildLayoutPosition(view)
            AppLogger.warn("$logTag error layoutPosition: $layoutPosition,adapterPosition: $adapterPosition")
            layoutPosition - moduleAdapter.getStartPosition()
        } else {
            adapterPosition - moduleAdapter.getStartPosition()
        }
        // Returns null when the adapter has no module at the computed index, so the view yields no
        // key.
        val exchangeItem = moduleAdapter.getItem(index) ?: return null
        return index to exchangeItem
    }

    // 重写比较逻辑，优先使用ItemSameChecker比较数据
    override fun isSameItem(oldItem: Pair<Int, Any>, newItem: Pair<Int, Any>): Boolean {
        // The casts only widen to Pair<*, *> so second can be tested against ItemSameChecker. The
        // index in first is never compared, so the same data at a new index counts as the same
        // item.
        oldItem as Pair<*, *>
        newItem as Pair<*, *>
        // isSame is used only when both sides implement ItemSameChecker; a mixed pair falls back
        // to equals.
        return if (oldItem.second is ItemSameChecker && newItem.second is ItemSameChecker) {
            (oldItem.second as ItemSameChecker).isSame(newItem.second as ItemSameChecker)
        } else {
            oldItem.second == newItem.second
        }
    }

    // 重写item方法，返回为index+module数据
    override fun getItem(position: Int): Pair<Int, Any>? {
        // The position is used as the module index as is, without subtracting getStartPosition,
        // and null comes back when the adapter has no module there.
        val addIndex = position
        val exchangeItem = moduleAdapter.getItem(addIndex) ?: return null
        return position to exchangeItem
    }
}
