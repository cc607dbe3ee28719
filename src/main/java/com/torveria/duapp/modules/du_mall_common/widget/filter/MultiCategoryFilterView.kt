/*
 * A FrameLayout that inflates a filter panel, checks that its required views exist, and hosts a
 * RecyclerView driven by MultiCategoryFilterAdapter. Option taps reach the inner callback. In
 * multi-select mode it mirrors each option's flag into selectedItems, then it forwards the tap to
 * the lambda given to setFilterItemClick. The reset and confirm buttons refresh the adapter and
 * call the lambdas given to setFilterReset and setFilterConfirm. Reset also empties items and
 * selectedItems.
 */
package com.torveria.duapp.modules.du_mall_common.widget.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.widget.filter.adapter.MultiCategoryFilterAdapter
import com.torveria.duapp.modules.du_mall_common.widget.filter.model.FilterData
import com.torveria.duapp.modules.du_mall_common.widget.filter.model.FilterItem

class MultiCategoryFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    // 是否多选
    var multiSelected = false

    @JvmField
    internal val adapter = MultiCategoryFilterAdapter()

    @JvmField
    internal val items: MutableList<Any> = mutableListOf()
    @JvmField
    internal val selectedItems: ArrayList<Any> = arrayListOf()
    /**
     * Called after selectedItems has been updated, so the handler already sees the new selection.
     */
    private var filterItemClick: ((FilterItem, parentData: FilterData, position: Int) -> Unit)? = null
    @JvmField
    internal var filterReset: (() -> Unit)? = null
    @JvmField
    internal var filterConfirm: (() -> Unit)? = null

    var onCategoryFilterCallback: FilterCategoryCallback?
        get() = null
        set(value) {}

    /**
     * The adapter's child handler has already toggled the option's flag (and cleared the others
     * in single-select mode); multi-select mode keeps selectedItems in step with it. A group tap
     * only expands or folds the group, which the adapter does itself.
     */
    private inner class MultiCategoryFilterCallback : MultiCategoryFilterAdapter.FilterActionListener {
        override fun onGroupClick(group: FilterItem) {
        }

        override fun onItemClick(group: FilterItem, item: FilterData, position: Int) {
            if (multiSelected) {
                if (item.isSelected) selectedItems.add(item) else selectedItems.remove(item)
            }
            filterItemClick?.invoke(group, item, position)
        }
    }

    /**
     * The layout is inflated with attachToRoot false and then added as a child; the ID checks
     * below run before any listener is set, so a missing view makes construction fail.
     */
    init {
        val view = LayoutInflater.from(context).inflate(2131493840, this, false)
        addView(view)
        // Bind the layout's views, failing on the first required one that is missing
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.layBottom) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layBottom))
        }
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
        val tvConfirm = ViewBindings.findChildViewById<TextView>(view, R.id.tvConfirm)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvConfirm))
        val tvReset = ViewBindings.findChildViewById<TextView>(view, R.id.tvReset)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvReset))

        // The reset callback runs before the lists are cleared, so it can still read the old
        // selections.
        tvReset.setOnClickListener {
            adapter.notifyDataSetChanged()
            filterReset?.invoke()
            items.clear()
            selectedItems.clear()
        }
        // Confirm leaves items and selectedItems as they are, so the confirm callback can read
        // them.
        tvConfirm.setOnClickListener {
            adapter.notifyDataSetChanged()
            filterConfirm?.invoke()
        }

        // Registering the inner callback is what links adapter taps to selectedItems and
        // filterItemClick.
        adapter.listener = MultiCategoryFilterCallback()
        recyclerView.layoutManager = LinearLayoutManager(getContext())
        recyclerView.adapter = adapter
    }

    /**
     * Each of these setters replaces any earlier handler; only one handler of each kind is kept.
     */
    fun setFilterItemClick(filterItemClick: (FilterItem, parentData: FilterData, position: Int) -> Unit) {
        this.filterItemClick = filterItemClick
    }

    fun setFilterReset(filterReset: () -> Unit) {
        this.filterReset = filterReset
    }

    fun setFilterConfirm(filterConfirm: () -> Unit) {
        this.filterConfirm = filterConfirm
    }

    interface FilterCategoryCallback {

    }

}
