/*
 * Shows the settlement detail of one seller bill order. The detail is requested through
 * PayMerchantRequest for the view model's bizOrderNo, and the page-load callback feeds
 * viewModel.pageResult. initData observes that result and fills each row, showing or hiding it.
 * The request is sent from onBeforeContentView and again from onLeaveForeground, both times with
 * an empty string when bizOrderNo is null. The click handlers set in initView read the latest
 * successful result at click time, not a copy taken when the page loaded.
 */
package com.torveria.duapp.modules.tcc.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.AppVersionInfo
import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.api.getSuccessData
import com.torveria.duapp.modules.du_mall_common.api.observePageResult
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.tcc.MerchantConstants
import com.torveria.duapp.modules.tcc.databinding.ActivityBillOrderDetailBinding
import com.torveria.duapp.modules.tcc.dialog.ODIncomeDialog
import com.torveria.duapp.modules.tcc.net.PayMerchantRequest
import app.display.ScreenUtils

/**
 * 订单明细
 */
@Route(path = "/tcc/BillOrderDetailActivity")
class BillOrderDetailActivity : BaseLeftBackActivity() {
    /**
     * Set only in createViewBinding; being lateinit, any access before the base class calls that
     * method throws.
     */
    private lateinit var binding: ActivityBillOrderDetailBinding
    val viewModel by viewModels<BillOrderDetailViewModel>()

