/*
 * Shows the coupon banner at the top of the minimum-repayment page and reports its exposures and
 * clicks. Before the coupon is claimed it shows a coupon image and does nothing on tap. Once
 * claimed it shows a button label, and a tap opens the page from the first action. onEvent reports
 * an exposure only while firstShow is set, and onPagePause sets it again, so each showing of the
 * page is counted once. A tap sets pendingRefresh, and the next onPageResume turns that into a
 * single FeedbackAction on the page event bus.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ViewFsRepayMinDetailTopCouponBinding
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinTopCouponModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.utils.ColoredTextUtils
import event.bind.FeedbackAction
import app.imageurls.ImageUrls

class RepaymentMinTopCouponView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : RepaymentMinBaseView<Any>(context, attr, defStyle) {

    /**
     * Set by createViewBinding, so update must not run before the view is inflated.
     */
    lateinit var binding: ViewFsRepayMinDetailTopCouponBinding

    var pendingRefresh = false //点击跳转后置为true，回到页面时发送事件

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = ViewFsRepayMinDetailTopCouponBinding.inflate(inflater, parent, false)
        .also { binding = it }

    var firstShow = true
    override fun onEvent(eventType: Int, data: Any) {
        // Casting here throws for any other payload type; nothing else is done with the cast
        // value.
        data as RepaymentMinTopCouponModel
        if (firstShow) {
            firstShow = false //仅首次曝光时埋点
            trackExposure(false)
        }
    }

    override fun onPageResume() {
        if (pendingRefresh) { //点击跳转后回到页面，发送事件
            // The flag is cleared before posting, so a later resume without a new tap posts
            // nothing.
            pendingRefresh = false
            context?.let {
                PageEventBus.getInstanceFromContext(context)
                    .post(FeedbackAction())
            }
        }
    }

    override fun onPagePause() {
        firstShow = true //重置，下次展示时重新曝光
    }

    override fun update(data: Any) {
        data as RepaymentMinTopCouponModel
        super.update(data)
        if (!data.isGetCoupon) {
            //用户未领取优惠券
            binding.ivCoupon.visibility = View.VISIBLE
            binding.ivCoupon
                .loadUrl(ImageUrls.REPAY_DETAIL_COUPON_URL)
                .start()
            binding.tvGet.visibility = View.GONE
            ColoredTextUtils.setColoredText(binding.tvCoupon, data.contentList)
            // update can run again on the same view, so a listener from an earlier claimed state
            // is removed here; otherwise a tap would still open that earlier page.
            binding.root.setOnClickListener(null)
        } else {
            //用户已领取优惠券
            binding.ivCoupon.visibility = View.GONE
            binding.tvGet.visibility = View.VISIBLE
            // A null or blank btnText leaves whatever text tvGet already has, from the layout or
            // an earlier update.
            data.btnText?.takeIf { it.isNotBlank() }?.let {
                binding.tvGet.text = it
            }
            ColoredTextUtils.setColoredText(binding.tvCoupon, data.contentList)
            binding.root.setOnClickListener(object : View.OnClickListener {
                // Each update makes a new listener, so this timestamp starts at 0 for every bound
                // model.
                private var lastClickTime = 0L

                override fun onClick(v: View?) {
                    //500ms 内的重复点击忽略
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    // This is set before the page opens, so the return to this page posts the
                    // feedback event.
                    pendingRefresh = true
                    trackExposure(true)
                    // With no action URL, openPage still gets an empty string. The cast throws if
                    // the view is not hosted in an AppCompatActivity.
                    FinancialStageKit.config.networkTask
                        ?.openPage(
                            context as AppCompatActivity,
                            data.actionList?.firstOrNull()?.pageUrl ?: ""
                        )
                    // When the URL is missing, the whole pre-trial result is sent as JSON with the
                    // error report.
                    if (data.actionList?.firstOrNull()?.pageUrl.isNullOrEmpty()) {
                        val json = GsonHelper.toJson(viewModel.preTrialResult)
                        FinancialStageKit.config.soLoadTask?.onSuccess(
                            "finance_repay_coupon_error",
                            mapOf(
                                "String1" to "最低还款页",
                                "String2" to "跳转借钱URL为空",
                                "String3" to json
                            )
                        )
                    }
                }
            })
        }
    }

    /**
     * A click sends the click event. An exposure sends the coupon-tip event when repayCouponTipDTO
     * exists, otherwise the banner event, and nothing when both are null.
     */
    fun trackExposure(toClick: Boolean) {
        val bannerList =
            viewModel.preTrialResult?.repayCouponBannerInfoDTO?.operationInfo?.operationInfo
        // A null or empty financeEntrance falls back to "loan-43".
        val entrance = bannerList?.financeEntrance?.takeIf { it.isNotEmpty() } ?: "loan-43"
        val repayType = viewModel.repayType ?: ""
        val spmObj = GsonHelper.toJson(
            viewModel.preTrialResult?.repayCouponBannerInfoDTO
                ?.operationInfo?.operationSpmObject
        )
        val infoNew = viewModel.preTrialResult?.repayCouponTipDTO //优惠券tips文案
        if (toClick) {
            FinanceSensorPointMethod.trackAppClick_2359_8174(
                entrance,
                repayType,
                spmObj,
                "fq_multi_repay",
                "top",
            )
        } else {
            if (infoNew != null) {
                FinanceSensorPointMethod.trackAppExposure_2359_8176(
                    repayType,
                    GsonHelper.toJson(
                        mapOf("couponId" to infoNew.couponId, "couponName" to infoNew.couponName)
                    )
                )
            } else {
                bannerList?.let {
                    FinanceSensorPointMethod.trackAppExposure_2359_8174(
                        entrance,
                        repayType,
                        spmObj,
                        "fq_multi_repay",
                        "top",
                    )
                }
            }
        }
    }
}
