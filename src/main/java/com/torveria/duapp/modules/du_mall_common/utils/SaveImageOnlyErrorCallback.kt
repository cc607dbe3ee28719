/*
 * Shared error handler for the image save: it logs the message with the save-image prefix and
 * toasts the failure string, adding the message only when EnvFlags.enabled.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import app.debug.EnvFlags
import app.log2.AppLogger

/**
 * A stateless object, so one instance can serve as any (String) -> Unit error callback.
 */
internal object SaveImageOnlyErrorCallback : Function1<String, Unit> {
    override fun invoke(it: String) {
        AppLogger.error("${"MallWatermarkUtil saveImage errorInfo: "}${it}")
        if (EnvFlags.enabled){
            ToastUtils.showToast(getStringRes(R.string.mall_save_image_error) + "errorInfo:${it}")
        } else {
            ToastUtils.showToast(getStringRes(R.string.mall_save_image_failure))
        }
    }
}
