/*
 * Holds the context of a finance flow (order, scene, source, payment and verification flags) and
 * turns it into decisions about what happens after an apply-and-bind flow returns. The scene is
 * compared with TransScene values and the source with TransSource values. The helper checks feed
 * both the choice of result action and the posting of the close event. Most fields are var, so
 * callers can change them between calls, and each result reflects the state at the time of the
 * call.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.eventbus.ApplyAndBindResultAction
import com.torveria.duapp.modules.financialstagesdk.eventbus.ApplyResultCloseEvent
import org.greenrobot.eventbus.EventBus

data class FinanceExtraInfoModel(
    //订单号
    var orderNo: String? = null,
    //分期类型
    val typeId: Int? = null,
    //转化场景
    val transScene: String? = null,
    //强转化页面来源
    @JvmField val transSource: String? = null,
    //分期入口
    @JvmField val financeEntrance: String? = null,
    //是否支持分期浮层
    var isFinanceFloating: Boolean? = null,
    //营销弹窗字符串
    var marketingInfo: String? = null,
    var skuId: String? = null,
    var fqNum: Int? = null,
    var processId: String? = null,
    var component: String? = null,
    var nodeId: String? = null,
    var creditNo: String? = null,
    var flowSwitch: Boolean? = null,
    var financeInfo: Map<*, *>? = null,
    var checkCurrentCreditPay: Boolean? = null,
    var crowdId: String? = null,
    var isPay: Boolean? = null,
    var payBizType: String? = null,
    var floatTestCase: Boolean? = null,//浮层实验字段
    val trialUuid: String? = null,
    var pageRenderNo:String? = null, //页面渲染编号
    val reissueOpenAcct: Boolean? = null,
    val isNeedReAuthorization: Boolean? = null,
    val from: String? = null,
    /** The bound card's mobile and card check of a pay verification (the cashier's face check). */
    val mobile: String? = null,
    val isFromBindCard: Boolean? = null,
    val cardCheckType: String? = null
) {

    /**
     * The optional scene is checked first, so it always returns refresh, even when a token is
     * present. For example, FORCE_TRANS with a null token, isToPayNoBindCard null and
     * needAutoPopSms "0" gives refresh.
     */
    fun getApplyAndBindResultAction(
        token: String? = null,
        isToPayNoBindCard: Boolean? = null,
        needAutoPopSms: String? = null
    ): String {
        return if (isOptionalTrans()) {
            ApplyAndBindResultAction.ACTION_REFRESH.action
        } else if (transScene == TransScene.SILENT_TRANS.transScene) {//被动转化
            // An empty token counts the same as a null one.
            if (!token.isNullOrEmpty()) {
                ApplyAndBindResultAction.ACTION_TOKEN_PAY.action
            } else {
                ApplyAndBindResultAction.ACTION_NORMAL_PAY.action
            }
        } else if (transScene == TransScene.FORCE_TRANS.transScene) {//强转化
            if (!token.isNullOrEmpty()) {
                ApplyAndBindResultAction.ACTION_TOKEN_PAY.action
            } else {
                // needAutoPopSms triggers normal pay only when it equals "1" exactly. A null
                // isToPayNoBindCard counts as false.
                if (isToPayNoBindCard == true || needAutoPopSms == "1") {
                    ApplyAndBindResultAction.ACTION_NORMAL_PAY.action
                } else {
                    ApplyAndBindResultAction.ACTION_REFRESH.action
                }
            }
        } else {
            // A null or unrecognised transScene ends here and gives normal pay.
            ApplyAndBindResultAction.ACTION_NORMAL_PAY.action
        }
    }

    /**
     * 分期自助签约返回后的处理逻辑
     */
    fun getStageApplyBindResultAction(
        token: String? = null,
        needAutoPopSms: String? = null,
        isToPayNoBindCard: Boolean? = null
    ): String {
        // Ignores transScene, so the result always matches the FORCE_TRANS branch of
        // getApplyAndBindResultAction. For example, token "abc" gives token pay, and an empty
        // token with needAutoPopSms "1" gives normal pay.
        return if (!token.isNullOrEmpty()) {
            ApplyAndBindResultAction.ACTION_TOKEN_PAY.action
        } else {
            if (needAutoPopSms == "1" || isToPayNoBindCard == true) {
                ApplyAndBindResultAction.ACTION_NORMAL_PAY.action
            } else {
                ApplyAndBindResultAction.ACTION_REFRESH.action
            }
        }
    }

    fun isForceOrSilentTrans(): Boolean {
        // Uses ==, so a null transScene simply gives false.
        return transScene == TransScene.FORCE_TRANS.transScene || transScene == TransScene.SILENT_TRANS.transScene
    }

    fun isFromCashier(): Boolean {
        return transSource == TransSource.CASHIER.transSource
    }

    fun isFromConfirmOrder(): Boolean {
        // Any one of three source values counts as a confirm-order source.
        return (transSource == TransSource.CONFIRM_ORDER.transSource) || (transSource == TransSource.THREE_IN_ONE_CONFIRM_ORDER.transSource)
                || (transSource == TransSource.INSTALLMENT_DIALOG_CONFIRM.transSource)
    }

    /**
     * 是否为商城转化场景
     */
    fun isMallTrans(): Boolean {
        // The scene and the source must both match. For example, OPTIONAL_TRANS from the cashier
        // gives true, and OPTIONAL_TRANS with a null transSource gives false.
        return (transScene == TransScene.FORCE_TRANS.transScene ||
                transScene == TransScene.OPTIONAL_TRANS.transScene ||
                transScene == TransScene.SILENT_TRANS.transScene) &&
                (transSource == TransSource.CASHIER.transSource ||
                        transSource == TransSource.CONFIRM_ORDER.transSource ||
                        transSource == TransSource.THREE_IN_ONE_CONFIRM_ORDER.transSource ||
                        transSource == TransSource.INSTALLMENT_DIALOG_CONFIRM.transSource)
    }

    fun isOptionalTrans(): Boolean {
        return transScene == TransScene.OPTIONAL_TRANS.transScene
    }

    //来自收银台时发送分期申请结果关闭事件
    fun postApplyResultCloseEventIfNeed() {
        // Only the cashier source posts the event. Every other source returns without doing
        // anything.
        if (isFromCashier()) {
            EventBus.getDefault().post(ApplyResultCloseEvent())
        }
    }
}
