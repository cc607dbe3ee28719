/*
 * Callback that receives a MobileAuthResult and logs under the OneKeyLogin tag whether a token was
 * obtained.
 */
package com.torveria.duapp.libs.seller_rn.onekey

import app.log2.AppLogger
import com.torveria.duapp.libs.du_mobile_auth.model.MobileAuthResult

private class CmccOneKeyLoginMobileAuth1 :
    kotlin.jvm.functions.Function1<MobileAuthResult, kotlin.Unit> {
    override fun invoke(authResult: MobileAuthResult) {
        // Only result code "103000" together with a non-null, non-empty token takes the success
        // log; any other code, or a null or empty token, falls through to the failure log below.
        if (authResult.resultCode == "103000") {
            if (!authResult.token.isNullOrEmpty()) {
                AppLogger.tag("OneKeyLogin").error("登录 移动sdk 校验获取token成功")
                authResult.resultCode
                throw NullPointerException()
            }
        }
        AppLogger.tag("OneKeyLogin").error("登录 移动sdk 校验获取token失败")
        authResult.resultCode
        throw NullPointerException()
    }
}
