package com.torveria.duapp.modules.pay.small.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import events.CashierDialogHolder
import events.ChildDialogHolder
import com.torveria.duapp.common.extension.ColorClickableSpan
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.constant.CheckoutCounterJWStatus
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel
import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.ui.activity.PayViewClickListener
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FenQiAgreementsDialog
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcConstants.InstalmentType
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.databinding.DuPayItemDufqBinding
import com.torveria.duapp.modules.pay.dialog.CashierBrowserBottomDialog
import com.torveria.duapp.modules.pay.dialog.RepaymentDetailDialog
import com.torveria.duapp.modules.pay.dialog.RepaymentDetailDialogV2
import com.torveria.duapp.modules.pay.small.PayMethodHolder
import com.torveria.duapp.modules.pay.small.model.SCJWPayModel
import sensor2.TradeSensorEvents

class SCJWPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SCBasePayView<Any?>(context, attrs, defStyleAttr) {

    private var payMethod: PayMethod? = null

    private lateinit var binding: DuPayItemDufqBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): ViewBinding {
        binding = DuPayItemDufqBinding.inflate(inflater, parent)
        return binding
    }

    private fun setTagView(payMethod: PayMethod) {
        val firstTag = payMethod.contentList?.firstOrNull()
        // A first entry of content type 2 is shown as a subtitle instead of the tag list.
        if (firstTag != null && firstTag.contentType == 2) {
            binding.methodDufqItem.setSubTitle(firstTag.showContent.orEmpty())
        } else {
            binding.methodDufqItem.apply {
                setTags(payMethod.contentList, payMethod.methodCode, { _, model ->
                    mViewModel.isUserOperated = true
                    val dialog = CashierBrowserBottomDialog.newInstance(
                        getStringRes(R.string.du_pay_auto_gen_98),
                        model.contentUrl.orEmpty()
                    )
                    findAppCompatActivity()?.supportFragmentManager?.let {
                        dialog.show(it, null)
                    }
                })
            }
        }
    }

    private fun setJWGridView(instalmentRate: InstalmentRateModel) {
        if (instalmentRate.calList.isNullOrEmpty()) {
            // An empty rate list disables the item with a blank summary.
            setJWDisableView("")
        } else {
            binding.methodDufqItem.isEnabled = true
            binding.installmentView.bindData(
                instalmentRate.calList,
                InstalmentType.INSTALMENT_TYPE_JWFQ.type,
                { item, autoClick ->
                    if (!autoClick) {
                        val repayDesc = item?.repayInfo.orEmpty()
                        val skuId = mViewModel.skuId
                        val orderId = mViewModel.resolveOrderKey()
                        val payType =
                            PayMethodEnum.PAY_METHOD_ENUM_JWPAY.staticsPayType
                        val sputId = mViewModel.spuId
                        // Branch order matters because these flags can overlap: half pay wins over
                        // three-in-one, and both win over pre-order and pay source 4.
                        val cashierType = when {
                            mViewModel.originIsHalfPay() -> "7"  // 尾款支付数据统计type为7
                            mViewModel.isFenQiHeBing() -> "8"   // 三合一数据统计type为8
                            mViewModel.isPreOrder -> {
                                if (mViewModel.isTwoInOne) {
                                    "5"  // 二合一数据统计type为5
                                } else {
                                    "2"  //新预售数据统计type为2
                                }
                            }
                            mViewModel.getPaySource() == 4 -> "9" // 锁定 收银台数据统计type为9
                            else -> "6"
                        }
                        // Unlike cashierType, two-in-one here is checked without requiring
                        // isPreOrder.
                        val cashierCode = when {
                            mViewModel.originIsHalfPay() -> "jw-06c"  // 尾款支付标识字段为jw-06c
                            mViewModel.isFenQiHeBing() -> "jw-24"   // 三合一标识字段为jw-24
                            mViewModel.isTwoInOne -> "jw-06b"  //二合一标识字段为jw-06b
                            else -> "jw-06"
                        }
                        // Empty when the item or its fqNum is missing.
                        val periods = item?.fqNum?.toString().orEmpty()
                        val nearBy = mViewModel.nearBy ?: ""
                        val secondLabel = item?.contentList?.firstOrNull()?.showContent ?: ""
                        // Outside three-in-one, a scene is set only for pre-orders; every other
                        // case sends an empty string.
                        val scene = when {
                            mViewModel.isFenQiHeBing() -> "cashier_pre_order_three_in_one"
                            mViewModel.isPreOrder -> when {
                                mViewModel.isTwoInOne -> if (mViewModel.isAfterOrderFloat) "cashier_after_order_float" else "cashier_pre_order_two_in_one"
                                mViewModel.sourcePage == "orderconfirm" -> "cashier_normal_by_downgrade"
                                mViewModel.payScene == "payImmediately" -> "cashier_pay_immediately"
                                else -> ""
                            }
                            else -> ""
                        }
                        TradeSensorEvents.trackTradeOrderPayClick(
                            repayDesc,
                            skuId,
                            orderId,
                            payType,
                            sputId,
                            cashierType,
                            cashierCode,
                            periods,
                            nearBy,
                            secondLabel,
                            scene
                        )
                        mViewModel.isUserOperated = true
                        updateSelectedRate(item)
                    }
                }, true
            )
        }
        // Prefer the previously selected sku, then the default entry, then the first one
        mViewModel.instalmentRateData.value?.apply {
            // This reads the view model's current rate data, not the instalmentRate argument.
            updateSelectedRate(
                mViewModel.selectedRateData.value?.skuId.takeIf { !it.isNullOrEmpty() }?.let { skuId ->
                    calList?.firstOrNull { it.skuId == skuId }
                } ?: calList?.firstOrNull { it.defaultSelect } ?: calList?.firstOrNull()
            )
        }
    }


    /**
     * Every disable path posts this holder for JW pay on the page event bus.
     */
    private fun setJWDisableView(summary: String?) {
        binding.methodDufqItem.isEnabled = false
        binding.methodDufqItem.setSummary(summary)
        findAppCompatActivity()?.let {
            PageEventBus.getInstanceFromOwner(it).post(PayMethodHolder(PayMethodEnum.PAY_METHOD_ENUM_JWPAY))
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateSelectedRate(epaiRateModel: EPAIRateModel?) {
        mViewModel.setJwSelectedItem(epaiRateModel)
        // indexOfFirst gives -1 when no sku matches; the 0 fallback applies only when the rate
        // data or its list is null.
        binding.installmentView.refreshAndScrollTo(
            mViewModel.instalmentRateData.value?.calList?.indexOfFirst {
                epaiRateModel?.skuId == it.skuId
            } ?: 0
        )

        // The agreement row follows the item's enabled state, so setJWGridView or setJWDisableView
        // must have set isEnabled before this runs.
        binding.groupAgreement.visibility =
            if (binding.methodDufqItem.isEnabled) View.VISIBLE else View.GONE

        val instalmentRateModel =
            mViewModel.instalmentRateData.value
        // This shadows the parameter and reads back what setJwSelectedItem stored, so the
        // repayment text follows the view model's selection, not the argument as passed.
        val epaiRateModel = mViewModel.selectedRateData.value

        // Clickable spans only receive taps with LinkMovementMethod; a highlight color of 0 hides
        // the tap highlight.
        binding.tvAgreeAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreeAgreement.highlightColor = 0
        binding.tvAgreeAgreement.text =
            SpannedString(SpannableStringBuilder().apply {
                append("应还总额¥${epaiRateModel?.totalRepayFee}")
                // The agreement text is added only when both the description and the agreement
                // list are non-empty.
                if (!instalmentRateModel?.agreementDesc.isNullOrEmpty() && !instalmentRateModel?.agreements.isNullOrEmpty()) {
                    append("，${instalmentRateModel?.agreementDesc}")
                    instalmentRateModel?.agreements?.forEach { agreement ->
                        if (!agreement.agreementName.isNullOrEmpty()) {
                            val span = ColorClickableSpan(
                                {
                                    //协议弹窗
                                    mViewModel.isUserOperated = true
                                    val agreementUrl = agreement.agreementUrl
                                    val agreementName = agreement.agreementName
                                    val scene = agreement.scene
                                    val fqNum = epaiRateModel?.fqNum
                                    val realPayAmount =
                                        epaiRateModel?.realPayAmount?.toInt() ?: 0
                                    val yearRatio = epaiRateModel?.yearRatio ?: ""
                                    val handleFeeRatio = epaiRateModel?.handleFeeRatio ?: ""
                                    val orderNo = mViewModel.orderNo
                                    findAppCompatActivity()?.supportFragmentManager?.let {
                                        // With a URL, the network task opens the page; without
                                        // one, the dialog is built from the selected rate's
                                        // values.
                                        if (agreementUrl != null) {
                                            FinancialStageKit.config.networkTask?.createDialog(
                                                it,
                                                agreementName,
                                                agreementUrl,
                                                0,
                                                false
                                            )
                                        } else {
                                            FenQiAgreementsDialog.newInstance(
                                                scene,
                                                fqNum,
                                                realPayAmount,
                                                yearRatio,
                                                handleFeeRatio,
                                                orderNo
                                            ).show(it, null)
                                        }
                                    }
                                },
                                ContextCompat.getColor(context, R.color.black_14151A)
                            )
                            // The start is taken before appending, so the span covers exactly the
                            // agreement name.
                            val start = length
                            append(agreement.agreementName)
                            setSpan(
                                span,
                                start,
                                this.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }

            })


    }

    override fun update(model: Any?) {
        // Any model that is not an SCJWPayModel throws ClassCastException here.
        val payMethodModel = model as SCJWPayModel
        super.update(payMethodModel)
        // Stored before setJWView because setSummary reads it.
        payMethod = payMethodModel.payMethod
        val instalmentRateModel = mViewModel.instalmentRateData.value
        // Without rate data nothing is bound; title, icon and tags also need a non-null pay
        // method.
        if (instalmentRateModel != null) {
            setJWView(instalmentRateModel)
            payMethodModel.payMethod?.let { payMethod ->
                setTagView(payMethod)
                binding.methodDufqItem.setRightView(false)
                binding.methodDufqItem.setTitle(payMethodModel.payMethod?.methodName.orEmpty())
                binding.methodDufqItem.setIcon(payMethodModel.payMethod?.methodIcon.orEmpty())
            }
        }
    }

    private fun setJWView(instalmentRateModel: InstalmentRateModel) {

        // The selected rate is read when tapped, but instalmentRateModel is the one captured at
        // bind time.
        binding.ifArrow.setDefaultClickListener {
            mViewModel.isUserOperated = true
            // The two repayment dialogs take different argument keys and are posted through
            // different holders.
            if (instalmentRateModel.isPuFa){
                findAppCompatActivity()?.let {
                    val eventBus = PageEventBus.getInstanceFromOwner(it)
                    val epaiRateModel =
                        mViewModel.selectedRateData.value
                    val dialog = RepaymentDetailDialogV2()
                    dialog.arguments = bundleOf(
                        "extra_epai_rate_model" to epaiRateModel,
                        "extra_repay_desc" to instalmentRateModel.repayDesc
                    )
                    eventBus.post(CashierDialogHolder(dialog))
                }
            }else{
                findAppCompatActivity()?.let {
                    val eventBus = PageEventBus.getInstanceFromOwner(it)
                    val epaiRateModel =
                        mViewModel.selectedRateData.value
                    val dialog = RepaymentDetailDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("EPAIRateModel", epaiRateModel)
                    bundle.putString("repayDesc", instalmentRateModel.repayDesc)
                    dialog.arguments = bundle
                    eventBus.post(ChildDialogHolder(dialog))
                }
            }

        }

        val status = instalmentRateModel.status
        // An opened account without credit permission is disabled; opened or not-yet-opened
        // accounts get the rate grid; any other status is disabled.
        if (status == CheckoutCounterJWStatus.ALREADY_OPEN.value && !instalmentRateModel.creditAllow) {
            setJWDisableView(instalmentRateModel.creditNotice)
        } else if (status == CheckoutCounterJWStatus.ALREADY_OPEN.value || status == CheckoutCounterJWStatus.NOT_OPEN.value) {
            val transChannelInfo = mViewModel.instalmentRateData.value?.transChannelInfo
            // The action is shown only for a non-forced channel transfer; otherwise it is cleared
            // so a rebind leaves no stale action.
            if (transChannelInfo != null && !transChannelInfo.forceTrans) {
                binding.methodDufqItem.setAction(transChannelInfo.notice, PayViewClickListener(this, 1))
            } else {
                binding.methodDufqItem.setAction(null, null)
            }
            setSummary(instalmentRateModel)
            setJWGridView(instalmentRateModel)
        } else {
            setJWDisableView(instalmentRateModel.creditNotice)
        }
    }

    /**
     * Summary priority is the pay method subtitle, then blank when a trans channel exists, then
     * creditNotice unless the status is NOT_OPEN.
     */
    private fun setSummary(instalmentRateModel: InstalmentRateModel) {
        if (!payMethod?.subTitle.isNullOrEmpty()) {
            binding.methodDufqItem.setSummary(payMethod?.subTitle)
        } else if (instalmentRateModel.transChannelInfo != null) {
            binding.methodDufqItem.setSummary("")
        } else if (instalmentRateModel.status != CheckoutCounterJWStatus.NOT_OPEN.value) {
            binding.methodDufqItem.setSummary(instalmentRateModel.creditNotice)
        } else {
            binding.methodDufqItem.setSummary("")
        }
    }


}
