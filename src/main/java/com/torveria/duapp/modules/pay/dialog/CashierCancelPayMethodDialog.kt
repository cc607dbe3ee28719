/*
 * Shows a retention dialog when the user backs out of the cashier, built from a
 * CashierCancelPayDialogModel in the "model" argument and from the activity-scoped CcViewModel.
 * initView fills the title, styled content, confirm text and discount tag, and wires the confirm
 * and close clicks; each click logs a finance click event, calls the listener and dismisses.
 * onResume logs an exposure event with the same fields. The dialog sets the view model's
 * showHalfScreen flag in initView and clears it in onDestroyView, posting a PayMethodRefreshEvent
 * after each change.
 */
package com.torveria.duapp.modules.pay.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.utils.SpannableTextBuilder
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.databinding.DialogSwitchPayMethodBinding
import com.torveria.duapp.modules.pay.model.CashierCancelPayDialogModel
import events.PayMethodRefreshEvent
import sensor2.TradeSensorEvents

/**
 * @Description : 收银台挽留弹窗
 */
class CashierCancelPayMethodDialog : CashierBaseCancelPayDialog() {

    interface PayDialogListener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Assigned in onCreateViewBinding; because it is lateinit, any access before that call throws.
     */
    lateinit var binding: DialogSwitchPayMethodBinding

    val viewModel: CcViewModel by activityViewModels()

