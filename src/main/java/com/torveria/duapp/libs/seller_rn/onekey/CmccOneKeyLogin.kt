package com.torveria.duapp.libs.seller_rn.onekey

import com.torveria.duapp.libs.seller_rn.onekey.model.OneKeyPreVerifyFailModel
import com.torveria.duapp.libs.seller_rn.onekey.model.OneKeyPreVerifyResultModel
import com.torveria.duapp.libs.seller_rn.onekey.model.OneKeyVerifyResult
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Stand-in for the carrier one-key sign-in SDK wrapper. No carrier sign-in SDK can be had here, so
 * every pre-verify fails and every verify answers with a failed result (code [UNAVAILABLE_CODE]);
 * the callers then fall back to their normal sign-in.
 */
class CmccOneKeyLogin {

    /** True once register or init ran; the stand-in has nothing else to set up. */
    var registered = false
        private set

    fun register() {
        registered = true
    }

    fun init() {
        register()
    }

    /** Answers once per [done] flag, like the SDK's verify callback. */
    fun verify(done: AtomicBoolean, onResult: (OneKeyVerifyResult) -> Unit) {
        if (done.compareAndSet(false, true)) {
            onResult(OneKeyVerifyResult(UNAVAILABLE_CODE.toString(), UNAVAILABLE_MESSAGE))
        }
    }

    fun preVerify(
        onFailure: (OneKeyPreVerifyFailModel) -> Unit,
        onSuccess: (OneKeyPreVerifyResultModel) -> Unit
    ) {
        onFailure(OneKeyPreVerifyFailModel(UNAVAILABLE_CODE, UNAVAILABLE_MESSAGE))
    }

    companion object {
        const val UNAVAILABLE_CODE = -1
        const val UNAVAILABLE_MESSAGE = "one-key sign-in is unavailable"
    }
}
