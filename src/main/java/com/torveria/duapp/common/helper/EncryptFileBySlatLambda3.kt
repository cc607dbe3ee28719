/*
 * Error handler for the upload chain. It passes the throwable to the helper's listener only when
 * the helper's context passes SafetyUtil's check, and does nothing if the callback has been
 * cleared.
 */
package com.torveria.duapp.common.helper

import app.safety.SafetyUtil

class EncryptFileBySlatLambda3(
    private val helper: UploadIdImageHelper
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        if (SafetyUtil.isObjectSafe(helper.context)) {
            helper.callback?.onFailed(throwable)
        }
    }
}
