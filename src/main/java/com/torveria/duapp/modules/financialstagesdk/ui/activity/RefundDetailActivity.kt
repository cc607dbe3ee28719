/*
 * Shows one refund's details: initData reads the refund ids from the launching intent and puts a
 * RefundDetailAdapter on the recycler view, and initView passes those ids to
 * FinancialStageFacade.getRefundDetail with a RefundDetailCallback wrapping this activity. onRetry
 * simply repeats that request. createViewBinding must run before initData, because initData
 * reaches the recycler view through the binding it stores. The request carries the intent's ids
 * only once initData has filled them in.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.applystatus.FinancialStageFacade
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.base.core.BasePlaceholderLayout
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRefundDetailBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.FsToolbarBinding
import com.torveria.duapp.modules.financialstagesdk.model.RefundDetailInfo

internal class RefundDetailActivity : BaseCoreActivity() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The layout is always inflated unattached, whatever attachToParent says.
        val view = inflater.inflate(2131492980, container, false)
        // id of the first required child that could not be found
        var missingId = R.id.ll_toolbar
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.ll_toolbar)
        if (toolbarView != null) {
            // The toolbar binding is not kept; this call only runs bind on the toolbar view.
            FsToolbarBinding.bind(toolbarView)
            missingId = R.id.placeholderLayout
            val placeholderLayout =
                ViewBindings.findChildViewById<BasePlaceholderLayout>(view, R.id.placeholderLayout)
            if (placeholderLayout != null) {
                missingId = R.id.rv_refund_detail
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_refund_detail)
                if (recyclerView != null) {
                    // The binding is also stored in the lateinit field so that initData can reach
                    // rvRefundDetail.
                    return ActivityFsRefundDetailBinding.bind(view)
                        .also { binding = it }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reaching this point means one of the three required children is absent from the inflated
        // layout.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * This is assigned only in createViewBinding, so any read before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFsRefundDetailBinding
    @JvmField
    internal var adapter: RefundDetailAdapter? = null
    /**
     * The adapter's order-row click reads bizOrderNo from this, so it must be assigned before the
     * user taps that row.
     */
    lateinit var refundDetailInfo: RefundDetailInfo
    private var fundLoanApplyNo: String? = null
    private var fundRefundNo: String? = null
    private var refundNo: String? = null
    /**
     * This is public because the adapter passes it on when it opens the installment or repayment
     * detail screens.
     */
    var fundChannelCode: String? = null

    override fun onRetry() {
        initView()
    }

    override fun initView() {
        // A missing id is sent as an empty string, while fundChannelCode is passed as it is and
        // may be null.
        FinancialStageFacade.getRefundDetail(
            fundLoanApplyNo.orEmpty(),
            refundNo.orEmpty(),
            fundRefundNo.orEmpty(),
            fundChannelCode,
            RefundDetailCallback(this)
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        toolbar?.setNavigationOnClickListener(RefundDetailBackListener(this))
        fundLoanApplyNo = intent.getStringExtra("fundLoanApplyNo")
        fundRefundNo = intent.getStringExtra("fundRefundNo")
        refundNo = intent.getStringExtra("refundNo")
        fundChannelCode = intent.getStringExtra("fundChannelCode")

        val refundAdapter = RefundDetailAdapter(this)
        adapter = refundAdapter
        binding.rvRefundDetail.adapter = refundAdapter
    }


    companion object {
        const val DEFAULT_ZERO = 0
    }
}
