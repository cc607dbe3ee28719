/*
 * RecyclerView adapter that gives each item a stable id from its object identity and picks the
 * view type through a list of predicates. createHolder builds the item view from the factory
 * registered for that type and wraps it in a CpDuViewHolder.
 */
package com.torveria.duapp.libs.du_component.recyclerView

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.recyclerview.adapter.DuListAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder

open class CpDuListAdapter<Item> : DuListAdapter<Item>() {
    private val holderKey = ""
    private val defaultCondition: (item: Any?) -> Boolean = { true }
    private val conditions = arrayListOf<(item: Any?) -> Boolean>()
    private val itemFactories = LinkedHashMap<Int, (context: Context) -> CpRvItemView<*>>()

    init {
        setHasStableIds(true)
    }

    /**
     * Uses identity, so the same instance keeps its id across updates, while equal but distinct
     * objects get different ids; positions out of range give NO_ID.
     */
    override fun getItemId(position: Int): Long {
        if (items.isEmpty()) {
            return RecyclerView.NO_ID
        }
        return if (position in 0..<items.size) {
            System.identityHashCode(items[position]).toLong()
        } else RecyclerView.NO_ID
    }

    /**
     * The first matching predicate's hashCode becomes the view type, and it must match an
     * itemFactories key; 0 means that no predicate matched.
     */
    override fun getItemTypeForPosition(position: Int): Int {
        for (condition in conditions) {
            if (condition(items.getOrNull(position))) {
                return condition.hashCode()
            }
        }
        return 0
    }

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): DuViewHolder<Item> {
        // With no factory, or a result that is not a View, a blank View is used, and
        // CpDuViewHolder then skips binding it.
        val view = itemFactories[viewType]?.invoke(parent.context) as? View ?: View(parent.context)
        return CpDuViewHolder<Item>(view, holderKey)
    }
}
