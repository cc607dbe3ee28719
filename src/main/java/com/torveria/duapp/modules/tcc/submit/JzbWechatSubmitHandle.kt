/*
 * Handles the outcome of a Jzb WeChat aggregate application by either opening an SMS
 * verification-code dialog or going straight to the result page. onAggregateSave picks the path
 * from the submit model's additionalBehavior. The init block subscribes to the view model's
 * accountBind and sendOtp results, and those callbacks drive the dialog held in verCodeDialog.
 * Every exit ends in gotoResultPage, which opens the result screen and closes the activity.
 */
package com.torveria.duapp.modules.tcc.submit

import android.app.Activity
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.extension.maskMiddleChars
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.model.pay.TccAggregateStatus
import com.torveria.duapp.modules.du_mall_common.model.tcc.AggregateResult
import com.torveria.duapp.modules.tcc.model.AggregateJzbSaveModel
import com.torveria.duapp.modules.tcc.model.AggregateAccountBind
import com.torveria.duapp.modules.tcc.model.AggregateModel
import com.torveria.duapp.modules.tcc.model.AggregateSaveModel
import com.torveria.duapp.modules.tcc.viewmodel.TccAggregateViewModel
import app.favorite.event.EventMessage
import org.greenrobot.eventbus.EventBus

/**
 * Submits a Jzb WeChat aggregate application, asking for an SMS code when required.
 */
class JzbWechatSubmitHandle(val activity: BaseLeftBackActivity, val resultOnly: Boolean) : AggregateHandler {
    /**
     * Obtained through activity.viewModels(), so it is the view model instance scoped to the host
     * activity.
     */
    val viewModel: TccAggregateViewModel by activity.viewModels()

    /**
     * Every use is a safe call, so while this is null the observers only show toasts or navigate,
     * and leave the dialog untouched.
     */
    @JvmField var verCodeDialog: FinanceBottomVerCodeDialog? = null

    init {
        // With resultOnly true, any successful bind result, whatever its status, goes to the
        // result page; otherwise only a non-success status reacts here.
        viewModel.accountBind.observeLoadResult(activity, onSuccess = {
            verCodeDialog?.onVisibilityChanged(false)
            val aggregateBind = it.data as AggregateAccountBind
            if (resultOnly) {
                gotoResultPage(
                    AggregateResult(
                        aggregateBind.status,
                        aggregateBind.desc,
                        aggregateBind.tips
                    )
                )
            } else {
                if (aggregateBind.status != TccAggregateStatus.SUCCESS.status) { //异常提示并退出
                    aggregateBind.tips?.let { display -> ToastUtils.showToast(display) }
                    verCodeDialog?.dismiss()
                }
            }
        }, onFailure = {
            verCodeDialog?.onVisibilityChanged(false)
            val code = it.code
            val msg = it.msg
            if (code == 5010005) { //验证码错误，清空再次显示
                // The toast appears only while a dialog exists; clearing the code lets the user
                // type it again.
                if (verCodeDialog != null) {
                    ToastUtils.showToast(msg ?: "")
                }
                verCodeDialog?.clearVerifyCode()
            } else { //其它异常提示并退出
                msg?.let { display -> ToastUtils.showToast(display) }
                verCodeDialog?.dismiss()
            }
        })

        // A successfully sent code resets the input and restarts the countdown; a failed send only
        // calls onVisibilityChanged(false).
        viewModel.sendOtp.observeLoadResult(activity, onSuccess = {
            verCodeDialog?.onVisibilityChanged(false)
            verCodeDialog?.clearVerifyCode()
            verCodeDialog?.startCountdown()
        }, onFailure = {
            verCodeDialog?.onVisibilityChanged(false)
        })

    }

    override fun onAggregateSave(aggregateSaveModel: AggregateSaveModel?, aggregateModel: AggregateModel?) {
        val postModel = aggregateSaveModel?.jointApplySubmitModel
        // If the save model or its jointApplySubmitModel is null, this check is false and the
        // result page opens with null status, desc and tips.
        if (postModel?.additionalBehavior == "SMS") { //显示验证码弹窗
            val aggregateJzbModel = AggregateJzbSaveModel(postModel.success, postModel.mobile)
            FinanceBottomVerCodeDialog.Factory.newInstance(activity.supportFragmentManager, 120).apply {
                phoneNumber = aggregateJzbModel.mobile?.maskMiddleChars() ?: ""
                // The listener is given this handler, so dialog events can reach back into it.
                listener = JzbWechatBottomDialogListener(this@JzbWechatSubmitHandle)
                showDialog()
            }
        } else {
            gotoResultPage(
                AggregateResult(
                    aggregateSaveModel?.jointApplySubmitModel?.resultPage?.status,
                    aggregateSaveModel?.jointApplySubmitModel?.resultPage?.desc,
                    aggregateSaveModel?.jointApplySubmitModel?.resultPage?.tips
                )
            )
        }
    }

    fun gotoResultPage(result: AggregateResult) {
        // Navigation starts from the still-live activity before it is finished, and RESULT_OK is
        // set before finish so the caller receives it.
        ARouter.getInstance().build("/tcc/TccAggregateApplyResultActivity").withParcelable("result", result).navigation(activity)
        EventBus.getDefault().post(EventMessage())
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
