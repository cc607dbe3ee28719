/*
 * Renders a pick-up appointment and freight payment panel from an AppointPaymentDTO that onChanged
 * receives as an untyped bean. The views come from the binding built in createViewBinding.
 * pickupExpressEnable picks between an interactive pick-up time row and a disabled notice row. The
 * freight, insurance-warning, subsidy and no-fault-refund blocks are then filled whichever branch
 * ran. The host supplies behaviour through two optional lambdas, and the activity-scoped view
 * model's collectionType decides whether the pick-up row is shown at all.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.SpannableTextBuilder
import com.torveria.duapp.modules.du_mall_common.order.model.WarningTipModel
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutAppointPaymentViewBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointPaymentDTO
import com.torveria.duapp.modules.seller_order.module.delivery.viewmodel.AppointPickUpViewModel
import callback2.Callback2
import app.host.HostConfig

@SuppressLint("SetTextI18n")
class AppointPaymentView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr), Callback2 {

    lateinit var binding: LayoutAppointPaymentViewBinding

    /**
     * The Lazy from viewModels() creates the instance on first read, here in onChanged, and scopes
     * it to whatever requireActivity() returns, so views on that activity share it.
     */
    private val viewModel: AppointPickUpViewModel by requireActivity().viewModels()

    /**
     * 点击预约取件时间
     */
    var onPickUpTimeClickListener: (() -> Unit)? = null

    /**
     * 预约取件时间曝光
     */
    var onPickUpTimExposureListener: (() -> Unit)? = null

    /**
     * Callback2 entry point; it only forwards to the exposure lambda and does nothing while that
     * is null.
     */
    override fun run() {
        onPickUpTimExposureListener?.invoke()
    }


    override fun onChanged(bean: Any?) {
        // Throws ClassCastException for null or any other type, so callers must always pass an
        // AppointPaymentDTO.
        bean as AppointPaymentDTO
        // Only hides the row; every binding below is still filled even when collectionType is not
        // "PICK_UP".
        binding.clPickUpTime.isVisible = viewModel.collectionType == "PICK_UP"
        // The comparison with true sends a null flag to the disabled branch, the same as false.
        if (bean.pickupExpressEnable == true) {
            binding.imgNotice.isVisible = false
            binding.iconRight.isVisible = true
            binding.tvPickUpTime.text = bean.pickupTimeText
            binding.tvPickUpTime.setTextColor(ContextCompat.getColor(context, R.color.color_layerPrimary))
            binding.clPickUpTime.setDefaultClickListener {
                onPickUpTimeClickListener?.invoke()
            }
            // Visibility and text come from the same field, and orEmpty keeps a null label from
            // being set as text.
            binding.tvExpressCompanyName.isGone = bean.pickupExpressText.isNullOrEmpty()
            binding.tvExpressCompanyName.text = bean.pickupExpressText.orEmpty()
            binding.tvExpressDiscountPercent.isGone = bean.discountLabel.isNullOrEmpty()
            binding.tvExpressDiscountPercent.text = bean.discountLabel.orEmpty()

            // 预约时间剩余多少天
            binding.tvRedHint.text = bean.deliveryDeadlineRemind
            binding.tvRedHint.isGone = bean.deliveryDeadlineRemind.isNullOrEmpty()
        } else {
            binding.imgNotice.isVisible = true
            binding.iconRight.isVisible = false
            // The notice image URL is the "apk" host from HostConfig plus a fixed resource path.
            binding.imgNotice.loadUrl(HostConfig.getHttpsUrl("apk") + "/duApp/Android_Config/resource/mall/app/order/order_appointment_pick_up_notice.png").start()
            binding.tvPickUpTime.setTextColor(ContextCompat.getColor(context, R.color.color_layerBadge))
            // When pick-up is disabled, pickupExpressText fills the time slot in the badge colour
            // instead of appearing as a company label.
            binding.tvPickUpTime.text = bean.pickupExpressText
            binding.tvExpressCompanyName.isGone = true
            binding.tvExpressDiscountPercent.isGone = true
            binding.clPickUpTime.isClickable = false
        }

        //预计送达时间
        binding.tvTime.text = bean.estimatedArrivedTime
        // The estimated-arrival row is hidden when the text is null or empty.
        binding.deliverTimeLayout.isGone = bean.estimatedArrivedTime.isNullOrEmpty()

        //用户实际支付运费
        binding.tvFreight.text = "¥" + PriceFormatter.formatAmountNullable(
                1,
                bean.payFreightAmount,
                "0.00"
        )


        //原价运费，划线展示
        if (bean.originFreight == null) {
            binding.tvOriginFreight.isVisible = false
        } else {
            binding.tvOriginFreight.isVisible = true
            // A null-safe formatter with "0.00" as fallback, prefixed with the yuan sign like the
            // paid freight above.
            binding.tvOriginFreight.text = "¥" +
                    PriceFormatter.formatAmountNullable(
                            1,
                            bean.originFreight,
                            "0.00"
                    )
            // Assigning flags replaces any existing paint flags, so only strike-through and
            // anti-alias remain.
            binding.tvOriginFreight.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        // The span gets the whole bean and this view, and only the tips segment below carries it.
        val freightSpan = AppointPaymentFreightSpan(bean, this)
        val freightBuilder = SpannableTextBuilder(binding.tvFreightDesc, true)
        // freightDesc is plain text; the tips follow after a space so the two read as one
        // sentence.
        freightBuilder.appendSpan(bean.freightDesc.orEmpty())
        freightBuilder.appendSpan(
            " ${bean.freightTips.orEmpty()}", freightSpan
        )
        freightBuilder.apply()
        // Without LinkMovementMethod, clickable spans in this TextView would not receive taps.
        binding.tvFreightDesc.movementMethod = LinkMovementMethod.getInstance()
        // Hidden only when both parts are empty; with just freightDesc present the text still ends
        // in the appended space.
        binding.tvFreightDesc.isGone = bean.freightDesc.isNullOrEmpty() && bean.freightTips.isNullOrEmpty()
        // Only the first label is shown, and a null or empty list hides the view.
        bean.feeLabelList?.firstOrNull()?.let { feeLabel ->
            binding.serviceFlagsView.isVisible = true
            binding.serviceFlagsView.update(listOf(feeLabel))
        } ?: run {
            binding.serviceFlagsView.isVisible = false
        }
        // The warning's three fields are copied into a WarningTipModel; a null warning hides the
        // tip.
        bean.freightInsuranceWarn?.let { returnFreightWarning ->
            binding.tvWarningTip.isVisible = true
            binding.tvWarningTip.update(
                WarningTipModel(
                    returnFreightWarning.warnText,
                    returnFreightWarning.popupTitle,
                    returnFreightWarning.popupDesc
                )
            )
        } ?: run {
            binding.tvWarningTip.isVisible = false
        }

        // 退货运费补贴
        binding.returnFreightSubsidyView.isVisible = bean.returnFreightSubsidy != null
        // smallStyle is set before update.
        bean.returnFreightSubsidy?.let { data ->
            binding.returnFreightSubsidyView.smallStyle = true
            binding.returnFreightSubsidyView.update(data)
        }
        // 无责退款标识
        binding.viewNoResponsibility.isGone = bean.refundWithoutResponsibility == null
        bean.refundWithoutResponsibility?.let {
            binding.viewNoResponsibility.update(it)
        }
    }

    override fun createViewBinding(
            inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? {
        // Always inflates with attachToParent false, whatever the parameter says; parent only
        // supplies layout params.
        val view = inflater.inflate(R.layout.layout_appoint_payment_view, parent, false)
        // onChanged reads binding, so this must run first; earlier access throws
        // UninitializedPropertyAccessException.
        binding = LayoutAppointPaymentViewBinding.bind(view)
        return binding
    }
}
