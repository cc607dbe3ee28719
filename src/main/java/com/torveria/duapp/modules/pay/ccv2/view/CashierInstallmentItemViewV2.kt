/*
 * Binds one instalment-rate option (an EPAIRateModel) into a bordered card, sizes the card, and
 * reports taps and exposure. update casts the untyped model and checks whether its skuId matches
 * the selected rate for its instalment type in the shared view model. It then fills the title and
 * fee lines, draws a rounded background whose stroke is black only when selected, and sets the
 * sizes of both the inner container and this view. Taps pass the model and the selection flag from
 * bind time to onSelected. run reads the last bound model and, for the JWFQ type only, sends an
 * exposure event built from view-model state and the shown title.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import app.display.dp
import app.log2.AppLogger
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcConstants
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.databinding.ItemCashierInstallmentV2Binding

/**
 * 收银台分期选择V2
 */
class CashierInstallmentItemViewV2 @JvmOverloads constructor(
    context: Context,
    val onSelected: (EPAIRateModel, Boolean) -> Unit
) : CcBaseView<Any?>(context) {

    /**
     * Null until the first update; while it stays null, run sends nothing.
     */
    var currentModel: EPAIRateModel? = null

    /**
     * Assigned in createViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemCashierInstallmentV2Binding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // attachToParent is ignored and false is always passed, so whoever holds the returned root
        // decides where it is added.
        binding =
            ItemCashierInstallmentV2Binding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(model: Any?) {
        // Any value that is not an EPAIRateModel throws ClassCastException here, before
        // super.update runs.
        model as EPAIRateModel

        super.update(model)
        // Kept so run (the exposure hook) can report on the last bound item.
        currentModel = model

        val type = model.cashierInstalmentType

        // Each instalment type is compared by skuId against its own selected-rate slot, and any
        // other type is never shown as selected.
        val selected = if (type == CcConstants.InstalmentType.INSTALMENT_TYPE_JWFQ.type) {
            model.skuId == mViewModel.selectedJwfqRate.value?.skuId
        } else if (type == CcConstants.InstalmentType.INSTALMENT_TYPE_HBFQ.type) {
            model.skuId == mViewModel.selectedHbfqRate.value?.skuId
        } else if (type == CcConstants.InstalmentType.INSTALMENT_TYPE_CREDIT_CARD.type) {
            model.skuId == mViewModel.selectedCreditCardRate.value?.skuId
        } else {
            false
        }

        // For JWFQ, repayInfo is shown as is, even if empty. Other types fall back to a built
        // string when repayInfo is empty: monPay "100.5" with fqNum 3 gives "¥100.5 x 3期", and a
        // null monPay gives "¥ x 3期".
        val mainText = if (type == CcConstants.InstalmentType.INSTALMENT_TYPE_JWFQ.type) {
            model.repayInfo.orEmpty()
        } else {
            if (model.repayInfo.isNullOrEmpty()) {
                val monPay = model.monPay ?: ""
                "¥$monPay x ${model.fqNum}期"
            } else {
                model.repayInfo.orEmpty()
            }
        }

        // HBFQ shows the per-period handling fee, so monHandleFee "2.00" gives "含手续费¥2.00/期".
        // Other types show installmentTitle, or nothing.
        val extraText = if (model.cashierInstalmentType == CcConstants.InstalmentType.INSTALMENT_TYPE_HBFQ.type) {
            "含手续费¥" + (model.monHandleFee ?: "") + "/期"
        } else {
            model.installmentTitle.orEmpty()
        }

        binding.tvTitle.text = mainText
        binding.tvFeeDesc.text = extraText

        val backgroundColor = ContextCompat.getColor(context, R.color.color_gray_f9f9fb)
        // Unselected cards draw the stroke in the fill colour, so the border keeps its width but
        // cannot be seen, and the content does not shift when the selection changes.
        val strokeColor = if (selected) ContextCompat.getColor(context, R.color.black) else backgroundColor

        // A fresh drawable is built on every bind, so no colour from a previously bound model
        // carries over.
        binding.llInstallmentContainer.background = GradientDrawable().apply {
            setShape(GradientDrawable.RECTANGLE)
            setCornerRadius(2.dp.toFloat())
            setColor(backgroundColor)
            setStroke(1.5f.dp, strokeColor)
        }

        setActiveTag(model)

        // Calculate width based on text content to ensure everything fits
        val mainTextWidth = binding.tvTitle.paint.measureText(mainText)
        val extraTextWidth = binding.tvFeeDesc.paint.measureText(extraText)

        // Calculate width for the container
        val contentWidth = maxOf(mainTextWidth, extraTextWidth).toInt() + 18.dp

        // JWFQ with a positive itemWidth uses that width whatever the text, so the measured widths
        // go unused in this branch.
        if ((model.cashierInstalmentType == CcConstants.InstalmentType.INSTALMENT_TYPE_JWFQ.type) && model.itemWidth > 0) {
            val containerH = 51.dp
            // The extra 7dp added when showTag is set matches the container's top margin set
            // below, leaving room above the card for the tag.
            val finalH = containerH + (if (model.showTag) 7.dp else 0)
            
            binding.llInstallmentContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                width = model.itemWidth
                height = containerH
            }
            AppLogger.info("CashierTrackLog: calculateAndApplyUnifiedWidth containerW: ${model.itemWidth}, containerH: $containerH, parentH: $finalH")
            
            // In this branch the outer view is 8dp wider than the container; the other branch uses
            // 5dp.
            updateLayoutParams<ViewGroup.LayoutParams> {
                width = model.itemWidth + 8f.dp
                height = finalH
            }
            AppLogger.info("CashierTrackLog: calculateAndApplyUnifiedWidth updateLayoutSize w: ${model.itemWidth + 8f.dp}, h: $finalH")
            setMargins(binding.llInstallmentContainer, marginTop = if (model.showTag) 7.dp else 0)
        } else {
            val isCreditCard = model.cashierInstalmentType == CcConstants.InstalmentType.INSTALMENT_TYPE_CREDIT_CARD.type
            // Credit-card cards size only on the title and are never narrower than 120dp. A 60dp
            // title gives 78dp, which is then raised to 120dp.
            val finalWidth = if (isCreditCard) {
                maxOf(mainTextWidth.toInt() + 18.dp, 120.dp)
            } else {
                contentWidth
            }
            // Credit-card cards are 73dp tall and the others 49dp, each plus 7dp when showTag is
            // set.
            val containerH = if (isCreditCard) 73.dp else 49.dp
            val finalH = containerH + (if (model.showTag) 7.dp else 0)

            binding.llInstallmentContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                width = finalWidth
                height = containerH
            }

            updateLayoutParams<ViewGroup.LayoutParams> {
                width = finalWidth + 5.dp
                height = finalH
            }
            setMargins(binding.llInstallmentContainer, marginTop = if (model.showTag) 7.dp else 0)
        }


        // The listener is replaced on each bind and captures selected now, so a tap reports the
        // state from the last update, not any later change in the view model.
        setDefaultClickListener {
            onSelected(model, selected)
        }
    }

    /**
     * Only JWFQ models send the event. The title is read back from tvTitle, so it is the mainText
     * of the last update.
     */
    override fun run() {
        super.run()
        currentModel?.let { model ->
            if (model.cashierInstalmentType == CcConstants.InstalmentType.INSTALMENT_TYPE_JWFQ.type) {
                val blockContentTitle = binding.tvTitle.text?.toString().orEmpty()
                val skuId = mViewModel.skuId
                val orderId = mViewModel.resolveOrderKey()
                val paymentMethod = PayMethodEnum.PAY_METHOD_ENUM_JWPAY.staticsPayType
                val spuId = mViewModel.spuId
                // The first true condition wins, so isJwEntranceC outranks isThreeInOne.
                // isTwoInOne only matters inside a combined cashier.
                val payPageType = when {
                    mViewModel.isJwEntranceC -> "7"
                    mViewModel.isThreeInOne -> "8"
                    mViewModel.isCombinedCashier -> if (mViewModel.isTwoInOne) "5" else "2"
                    mViewModel.paySource == 4 -> "9"
                    else -> "6"
                }

                // Unlike pay_page_type, isTwoInOne is checked here on its own, not only within a
                // combined cashier.
                val financeEntrance = when {
                    mViewModel.isJwEntranceC -> "jw-06c"
                    mViewModel.isThreeInOne -> "jw-24"
                    mViewModel.isTwoInOne -> "jw-06b"
                    else -> "jw-06"
                }

                val installmentNum = model.fqNum.toString()
                val financeInfo = mViewModel.financeInfo.orEmpty()
                val marketCopy = model.contentList?.firstOrNull()?.showContent.orEmpty()
                // The result is an empty string outside three-in-one and combined cashiers. It is
                // also empty for a combined, non-two-in-one cashier whose source page and pay
                // scene match neither checked value.
                val cashierTypeDetail = if (mViewModel.isThreeInOne) {
                    "cashier_pre_order_three_in_one"
                } else {
                    if (mViewModel.isCombinedCashier) {
                        if (mViewModel.isTwoInOne) {
                            if (mViewModel.isAfterOrderFloat) "cashier_after_order_float" else "cashier_pre_order_two_in_one"
                        } else {
                            if (mViewModel.sourcePage == "orderconfirm") "cashier_normal_by_downgrade" else if (mViewModel.payScene == "payImmediately") "cashier_pay_immediately" else ""
                        }
                    } else {
                        ""
                    }
                }

                // The map starts with capacity 8 and two pairs, and the nine put calls below bring
                // it to 11 entries.
                val params = TrackMapFactory.createArrayMap(
                    8,
                    "block_content_title", blockContentTitle,
                    "sku_id", skuId
                )
                params.put("order_id", orderId)
                params.put("payment_method", paymentMethod)
                params.put("spu_id", spuId)
                params.put("pay_page_type", payPageType)
                params.put("finance_entrance", financeEntrance)
                params.put("installment_num", installmentNum)
                params.put("finance_info", financeInfo)
                params.put("market_copy", marketCopy)
                params.put("cashier_type_detail", cashierTypeDetail)

                SensorTracker.track(
                    "trade_order_pay_exposure",
                    "400002",
                    "1509",
                    params
                )
            }
        }
    }

    private fun setActiveTag(model: EPAIRateModel) {
        // Only the first content entry is used; run sends the same text as market_copy.
        val content = model.contentList?.firstOrNull()?.showContent
        if (!content.isNullOrEmpty()) {
            binding.freeText.visibility = View.VISIBLE
            binding.freeText.text = content
        } else {
            // GONE also removes the tag from its parent's layout pass, not just from view.
            binding.freeText.visibility = View.GONE
        }
    }
}
