/*
 * Starts a DuImage load whose loaded bitmap goes to SaveImageOnlyAction, with
 * SaveImageWithFilterAction as its success step, and whose load failure goes to
 * SaveImageErrorConsumer.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

import com.torveria.duapp.libs.duimageloaderview.DuImage

internal class CheckPermissionGrantedSaveAction : () -> Unit {
    override fun invoke() {
        val options = DuImage.createOptions(null)
        options.bitmapCallback = SaveImageOnlyAction(
            null,
            null,
            SaveImageWithFilterAction(null, null, null, null)
        )
        options.failureCallback = SaveImageErrorConsumer(null)
        options.placeholder = null
        // load() is called last, after every callback and the placeholder have been set on the
        // options.
        options.load()
    }
}
