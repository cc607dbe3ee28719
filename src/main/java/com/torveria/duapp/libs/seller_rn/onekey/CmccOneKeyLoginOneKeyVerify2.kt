/*
 * Implements the VerifyResult callback type as a class whose invoke reads none of the result's
 * fields.
 */
package com.torveria.duapp.libs.seller_rn.onekey

private class CmccOneKeyLoginOneKeyVerify2 :
    kotlin.jvm.functions.Function1<com.torveria.duapp.libs.du_mobile_auth.model.VerifyResult, kotlin.Unit> {
    override fun invoke(authResult: com.torveria.duapp.libs.du_mobile_auth.model.VerifyResult) {
        throw NullPointerException()
    }
}
