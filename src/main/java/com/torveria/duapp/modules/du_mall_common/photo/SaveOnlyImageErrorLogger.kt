/*
 * Handles a failure by logging the throwable through AppLogger, then toasting string resource
 * 2131756245, which SaveOnlyImageToastCallback also uses.
 */
package com.torveria.duapp.modules.du_mall_common.photo

import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import app.log2.AppLogger

internal object SaveOnlyImageErrorLogger : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        AppLogger.info("保存图片失败，$th")
        ToastUtils.showToast(2131756245.getStringRes())
    }
}
