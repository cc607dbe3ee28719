/*
 * One-argument error hook for the save flow. It ignores the value passed in and shows the shared
 * failure toast.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

internal class SaveImageOnlyErrorListener(private val listener: QaPhotoListener) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        QaPhotoListener.showErrorToast(listener)
    }
}
