/*
 * Drives the submit step of the aggregate account flow for the given activity. After a save, the
 * WECHAT_ALIPAY apply type goes straight to the result page; other types open a bottom
 * verification-code dialog whose listener receives this handler. The init block observes the
 * activity-scoped view model's accountBind and sendOtp results and updates verCodeDialog, which
 * can be null, so every access to it uses safe calls. Successful flows end by setting RESULT_OK
 * and finishing the activity.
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
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.tcc.model.AggregateAccountBind
import com.torveria.duapp.modules.tcc.model.AggregateModel
import com.torveria.duapp.modules.tcc.model.AggregateSaveModel
import com.torveria.duapp.modules.tcc.viewmodel.TccAggregateViewModel
import app.favorite.event.EventMessage
import events.EventDispatcher as EventCenter

class AggregateSubmitHandle(private val activity: BaseLeftBackActivity, val showResultPage: Boolean) :
    AggregateHandler {

    /**
     * Scoped to the activity, so anything else using viewModels() on the same activity gets this
     * instance.
     */
    val viewModel: TccAggregateViewModel by activity.viewModels()

    @JvmField var verCodeDialog: FinanceBottomVerCodeDialog? = null

    init {
        // 绑定账户结果
        viewModel.accountBind.observeLoadResult(activity, onSuccess = { success ->
            verCodeDialog?.onVisibilityChanged(false)
            val model = success.data as AggregateAccountBind
            if (showResultPage) {
                // With showResultPage set, every status goes to the result page, and the return
                // skips the handling below.
                gotoResultPage(AggregateResult(model.status, model.desc, model.tips))
                return@observeLoadResult
            }

            // 如果不显示结果页
            if (model.status == TccAggregateStatus.SUCCESS.status) {
                // On success without a result page, this opens the cash-extract page with the
                // settlement tag, then closes with RESULT_OK.
                MallRouteNavigator.openMallCashExtract(activity, "JZB_SETTLEMENT_ACCOUNT")
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                // 更新错误提示
                model.tips?.let {
                    ToastUtils.showToast(it)
                }
                // On any other status, the tips (if present) are shown and the dialog is closed.
                verCodeDialog?.dismiss()
            }

        }, onFailure = { errorResult ->
            verCodeDialog?.onVisibilityChanged(false)
            // 错误处理{错误码、错误信息}
            val code = errorResult.code
            val msg = errorResult.msg
            if (code == 5010005) {
                // For this error code the dialog stays open, and its entered code is cleared so it
                // can be typed again; the message is shown only while a dialog exists.
                if (verCodeDialog != null) {
                    ToastUtils.showToast(msg ?: "")
                }
                verCodeDialog?.clearVerifyCode()
            } else {
                // Any other failure shows its message, if present, and closes the dialog.
                msg?.let { ToastUtils.showToast(it) }
                verCodeDialog?.dismiss()
            }
        })

        // 发送验证码
        viewModel.sendOtp.observeLoadResult(activity, onSuccess = {
            verCodeDialog?.onVisibilityChanged(false)
            verCodeDialog?.clearVerifyCode()
            verCodeDialog?.startCountdown()
        }, onFailure = {
            verCodeDialog?.onVisibilityChanged(false)
        })
    }

    /**
     * The branch depends only on model.applyType; a null model takes the verification-code path.
     */
    override fun onAggregateSave(saveModel: AggregateSaveModel?, model: AggregateModel?) {
        if (model?.applyType == TccAggregateApplyType.WECHAT_ALIPAY.applyType) {
           gotoResultPage(
               AggregateResult(
                   saveModel?.personalAccountBindResp?.status,
                   saveModel?.personalAccountBindResp?.desc,
                   saveModel?.personalAccountBindResp?.tips
               )
           )
        } else {
            val result = saveModel?.jzbApplyPersonalResp
            // Each call creates and shows a new dialog, passing the fragment manager and 120.
            FinanceBottomVerCodeDialog.Factory.newInstance(
                activity.supportFragmentManager,
                120
            ).apply {
                // Masks the middle of the returned mobile number; if none is returned, an empty
                // string is used.
                phoneNumber = result?.mobile?.maskMiddleChars() ?: ""
                listener = AggregateBottomDialogListener(this@AggregateSubmitHandle)
                showDialog()
            }
        }
    }

    /**
     * Navigates first, then posts an EventMessage, sets RESULT_OK and finishes, so the result page
     * opens while this activity closes.
     */
    fun gotoResultPage(result: AggregateResult) {
        ARouter.getInstance().build("/tcc/TccAggregateApplyResultActivity")
            .withParcelable("result", result)
            .navigation(activity)
        EventCenter.getInstance().post(EventMessage())
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
