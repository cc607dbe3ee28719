/*
 * Shows an owner-adjustment card whose SKUs appear as a horizontal strip of product thumbnails.
 * createViewBinding inflates the layout and fails fast if a required child is missing. The
 * constructor then gives the RecyclerView a horizontal layout manager and an adapter that builds a
 * DepositProductPicView for each DepositProductPicModel. Each update call fills the texts and the
 * thumbnail list from the model, and routes a click on the card to the detail page. It also
 * installs a touch listener that lets the strip keep horizontal drags while handing vertical drags
 * back to the parent.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.view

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
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositOwnerAdjustMultiBinding
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositProductPicModel
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositProductPicView
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.math.abs

class DepositOwnerAdjustMultiView: AbsModuleView<DepositOwnerAdjustMultiModel> {

    /**
     * Assigned only inside createViewBinding. Any read before that throws, because the property is
     * lateinit.
     */
    private lateinit var binding: LayoutDepositOwnerAdjustMultiBinding

    /**
     * A single adapter for the view's lifetime. Each update replaces its items instead of creating
     * a new adapter.
     */
    private val adapter = DuModuleAdapter(0)

    companion object {
        // Starting value for the touch coordinates that the touch listener remembers.
        private const val DEFAULT_VALUE = 0
    }

    /**
     * The system distance in pixels that a finger may move before the motion counts as a scroll.
     * The touch listener compares both axis deltas against it.
     */
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): LayoutDepositOwnerAdjustMultiBinding {
        // The root is cast to ConstraintLayout below, so the inflated root must be one, or the
        // cast throws.
        val view = inflater.inflate(2131493892, parent, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.countLayout
        // countLayout and iconEnter must exist for the lookup to succeed, even though neither is
        // passed to the binding.
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.countLayout) != null) {
            missingId = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            if (divider != null) {
                missingId = R.id.dividerBottom
                val dividerBottom = ViewBindings.findChildViewById<View>(view, R.id.dividerBottom)
                if (dividerBottom != null) {
                    missingId = R.id.group
                    val group = ViewBindings.findChildViewById<Group>(view, R.id.group)
                    if (group != null) {
                        missingId = R.id.iconEnter
                        if (ViewBindings.findChildViewById<IconFontTextView>(view, R.id.iconEnter) != null) {
                            missingId = R.id.recyclerView
                            val productRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                            if (productRecycler != null) {
                                missingId = R.id.tvCount
                                val tvCount = ViewBindings.findChildViewById<TextView>(view, R.id.tvCount)
                                if (tvCount != null) {
                                    missingId = R.id.tvTotal
                                    val tvTotal = ViewBindings.findChildViewById<TextView>(view, R.id.tvTotal)
                                    if (tvTotal != null) {
                                        missingId = R.id.priceText
                                        val tvTotalMoney = ViewBindings.findChildViewById<FontText>(view, R.id.priceText)
                                        if (tvTotalMoney != null) {
                                            missingId = R.id.leftText
                                            val tvTransferNo = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.leftText)
                                            if (tvTransferNo != null) {
                                                missingId = R.id.rightText
                                                val tvTransferStatus = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.rightText)
                                                if (tvTransferStatus != null) {
                                                    // Arguments are positional, so their order must
                                                    // match the binding class's constructor parameters.
                                                    binding = LayoutDepositOwnerAdjustMultiBinding(
                                                        view as ConstraintLayout, divider, dividerBottom, group,
                                                        productRecycler, tvCount, tvTotal, tvTotalMoney, tvTransferNo,
                                                        tvTransferStatus
                                                    )
                                                    return binding
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId holds the id assigned just before
        // that lookup. For example, if divider is found but dividerBottom is not, the message
        // names dividerBottom.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle) {
        // binding must already be assigned by createViewBinding when this body runs; otherwise
        // this lateinit read throws.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Registers DepositProductPicView as the item view for DepositProductPicModel entries. The
        // lambda creates a fresh view each time the adapter needs one.
        adapter.delegate.registerView(DepositProductPicModel::class.java, 1, null, -1, true, null, null, null, null) {
            DepositProductPicView(context)
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Each call rewrites every text, replaces the thumbnail list, and installs a new click
     * listener and a new touch listener. Both listeners capture this call's model, so they act on
     * the latest model bound.
     */
    override fun update(depositOwnerAdjustMultiModel: DepositOwnerAdjustMultiModel) {
        super.update(depositOwnerAdjustMultiModel)
        binding.apply {
            // A null allocationNo leaves just the "转移单号：" prefix.
            binding.leftText.text = "转移单号：${ depositOwnerAdjustMultiModel.allocationNo ?: "" }"
            binding.rightText.text = depositOwnerAdjustMultiModel.stateInfo
            // For example, a totalQuantity of 3 gives "共3件".
            binding.subtitleText.text = "共${ depositOwnerAdjustMultiModel.totalQuantity }件"
            binding.priceText.setPriceWithSizes(16,18, PriceFormatter.formatAmountWithFlags(1, depositOwnerAdjustMultiModel.totalAmount, "0.00"))
            // The amount group is hidden with GONE rather than INVISIBLE, so it takes no space
            // when showAmount is false.
            binding.group.visibility = if (depositOwnerAdjustMultiModel.showAmount) View.VISIBLE else View.GONE
            // When transferSkuList is null the adapter is cleared.
            depositOwnerAdjustMultiModel.transferSkuList?.map {
                // Only the image URL of each SKU is carried over, and the list order is kept.
                DepositProductPicModel(it.productImgUrl)
            }.orEmpty().let {
                adapter.setItems(it)
            }
            // Replaces any click listener from an earlier update. When allocationNo is null, a
            // click does nothing.
            setDefaultClickListener {
                val allocationNo = depositOwnerAdjustMultiModel.allocationNo ?: return@setDefaultClickListener
                // The number is passed under the key "adjustmentNo", the same key the single-SKU
                // view uses.
                ARouter.getInstance().build("/deposit/DepositOwnerAdjustDetailPage")
                    .withString("adjustmentNo", allocationNo)
                    .navigation(context)
            }
            // A new listener is created on every update, so its stored coordinates start again at
            // DEFAULT_VALUE.
            recyclerView.setOnTouchListener(object : View.OnTouchListener {

                private var x = DEFAULT_VALUE.toFloat()

                private var y = DEFAULT_VALUE.toFloat()

                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Blocks the parent from intercepting at once, so it cannot take the
                            // gesture before the drag direction is known.
                            parent?.requestDisallowInterceptTouchEvent(true)
                            x = event.x
                            y = event.y
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Horizontal wins when its delta reaches touchSlop and exceeds the
                            // vertical delta. For example, with a touchSlop of 8, a move from
                            // (100,50) to (120,55) gives dx 20 and dy 5, so the parent stays
                            // blocked. If both deltas are below touchSlop, neither branch runs and
                            // the parent also stays blocked.
                            if ((abs(x - event.x) >= touchSlop && abs(x - event.x) > abs(
                                    y - event.y))) {
                                parent?.requestDisallowInterceptTouchEvent(true);
                            } else if (abs(y - event.y) >= touchSlop && abs(y - event.y) > abs(x - event.x)) {
                                // A mostly vertical drag past touchSlop lets the parent intercept
                                // again, so it can scroll vertically.
                                parent?.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            // Distances are truncated to whole pixels before they are compared
                            // with touchSlop.
                            val xDistance: Int = abs(x - event.getX()).toInt()
                            val yDistance: Int = abs(y - event.getY()).toInt()
                            // A tap, with both deltas under touchSlop, releases the parent and
                            // returns early. A drag falls through to the same release below.
                            if (xDistance < touchSlop && yDistance < touchSlop) {
                                parent?.requestDisallowInterceptTouchEvent(false)
                                return false
                            }
                            parent?.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    // Returning false lets the RecyclerView still handle each event for its own
                    // scrolling and item clicks.
                    return false
                }

            })
        }
    }

}
