/*
 * Renders a transfer order card with the order number, its state, a total item count and a
 * horizontal strip of product pictures. createViewBinding builds the binding. The init block then
 * sets up the strip's layout manager and adapter. update fills the texts, replaces the adapter's
 * items with one picture model per SKU and installs the click handling. Tapping the card, or
 * tapping the strip without moving past the touch slop, opens the detail page for the order
 * number.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositTransferMultiBinding
import kotlin.math.abs

class DepositTransferMultiView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<DepositTransferMultiModel>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutDepositTransferMultiBinding

    /**
     * Kept for the view's whole life; update swaps its items instead of creating a new adapter.
     */
    val adapter = DuModuleAdapter(0)

    /**
     * Device-scaled distance in pixels that a finger may move and still count as a tap rather than
     * a scroll.
     */
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    // binds the inflated layout by hand and reports the first missing view
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        val view = inflater.inflate(R.layout.layout_deposit_transfer_multi, parent, false)
        // As in the sibling views, missingId always holds the id being looked up, so the exception
        // names the first absent child; countLayout and iconEnter are only checked for presence
        // and not stored.
        var missingId = R.id.countLayout
        if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) != null) {
            missingId = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, missingId)
            if (divider != null) {
                missingId = R.id.iconEnter
                if (ViewBindings.findChildViewById<IconFontTextView>(view, missingId) != null) {
                    missingId = R.id.recyclerView
                    val productRecycler = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                    if (productRecycler != null) {
                        missingId = R.id.tvCount
                        val tvCount = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (tvCount != null) {
                            missingId = R.id.leftText
                            val tvTransferNo = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                            if (tvTransferNo != null) {
                                missingId = R.id.rightText
                                val tvTransferStatus = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                                if (tvTransferStatus != null) {
                                    binding = LayoutDepositTransferMultiBinding(
                                        view as ConstraintLayout, divider, productRecycler, tvCount,
                                        tvTransferNo, tvTransferStatus
                                    )
                                    return binding
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun update(data: DepositTransferMultiModel) {
        super.update(data)
        binding.leftText.text = "调拨单号：${data.allocationNo.orEmpty()}"
        binding.rightText.text = data.stateInfo
        binding.titleText.text = "共${data.totalQuantity}件"
        // When transferSkuList is null the adapter is cleared.
        adapter.setItems(data.transferSkuList.orEmpty().map { DepositProductPicModel(it.productImgUrl) })
        setDefaultClickListener {
            // With a null allocationNo the click does nothing, because there is no order to open.
            data.allocationNo?.let {
                ARouter.getInstance().build("/deposit/DepositTransferDetailPage")
                    .withString("allocationNo", it)
                    .navigation(context)
            }
        }
        // Per-update locals captured by the touch listener below; each ACTION_DOWN overwrites
        // them, so ACTION_UP compares against the start of the same gesture.
        var downX = 0f
        var downY = 0f
        binding.recyclerView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }

                MotionEvent.ACTION_UP -> {
                    // a tap on the picture list counts as a click on the whole card
                    if (abs(event.x - downX) < touchSlop && abs(event.y - downY) < touchSlop) {
                        // For example, with a slop of 8 px, a press at (100, 50) released at (105,
                        // 53) moves 5 and 3, both under 8, so the card click fires; released at
                        // (130, 50) it moved 30 and counts as a swipe.
                        performClick()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls the
            // strip.
            false
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so adapter and touchSlop are already set
     * here; binding must also have been assigned by createViewBinding before this block, or the
     * lateinit read throws.
     */
    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Each DepositProductPicModel item in the adapter is shown by a new DepositProductPicView.
        adapter.delegate.registerView(
            DepositProductPicModel::class.java, 1, null, -1, true, null, null, null, null
        ) {
            DepositProductPicView(context)
        }
        binding.recyclerView.adapter = adapter
    }

    companion object {
        const val defaultValue = 0
    }
}
