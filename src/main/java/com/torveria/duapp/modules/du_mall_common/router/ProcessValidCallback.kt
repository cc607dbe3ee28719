/*
 * Resumes the interceptor chain for the postcard when the validity check passes; on failure it
 * passes "valid fail" and the callback to b_2.e instead of continuing.
 */
package com.torveria.duapp.modules.du_mall_common.router

import androidx.camera.core.impl.utils.b_2
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback

internal class ProcessValidCallback(
    private val postcard: Postcard,
    private val callback: InterceptorCallback,
) : (Boolean) -> Unit {
    override fun invoke(valid: Boolean) {
        if (valid) {
            callback.onContinue(postcard)
        } else {
            b_2.e("valid fail", callback)
        }
    }
}