    /**
     * Always inflates with attachToRoot false, whatever flag is passed in, then keeps the binding
     * and returns it to the base class.
     */
    override fun createViewBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        val inflate = ActivityBillOrderDetailBinding.inflate(layoutInflater, viewGroup, false)
        this.binding = inflate
        return inflate
    }

    override fun onBeforeContentView() {
        // Runs before the content view exists, so only the request starts here; its result reaches
        // the views later through the pageResult observer in initData.
        PayMerchantRequest.billOrderDetail(viewModel.bizOrderNo ?: "", BaseViewModel.PageLoadCallback(viewModel, true))
    }

    override fun onResume() {
        super.onResume()
        SensorTracker.track(
            "trade_sell_pageview", "1704", "",
            ViewHelper.createArrayMap(8, "order_id", viewModel.bizOrderNo ?: "", "source_name", viewModel.sourcePage ?: "")
        )
    }

    override fun onLeaveForeground() {
        // Sends the same request as onBeforeContentView, so the reply goes through the same
        // observer and every row is filled again from the new data.
        PayMerchantRequest.billOrderDetail(viewModel.bizOrderNo ?: "", BaseViewModel.PageLoadCallback(viewModel, true))
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.customService.setOnClickListener(BillOrderDetailSellerClickListener(this))
        binding.ivOrderNoEntrance.setDefaultClickListener {
            val bizOrderNo = viewModel.bizOrderNo
            // Navigation is skipped when the order number is null or empty, so the icon does
            // nothing before an order number is known.
            if (!bizOrderNo.isNullOrEmpty()) {
                MallRouteNavigator.openSellerOrderDetailSimple(this, viewModel.bizOrderNo ?: "")
            }
        }
        val imageView = binding.ivOrderNoEntrance
        // The same 15dp margin is applied to all four sides of the icon.
        val rect = Rect(ScreenUtils.dpToPx(15.0f), ScreenUtils.dpToPx(15.0f), ScreenUtils.dpToPx(15.0f), ScreenUtils.dpToPx(15.0f))
        imageView.visibility = View.VISIBLE
        // enlarge the tappable area of the small entrance icon
        ViewTouchUtils.expandTouchAreaRect(rect, imageView)
        binding.tvAccount.setDefaultClickListener {
            ARouter.getInstance().build("/mallAccount/MyWalletListPage").navigation(this)
        }
        binding.llAmount.setDefaultClickListener {
            // The amount row prefers the income breakdown dialog. When the latest successful
            // result has no incomeCompositionInfo, it falls back to the same seller order
            // navigation as the entrance icon.
            val incomeCompositionInfo = viewModel.pageResult.value.getSuccessData()?.incomeCompositionInfo
            if (incomeCompositionInfo != null) {
                val oDIncomeDialog = ODIncomeDialog()
                val bundle = Bundle()
                // The breakdown is handed to the dialog as a parcelable argument under the key
                // incomeModel.
                bundle.putParcelable("incomeModel", incomeCompositionInfo)
                oDIncomeDialog.arguments = bundle
                oDIncomeDialog.showInActivity(this)
            } else {
                val bizOrderNo = viewModel.bizOrderNo
                if (!bizOrderNo.isNullOrEmpty()) {
                    MallRouteNavigator.openSellerOrderDetailSimple(this, viewModel.bizOrderNo ?: "")
                }
            }
        }
        binding.ivCopyOrderNo.setDefaultClickListener {
            // The value comes from the loaded result, not from viewModel.bizOrderNo. The success
            // toast is shown even when the value falls back to an empty string.
            val bizOrderNo = viewModel.pageResult.value.getSuccessData()?.bizOrderNo
            AppVersionInfo.reportEvent(applicationContext, bizOrderNo ?: "")
            ToastUtils.showToast(getStringRes(R.string.dyb_string_copy_success))
        }
        binding.ivCopyPayNo.setDefaultClickListener {
            val stmtPayOrderNo = viewModel.pageResult.value.getSuccessData()?.stmtPayOrderNo
            AppVersionInfo.reportEvent(applicationContext, stmtPayOrderNo ?: "")
            ToastUtils.showToast(getStringRes(R.string.dyb_string_copy_success))
        }
    }

    override fun initData() {
        // Three handlers are passed in order: the first calls onRetry, the second fills the page
        // from the result, and the third calls onRefresh2.
        observePageResult(viewModel.pageResult, this, {
            onRetry()
        }, { result ->
            onLoadMore()
            // A result whose data is null stops right after onLoadMore, so the views keep whatever
            // they showed before.
            val model = result.data ?: return@observePageResult
            binding.ivLogo.loadUrl(model.skuImageUrl ?: "").start()
            binding.tvTitle.text = model.skuTitle ?: ""
            binding.tvAmountTitle.text = model.incomeCopy ?: ""
            // A missing amount is formatted as 0 rather than leaving the old text.
            binding.tvAmount.text = StringUtils.formatAmount(model.amount ?: 0L)
            binding.tvFailReason.text = model.stmtFailReason ?: ""
            // Most rows follow one rule: text is set with an empty fallback and the row is visible
            // only when the field is non-empty. For example, a null stmtFailReason gives an empty,
            // GONE tvFailReason.
            binding.tvFailReason.visibility = if (!model.stmtFailReason.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvStatus.text = model.orderStatusCopy ?: ""
            // the status is only shown when no failure reason is shown
            binding.tvStatus.visibility =
                if (binding.tvFailReason.visibility != View.VISIBLE && !model.orderStatusCopy.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvAccount.text = model.stmtAccountNo ?: ""
            val stmtType = model.stmtType
            // only Alipay settlement accounts keep the drawables of the account row
            if (stmtType == null || stmtType != MerchantConstants.BillSettleType.ALIPAY.type) {
                binding.tvAccount.setCompoundDrawables(null, null, null, null)
            }
            // Visibility follows stmtAccountNo alone, independent of the settlement type check
            // above.
            binding.rlAccount.visibility = if (!model.stmtAccountNo.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvOrderCreateTime.text = model.orderCreateTime ?: ""
            binding.rlOrderTime.visibility = if (!model.orderCreateTime.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvSettleTime.text = model.actualStmtTime ?: ""
            binding.rlSettleTime.visibility = if (!model.actualStmtTime.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvOrderNo.text = model.bizOrderNo ?: ""
            binding.rlOrderNo.visibility = if (!model.bizOrderNo.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvPayNo.text = model.stmtPayOrderNo ?: ""
            binding.rlPayNo.visibility = if (!model.stmtPayOrderNo.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.rlUnStmtReason.visibility = if (!model.unStmtReason.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Unlike the other rows, the text is assigned without an empty-string fallback; the
            // row is hidden anyway when the reason is null or empty.
            binding.tvUnStmtReason.text = model.unStmtReason
            binding.tvDeductionNotice.text = model.factoringRepaymentInfo ?: ""
            // The deduction notice follows the same rule, so it appears only when
            // factoringRepaymentInfo has text.
            binding.tvDeductionNotice.visibility = if (!model.factoringRepaymentInfo.isNullOrEmpty()) View.VISIBLE else View.GONE
        }, {
            onRefresh2()
        })
    }
}
