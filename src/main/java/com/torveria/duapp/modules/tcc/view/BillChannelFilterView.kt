/*
 * Hosts a channel filter panel. It inflates its layout, checks that the required children exist,
 * and feeds a RecyclerView from BillChannelFilterAdapter, whose clicks go to a
 * BillChannelClickHandler built on this view. The empty-area tap, collapse and toggleVisibility
 * all act only through visibility. listener is left for outside code to set.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.recyclerview.GridSpacingItemDecoration
import com.torveria.duapp.modules.tcc.adapter.BillChannelFilterAdapter
import com.torveria.duapp.modules.tcc.ui.BillChannelSelector
import app.display.ScreenUtils

class BillChannelFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val adapter: BillChannelFilterAdapter

    /**
     * Not assigned in this class and starts null.
     */
    var listener: BillChannelSelector? = null

    init {
        // Passing this as parent with attach false gives the root layout params from the XML
        // before addView.
        val view = LayoutInflater.from(context).inflate(2131493823, this, false)
        addView(view)
        // 布局缺少必需控件时抛出的异常
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val emptyContent = ViewBindings.findChildViewById<View>(view, R.id.VEmptyContent)
            ?: throw missingView(R.id.VEmptyContent)
        // These children are only checked for presence, so a layout without them fails fast at
        // construction.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_content_buttons)
            ?: throw missingView(R.id.cl_content_buttons)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: throw missingView(R.id.recyclerView)
        ViewBindings.findChildViewById<View>(view, R.id.topDivider)
            ?: throw missingView(R.id.topDivider)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            ?: throw missingView(R.id.tvTitle)
        // A tap on the empty area hides the whole panel.
        emptyContent.setOnClickListener {
            visibility = GONE
        }
        adapter = BillChannelFilterAdapter(BillChannelClickHandler(this))
        recyclerView.run {
            this.adapter = this@BillChannelFilterView.adapter
            // Spaces items for three columns, 10 dp apart.
            addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dpToPx(10)))

        }
    }

    /** Hides the filter, as after a channel is picked. */
    fun collapse() {
        visibility = GONE
    }

    fun toggleVisibility() {
        // Only VISIBLE maps to GONE; both GONE and INVISIBLE become VISIBLE.
        visibility = if (visibility == VISIBLE) GONE else VISIBLE
    }

    companion object {
        const val defaultTag = 0
    }
}
