/*
 * Builds the installment repayment item. It inflates its layout, confirms that every required
 * child view exists, stores the binding and sets up a three-column grid for the period choices.
 * The click listeners in this package change the item through its public binding, viewModel and
 * showInstallmentPlan members. An exposure event for the installment benefit text is sent on each
 * resume of the hosting lifecycle.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.view.HorizontalRecyclerView
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsRepaymentInstallmentBinding
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentInstallmentModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.RepaymentInstallmentPeriodsAdapter
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsIconFontTextView
import com.torveria.duapp.modules.financialstagesdk.utils.extension.findLifecycleOwner

/**
 * 分期还款view
 */
class RepaymentInstallmentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STATE) :
    BaseRepaymentItemView(context, attrs, defStyleAttr) {
    /**
     * Assigned only at the end of createBinding, after every required child is found. Reading it
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFsRepaymentInstallmentBinding
    /**
     * Tracks whether the installment plan section is expanded. It starts as false and
     * RepaymentInstallmentToggleListener flips it.
     */
    var showInstallmentPlan = false
    /**
     * Created with the view and attached to rvPeriods in init.
     */
    val periodsAdapter = RepaymentInstallmentPeriodsAdapter()
    /**
     * When this is null, trackInstallmentBenefit sends nothing.
     */
    var installmentModel: RepaymentInstallmentModel? = null

    /** Set once the benefit exposure was sent from a bind, so rebinding does not send it again. */
    var resumed = false
    /**
     * Sends the exposure event only when installmentModel is set and its installmentBenefitDesc is
     * non-empty. A null model makes the safe call yield null, and isNullOrEmpty treats that the
     * same as an empty string.
     */
    fun trackInstallmentBenefit() {
        if (!installmentModel?.installmentBenefitDesc.isNullOrEmpty()) {
            FinanceSensorPointMethod.trackAppExposure_2359_5023(installmentModel?.installmentBenefitDesc ?: "")
        }
    }

    init {
        // Registers an observer on the nearest lifecycle owner, if one is found. The exposure is
        // then sent each time that lifecycle reaches ON_RESUME. When no owner is found, nothing is
        // registered and resumes send nothing.
        findLifecycleOwner()?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                trackInstallmentBenefit()
            }
        })

        // Uses three columns, so six period options, for example, fill two rows.
        binding.rvPeriods.layoutManager = GridLayoutManager(context, 3)
        binding.rvPeriods.adapter = periodsAdapter
    }

    /**
     * Looks up all 14 required children in a fixed order and moves missingId forward before each
     * lookup. A null lookup leaves the run block early and falls through to the throw. Only when
     * every child is present is the binding created, stored and returned.
     */
    override fun createBinding(layoutInflater: LayoutInflater, root: ViewGroup?): ViewBinding? {
        // attachToRoot is false, so the inflated view is not added to root here.
        val view = layoutInflater.inflate(2131493980, root, false)
        // id of the child view being looked up, reported when it is missing
        var missingId = R.id.cbInstallment
        run {
            val cbInstallment = ViewBindings.findChildViewById<CheckBox>(view, R.id.cbInstallment) ?: return@run
            missingId = R.id.clInstallmentAmount
            val clInstallmentAmount = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clInstallmentAmount) ?: return@run
            missingId = R.id.clInstallmentClickView
            val clInstallmentClickView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clInstallmentClickView) ?: return@run
            missingId = R.id.ivArrows
            val ivArrows = ViewBindings.findChildViewById<FsIconFontTextView>(view, R.id.ivArrows) ?: return@run
            missingId = R.id.lineTop
            val lineTop = ViewBindings.findChildViewById<View>(view, R.id.lineTop) ?: return@run
            missingId = R.id.llInstallment
            val llInstallment = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llInstallment) ?: return@run
            missingId = R.id.rvPeriods
            val rvPeriods = ViewBindings.findChildViewById<HorizontalRecyclerView>(view, R.id.rvPeriods) ?: return@run
            missingId = R.id.tvInstallmentAmount
            val tvInstallmentAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tvInstallmentAmount) ?: return@run
            missingId = R.id.tvInstallmentAmountTitle
            val tvInstallmentAmountTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvInstallmentAmountTitle) ?: return@run
            missingId = R.id.tvInstallmentTitle
            val tvInstallmentTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvInstallmentTitle) ?: return@run
            missingId = R.id.tvPaidAmount
            val tvPaidAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tvPaidAmount) ?: return@run
            missingId = R.id.tvSelectedPeriods
            val tvSelectedPeriods = ViewBindings.findChildViewById<TextView>(view, R.id.tvSelectedPeriods) ?: return@run
            missingId = R.id.tvService
            val tvService = ViewBindings.findChildViewById<TextView>(view, R.id.tvService) ?: return@run
            missingId = R.id.tvTag
            val tvTag = ViewBindings.findChildViewById<TextView>(view, R.id.tvTag) ?: return@run
            // Reached only after every lookup has succeeded. The return exits createBinding
            // itself, so the throw below is skipped.
            binding = LayoutFsRepaymentInstallmentBinding.bind(view)
            return binding
        }
        // If rvPeriods is absent, for example, missingId still holds R.id.rvPeriods, so the
        // message gives that resource's full name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * Default value for the defStyleAttr constructor parameter.
         */
        const val DEFAULT_STATE = 0
    }
}
