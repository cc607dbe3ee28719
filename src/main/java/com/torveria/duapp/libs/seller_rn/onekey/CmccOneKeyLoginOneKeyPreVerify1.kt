/*
 * Adapts a PreVerifyResult into one of two caller callbacks: onSuccess gets an
 * OneKeyPreVerifyResultModel when the result code is "103000", and onFailure gets an
 * OneKeyPreVerifyFailModel otherwise. Each invocation calls exactly one of the two and logs the
 * outcome under the OneKeyLogin tag.
 */
package com.torveria.duapp.libs.seller_rn.onekey

import app.log2.AppLogger
import com.torveria.duapp.libs.seller_rn.onekey.model.OneKeyPreVerifyFailModel
import com.torveria.duapp.libs.seller_rn.onekey.model.OneKeyPreVerifyResultModel
import com.torveria.duapp.libs.seller_rn.onekey.model.UiElement

private class CmccOneKeyLoginOneKeyPreVerify1(
    requestStartTimeMills: Long,
    private val onSuccess: (OneKeyPreVerifyResultModel) -> Unit,
    private val onFailure: (OneKeyPreVerifyFailModel) -> Unit,
) :
    kotlin.jvm.functions.Function1<com.torveria.duapp.libs.du_mobile_auth.model.PreVerifyResult, kotlin.Unit> {
    override fun invoke(authResult: com.torveria.duapp.libs.du_mobile_auth.model.PreVerifyResult) {
        val endTimeMills = System.currentTimeMillis()
        val resultCode = authResult.resultCode
        if (resultCode == "103000")  {
            AppLogger.tag("OneKeyLogin").error("登录 移动sdk 预取号成功")
            // The first model field is always an empty string, and a null scripExpiresIn becomes
            // 0.
            onSuccess(
                OneKeyPreVerifyResultModel(
                    "",
                    authResult.operatorType,
                    authResult.securityphone,
                    UiElement(authResult.privacyUrl,authResult.privacyName,authResult.slogan),
                    authResult.scripExpiresIn?.toLong() ?: 0
                )
            )
        } else {
            // 预取号结果处理
            AppLogger.tag("OneKeyLogin").error("登录 移动sdk 预取号失败")
            // A null code maps to 0 and a null desc to a default retry message; a code such as
            // "200" becomes 200, but a non-numeric code makes toInt throw NumberFormatException
            // before onFailure runs.
            onFailure(OneKeyPreVerifyFailModel(resultCode?.toInt()?: 0, authResult.desc?: "操作失败，请重试"))
        }
    }
}
