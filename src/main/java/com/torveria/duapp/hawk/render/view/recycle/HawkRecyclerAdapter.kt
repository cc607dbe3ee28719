/*
 * Binds adapter positions to cells whose content is rendered lazily by the mount executor's
 * surface instead of being built here. onCreateViewHolder makes an empty HawkRecyclerCellView.
 * onBindViewHolder sizes it from cellInfoMap, records it in the executor's maps under the
 * recycler's view id and the position, and calls performLazyRenderItem. It passes flag 0 for an
 * empty cell and 1 for a cell that already holds an item view. cellInfoMap and itemCount are
 * shared state that a caller fills before binding, since view types, sizes and the count are all
 * read from them.
 */
package com.torveria.duapp.hawk.render.view.recycle

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext
import action.AppLogBridge
import java.util.concurrent.ConcurrentHashMap

class HawkRecyclerAdapter(val recyclerView: HawkRecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed by adapter position. A missing position yields view type -1 and leaves the cell's
     * previous size in place.
     */
    val cellInfoMap: MutableMap<Int, ItemDataInfo> = mutableMapOf()
    val extraInfoMap: MutableMap<Any, Any> = mutableMapOf()

    init {
        setHasStableIds(true)
    }

    @JvmField
    var itemCount: Int = 0

    override fun getItemViewType(position: Int): Int {
        val info = cellInfoMap[position] ?: return -1
        return info.type
    }



    override fun getItemCount(): Int = itemCount

    /**
     * Ids equal positions, so an item's identity is its index, not its content.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    // 获取当前 context 对应的 RecycleMutationExecutor
    fun getMountInfo() : RecycleMutationExecutor? {
        // Throws when the context is not a HawkRuntimeContext. Yields null when the UI manager or
        // mounting manager is absent, and binding then sends no render request.
        val context = recyclerView.context
        val hawkContext = context as? HawkRuntimeContext
            ?: throw IllegalStateException("异常，当前context 不是ThemeHawkContext")
        return hawkContext.hawkContext.hawkUIManager?.mountingManager?.getRecyclerView(hawkContext.slot)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        AppLogBridge.logDebug("HawkRecyclerAdapter", "onCreateViewHolder  viewType ${viewType}")
        // Starts empty; the item view is attached later by the callback stored during binding.
        val cellView = HawkRecyclerCellView(parent.context)
        cellView.setDataInfoMap(cellInfoMap)
        return HawkRecyclerCommonViewHolder(cellView, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as HawkRecyclerCommonViewHolder
        AppLogBridge.logDebug("HawkRecyclerAdapter", "指令调试 onBindViewHolder. " +
                " position: ${position}  viewType: ${viewHolder.viewType}")

        val hawkRecyclerCellView = viewHolder.itemView as HawkRecyclerCellView
        val dataInfo = cellInfoMap[position]
        if(dataInfo != null){
            hawkRecyclerCellView.layoutWidth = dataInfo.width
            hawkRecyclerCellView.layoutHeight = dataInfo.height
            hawkRecyclerCellView.requestLayout()
        }
        hawkRecyclerCellView.currentIndex = position
        // putAll only adds or overwrites, so keys dropped from cellInfoMap survive in the cell's
        // copy.
        hawkRecyclerCellView.setDataInfoMap(cellInfoMap)


        val viewType = getItemViewType(position)
        var haveChild  = hawkRecyclerCellView.childCount
        // A child means this cell was filled before, so its item view is re-rendered in place
        // rather than created.
        if(haveChild > 0){
            //update
            hawkRecyclerCellView.mutationType = 1
            val itemView = hawkRecyclerCellView.getChildAt(0) as HawkRecyclerItemView
            val mountInfo = getMountInfo()
            if(mountInfo != null){
                val id = recyclerView.id
                val map = mountInfo.cellViews

                if(!map.contains(id)){
                    map[id] = ConcurrentHashMap()
                }
                // cellViews is keyed by recycler id and then by position, so one executor can
                // track several recyclers, and rebinding a position replaces the stored cell.
                val cellMap = map[id]
                cellMap?.let {
                    cellMap[position] = hawkRecyclerCellView
                    hawkRecyclerCellView.itemId = itemView.id
                    AppLogBridge.logError("b", "指令调试 发送一个update指令 position ${position}. itemViewId= ${itemView.id}")
                    val hawkUIManager = mountInfo.mounter.surface
                    hawkUIManager.performLazyRenderItem(id,position, hawkRecyclerCellView.itemHolder, 1)
                }
            }
            if(itemView.parent != hawkRecyclerCellView){
                (itemView.parent as? ViewGroup)?.removeView(itemView)
                AppLogBridge.logDebug("HawkRecyclerAdapter", "测试宽度.  复用的view ${itemView.measuredWidth}. ${itemView.width}")
                hawkRecyclerCellView.addView(itemView)
            }


        }else{
            //create
            hawkRecyclerCellView.mutationType = 0
            val mountInfo = getMountInfo()
            if(mountInfo != null){
                val id = recyclerView.id
                // Stored, not run now. When invoked it empties the cell and attaches the given
                // item view, tagged with the view type captured at this bind.
                val onSuccess : (HawkRecyclerItemView) -> Unit = { itemView ->
                    if(hawkRecyclerCellView.childCount!= 0){
                        hawkRecyclerCellView.removeAllViews()
                    }
                    if(itemView.parent != hawkRecyclerCellView){
                        (itemView.parent as? ViewGroup)?.removeView(itemView)
                        itemView.let {
                            it.itemViewType = viewType
                            hawkRecyclerCellView.addView(itemView)
                        }
                    }
                }

                if(!mountInfo.cellViews.containsKey(id)){
                    mountInfo.cellViews[id] = ConcurrentHashMap()
                    mountInfo.mutationCallbacks[id] = ConcurrentHashMap()
                }
                mountInfo.cellViews[id]?.let {
                    it[position] = hawkRecyclerCellView
                    val callbacks = mountInfo.mutationCallbacks[id]
                    callbacks?.let {
                        // Keyed by position, so a second bind of the same position before
                        // rendering finishes replaces this callback.
                        callbacks[position] = onSuccess
                        AppLogBridge.logError("b", "发送一个create指令 position ${position}")
                        val hawkUIManager = mountInfo.mounter.surface
                        hawkUIManager.performLazyRenderItem(id,position,hawkRecyclerCellView.itemHolder, 0)
                    }
                }
            }

        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as HawkRecyclerCommonViewHolder
        super.onViewRecycled(viewHolder)
        AppLogBridge.logDebug("HawkRecyclerAdapter", "指令调试  onViewRecycled.  ${viewHolder.adapterPosition}")
    }
}
