/*
 * Turns a VerifyResult into an OneKeyVerifyResult and hands it to onResult at most once. The done
 * flag is the gate: whichever call flips it first wins, so giving the same AtomicBoolean to other
 * callbacks makes them mutually exclusive.
 */
package com.torveria.duapp.libs.seller_rn.onekey

import app.log2.AppLogger
import com.torveria.duapp.libs.seller_rn.onekey.model.OneKeyVerifyResult
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 校验并取号
 */
private class CmccOneKeyLoginOneKeyVerify1(
    private val done: AtomicBoolean,
    private val onResult: (OneKeyVerifyResult) -> Unit,
) :
    kotlin.jvm.functions.Function1<com.torveria.duapp.libs.du_mobile_auth.model.VerifyResult, kotlin.Unit> {
    override fun invoke(authResult: com.torveria.duapp.libs.du_mobile_auth.model.VerifyResult) {
        // compareAndSet makes the check and the set one atomic step, so even concurrent
        // invocations deliver only one result; later calls return without logging.
        if (done.compareAndSet(false, true)) {
            if (authResult.resultCode == "103000") {
                AppLogger.tag("OneKeyLogin").error("登录 移动sdk 取号成功")
            } else {
                AppLogger.tag("OneKeyLogin").error("登录 移动sdk 取号失败")
            }
            // Built for success and failure codes alike, so the receiver must inspect resultCode
            // itself.
            val result = OneKeyVerifyResult(
                authResult.resultCode,
                authResult.desc,
                authResult.token,
                authResult.securityPhone,
                authResult.scripExpiresln,
                authResult.tokenExpiresln,
            )
            onResult.invoke(result)
        }
    }
}
