/*
 * Zero-argument error hook that shows the shared save-failure toast through QaPhotoListener.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

internal class SaveImageErrorAction(private val listener: QaPhotoListener): () -> Unit {
    override fun invoke() {
        QaPhotoListener.showErrorToast(listener)
    }
}
