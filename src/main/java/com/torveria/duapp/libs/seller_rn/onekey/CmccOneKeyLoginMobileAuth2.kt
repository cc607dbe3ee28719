/*
 * Callback that logs a MobileAuthResult under the PNVS tag, first the current wall-clock time in
 * milliseconds, then the result code as returned.
 */
package com.torveria.duapp.libs.seller_rn.onekey

import app.log2.AppLogger
import com.torveria.duapp.libs.du_mobile_auth.model.MobileAuthResult

private class CmccOneKeyLoginMobileAuth2 :
    kotlin.jvm.functions.Function1<MobileAuthResult, kotlin.Unit> {
    override fun invoke(authResult: MobileAuthResult) {
        val endTimeMills = System.currentTimeMillis()
        AppLogger.tag("PNVS").error("运营商SDK回调耗时: ${endTimeMills}ms")
        val resultCode = authResult.resultCode
        AppLogger.tag("PNVS").error("SDK返回结果码: $resultCode")
        throw NullPointerException()
    }
}
