/*
 * Finishes the activity, first showing the message as a toast through runWithLifecycleOwner when
 * it is non-null; finish runs in both cases.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import androidx.core.app.ComponentActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.runWithLifecycleOwner

fun ComponentActivity.finishWithToast(toastMessage: String?) {
    toastMessage?.let {
        runWithLifecycleOwner { _ ->
            ToastUtils.showToast(it)
        }
    }
    finish()
}
