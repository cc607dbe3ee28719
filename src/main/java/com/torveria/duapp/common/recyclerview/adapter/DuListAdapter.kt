/*
 * Keeps a list of items for a RecyclerView and leaves holder creation to subclasses through
 * createHolder. Every bind is range-checked with isInvalidPosition and runs onBeforeBind before
 * bindHolder or bindHolderWithPayloads. onCreateViewHolder attaches click and long-click listeners
 * to child views whose ids are in childClickIds and childLongClickIds, so those ids must be added
 * before holders are created. onAttachedToRecyclerView stores the RecyclerView for later holder
 * lookups and needs a layout manager already set.
 */
package com.torveria.duapp.common.recyclerview.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.common.exception.BaseAdapterDataException
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.common.utils.AdapterExceptionHandler

abstract class DuListAdapter<Item> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until onAttachedToRecyclerView runs, so lookups through it need the adapter to be
     * attached.
     */
    var recyclerView: RecyclerView? = null
    /**
     * The backing list; getItemCount returns its size, and callers that change it must send the
     * matching notify calls themselves.
     */
    val items = ArrayList<Item>()
    /**
     * Ids are read only in onCreateViewHolder, so ids added later reach only holders created after
     * that.
     */
    val childClickIds = HashSet<Int>()// 要实现点击事件的子view viewid
    val childLongClickIds = HashSet<Int>() // 要实现长按事件的view

    final override fun getItemViewType(position: Int): Int {
        // Out-of-range positions fall back to the framework default type 0; valid ones ask the
        // subclass.
        return if (isInvalidPosition(position)) {
            super.getItemViewType(position)
        } else {
            getItemTypeForPosition(position)
        }
    }

    fun isInvalidPosition(position: Int): Boolean {
        // With 3 items, positions 0 to 2 are valid, while 3 and RecyclerView.NO_POSITION (-1) are
        // invalid.
        return items.isEmpty() || position < 0 || position >= items.size
    }

    open fun getItemTypeForPosition(position: Int): Int {
        return 0
    }

    /**
     * Hook run before every bind, including payload binds; subclasses use it to wire per-holder
     * behaviour.
     */
    open fun onBeforeBind(holder: DuViewHolder<Item>) {

    }

    /**
     * A failing bind hides the row (GONE) instead of crashing, and passes the exception with its
     * item to AdapterExceptionHandler.onException when one is set. VISIBLE is restored first, so a reused holder
     * shows again once a bind succeeds.
     */
    open fun bindHolder(holder: DuViewHolder<Item>, position: Int) {
        try {
            holder.containerView.visibility = View.VISIBLE
            holder.bind(position, items[position])
        } catch (e: Exception) {
            holder.containerView.visibility = View.GONE
            AdapterExceptionHandler.onException?.invoke(BaseAdapterDataException(e, items[position]))
        }
    }

    /**
     * The payloads are not passed to the holder, so this does the same full bind as bindHolder.
     */
    open fun bindHolderWithPayloads(
        holder: DuViewHolder<Item>,
        position: Int,
        payloads: List<Any>
    ) {
        try {
            holder.containerView.visibility = View.VISIBLE
            holder.bind(position, items[position])
        } catch (e: Exception) {
            holder.containerView.visibility = View.GONE
            AdapterExceptionHandler.onException?.invoke(BaseAdapterDataException(e, items[position]))
        }
    }

    abstract fun createHolder(parent: ViewGroup, viewType: Int): DuViewHolder<Item>

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView

        // The adapter is attached when it is set on the RecyclerView, so setLayoutManager must be
        // called before setAdapter or this throws.
        val layoutManager = recyclerView.layoutManager
            ?: throw NullPointerException("Did you forget call setLayoutManager() at first?")

        if (layoutManager is GridLayoutManager) {
            // Every position spans one cell, and this replaces any span lookup already on the
            // grid.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because each holder comes from createHolder, which returns a
        // DuViewHolder.
        val duHolder = holder as DuViewHolder<Item>
        if (!isInvalidPosition(position)) {
            onBeforeBind(duHolder)
            bindHolder(duHolder, position)
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = createHolder(parent, viewType)

        childClickIds.forEach inner@{
            // Ids that are missing from this holder's layout are skipped.
            val view = holder.itemView.findViewById<View>(it) ?: return@inner
            if (!view.isClickable) view.isClickable = true
            // Each click goes to SensorsDataAutoTrackHelper.trackViewOnClick; a holder no longer
            // bound to a position (NO_POSITION) returns right after that.
            view.setOnClickListener {
                if (holder.adapterPosition == RecyclerView.NO_POSITION) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it);
                    return@setOnClickListener
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        }


        childLongClickIds.forEach inner@{
            val view = holder.itemView.findViewById<View>(it) ?: return@inner
            if (!view.isClickable) view.isClickable = true
            view.setOnLongClickListener(ItemLongClickListener(this, holder, view))
        }

        return holder
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val duHolder = holder as DuViewHolder<*>
        super.onViewAttachedToWindow(duHolder)
    }

    final override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val duHolder = holder as DuViewHolder<*>
        super.onViewDetachedFromWindow(duHolder)
    }

    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val duHolder = holder as DuViewHolder<*>
        super.onViewRecycled(duHolder)
        // After the framework callback, the holder's own recycle is called on every recycled view.
        duHolder.recycle()
    }

    final override fun getItemCount(): Int {
        return items.size
    }


    /**
     * RecyclerView calls this overload. An empty payload list means a full rebind, and a non-empty
     * list goes to bindHolderWithPayloads.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        var duHolder = holder as DuViewHolder<Item>
        if (!isInvalidPosition(position)) {
            onBeforeBind(duHolder)
            if (payloads.isEmpty()) {
                bindHolder(duHolder, position)
            } else {
                bindHolderWithPayloads(duHolder, position, payloads)
            }
        }
    }
}
