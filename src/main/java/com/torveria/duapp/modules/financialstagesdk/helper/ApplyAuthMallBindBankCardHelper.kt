/*
 * Queries the current credit-activation process node, opens the matching bind-card or activation
 * page, then finishes the host activity after a short delay. queryActiveProcessNode drives the
 * flow: a bind-card node first pre-consults a bind-card path and falls back to the original path
 * if that fails, while any other node opens directly. startPage builds every navigation intent
 * from the constructor values plus the node and path. onFinish runs only when the node query fails
 * or returns null.
 */
package com.torveria.duapp.modules.financialstagesdk.helper

import android.app.Activity
import app.applystatus.CreditFlowFacade
import app.applystatus.FinancialStageFacade
import app.bindcard.FinanceRouter
import app.resource.ResourceStrings
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.QuotaActivationProcessNode
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.model.ActiveProcessNodeModel
import com.torveria.duapp.modules.financialstagesdk.model.ConsultBindCardPathModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel

/**
 *   查询授信激活流程节点，并跳转到对应页面
 **/
class ApplyAuthMallBindBankCardHelper(
    val activity: Activity,
    val bizCode: String?,
    val extraInfo: String?

) {
    /**
     * Always true, so each successful jump is followed by finishing the activity.
     */
    val shouldFinish: Boolean = true

    fun queryActiveProcessNode(onFinish: (() -> Unit)?){
        val msg = ResourceStrings.getString(R.string.finance_loading_default_msg)
        // A null node and a failed request both end in onFinish; no success branch calls it.
        val callback = LoadingCallback<ActiveProcessNodeModel>(
            activity,
            false,
            "queryActiveProcessNode",
            {
                //结果为空时走兜底回调
                if (it == null) {
                    onFinish?.invoke()
                } else {
                    //绑卡节点先预咨询绑卡路径
                    if(it.toPage == QuotaActivationProcessNode.BIND_CARD.node){
                        // Fallback used when path pre-consultation fails: it opens the bind-card
                        // node with the ORIGIN_BIND_CARD target path.
                        val jumpOriginWithPatch: () -> Unit = { ->
                            startPage(
                                toPage = QuotaActivationProcessNode.BIND_CARD.node,
                                targetPath = ConsultBindCardPathModel.MallBindCardPath.ORIGIN_BIND_CARD.targetPath
                            )
                            //跳转后关闭Activity
                            FinanceDelayFinishHelper.delayFinish(
                                activity,
                                shouldFinish,
                                "ApplyAuthMallBindBankCardHelper.queryActiveProcessNode"
                            )
                        }
                        // extraInfo is parsed as FinanceExtraInfoModel for each field; a null
                        // parse result leaves that field null, and it is passed on as null.
                        val typeId = GsonHelper.fromJson<FinanceExtraInfoModel>(extraInfo)?.typeId
                        val orderNo = GsonHelper.fromJson<FinanceExtraInfoModel>(extraInfo)?.orderNo
                        val skuId = GsonHelper.fromJson<FinanceExtraInfoModel>(extraInfo)?.skuId
                        val checkCreditPay = GsonHelper.fromJson<FinanceExtraInfoModel>(extraInfo)?.checkCurrentCreditPay
                        //预咨询失败时走原生绑卡
                        val preRequestCallback = LoadingCallback<ConsultBindCardPathModel>(
                            activity,
                            false,
                            "preConsultBindCardPath",
                            { model ->
                                startPage(
                                    toPage = QuotaActivationProcessNode.BIND_CARD.node,
                                    targetPath = model?.targetPath,
                                    mergePayAbValue = model?.mergePayAbValue,
                                    mergePayToken = model?.mergePayToken
                                )
                                // Runs after the path-based jump; if the consult returned a null
                                // model, the page above was opened with a null path, AB value and
                                // token.
                                FinanceDelayFinishHelper.delayFinish(
                                    activity,
                                    shouldFinish,
                                    "ApplyAuthMallBindBankCardHelper.queryActiveProcessNode"
                                )
                            },
                            {
                                jumpOriginWithPatch.invoke()
                            },
                            null,
                            msg
                        ).withoutToast()
                        // Pre-consults the bind-card path with the order, type and SKU from
                        // extraInfo, the fixed scene code "JRYJBKQY" and the credit-pay flag. Its
                        // callback shows no toast, so a failure falls quietly to the origin path.
                        FinancialStageFacade.preConsultBindCardPath(
                            nodeCode,
                            orderNo,
                            typeId,
                            skuId,
                            "JRYJBKQY",
                            checkCreditPay,
                            extraInfo,
                            preRequestCallback)
                    } else {
                        //跳转到对应节点页面
                        startPage(toPage = it.toPage)
                        FinanceDelayFinishHelper.delayFinish(
                            activity,
                            shouldFinish,
                            "ApplyAuthMallBindBankCardHelper.queryActiveProcessNode"
                        )
                    }
                }
            },
            {
                onFinish?.invoke()
            },
            null,
            msg
        )
        // Starts the node query with the raw extraInfo; everything above runs inside its callback.
        CreditFlowFacade.queryActiveProcessNode(extraInfo, callback)
    }

    /**
     * Builds the bind-card activation intent from bizCode, nodeCode and extraInfo plus the given
     * node, path and merge-pay values, then starts it from the held activity.
     */
    fun startPage(
        toPage: String?,
        targetPath: String? = null,
        mergePayAbValue: String? = null,
        mergePayToken: String? = null,
    ) {
        val pageIntent = FinanceRouter.bindCardActivateIntent(
            activity = activity,
            origin = bizCode,
            fundChannelCode = nodeCode,
            activeProcessNode = toPage,
            bindCardPath = targetPath,
            extraInfo = extraInfo,
            mergePayAbValue = mergePayAbValue,
            mergePayToken = mergePayToken)
        activity.startActivity(pageIntent)
    }

    /**
     * Never reassigned from null, so fundChannelCode and the first pre-consult argument are null
     * on every call.
     */
    val nodeCode: String? = null
}
