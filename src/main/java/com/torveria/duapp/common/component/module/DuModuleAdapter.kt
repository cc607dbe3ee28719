/*
 * Serves one vlayout section from a list of arbitrary model objects. View types, holder creation,
 * binding and span sizing all go through a ModuleAdapterDelegate, whose data source reads this
 * adapter's items. setItems and updateItems replace the list either with a DiffUtil diff or with a
 * full refresh. onCreateLayoutHelper chooses a grid or linear helper from the delegate's span
 * count and caches it, and getStartPosition reads that helper's range start. On attach, the
 * RecyclerView is handed to the delegate, the spacing decoration is installed, and pool limits are
 * raised for types registered with large cache sizes.
 */
package com.torveria.duapp.common.component.module

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.Cantor
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder

@Suppress("UNCHECKED_CAST")
open class DuModuleAdapter(
    private val cantorSeed: Int = 0,
    private val diffEnabled: Boolean = false
) : DuDelegateInnerAdapter<Any?>(),
    ModuleAdapter {
    /**
     * The data source reads items live, so the delegate always sees the current list. getItem
     * returns null past the end instead of throwing.
     */
    val delegate = ModuleAdapterDelegate(this, object : ModuleDataSource {
        override fun getCount(): Int = items.size

        override fun getItem(position: Int): Any? = items.getOrNull(position)
    }, 0)
    /**
     * Recorded from the delegate only when the layout helper is first built.
     */
    private var spanCount: Int = 1
    /**
     * Null until onCreateLayoutHelper runs, then reused for the adapter's lifetime.
     * getStartPosition logs when it is still null.
     */
    private var layoutHelper: LayoutHelper? = null
    override fun findClasses(key: String): List<Class<*>> {
        return delegate.getClassesForKey(key)
    }

    override fun findPositionInType(position: Int, key: String): Int =
        delegate.getPositionInKey(position, key)


    override fun findTypeIndex(typeName: String): Int = delegate.countItemsForKey(typeName)

    /** Items of this adapter come first in their section: there are no headers. */
    override fun getHeaderCount(): Int = 0

    override fun getSpanSize(position: Int): Int = getSpanSizeForPosition(position)

    /**
     * The registered layoutId doubles as the RecyclerView view type, so createItemHolder receives
     * it back as viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return delegate.getViewTypeByPosition(position).layoutId
    }

    override fun getItemTypeName(position: Int): String {
        return delegate.getViewTypeByPosition(position).groupType
    }

    override fun refreshItem(position: Int) {
        if (isPositionInvalid(position)) {
            return
        }
        // A non-null payload makes this a partial-change notification rather than a plain
        // full-item change.
        notifyItemChanged(position, "")
    }

    override fun setItems(list: List<Any?>) {
        // Diffing needs an old list to compare against. With diffing off, or on the first fill,
        // the list is swapped and fully refreshed. Nothing happens when the new list equals the
        // current one.
        if (diffEnabled && items.size > 0) {
            // The diff is computed before the old contents are cleared, and its notifications are
            // dispatched only after items holds the new list.
            val diffResult = DiffUtil.calculateDiff(RvDiffCallback(items, list))
            items.clear()
            items.addAll(list)
            diffResult.dispatchUpdatesTo(this)
        } else if (list != items) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Like setItems, but a non-empty list is always diffed, optionally with the caller's diff
     * callback. When listUpdateCallback is given, the updates go there and this adapter itself is
     * not notified.
     */
    fun updateItems(
        items: List<Any?>,
        diff: DiffUtil.Callback?,
        listUpdateCallback: ListUpdateCallback?
    ) {
        // An empty current list skips diffing and falls through to the equality check and full
        // refresh.
        if (this.items.size > 0) {
            val diffResult = DiffUtil.calculateDiff(diff ?: RvDiffCallback(this.items, items))
            this.items.clear()
            this.items.addAll(items)
            if (listUpdateCallback != null) {
                diffResult.dispatchUpdatesTo(listUpdateCallback)
            } else {
                diffResult.dispatchUpdatesTo(this)
            }
        } else if (items != this.items) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    override fun createItemHolder(group: ViewGroup, viewType: Int): DuViewHolder<Any?> {
        // The delegate builds the item view. The tag set under holderTagKey is what findItemHolder
        // later reads, so the view can learn its own positions.
        val holder = MDuViewHolder(delegate.createViewHolder(group, viewType))
        val itemView = holder.itemView
        itemView.setTag(
            holderTagKey,
            ItemPositionHelper(this, holder, itemView, delegate, viewType)
        )
        return holder
    }

    open fun bindItemView(
        holderItemView: View,
        position: Int,
        data: Any?
    ) {
        // A null item is not bound at all, so the view keeps whatever it showed before.
        delegate.bindView(holderItemView, position, data ?: return)
    }

    inner class MDuViewHolder(itemView: View) : DuViewHolder<Any?>(itemView) {
        override fun onBind(position: Int, data: Any?) {
            bindItemView(containerView, position, data)
        }

        override fun recycle() {
            val view = containerView
            // Only views implementing ModuleReleasable get a chance to free resources when the
            // holder is recycled.
            if (view is ModuleReleasable) {
                view.release()
            }
        }
    }

    override fun getStartPosition(): Int {
        if (layoutHelper == null) {
            ModuleAdapterDelegate.logMessage(delegate, "getStartPosition can not found layoutHelper")
        }
        // A negative range start is clamped to 0, and 0 is returned before any helper exists.
        return layoutHelper?.rangeStart?.coerceAtLeast(0) ?: 0
    }

    override fun getSpanCount(): Int {
        return delegate.getGridSpanLookup().first
    }

    override fun getSpanSizeForPosition(position: Int): Int {
        return delegate.getGridSpanLookup().second.getSpanSize(position)
    }


    /**
     * Returns the position's span index within its row, using the span count the delegate reports.
     * The position is passed through unshifted.
     */
    fun getCachedSpanIndex2(position: Int): Int {
        val searchResult = delegate.getGridSpanLookup()
        return searchResult.second.getCachedSpanIndex(position, searchResult.first)
    }


    override fun onCreateLayoutHelper(): LayoutHelper {
        // Returning the cached helper keeps one instance, and its bound span lookup, across
        // repeated calls.
        layoutHelper?.let { return it }
        val searchResult = delegate.getGridSpanLookup()
        spanCount = searchResult.first
        val lookup = searchResult.second
        // A span count of 1 or less gives a plain linear list. For example, a span count of 2
        // gives a two-column grid whose span sizes come from the delegate's lookup, with
        // auto-expand turned off.
        return if (spanCount > 1) {
            ModuleGridLayoutHelper(spanCount).apply {
                setAutoExpand(false)
                spanSizeLookup = DelegateSpanSizeLookup(lookup)
            }.also {
                layoutHelper = it
            }
        } else {
            LinearLayoutHelper().also {
                layoutHelper = it
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        delegate.recyclerView = recyclerView
        delegate.gridSpaceDecoration?.apply {
            // Removing first keeps the decoration from being added twice if the adapter is
            // attached again.
            recyclerView.removeItemDecoration(this)
            recyclerView.addItemDecoration(this)
        }
        delegate.keySpanPairs.forEach {
            val first = it.first
            val second = it.second
            // only view types that need more than 5 cached views get a larger pool
            if (first >= 0 && second > 5) {
                // Pairs the registered type with cantorSeed into a single id through vlayout's
                // Cantor, then raises that id's pool limit to the requested count.
                val cantor = Cantor.getCantor(first.toLong(), cantorSeed.toLong()).toInt()
                recyclerView.recycledViewPool.setMaxRecycledViews(cantor, second)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        delegate.gridSpaceDecoration?.apply {
            // Goes through the delegate's stored RecyclerView, so that reference is cleared only
            // afterwards.
            delegate.recyclerView
                ?.removeItemDecoration(this)
        }
        delegate.recyclerView = null
    }

    override fun <V, M> registerItem(
        modelClass: Class<M>,
        layoutId: Int,
        key: String?,
        spanSize: Int,
        shouldBindParent: Boolean,
        itemSpace: Any?,
        space: ItemSpace?,
        factory: (ViewGroup) -> V
    ) where V : View, V : ValueObserver<in M> {
        // The two nulls fill delegate parameters that this registration path does not expose.
        delegate.registerView(modelClass, layoutId, key, spanSize, shouldBindParent, itemSpace, null, null, space, factory)
    }
}
