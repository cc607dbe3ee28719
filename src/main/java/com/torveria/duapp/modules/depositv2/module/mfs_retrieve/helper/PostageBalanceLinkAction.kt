/*
 * Hyperlink click handler for postage balance text. It finishes the helper's activity only when
 * the clicked link's type is 1, and any other link type does nothing.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper

import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel

private class PostageBalanceLinkAction(private val helper: MFSRetrieveSubmitHelper) :
    (TextHyperlinkModel, String) -> Unit {

    override fun invoke(model: TextHyperlinkModel, s: String) {
        if (model.type == 1) {
            // A fixed class name and method name are passed to ActivityAop just before the finish.
            ActivityAop.onPreFinish(
                helper.activity,
                "com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper.MFSRetrieveSubmitHelper\$showPostageBalanceDialog\$contentView\$1\$2",
                "invoke"
            )
            helper.activity.finish()
        }
    }
}
