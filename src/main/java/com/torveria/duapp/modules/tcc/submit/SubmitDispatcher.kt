/*
 * Routes an account application to the matching backend request and hands each outcome to a
 * handler chosen by apply type. Invoking the dispatcher with an apply type picks an
 * AggregateHandler and subscribes to four view-model results. After that, submit() stores the
 * model and fires exactly one request. Each callback dismisses the progress dialog through onShow,
 * then either opens the mobile-update screen with request code 101 or passes a save model and the
 * stored currentModel to the handler. initHandler must run before submit, or results find a null
 * handler and are dropped.
 */
package com.torveria.duapp.modules.tcc.submit

import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.modules.tcc.model.AggregateJzbSaveModel
import com.torveria.duapp.modules.tcc.model.AggregateModel
import com.torveria.duapp.modules.tcc.model.AggregateSaveModel
import com.torveria.duapp.modules.tcc.viewmodel.TccAggregateViewModel

class SubmitDispatcher(
    val activity: BaseLeftBackActivity,
    val modify: Boolean
) : (String) -> Unit {

    /**
     * The view model is scoped to the activity, so it is the same instance any other
     * activity-scoped consumer sees.
     */
    val viewModel: TccAggregateViewModel by activity.viewModels()

    /**
     * Written by submit and read by every success callback, so it always reflects the most recent
     * submit call, including a null one.
     */
    var currentModel: AggregateModel? = null

    var submitHandle: AggregateHandler? = null

    fun initHandler(applyType: String) {
        // Only three apply types get dedicated handlers; every other value, WECHAT_ALIPAY
        // included, falls through to AggregateSubmitHandle.
        submitHandle = when {
            applyType == TccAggregateApplyType.JZB_WECHAT.applyType ->
                JzbWechatSubmitHandle(activity, modify)
            applyType == TccAggregateApplyType.WECHAT.applyType ->
                WechatSubmitHandle(activity)
            applyType == TccAggregateApplyType.ALIPAY.applyType ->
                AlipaySubmitHandle(activity)
            else -> AggregateSubmitHandle(activity, modify)
        }

        viewModel.aggregateApplyData.observeLoadResult(activity, onSuccess = {
            BM.mall().trackEvent("tcc_apply_success", mapOf("applyData" to it.data.toString()))
            val data = it.data
            activity.onShow()
            if ((currentModel?.applyType == TccAggregateApplyType.WECHAT.applyType
                        || currentModel?.applyType == TccAggregateApplyType.JZB_WECHAT.applyType
                        || currentModel?.applyType == TccAggregateApplyType.WECHAT_ALIPAY.applyType
                        || currentModel?.applyType == TccAggregateApplyType.JZB_WECHAT_ALIPAY.applyType)
                && data?.wechatApplyPersonalResp != null
                && data.wechatApplyPersonalResp?.check == false
            ) {
                ARouter.getInstance()
                    .build("/account/TccUpdateMobileActivity")
                    .navigation(activity, 101)
            } else {
                submitHandle?.onAggregateSave(data, currentModel)
            }
        }, onFailure = {
            BM.mall().trackEvent(
                "tcc_apply_error",
                mapOf("code" to it.code.toString(), "msg" to (it.msg ?: ""))
            )
            activity.onShow()
        })

        viewModel.modifyWechatApplyData.observeLoadResult(activity, onSuccess = {
            BM.mall().trackEvent("tcc_wechat_modify_success", mapOf("applyData" to it.data))
            activity.onShow()
            submitHandle?.onAggregateSave(AggregateSaveModel(), currentModel)
        }, onFailure = {
            BM.mall().trackEvent(
                "tcc_wechat_modify_failed",
                mapOf("code" to it.code.toString(), "msg" to (it.msg ?: ""))
            )
            activity.onShow()
        })

        viewModel.modifyAlipayApplyData.observeLoadResult(activity, onSuccess = {
                BM.mall().trackEvent("tcc_alipay_modify_success", mapOf("applyData" to (it.data ?: "")))
                activity.onShow()
                submitHandle?.onAggregateSave(AggregateSaveModel(), currentModel)
            },
            onFailure = {
                val isEmpty = it.isEmpty
                BM.mall().trackEvent(
                    "tcc_alipay_modify_failed",
                    mapOf(
                        "code" to it.code.toString(),
                        "msg" to (it.msg ?: ""),
                        "isEmpty" to isEmpty.toString()
                    )
                )
                activity.onShow()
                // An empty response still counts as a completed modification
                if (isEmpty) {
                    submitHandle?.onAggregateSave(AggregateSaveModel(), currentModel)
                }
            }
        )

        viewModel.jointApplySubmitData.observeLoadResult(activity, onSuccess = {
            BM.mall().trackEvent("tcc_joint_apply_success", mapOf("applyData" to it.data.toString()))
            val data = it.data
            activity.onShow()
            if (data?.additionalBehavior == "BIND_MAINLAND_MOBILE") {
                ARouter.getInstance()
                    .build("/account/TccUpdateMobileActivity")
                    .navigation(activity, 101)
            } else {
                // result is true only when success is exactly true; a null data yields result
                // false and a null mobile while still calling the handler.
                val aggregateSaveModel = AggregateSaveModel(
                    jointApplySubmitModel = data,
                    jzbApplyPersonalResp = AggregateJzbSaveModel(
                        result = data?.success == true,
                        mobile = data?.mobile
                    )
                )
                submitHandle?.onAggregateSave(aggregateSaveModel, currentModel)
            }
        }, onFailure = {
            BM.mall().trackEvent(
                "tcc_joint_apply_error",
                mapOf("code" to it.code.toString(), "msg" to (it.msg ?: ""))
            )
            activity.onShow()
        })
    }

    fun submit(model: AggregateModel?) {
        this.currentModel = model
        // Storing before the null check means a null model clears currentModel and returns without
        // showing the dialog.
        model ?: return
        activity.showProgressDialog("")
        // Order matters: WECHAT with isModify false falls through to aggregateApplyAccount, while
        // JZB_WECHAT goes to jointApplySubmit whether or not isModify is set.
        when {
            model.applyType == TccAggregateApplyType.WECHAT.applyType && model.isModify ->
                viewModel.updateTccWeChatBankInfo(model)
            model.applyType == TccAggregateApplyType.ALIPAY.applyType && model.isModify ->
                viewModel.alertAlipay(model)
            model.applyType == TccAggregateApplyType.JZB_WECHAT.applyType ->
                viewModel.jointApplySubmit(model)
            else -> viewModel.aggregateApplyAccount(model)
        }
    }

    /**
     * Implementing the function type lets the dispatcher be passed wherever a String callback is
     * expected, so selecting an apply type sets up the handler.
     */
    override fun invoke(applyType: String) {
        initHandler(applyType)
    }
}
