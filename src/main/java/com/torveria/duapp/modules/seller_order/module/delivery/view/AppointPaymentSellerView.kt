/*
 * Shows a seller's pick-up appointment and courier choice section, filled from an
 * AppointPaymentSellerModel. The init block registers two tile types on a two-column grid adapter:
 * company tiles, and a "more" tile that opens AppointExpressDialog with the full company list.
 * update() fills the pick-up time, deadline hint and arrival time rows from the model's
 * paymentModel, shows or hides rows by the activity-scoped view model's collectionType, and then
 * rebuilds the grid. Clicks and choices are not handled here; they leave through the three
 * nullable listener properties, which the host sets. createViewBinding builds the binding by hand
 * and throws if a required child is absent.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.host.HostConfig
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.component.module.ItemSpace
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutAppointPaymentSellerViewBinding
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointExpressDialog
import com.torveria.duapp.modules.seller_order.module.delivery.model.SellerLogisticsCompany
import com.torveria.duapp.modules.seller_order.module.delivery.viewmodel.AppointPickUpViewModel
import app.display.ScreenUtils

class AppointPaymentSellerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<AppointPaymentSellerModel>(context, attrs, defStyleAttr), Callback2 {
    lateinit var binding: LayoutAppointPaymentSellerViewBinding
    /**
     * Obtained through the activity's viewModels delegate, so this view reads the same
     * AppointPickUpViewModel instance as anything else scoped to that activity; update() reads
     * only its collectionType.
     */
    private val viewModel by requireActivity().viewModels<AppointPickUpViewModel>()
    private val adapter by lazy { DuModuleAdapter() }

    /**
     * Invoked when the enabled pick-up time row is tapped; the host decides what to open.
     */
    var onPickUpTimeClickListener: (() -> Unit)? = null
    /**
     * Receives a company chosen either from a grid tile or from the dialog's confirm callback.
     */
    var onExpressSelectedListener: ((SellerLogisticsCompany) -> Unit)? = null
    /**
     * Fired from run(), the Callback2 entry point, so exposure reporting depends on whoever calls
     * run().
     */
    var onPickUpTimExposureListener: (() -> Unit)? = null

    /**
     * Reads binding, so it relies on createViewBinding having assigned the lateinit field before
     * this block runs.
     */
    init {
        binding.recyclerExpress.layoutManager = GridLayoutManager(context, 2)
        adapter.delegate.registerView(
            SellerLogisticsCompany::class.java, 2, null, -1, true, null, null, null,
            ItemSpace(ScreenUtils.dpToPx(6f), ScreenUtils.dpToPx(0f), 0)
        ) {
            // A tap on an already selected company is ignored; only a change of selection reaches
            // the listener.
            ExpressProductView(context) { company ->
                if (!company.selected) {
                    onExpressSelectedListener?.invoke(company)
                }
            }
        }
        // The "more" tile takes the last grid slot when update() trims the list, and it uses its
        // own ItemSpace, with zeros in place of the company tiles' 0.
        adapter.delegate.registerView(
            ExpressMoreItem::class.java, 2, null, -1, true, null, null, null,
            ItemSpace(ScreenUtils.dpToPx(6f), ScreenUtils.dpToPx(0f), ScreenUtils.dpToPx(0f))
        ) {
            ExpressMoreView(context) {
                // Read when the tile is clicked, not when it is registered, so the dialog gets the
                // latest bound data; with no data it opens on an empty list.
                val companies = this@AppointPaymentSellerView.data?.logisticsCompanyList ?: emptyList<SellerLogisticsCompany>()
                val dialog = AppointExpressDialog().apply {
                    // The dialog's choice goes straight to the listener, without the grid's
                    // already-selected check.
                    confirmCallback = {
                        onExpressSelectedListener?.invoke(it)
                    }
                    // The full, untrimmed company list travels in the arguments bundle under the
                    // EXPRESS_LIST key.
                    arguments = bundleOf("EXPRESS_LIST" to companies)
                }
                MallBaseDialog.showInContext(dialog, context)
            }
        }
        binding.recyclerExpress.adapter = adapter
    }

    // Inflates the layout and binds every required child; fails naming the first missing id.
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        // The parent is passed only for layout parameters; attachToParent is not consulted, and
        // the view is not attached here.
        val view = inflater.inflate(2131493762, parent, false)
        // missingId is set to each id before its lookup, so after any failed lookup it names
        // exactly that child, and the checks run in this fixed order.
        var missingId = R.id.clFreight
        val clFreight = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clFreight)
        if (clFreight != null) {
            missingId = R.id.clPickUpTime
            val clPickUpTime = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clPickUpTime)
            if (clPickUpTime != null) {
                missingId = R.id.deliverTimeLayout
                val deliverTimeLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.deliverTimeLayout)
                if (deliverTimeLayout != null) {
                    missingId = R.id.dividerDeliverTime
                    val dividerDeliverTime = ViewBindings.findChildViewById<View>(view, R.id.dividerDeliverTime)
                    if (dividerDeliverTime != null) {
                        missingId = R.id.dividerFreight
                        val dividerFreight = ViewBindings.findChildViewById<View>(view, R.id.dividerFreight)
                        if (dividerFreight != null) {
                            missingId = R.id.iconRight
                            val iconRight = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.iconRight)
                            if (iconRight != null) {
                                missingId = R.id.imgNotice
                                val imgNotice = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.imgNotice)
                                if (imgNotice != null) {
                                    missingId = R.id.recyclerExpress
                                    val recyclerExpress = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerExpress)
                                    if (recyclerExpress != null) {
                                        missingId = R.id.tvCompanyTitle
                                        val tvCompanyTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvCompanyTitle)
                                        if (tvCompanyTitle != null) {
                                            missingId = R.id.tvPickUpTime
                                            val tvPickUpTime = ViewBindings.findChildViewById<TextView>(view, R.id.tvPickUpTime)
                                            if (tvPickUpTime != null) {
                                                missingId = R.id.tvPickUpTimeLabel
                                                val tvPickUpTimeLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tvPickUpTimeLabel)
                                                if (tvPickUpTimeLabel != null) {
                                                    missingId = R.id.tvRedHint
                                                    val tvRedHint = ViewBindings.findChildViewById<TextView>(view, R.id.tvRedHint)
                                                    if (tvRedHint != null) {
                                                        missingId = R.id.tvTime
                                                        val tvTime = ViewBindings.findChildViewById<TextView>(view, R.id.tvTime)
                                                        if (tvTime != null) {
                                                            // The root is cast to LinearLayout; storing the
                                                            // result in the field is what makes binding usable
                                                            // by init and update().
                                                            binding = LayoutAppointPaymentSellerViewBinding(
                                                                view as LinearLayout,
                                                                clFreight, clPickUpTime, deliverTimeLayout,
                                                                dividerDeliverTime, dividerFreight, iconRight,
                                                                imgNotice, recyclerExpress, tvCompanyTitle,
                                                                tvPickUpTime, tvPickUpTimeLabel, tvRedHint, tvTime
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
            }
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * When paymentModel is null, the pick-up, freight and arrival rows keep whatever state they
     * had, and only the company grid is rebuilt.
     */
    override fun update(model: AppointPaymentSellerModel) {
        super.update(model)
        model.paymentModel?.let { model ->
            binding.clPickUpTime.isVisible = viewModel.collectionType == "PICK_UP"
            binding.clFreight.isVisible = viewModel.collectionType == "PICK_UP"
            // Compared with true, so a null flag takes the disabled branch.
            if (model.pickupExpressEnable == true) {
                binding.imgNotice.isVisible = false
                binding.iconRight.isVisible = true
                binding.tvPickUpTime.text = model.pickupTimeText
                binding.tvRedHint.text = model.deliveryDeadlineRemind
                // Hidden for both a null and an empty reminder, so no blank red line is left
                // behind.
                binding.tvRedHint.isVisible =
                    !model.deliveryDeadlineRemind.isNullOrEmpty()
                binding.tvPickUpTime.setTextColor(
                    ContextCompat.getColor(
                        context,
                        2131099704
                    )
                )
                // Only this branch installs a tap handler; the disabled branch below just marks
                // the row not clickable.
                binding.clPickUpTime.setDefaultClickListener {
                    onPickUpTimeClickListener?.invoke()
                }
            } else {
                binding.imgNotice.isVisible = true
                binding.iconRight.isVisible = false
                // Shows a remote notice image in place of the arrow, built from the host's https
                // base for "apk" plus a fixed resource path.
                binding.imgNotice.loadUrl(HostConfig.getHttpsUrl("apk") + "/duApp/Android_Config/resource/mall/app/order/order_appointment_pick_up_notice.png")
                    .start()
                binding.tvPickUpTime.setTextColor(
                    ContextCompat.getColor(
                        context,
                        2131099929
                    )
                )
                // In this branch the row shows pickupExpressText, not pickupTimeText.
                binding.tvPickUpTime.text = model.pickupExpressText
                binding.clPickUpTime.isClickable = false
            }

            binding.tvTime.text = model.estimatedArrivedTime
            // The arrival row is hidden when the estimate is null or empty, even though its text
            // was set just above.
            binding.deliverTimeLayout.isVisible = !model.estimatedArrivedTime.isNullOrEmpty()
        }

        // Holds company items and, when the list is trimmed, one ExpressMoreItem, hence the Any
        // element type.
        val expressList = ArrayList<Any>()
        // Above six companies the grid shows the first five plus a "more" tile: 7 companies give 5
        // tiles plus "more", 6 slots in all, while exactly 6 companies are shown in full with no
        // "more" tile.
        if ((model.sortLogisticsCompanies().size) > 6) {
            expressList.addAll(model.sortLogisticsCompanies().subList(0, 5))
            expressList.add(ExpressMoreItem())
        } else {
            expressList.addAll(
                model.sortLogisticsCompanies()
            )
        }
        // Replaces the grid's whole item list on each update.
        adapter.setItems(expressList)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Callback2 hook; it only forwards to the exposure listener and does nothing when that
     * listener is null.
     */
    override fun run() {
        onPickUpTimExposureListener?.invoke()
    }
}
