package com.torveria.duapp.common.component.module

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil

/**
 * What a module adapter offers to its delegate, its item views (ItemPositionHelper) and its
 * callers: the items, their view types and their positions within a group of one type.
 */
interface ModuleAdapter {

    fun getItemCount(): Int

    fun getItem(position: Int): Any?

    fun refreshItem(position: Int)

    fun <V, M> registerItem(
        clazz: Class<M>,
        @LayoutRes layout: Int = 1,
        key: String? = null,
        spanSize: Int = -1,
        isFullSpan: Boolean = true,
        innerSpaceModel: Any? = null,
        itemSpace: ItemSpace? = null,
        ctor: (ViewGroup) -> V
    ) where V : View, V : ValueObserver<in M>

    fun findClasses(key: String): List<Class<*>>

    fun findPositionInType(position: Int, key: String): Int

    fun findTypeIndex(typeName: String): Int

    fun getItemTypeName(position: Int): String

    fun getSpanCount(): Int

    fun getSpanSize(position: Int): Int

    fun getHeaderCount(): Int

    /** Number of items whose view type belongs to the group [key]. */
    fun getGroupItemCount(key: String): Int = findTypeIndex(key)

    /** Adapter position of this adapter's first item in the RecyclerView. */
    fun getStartPosition(): Int = getHeaderCount()

    /** List updates that go through the adapter's own diffing (NormalModuleAdapter.updateItems). */
    object DiffUpdater {
        /** Puts [items] in the adapter and commits the changes that [diffCallback] finds. */
        fun updateItemsAsLazyAndCommit(adapter: NormalModuleAdapter, items: List<Any>, diffCallback: DiffUtil.Callback) {
            adapter.updateItems(items, diffCallback, null)
        }
    }
}

/** The items a ModuleAdapterDelegate reads, as its adapter holds them now. */
interface ModuleDataSource {
    fun getCount(): Int

    fun getItem(position: Int): Any?
}

/** Item views that release their state when their holder is recycled. */
interface ModuleViewRecycleListener {
    fun onViewRecycled()
}
