/*
 * Shows a non-cancelable pop-up that confirms an instalment payment, using the activity-scoped
 * CcViewModel as its only source of amount, countdown, pay method, bank card and instalment-rate
 * data. initView does all the setup in a fixed order: price and countdown observers, then
 * resolving the current pay method, then the header, then either a collapsible list of rate
 * options or a single summary row, then agreement text, the confirm button and an optional expiry
 * timer. The chosen rate is stored in one of three view-model LiveData values, picked by method
 * code in getSelectedEPAIRate. Rate taps write back into that LiveData and redraw the list and
 * agreements. Clicks and exposures are reported through SensorTracker, and onResume reports the
 * page view each time the dialog resumes.
 */
package com.torveria.duapp.modules.pay.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import events.CashierPayResultEvent
import app.font.TypefaceLoader
import app.router.RouterHelper
import app.span2.TypefaceSpan
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.ColorClickableSpan
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel
import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateExtraInfoModel
import com.torveria.duapp.modules.du_mall_common.model.pay.OrderCashierType
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.NumberUtils
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FsAgreementsPageActivity
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcConstants
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_HBFQ
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_INTERNATION_HBFQ
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum.PAY_METHOD_ENUM_JWPAY
import com.torveria.duapp.modules.pay.ccv2.event.CashierSubmitPayType
import com.torveria.duapp.modules.pay.ccv2.helper.CcPayCountDownHelper
import com.torveria.duapp.modules.pay.ccv2.helper.CcPayCountDownTimer
import com.torveria.duapp.modules.pay.ccv2.model.CashierInstallmentConfirmItemExpandModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.ccv2.view.CashierInstallmentConfirmExpandView
import com.torveria.duapp.modules.pay.ccv2.view.CashierInstallmentConfirmItemView
import com.torveria.duapp.modules.pay.databinding.DialogCashierInstallmentConfirmBinding
import com.torveria.duapp.modules.pay.util.MoneyFormatter

/**
 * A dialog fragment that reads and writes only shared view-model state. Confirming does not pay
 * directly: it posts a CashierPayResultEvent on the activity's page bus and dismisses.
 */
class CashierInstallmentConfirmDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onCreateViewBinding. initView, updateAgreementUI and trackExposure all read it,
     * so any access before that method has run throws because of lateinit.
     */
    private lateinit var binding: DialogCashierInstallmentConfirmBinding

    /**
     * Scoped to the host activity, so this dialog and the cashier screen read and write the same
     * selections, prices and timers.
     */
    private val ccViewModel by activityViewModels<CcViewModel>()

    // 缓存金额
    private var amount: Long? = null
    /**
     * Starts as an empty PayMethod until initView resolves the real one. getSelectedEPAIRate
     * branches on its methodCode, so a null code falls to the instalment-rate (JW) branch.
     */
    private var payMethod: PayMethod = PayMethod()

    // 保存当前支付用的期数
    private var epaiRate: EPAIRateModel? = null

    /**
     * Rows are EPAIRateModel rate items and one CashierInstallmentConfirmItemExpandModel row. Both
     * view types are registered in the list branch of initView.
     */
    private val adapter = NormalModuleAdapter(false, 0)

    /**
     * Created only in the list branch of initView, so it stays null in the single-row layout and
     * every use goes through a null-safe call.
     */
    private var exposureHelper: MallModuleExposureHelper? = null

    /**
     * Ensures view types, the exposure helper, the adapter and the layout manager are set up at
     * most once per dialog instance, even if the list branch runs again.
     */
    private var recyclerInitialized = false

    /**
     * The same list instance is handed to the adapter as its items. While collapsed it holds the
     * matching rate(s) plus the expand row; after expansion it holds every rate.
     */
    private val selectedItems = ArrayList<Any>()

    /**
     * Holds the rates hidden while collapsed; it is emptied once they are moved into
     * selectedItems.
     */
    private val unselectedItems = ArrayList<Any>()

    /**
     * Once true, further expand taps do nothing. The shown code never sets it back to false.
     */
    private var itemsExpanded = false

    /**
     * Each step depends on the one before it: the pay method must be resolved before the header,
     * rate rows, agreements and button text can be chosen, because all of them branch on
     * payMethod.methodCode.
     */
    override fun initView(view: View?) {
        //全面屏点击外部区域不关闭dialog，只能通过取消逻辑走
        binding.sclDialogContent.updateLayoutParams<ViewGroup.LayoutParams> {
            // Width is 72% of the screen, truncated; for example, a 1080 px wide screen gives 777
            // px (777.6 truncated). Height follows the content.
            width = (ScreenUtils.getScreenWidth(requireActivity()) * 0.72).toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Also blocks the back key, so the dialog closes only through the close button, the
        // confirm button or the dismiss calls on failure paths.
        setCancelable(false)
        // observeSafely ties the observer to this dialog's lifecycle. A null amount is formatted
        // as zero because of longOrZero.
        ccViewModel.cashierPriceLiveData.observeSafely(this) {
            if (it.amount != amount) {
                amount = it.amount
                binding.ftAmount.setPriceWithSizes(
                    22,
                    32,
                    MoneyFormatter.format2(NumberUtils.longOrZero(it.amount))
                )
            }
        }
        // The whole countdown block is shown only when needCountDown is true. The digits and the
        // expired state are still updated either way.
        ccViewModel.countDownLiveData.observeSafely(this) {
            binding.countDownBinding.root.visibility =
                if (it.needCountDown) View.VISIBLE else View.GONE
            if (!it.isOverTime()) {
                binding.countDownBinding.timeLimitText.text =
                    getStringRes(R.string.du_pay_auto_gen_212)
                binding.countDownBinding.timeGroup.visibility = View.VISIBLE
                // The hour group is hidden at zero hours; for example, 0h 05m 03s shows only
                // minutes and seconds.
                binding.countDownBinding.hourGroup.visibility =
                    if (it.hours > 0) View.VISIBLE else View.GONE
                binding.countDownBinding.hourText.text = it.hoursLeftString
                binding.countDownBinding.minuteText.text = it.minutesLeftString
                binding.countDownBinding.secondText.text = it.secondsLeftString
            } else {
                // Writes the expiry into the shared view model so other screens using it can see
                // the order is past its deadline, then swaps the label and hides the digits.
                ccViewModel.overTime = true
                binding.countDownBinding.timeLimitText.text =
                    getStringRes(R.string.du_pay_auto_gen_206)
                binding.countDownBinding.timeGroup.visibility = View.GONE
            }
        }

        // Looks up the full PayMethod by the code in currentPayMethodLiveData. The result is null
        // when nothing is selected or when the code does not match a known method.
        val currentPayMethodModel =
            ccViewModel.findPayMethodByCode(ccViewModel.currentPayMethodLiveData.value?.currentPayMethod?.methodCode)

        if (currentPayMethodModel == null) {
            // Returns before any click listener, row or confirm handler is set, but the two
            // observers above stay registered for the dialog's lifecycle.
            dismiss()
            // 展示回收银台失败
            CcUtils.showFloatingCashier(requireActivity(), ccViewModel)
            return
        } else {
            payMethod = currentPayMethodModel
            // Snapshot of the selection at open time, compared later against the selection at
            // confirm time.
            epaiRate = getSelectedEPAIRate()
        }

        // Closing hands the user back to the floating cashier and reports the close with the
        // method code.
        binding.ivClose.setDefaultClickListener {
            dismiss()
            // 展示回收银台失败
            CcUtils.showFloatingCashier(requireActivity(), ccViewModel)
            SensorTracker.track(
                "trade_order_pay_click",
                "3653",
                "8240",
                ViewHelper.createArrayMap(
                    8,
                    "method_code",
                    payMethod.methodCode ?: "",
                    "installment_floating_type",
                    "middle_popup"
                )
            )
        }

        // Credit-card instalments take the header from the bound card. When bankCardInfo is null,
        // neither the name nor the icon is set.
        if (payMethod.methodCode == PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY.methodCode) {
            val bankCardInfo = ccViewModel.bankCardInfoLiveData.value
            if (bankCardInfo != null) {
                val lastCardNo = bankCardInfo.cardNo.orEmpty()
                // Keeps the last four digits in parentheses; for example, "123456789" gives
                // "(6789)". A number shorter than four characters gives an empty suffix.
                val cardLastNo = if (lastCardNo.length >= 4) {
                    "(${
                        lastCardNo.substring(
                            lastCardNo.length - 4,
                            lastCardNo.length
                        )
                    })"
                } else {
                    ""
                }
                // With no usable card, the method's own name and icon are shown plus an extra line
                // naming the bank. Otherwise the text is the bank name, "信用卡" and the card suffix,
                // and the icon is the bank's.
                if (ccViewModel.isInstalmentCardMissing()) {
                    binding.tvBankName.visibility = View.VISIBLE
                    binding.tvPayMethod.text = payMethod.methodName ?: ""
                    binding.ivPayMethod.loadUrl(payMethod.methodIcon.orEmpty()).start()
                    binding.tvBankName.text = "添加${bankCardInfo.bankName}信用卡"
                } else {
                    binding.tvBankName.visibility = View.GONE
                    ViewHelper.concatAndSetText(
                        bankCardInfo.bankName,
                        "信用卡",
                        cardLastNo,
                        binding.tvPayMethod
                    )
                    binding.ivPayMethod.loadUrl(bankCardInfo.iconUrl.orEmpty()).start()
                }
            }
        } else {
            binding.tvPayMethod.text = payMethod.methodName ?: ""
            binding.ivPayMethod.loadUrl(payMethod.methodIcon.orEmpty()).start()
        }

        // The selectable list is used only for single-pay orders when showFinanceInstallmentItem
        // is false. In every other case the read-only single row is used, and trackExposure
        // reports the rate itself.
        val isShowInstallmentItemView =
            ccViewModel.orderCashierType == OrderCashierType.ORDER_BUY_SINGLE_PAY.type &&
                    !ccViewModel.showFinanceInstallmentItem

        if (isShowInstallmentItemView) {
            binding.llInstallmentItemSingle.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            // Registration happens once, so the callbacks below capture this dialog's fields and
            // always read the current payMethod and view-model values when they fire.
            if (!recyclerInitialized) {
                exposureHelper = MallModuleExposureHelper(
                    requireActivity(), binding.recyclerView, adapter, false
                )
                // The helper starts with a 500 ms delay and disabled. Further down it is also
                // suspended until the list is expanded.
                exposureHelper?.setDelay(500L)
                exposureHelper?.setEnabled(false)

                // A rate row gets three callbacks: select, open the repayment detail, and report
                // exposure.
                adapter.delegate.registerView(EPAIRateModel::class.java, 1, null, -1, true, null, null, null, null, { viewGroup: ViewGroup ->
                    CashierInstallmentConfirmItemView(
                        binding.recyclerView.context,
                        { model, _ ->
                            if (payMethod.methodCode == PAY_METHOD_ENUM_JWPAY.methodCode) {
                                if (model.skuId != ccViewModel.jwSelectedLiveData.value?.skuId) {
                                    ccViewModel.setJwSelectedItem(model)
                                    adapter.notifyDataSetChanged()
                                    updateAgreementUI()
                                }
                            } else if (
                                payMethod.methodCode == PAY_METHOD_ENUM_ALIPAY_HBFQ.methodCode
                                || payMethod.methodCode == PAY_METHOD_ENUM_ALIPAY_INTERNATION_HBFQ.methodCode
                            ) {
                                if (model.skuId != ccViewModel.hbSelectedLiveData.value?.skuId) {
                                    ccViewModel.setHbSelectedItem(model)
                                    adapter.notifyDataSetChanged()
                                    updateAgreementUI()
                                }
                            } else if (payMethod.methodCode == PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY.methodCode) {
                                if (model.skuId != ccViewModel.creditCardSelectedLiveData.value?.skuId) {
                                    ccViewModel.setCreditCardSelectedRateItem(model)
                                    adapter.notifyDataSetChanged()
                                    updateAgreementUI()
                                }
                            } else {
                                // Methods outside the three families store no selection; the list
                                // and agreements are only redrawn.
                                adapter.notifyDataSetChanged()
                                updateAgreementUI()
                            }
                            // Reported on every tap, including re-taps of the already selected
                            // row.
                            SensorTracker.track(
                                "trade_order_pay_click",
                                "3653",
                                "8237",
                                ViewHelper.createArrayMap(
                                    8,
                                    "method_code",
                                    payMethod.methodCode ?: "",
                                    "installment_num",
                                    model.fqNum.toString()
                                ).apply {
                                    put("market_copy", model.contentList?.firstOrNull()?.showContent.orEmpty())
                                    put("installment_floating_type", "middle_popup")
                                }
                            )
                        },
                        {
                            // The tapped rate is passed as a Parcelable under "model", and the
                            // detail dialog is shown as a child of this dialog.
                            val bundle = Bundle().apply {
                                putParcelable("model", it)
                            }
                            val repayDetailDialog = CashierInstallmentConfirmRepayDetailDialog().apply {
                                arguments = bundle
                            }
                            repayDetailDialog.show(childFragmentManager, null)

                            SensorTracker.track(
                                "trade_order_pay_click",
                                "3653",
                                "8253",
                                ViewHelper.createArrayMap(
                                    8,
                                    "method_code",
                                    payMethod.methodCode ?: "",
                                    "installment_num",
                                    it.fqNum.toString()
                                ).apply {
                                    put("installment_floating_type", "middle_popup")
                                }
                            )
                        },
                        {
                            // The exposed model may be null, so every reported field falls back to
                            // an empty string.
                            SensorTracker.track(
                                "trade_order_pay_exposure",
                                "3653",
                                "8237",
                                ViewHelper.createArrayMap(
                                    8,
                                    "method_code",
                                    payMethod.methodCode ?: "",
                                    "installment_num",
                                    it?.fqNum?.toString() ?: ""
                                ).apply {
                                    put("market_copy", it?.contentList?.firstOrNull()?.showContent ?: "")
                                    put("installment_floating_type", "middle_popup")
                                }
                            )
                        }
                    )
                })

                adapter.delegate.registerView(
                    CashierInstallmentConfirmItemExpandModel::class.java,
                    1,
                    null,
                    -1,
                    true,
                    null,
                    null,
                    null,
                    null,
                    { viewGroup: ViewGroup ->
                        CashierInstallmentConfirmExpandView(
                            binding.recyclerView.context,
                            {
                                // 展开：去掉展开项，追加其余期数
                                if (!itemsExpanded) {
                                    // The list is [selected rate, expand row] at this point, or
                                    // just [expand row] when nothing matched the selection. For
                                    // example, [3 periods, expand] plus [6, 12] becomes
                                    // [3, 6, 12]. The expand row is removed wherever it sits.
                                    selectedItems.removeAll { it is CashierInstallmentConfirmItemExpandModel }
                                    selectedItems.addAll(unselectedItems)
                                    itemsExpanded = true
                                    unselectedItems.clear()
                                    // The grown list is handed back to the adapter so the appended
                                    // rows appear.
                                    adapter.items = selectedItems
                                    // Exposure reporting resumes only now, so rows hidden while
                                    // collapsed are never reported.
                                    exposureHelper?.setSuspended(false)
                                }
                            }
                        )
                    }
                )
                // Adapter and layout manager are attached once, inside the first-time setup.
                binding.recyclerView.adapter = adapter
                binding.recyclerView.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                recyclerInitialized = true
            }
            // Both lists are emptied before being refilled, so running this branch again does not
            // duplicate rows.
            selectedItems.clear()
            unselectedItems.clear()
            val cashierModel = ccViewModel.cashierModelLiveData.value
            if (
                payMethod.methodCode == PAY_METHOD_ENUM_ALIPAY_HBFQ.methodCode
                || payMethod.methodCode == PAY_METHOD_ENUM_ALIPAY_INTERNATION_HBFQ.methodCode
            ) {
                // Each Huabei rate is tagged with its instalment type for the row view. A rate
                // whose skuId matches the stored selection goes first; if several match, all of
                // them do, and if none match, only the expand row is shown.
                cashierModel?.aliHb?.calList?.forEach {
                    it.cashierInstalmentType = CcConstants.InstalmentType.INSTALMENT_TYPE_HBFQ.type
                    if (it.skuId == ccViewModel.hbSelectedLiveData.value?.skuId) {
                        selectedItems.add(it)
                    } else {
                        unselectedItems.add(it)
                    }
                }
            } else if (payMethod.methodCode == PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY.methodCode) {
                val bankCardInfo = ccViewModel.bankCardInfoLiveData.value
                // Card instalment rates come from the bound card's own rate list and are matched
                // against the credit-card selection.
                bankCardInfo?.creditCardCal?.forEach {
                    it.cashierInstalmentType =
                        CcConstants.InstalmentType.INSTALMENT_TYPE_CREDIT_CARD.type
                    if (it.skuId == ccViewModel.creditCardSelectedLiveData.value?.skuId) {
                        selectedItems.add(it)
                    } else {
                        unselectedItems.add(it)
                    }
                }
            } else {
                val instalmentRateModel = ccViewModel.instalmentRateLiveData.value
                // All other methods use the shared instalment-rate model and are matched against
                // the JW selection.
                instalmentRateModel?.calList?.forEach {
                    it.cashierInstalmentType = CcConstants.InstalmentType.INSTALMENT_TYPE_JWFQ.type
                    if (it.skuId == ccViewModel.jwSelectedLiveData.value?.skuId) {
                        selectedItems.add(it)
                    } else {
                        unselectedItems.add(it)
                    }
                }
            }
            // The expand row always comes last; for example, with a 3-period selection out of 3, 6
            // and 12, the list is [3, expand] and [6, 12] waits in unselectedItems.
            selectedItems.add(CashierInstallmentConfirmItemExpandModel(payMethod))
            adapter.items = selectedItems

            // Exposure stays suspended while only the collapsed rows are visible.
            exposureHelper?.setSuspended(true)
        } else {
            binding.llInstallmentItemSingle.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            // The single row needs a selected rate. Without one the dialog dismisses and shows the
            // floating cashier, but the rest of initView still runs.
            getSelectedEPAIRate()?.also { model ->
                val repayInfo = if (payMethod.methodCode == PAY_METHOD_ENUM_JWPAY.methodCode) {
                    model.repayInfo.orEmpty()
                } else {
                    val repayInfo = model.repayInfo
                    if (repayInfo.isNullOrEmpty()) {
                        "¥${model.monPay.orEmpty()} x ${model.fqNum}期"
                    } else {
                        repayInfo
                    }
                }
                // Huabei shows the per-period fee; for example, monHandleFee "2.50" gives
                // "含手续费¥2.50/期". Other methods show installmentTitle, or empty.
                val arrowTitle =
                    if (payMethod.methodCode == PAY_METHOD_ENUM_ALIPAY_HBFQ.methodCode
                        || payMethod.methodCode == PAY_METHOD_ENUM_ALIPAY_INTERNATION_HBFQ.methodCode) {
                        "含手续费¥${model.monHandleFee.orEmpty()}/期"
                    } else {
                        model.installmentTitle ?: ""
                    }

                binding.tvInstallmentItemSingle.text = repayInfo
                // The tag appears only when the first content entry has non-empty text.
                val showContent = model.contentList?.firstOrNull()?.showContent
                if (showContent.isNullOrEmpty()) {
                    binding.tagViewInstallmentSingle.visibility = View.GONE
                } else {
                    binding.tagViewInstallmentSingle.visibility = View.VISIBLE
                    binding.tagViewInstallmentSingle.text = model.contentList?.firstOrNull()?.showContent.orEmpty()
                }
                val methodCode = payMethod.methodCode

                // For JW the fee line becomes the title, a space and an icon glyph tinted gray. If
                // iconfont.ttf cannot be loaded, only the title and the space are shown.
                if (methodCode == PAY_METHOD_ENUM_JWPAY.methodCode) {
                    binding.tvInstallmentItemSingleFee.text = buildSpannedString {
                        val s = this
                        append(arrowTitle)
                        append(" ")

                        val rightArrowTypeface = TypefaceLoader.getInstance(
                            binding.tvInstallmentItemSingleFee.context
                        ).getTypeface("iconfont.ttf")
                        if (rightArrowTypeface != null) {
                            val span1 = TypefaceSpan(rightArrowTypeface)
                            val span2 = ForegroundColorSpan(
                                ContextCompat.getColor(
                                    binding.tvInstallmentItemSingleFee.context,
                                    R.color.color_gray_aaaabb
                                )
                            )
                            // The start is recorded before appending the glyph so both spans cover
                            // only the glyph. For example, a 6-character title plus a space gives
                            // start 7, and a one-character glyph gives span 7 to 8.
                            val start = s.length
                            s.append(getString(R.string.iconfont_alert_outline))
                            arrayOf(span1, span2).forEach {
                                s.setSpan(
                                    it,
                                    start,
                                    s.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }

                    // Tapping the fee line opens the repayment detail for the same model, as the
                    // list rows do.
                    binding.tvInstallmentItemSingleFee.setDefaultClickListener {
                        val bundle = Bundle().apply {
                            putParcelable("model", model)
                        }
                        val repayDetailDialog = CashierInstallmentConfirmRepayDetailDialog().apply {
                            arguments = bundle
                        }
                        repayDetailDialog.show(childFragmentManager, null)
                        SensorTracker.track(
                            "trade_order_pay_click",
                            "3653",
                            "8253",
                            ViewHelper.createArrayMap(
                                8,
                                "method_code",
                                payMethod.methodCode ?: "",
                                "installment_num",
                                model.fqNum.toString()
                            ).apply {
                                put("installment_floating_type", "middle_popup")
                            }
                        )
                    }
                } else {
                    binding.tvInstallmentItemSingle.text = repayInfo
                    binding.tvInstallmentItemSingleFee.text = arrowTitle
                    // For non-JW methods the fee line is plain text and not clickable.
                    binding.tvInstallmentItemSingleFee.setOnClickListener(null)
                }
            } ?: run {
                dismiss()
                // 展示回收银台失败
                CcUtils.showFloatingCashier(requireActivity(), ccViewModel)
            }
        }

        // Runs after the rows are built so the agreement text uses the selection that is now
        // current.
        updateAgreementUI()

        // Posting on the activity's page bus lets the cashier screen perform the submit. The
        // dialog only reports the choice and closes.
        binding.tvConfirm.setDefaultClickListener {
            PageEventBus.getInstanceFromOwner(requireActivity()).post(
                CashierPayResultEvent(
                    CashierSubmitPayType.ORDER_BUY_INSTALLMENT_DIALOG_SUBMIT.value
                )
            )

            val financeEntrance = ccViewModel.servicePayExtraInfo?.financeEntrance ?: ""
            val methodCode = payMethod.methodCode ?: ""
            val financeInfo = getFinanceInfo()
            // The chosen count is read at tap time and the default is the snapshot from opening;
            // for example, opening on 3 and tapping 6 reports installment_num "6" and default "3".
            val chosenFqNum = getSelectedEPAIRate()?.fqNum?.toString() ?: ""
            val defaultFqNum = epaiRate?.fqNum?.toString() ?: ""
            SensorTracker.track(
                "trade_order_pay_click",
                "3653",
                "8247",
                ViewHelper.createArrayMap(
                    8,
                    "finance_entrance",
                    financeEntrance,
                    "method_code",
                    methodCode
                ).apply {
                    put("installment_num", chosenFqNum)
                    put("finance_info", financeInfo)
                    put("default_installment_num", defaultFqNum)
                    put("installment_floating_type", "middle_popup")
                }
            )

            dismiss()
        }
        // The label is picked in priority order. A missing card prefers selectedButtonContent,
        // then buttonContent, then a string resource. JW uses the rate model's payButtonText.
        // Everything else uses buttonContent, and both of those fall back to the same resource.
        var confirmText: String? = null
        if (ccViewModel.isInstalmentCardMissing()) { // 信用卡支付缺卡
            confirmText = payMethod.selectedButtonContent ?: payMethod.buttonContent
                ?: getStringRes(R.string.du_pay_auto_gen_211)
        } else if (payMethod.methodCode == PAY_METHOD_ENUM_JWPAY.methodCode) {
            confirmText = ccViewModel.instalmentRateLiveData.value?.payButtonText
                ?: getStringRes(R.string.du_pay_auto_gen_2)
        } else {
            // 正常情况下使用支付文案
            confirmText = payMethod.buttonContent ?: getStringRes(R.string.du_pay_auto_gen_2)
        }
        binding.tvConfirm.text = confirmText

        // 倒计时
        ccViewModel.cashierModelLiveData.value?.let {
            // A timer starts only when the order has a positive payExpireTime.
            if (it.payExpireTime > 0) {
                val countDownHelper = CcPayCountDownHelper(
                    this,
                    ccViewModel
                )
                // remainExpireTime is treated as seconds; for example, 900 becomes 900000 ms.
                val millis = it.remainExpireTime * 1000
                // Any timer already held by the helper is cancelled before the new one is attached
                // and started.
                countDownHelper.timer?.cancel()
                val timer = CcPayCountDownTimer(millis, countDownHelper)
                countDownHelper.timer = timer
                timer.start()
            }
        }
    }

    /**
     * Runs on every resume, so coming back from an agreement page or a browser reports the page
     * view again.
     */
    override fun onResume() {
        super.onResume()
        trackExposure()
    }

    /**
     * Always sends a page view. It also reports the agreement line when visible, and reports the
     * rate in single-row mode using the open-time snapshot; in list mode the rows report their own
     * exposure instead.
     */
    private fun trackExposure() {
        val financeEntrance = ccViewModel.servicePayExtraInfo?.financeEntrance ?: ""
        val methodCode = payMethod.methodCode ?: ""
        val financeInfo = getFinanceInfo()
        SensorTracker.track(
            "trade_common_pageview",
            "3653",
            "",
            ViewHelper.createArrayMap(
                8,
                "finance_entrance",
                financeEntrance,
                "method_code",
                methodCode
            ).apply {
                put("finance_info", financeInfo)
                put("installment_floating_type", "middle_popup")
            }
        )

        // Depends on updateAgreementUI having already set the visibility during initView.
        if (binding.tvAgreement.visibility == View.VISIBLE) {
            SensorTracker.track(
                "trade_order_pay_exposure",
                "3653",
                "8255",
                ViewHelper.createArrayMap(
                    8,
                    "method_code",
                    payMethod.methodCode ?: "",
                    "agreement_title",
                    binding.tvAgreement.text?.toString().orEmpty()
                )
            )
        }

        // This condition is exactly the inverse of the list condition in initView.
        if (ccViewModel.orderCashierType != OrderCashierType.ORDER_BUY_SINGLE_PAY.type || ccViewModel.showFinanceInstallmentItem) {
            SensorTracker.track(
                "trade_order_pay_exposure",
                "3653",
                "8237",
                ViewHelper.createArrayMap(
                    8,
                    "method_code",
                    payMethod.methodCode ?: "",
                    "installment_num",
                    epaiRate?.fqNum?.toString() ?: ""
                ).apply {
                    put("market_copy", epaiRate?.contentList?.firstOrNull()?.showContent ?: "")
                    put("installment_floating_type", "middle_popup")
                }
            )
        }
    }

    /**
     * Parses the JSON in originalExtraInfo of the shared instalment-rate model, regardless of the
     * pay method, then serializes its financeInfo back to a string for tracking.
     */
    private fun getFinanceInfo(): String? {
        val model = ccViewModel.instalmentRateLiveData.value.let { instalmentRateModel ->
            GsonHelper.fromJson(
                instalmentRateModel?.originalExtraInfo.orEmpty(),
                InstalmentRateExtraInfoModel::class.java,
                "GsonHelper_fromJson"
            )
        }
        val jsonElement = GsonHelper.toJson(model?.financeInfo)
        return jsonElement
    }

    /**
     * Rebuilds the agreement line for the current payMethod. It is called from initView and again
     * after every selection change, so the links carry the latest instalment count.
     */
    private fun updateAgreementUI() {
        if (payMethod.methodCode == PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY.methodCode) {
            // Read when this method runs; the click handler below builds its URL from these
            // captured values.
            val creditCardCal = ccViewModel.creditCardSelectedLiveData.value
            val bankCardInfo = ccViewModel.bankCardInfoLiveData.value
            val agreement = bankCardInfo?.agreement

            // Set visible first and hidden inside the builder when the name or URL is missing; in
            // that case the text ends up empty.
            binding.tvAgreement.visibility = View.VISIBLE
            binding.tvAgreement.text = buildSpannedString {
                if (!agreement?.agreementName.isNullOrEmpty() && !agreement?.agreementUrl.isNullOrEmpty()) {
                    append(getStringRes(R.string.du_pay_auto_gen_210))
                    val span =
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                binding.tvAgreement.context,
                                R.color.black_14151A
                            )
                        )
                    // The span covers the bracketed name; for example, a 10-character prefix and
                    // the name "X" color positions 10 to 13.
                    val start = length
                    append("《${agreement?.agreementName.orEmpty()}》")
                    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    binding.tvAgreement.visibility = View.GONE
                }
            }

            // The listener is attached even when the line is hidden, but a hidden view receives no
            // taps.
            binding.tvAgreement.setDefaultClickListener {
                val context = binding.tvAgreement.context
                var url = agreement?.agreementUrl.orEmpty()
                val fqNum = creditCardCal?.fqNum ?: 0
                val bankName = bankCardInfo?.bankName.orEmpty()
                val annualRate = creditCardCal?.annualRate.orEmpty()
                // Query parameters are appended with "&" when the URL already has "?", otherwise
                // with "?". For example, "page?a=1" becomes
                // "page?a=1&fqNum=6&signBank=…&annualRate=…", with the bank name and annual rate
                // URL-encoded and fqNum defaulting to 0.
                if (url.isNotEmpty()) {
                    url = if (url.contains("?")) {
                        "${url}&fqNum=${fqNum}&signBank=${Uri.encode(bankName)}" +
                                "&annualRate=${Uri.encode(annualRate)}"
                    } else {
                        "${url}?fqNum=${fqNum}&signBank=${Uri.encode(bankName)}" +
                                "&annualRate=${Uri.encode(annualRate)}"
                    }
                }

                RouterHelper.openBrowserWithTitle(
                    context, url, agreement?.agreementName ?: ""
                )

                val methodCode = payMethod.methodCode ?: ""
                val agreementTitle = binding.tvAgreement.text?.toString().orEmpty()
                SensorTracker.track(
                    "trade_order_pay_click",
                    "3653",
                    "8255",
                    ViewHelper.createArrayMap(
                        8,
                        "method_code", methodCode,
                        "agreement_title", agreementTitle
                    )
                )
            }
        } else if (payMethod.methodCode == PAY_METHOD_ENUM_JWPAY.methodCode) {
            // Both values are captured here, so the spans rebuilt after each selection tap pass
            // the new rate's numbers.
            val epaiRateModel = ccViewModel.instalmentRateLiveData.value
            val selectedRate = ccViewModel.jwSelectedLiveData.value

            binding.tvAgreement.visibility = View.VISIBLE
            // LinkMovementMethod lets the ClickableSpans receive taps, and a highlight color of 0
            // removes the colored background on press.
            binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            binding.tvAgreement.highlightColor = 0
            binding.tvAgreement.text = buildSpannedString {
                // Text is shown only when both the description and the agreement list are
                // non-empty. It is the description, each named agreement as a tappable span, then
                // the model's agreementName; agreements without a name are skipped.
                if (!epaiRateModel?.agreementDesc.isNullOrEmpty()
                    && !epaiRateModel?.agreements.isNullOrEmpty()
                ) {
                    append(epaiRateModel?.agreementDesc.orEmpty())
                    val agreements = epaiRateModel?.agreements
                    agreements?.forEach { agreement ->
                        if (!agreement.agreementName.isNullOrEmpty()) {
                            val span =
                                ColorClickableSpan(
                                    {
                                        // With a URL, the tap goes through the finance SDK's
                                        // preload task, and nothing happens if that task is null.
                                        // Without a URL, the SDK's agreement page opens with loan
                                        // details from the JW selection.
                                        if (!agreement.agreementUrl.isNullOrEmpty()) {
                                            FinancialStageKit.config.preloadTask
                                                ?.sendEvent(requireActivity(), agreement.agreementUrl, agreement.agreementName)
                                        } else {
                                            val intent = Intent(
                                                requireActivity(), FsAgreementsPageActivity::class.java
                                            )
                                            intent.putExtra("agreementType", agreement.scene)
                                            intent.putExtra("loanTerm", selectedRate?.fqNum)
                                            intent.putExtra(
                                                "loanPrincipal", selectedRate?.realPayAmount?.toInt() ?: 0
                                            )
                                            intent.putExtra("yearRate", selectedRate?.yearRatio ?: "")
                                            intent.putExtra("feeRate", selectedRate?.handleFeeRatio ?: "")
                                            intent.putExtra("orderNo", ccViewModel.orderId)
                                            intent.putExtra("isFinanceFloating", false)
                                            intent.putExtra("contentHeight", 0)
                                            // Started from the activity with request code 0, so
                                            // any result goes to the activity, not to this dialog.
                                            requireActivity().startActivityForResult(intent, 0)
                                        }

                                        val methodCode = payMethod.methodCode ?: ""
                                        val agreementTitle = binding.tvAgreement.text?.toString().orEmpty()
                                        SensorTracker.track(
                                            "trade_order_pay_click",
                                            "3653",
                                            "8255",
                                            ViewHelper.createArrayMap(
                                                8,
                                                "method_code", methodCode,
                                                "agreement_title", agreementTitle
                                            )
                                        )
                                    },
                                    ContextCompat.getColor(
                                        binding.tvAgreement.context,
                                        R.color.black_14151A
                                    )
                                )
                            // Each name's span starts at the current builder length, so spans
                            // never overlap earlier agreements.
                            val start = length
                            append(agreement.agreementName)
                            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                    append(epaiRateModel?.agreementName.orEmpty())
                } else {
                    binding.tvAgreement.visibility = View.GONE
                }
            }
        } else {
            binding.tvAgreement.visibility = View.GONE
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Inflated without attaching to the container, and stored in the lateinit field before
        // being returned.
        binding = DialogCashierInstallmentConfirmBinding.inflate(inflater, container, false)

        return binding
    }

    /**
     * Maps the method code to its selection LiveData. Huabei and international Huabei share one
     * selection, card instalments have their own, and every other code, null included, reads the
     * JW selection.
     */
    private fun getSelectedEPAIRate(): EPAIRateModel? {
        val methodCode = payMethod.methodCode
        return when (methodCode) {
            PAY_METHOD_ENUM_ALIPAY_HBFQ.methodCode, PAY_METHOD_ENUM_ALIPAY_INTERNATION_HBFQ.methodCode -> {
                ccViewModel.hbSelectedLiveData.value
            }
            PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY.methodCode -> {
                ccViewModel.creditCardSelectedLiveData.value
            }
            else -> {
                ccViewModel.jwSelectedLiveData.value
            }
        }
    }

}
