/*
 * Handles three unrelated click targets with one View.OnClickListener, choosing the behaviour by
 * switchingField and casting obj to the type that branch expects. Case 0 updates the selling-price
 * choice in BidSelectIncomeAndSellingPriceView, case 1 sends the identity-auth OCR result from
 * ClConsumerIdAuthFragment, and every other value forwards the click to a TouchDelegateView's
 * parent. Every path, including the early returns, ends with
 * SensorsDataAutoTrackHelper.trackViewOnClick(view), so each click is tracked exactly once. The
 * constructor checks nothing, so an obj that does not match its switch value fails only at click
 * time with a ClassCastException.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.view

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.FsCashLoanConstants.CashLoanIdentityAuthOpenType
import com.torveria.duapp.modules.financialstagesdk.ProtocolType
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.cashloan.fragment.ClConsumerIdAuthFragment
import com.torveria.duapp.modules.financialstagesdk.cashloan.fragment.OcrMultiFinishCallback
import com.torveria.duapp.modules.financialstagesdk.cashloan.fragment.OcrRefreshCallback
import com.torveria.duapp.modules.financialstagesdk.cashloan.fragment.OcrSubmitCallback
import com.torveria.duapp.modules.financialstagesdk.cashloan.fragment.SupplyOcrCallback
import com.torveria.duapp.modules.financialstagesdk.cashloan.net.FsCashLoanFacade
import com.torveria.duapp.modules.financialstagesdk.helper.AgreementController
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.share.view.TouchDelegateView

class ClickHandler(obj: Any?, i: Int) : View.OnClickListener {
    /**
     * The click target. Its real type depends on switchingField and is cast only inside onClick.
     */
    val obj: Any? = obj
    /**
     * 0 and 1 select their own branches, and any other value falls to the TouchDelegateView
     * branch.
     */
    val switchingField: Int = i

    override fun onClick(view: View) {
        val obj = obj
        when (switchingField) {
            0 -> {
                val defaultSelection = BidSelectIncomeAndSellingPriceView.DEFAULT_SELECTION
                // Tapping an option that is already selected only tracks the click, so the
                // selling-price callback does not fire again.
                if (view.isSelected) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                } else {
                    val view2 = obj as BidSelectIncomeAndSellingPriceView
                    // selectOption gets both the tapped view and lowestPriceView, and the listener
                    // below is called only after it returns.
                    view2.selectOption(view, view2.lowestPriceView)
                    val sellingPriceSelectedClickListener = view2.onIncomeAndSellingPriceClickListener
                    // The listener is optional. When it is null, the click still changes the
                    // selection and is tracked.
                    if (sellingPriceSelectedClickListener != null) {
                        view2.incomeView.text.toString()
                        sellingPriceSelectedClickListener.onSellingPriceClick()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
            }

            1 -> {
                val clConsumerIdAuthFragment = obj as ClConsumerIdAuthFragment
                // Without certInfo nothing is sent: no tracking event, no protocol log and no
                // request.
                if (clConsumerIdAuthFragment.certInfo == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                // The step-click event is sent only for a valid finance source. An empty source is
                // reported as "303", and null strings are passed as "".
                if (clConsumerIdAuthFragment.isFinanceSourceValid()) {
                    val financeSource = clConsumerIdAuthFragment.financeSource ?: ""
                    FinanceSensorPointMethod.trackWalletCreditStepClick_243_299(
                        financeSource.ifEmpty { "303" },
                        clConsumerIdAuthFragment.financeEntrance ?: "",
                        clConsumerIdAuthFragment.paramsExtString ?: "",
                        FinanceExtraInfoHelper.booleanToFlag(clConsumerIdAuthFragment.isFinanceFloating),
                        FinanceExtraInfoHelper.getFinanceInfoJson(clConsumerIdAuthFragment.extraInfoModelJson) ?: "",
                        clConsumerIdAuthFragment.extraInfoModel.bizMode ?: "",
                    )
                }
                val certInfo = clConsumerIdAuthFragment.certInfo
                // A null certInfo or ocrId is sent as "" in each request below.
                val ocrId = certInfo?.ocrId
                // If the fragment has no activity, no protocol is logged and no request is sent.
                // The click is still tracked.
                val context = clConsumerIdAuthFragment.getActivity()
                if (context != null) {
                    // The protocol is logged before any request, for every openType.
                    clConsumerIdAuthFragment.checkAgreementHelper.logProtocol(
                        ProtocolType.TYPE_3.type
                    )
                    // The openType picks one of four request kinds. A value that matches none of
                    // them sends nothing.
                    val openType = clConsumerIdAuthFragment.openType
                    if (openType == CashLoanIdentityAuthOpenType.OPEN_TYPE_APPLY_AUTH.openType) {
                        // The same copy() result goes to both cashLoanSubmitOcrNode and
                        // OcrSubmitCallback.
                        val copy = clConsumerIdAuthFragment.extraInfoModel.copy()
                        // These submit parameters are serialized with GsonHelper and passed as
                        // "String3" in the node notification below.
                        val mapOf = mapOf(
                            "ocrId" to ocrId,
                            "paramsExtString" to clConsumerIdAuthFragment.paramsExtString,
                            "isFinanceFloating" to clConsumerIdAuthFragment.isFinanceFloating?.toString(),
                            "sceneType" to clConsumerIdAuthFragment.sceneType,
                            "extraInfoModelJsonStr" to clConsumerIdAuthFragment.extraInfoModelJson
                        )
                        // When soLoadTask is null the node notification is skipped, but the submit
                        // request still runs.
                        val h5Callback = FinancialStageKit.config!!.soLoadTask
                        h5Callback?.onSuccess(
                            "finance_loan_node",
                            mapOf("String1" to "node_submit", "String2" to "true", "String3" to GsonHelper.toJson(mapOf))
                        )
                        FsCashLoanFacade.instance.cashLoanSubmitOcrNode(
                            ocrId ?: "",
                            clConsumerIdAuthFragment.paramsExtString,
                            clConsumerIdAuthFragment.isFinanceFloating,
                            copy,
                            OcrSubmitCallback(context, ocrId ?: "", clConsumerIdAuthFragment, copy)
                        )
                    } else if (openType == CashLoanIdentityAuthOpenType.OPEN_TYPE_SUPPLEMENT_ID_CARD.openType) {
                        FsCashLoanFacade.instance.consumerOcrRefresh(
                            ocrId ?: "",
                            OcrRefreshCallback(context)
                        )
                    } else if (openType == CashLoanIdentityAuthOpenType.OPEN_TYPE_MULTI_SUPPLEMENT_ID_CARD.openType) {
                        FsCashLoanFacade.instance.consumerOcrMultiFinish(
                            ocrId ?: "",
                            clConsumerIdAuthFragment.multiCreditType,
                            OcrMultiFinishCallback(context)
                        )
                    } else if (openType == CashLoanIdentityAuthOpenType.OPEN_TYPE_RETRIEVE_SUPPLY.openType || openType == CashLoanIdentityAuthOpenType.OPEN_TYPE_LOAN_SUPPLY.openType) {
                        // Retrieve-supply and loan-supply share this request, which takes finance
                        // info, credit number and biz mode from extraInfoModel.
                        FsCashLoanFacade.instance.supplyOcr(
                            ocrId ?: "",
                            clConsumerIdAuthFragment.extraInfoModel.financeInfo,
                            clConsumerIdAuthFragment.extraInfoModel.creditNo,
                            clConsumerIdAuthFragment.extraInfoModel.bizMode,
                            SupplyOcrCallback(context)
                        )
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }

            else -> {
                val defaultState = TouchDelegateView.defaultIndex
                val touchDelegateView = obj as TouchDelegateView
                // A view with no parent only has its click tracked. Otherwise the parent, cast to
                // View, receives performClick().
                if (touchDelegateView.parent == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                } else {
                    (touchDelegateView.parent as View).performClick()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
            }
        }
    }
}