    override fun initView(view: View ? ) {

       val data = arguments?.getParcelable<CashierCancelPayDialogModel>("model")
        // 推荐的支付方式不是 JWPAY 时展示半屏
         viewModel.showHalfScreen = data?.alternativePayMethodCode !=PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode
        // Posted after the flag changes so subscribers on this activity's bus see the new value;
        // onDestroyView posts again after resetting it.
        PageEventBus.getInstanceFromOwner(requireActivity()).post(PayMethodRefreshEvent())
        binding.apply {
            tvTitle.text = data?.title ?: ""

            //样式
            val contentList = data?.contentList
            if (contentList.isNullOrEmpty()) {
                tvContent.text = ""
            } else {
                // If Color.parseColor cannot parse any segment's color, the loop stops and
                // builder.apply is skipped. The content is then blanked rather than showing a
                // partial text.
                try {
                    val builder = SpannableTextBuilder(tvContent, true)
                    contentList.forEach {
                        val content = it.text ?: ""
                        val color = Color.parseColor(it.color)
                        // Only an explicit true gives bold; null falls back to normal weight.
                        val styleSpan = StyleSpan(if (it.bold == true) Typeface.BOLD else Typeface.NORMAL)
                        builder.appendSpan(content, ForegroundColorSpan(color), styleSpan)
                    }
                    builder.apply()
                } catch (e: Exception) {
                    e.printStackTrace()
                    tvContent.text = ""
                }
            }

            tvConfirmPay.text = data?.confirmBtn ?: ""
            //挽留活动
            tvConfirmPayTag.visibility = if (!data?.feature?.discountContent.isNullOrEmpty()) View.VISIBLE else View.GONE
            tvConfirmPayTag.text = data?.feature?.discountContent ?: ""

            //事件
            tvConfirmPay.setDefaultClickListener {

                // resultCode uses the text as rendered, so after a color parse failure it is
                // empty; the close handler instead joins the raw segment texts.
                TradeSensorEvents.trackFinanceAppClick(
                    blockName = tvConfirmPay.text.toSafeString(),
                    clickEvent = "confirm",
                    resultCode = tvContent.text.toSafeString(),
                    pagePayType = resolvePayPageType(),
                    methodCode = resolvePayMethodCode(data),
                    recommendMethodCode = data?.alternativePayMethodCode ?: "",
                    mktWinActType = data?.evneLorType ?: "",
                    mktActType = data?.feature?.mktActType ?: "",
                    mktActText = data?.feature?.discountContent ?: "",
                    behaviorId = viewModel.getBehaviorId(),
                    contentId = viewModel.bizOrderId,
                    mktReduceAmt = data?.feature?.discountAmount ?: 0L,
                    cashierTypeDetail = computePrePayCashierTypeDetail(),
                    isOvertimeRecovery = data?.isOvertimeRecovery ?: "")

                // The listener runs before dismissal; dismissAllowingStateLoss does not throw if
                // the activity state is already saved.
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }

            ivClose.setDefaultClickListener {
                // Joins the raw texts with no separator, e.g. segments "Save " and "5" give "Save
                // 5", whether or not styling succeeded.
                val content = data?.contentList?.joinToString("") { it.text ?: "" } ?: ""

                TradeSensorEvents.trackFinanceAppClick(
                    blockName = "",
                    clickEvent = "cancel",
                    resultCode = content,
                    pagePayType = resolvePayPageType(),
                    methodCode = resolvePayMethodCode(data),
                    recommendMethodCode = data?.alternativePayMethodCode ?: "",
                    mktWinActType = data?.evneLorType ?: "",
                    mktActType = data?.feature?.mktActType ?: "",
                    mktActText = data?.feature?.discountContent ?: "",
                    behaviorId = viewModel.getBehaviorId(),
                    contentId = viewModel.bizOrderId,
                    mktReduceAmt = data?.feature?.discountAmount ?: 0L,
                    cashierTypeDetail = computePrePayCashierTypeDetail(),
                    isOvertimeRecovery = data?.isOvertimeRecovery ?: "")

                listener?.onCancel()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * attachToRoot is ignored and false is always passed; the binding is kept for initView and the
     * click handlers.
     */
    override fun onCreateViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean): ViewBinding = DialogSwitchPayMethodBinding.inflate(inflater, group, false).also {
        binding = it
    }

   override fun onResume() {
        super.onResume()

        // Arguments are read again here rather than cached, and the exposure is logged on every
        // resume.
        val data = arguments?.getParcelable<CashierCancelPayDialogModel>("model")
        val contentText = data?.contentList?.joinToString(separator = "") { it.text ?: "" } ?: ""
        val pagePayType = resolvePayPageType()
        val methodCode = resolvePayMethodCode(data)
        val recommendMethodCode = data?.alternativePayMethodCode ?: ""
        val evneLorType = data?.evneLorType ?: ""
        val mktActType = data?.feature?.mktActType ?: ""
        val behaviorId = viewModel.getBehaviorId()
        val contentId = viewModel.bizOrderId
        val discountAmount = data?.feature?.discountAmount ?: 0L
        val discountContent = data?.feature?.discountContent ?: ""
        val cashierTypeDetail = computePrePayCashierTypeDetail()
        val isOvertimeRecovery = data?.isOvertimeRecovery ?: ""

        // The map ends with 12 entries: the two seeded pairs plus ten added below. It carries the
        // click-event values under snake_case keys, e.g. evneLorType under detain_win_type.
        val params = ViewHelper.createArrayMap(8, "content_text", contentText, "pay_page_type", pagePayType)
        params["method_code"] = methodCode
        params["recommend_method_code"] = recommendMethodCode
        params["detain_win_type"] = evneLorType
        params["mkt_act_type"] = mktActType
        params["mkt_act_text"] = discountContent
        params["behavior_id"] = behaviorId
        params["biz_order_id"] = contentId
        params["mkt_reduce_amt"] = discountAmount
        params["cashier_type_detail"] = cashierTypeDetail
        params["is_overtime_recovery"] = isOvertimeRecovery

        SensorTracker.track(
            "finance_app_exposure",
            "400002",
            "6863",
            params
        )
    }

    /**
     * The first matching case wins. A page that is both special and pre-pay yields "7", and
     * isPrePay with isTwoInOne yields "5". The style check runs only when none of the three flags
     * is set.
     */
    private fun resolvePayPageType(): String {
        val model = viewModel
        return when {
            model.isSpecialPayPage -> "7"
            model.isPreOrderThreeInOne -> "8"
            model.isPrePay -> if (model.isTwoInOne) "5" else "2"
            model.getPayPageStyle() == 4 -> "9"
            else -> "6"
        }
    }

    /**
     * Only three-in-one or pre-pay pages get a value. Two-in-one is checked first, e.g. isPrePay,
     * isTwoInOne and isAfterOrderFloat give "cashier_after_order_float" even when sourcePage is
     * "orderconfirm".
     */
    private fun computePrePayCashierTypeDetail(): String {
        val model = viewModel
        return when {
            model.isPreOrderThreeInOne -> "cashier_pre_order_three_in_one"
            model.isPrePay -> when {
                model.isTwoInOne -> if (model.isAfterOrderFloat) "cashier_after_order_float" else "cashier_pre_order_two_in_one"
                model.sourcePage == "orderconfirm" -> "cashier_normal_by_downgrade"
                model.payScene == "payImmediately" -> "cashier_pay_immediately"
                else -> ""
            }
            else -> ""
        }
    }

    /**
     * Unless isCashierCancelDialog returns true, the result is the current pay method code, or
     * empty if there is none. When it is true, cancelDialogPayMethodCode is used, and a null or
     * empty value falls back to the current code.
     */
    fun resolvePayMethodCode(data: CashierCancelPayDialogModel?): String {
        
        val defaultPayMethodCode = viewModel.currentPayMethodData.value?.currentPayMethod?.methodCode ?:""
        if (data?.isCashierCancelDialog() != true) {
            return defaultPayMethodCode
        }
        
        return viewModel.cancelDialogPayMethodCode?.takeIf { it.isNotEmpty() } ?: defaultPayMethodCode
    }

    /**
     * Resets the flag and notifies the bus again, so showHalfScreen does not outlive this dialog's
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.showHalfScreen = false
        PageEventBus.getInstanceFromOwner(requireActivity()).post(PayMethodRefreshEvent())
    }
}
