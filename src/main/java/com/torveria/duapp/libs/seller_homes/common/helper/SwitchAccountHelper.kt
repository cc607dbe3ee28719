/*
 * Switches the signed-in merchant account through HomeFacade and reports the outcome to the
 * caller's callbacks. When resultType is 2, it logs out and installs a UsersModel built from
 * result.switchAccount. It then posts a SwitchAccountEvent, shows the tip and calls
 * successCallback. Any other result shows the tip and passes groupId to failCallback. Business
 * errors reach failCallback with null after the base ToastErrorCallback handling. showTipMessage
 * picks a confirm dialog for tipType 2 and a toast otherwise.
 */
package com.torveria.duapp.libs.seller_homes.common.helper

import android.content.Context
import app.router.ServiceLocator
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.seller_homes.common.event.SwitchAccountEvent
import com.torveria.duapp.libs.seller_homes.home.model.SwitchAccountResultModel
import com.torveria.duapp.libs.seller_homes.http.HomeFacade
import com.torveria.duapp.libs.seller_homes.common.widget.dialog.MallCommonDialogHelper
import com.torveria.duapp.libs.seller_homes.common.widget.dialog.MallDialogBasicModel
import com.torveria.duapp.modules.rn.utils.MiniLog
import api.model.SimpleErrorMsg
import events.EventDispatcher as EventCenter

class SwitchAccountHelper(val context: Context) {

    fun switchAccount(
        source: Int,
        accountCode: String?,
        currentToken: String?,
        successCallback: () -> Unit,
        failCallback: (String?) -> Unit
    ) {
        MiniLog.info("SwitchAccountHelper", "switchAccount source is $source accountCode is $accountCode")
        HomeFacade.switchAccount(source, accountCode, currentToken, object: ToastErrorCallback<SwitchAccountResultModel>(context){
            override fun onSuccess(result: SwitchAccountResultModel?) {
                super.onSuccess(result)
                var msg = ""
                // A null result or a missing resultType goes to the failure branch; only the value
                // 2 counts as success.
                if (result != null && result.resultType != null && result.resultType == 2) {
                    //切换成功
                    ServiceLocator.getAccountService().logout()
                    ServiceLocator.getAccountService().setUserInfo(UsersModel().also {
                        it.loginToken = result.switchAccount?.accessToken
                        it.userName = result.switchAccount?.name
                        // Missing fields get defaults: merchantId and typeId become 0, and the
                        // other fields become null. userId is converted from its numeric value to
                        // a String.
                        it.merchantId = result.switchAccount?.merchantId ?: 0L
                        it.subId = result.switchAccount?.subIdCard
                        it.icon = result.switchAccount?.icon
                        it.userId = result.switchAccount?.userId?.toString()
                        it.typeId = result.switchAccount?.typeId ?: 0
                        it.duToken = result.switchAccount?.duToken
                        it.setXAuthToken(result.switchAccount?.xauthToken)
                    })
                    msg = result.tipMsg ?: "切换成功"
                    MiniLog.info("SwitchAccountHelper", "switchAccount post SwitchAccountEvent resultType is ${result.resultType}")
                    EventCenter.getInstance().post(SwitchAccountEvent())
                    showTipMessage(result.tipType, msg)
                    successCallback.invoke()
                } else {
                    MiniLog.info("SwitchAccountHelper", "switchAccount failed")
                    msg = result?.tipMsg ?: "切换失败"
                    // With a null result, tipType becomes 0, so showTipMessage uses a toast; the
                    // message falls back to the default failure text and failCallback receives a
                    // null groupId.
                    showTipMessage(result?.tipType?:0, msg)
                    failCallback.invoke(result?.groupId)
                }
            }

            override fun onBzError(error: SimpleErrorMsg<SwitchAccountResultModel>?) {
                super.onBzError(error)
                // This is called after the base class has handled the error; failCallback receives
                // null because this path has no result to take a groupId from.
                failCallback.invoke(null)
            }
        })
    }

    fun showTipMessage(type: Int, msg: String) {
        // Type 2 needs acknowledgement in a dialog whose positive button dismisses it; every other
        // type, 0 included, shows a toast.
        if(type == 2) {
            val dialogModel = MallDialogBasicModel(
                title = null,
                content = msg,
                negativeContent = "取消",
                negativeCallback = null,
                positiveContent = "确定",
                positiveCallback = { dialog, view -> dialog.dismiss() })

            MallCommonDialogHelper.showCommonDialog(context, dialogModel)
        }else{
            ToastUtils.showToast(msg)
        }
    }
}
