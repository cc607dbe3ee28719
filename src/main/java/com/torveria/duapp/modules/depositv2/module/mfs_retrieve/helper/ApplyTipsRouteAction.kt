/*
 * Callback that opens the retrieve detail page for the given retrieve number and then finishes the
 * helper's activity.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper

import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.delegate.utils.ActivityAop

private class ApplyTipsRouteAction(
    private val helper: MFSRetrieveSubmitHelper,
    private val retrieveNo: String,
) : () -> Unit {

    override fun invoke() {
        ARouter.getInstance().build("/deposit/MfsRetrieveDetailPage")
            .withString("retrieveNo", retrieveNo)
            .navigation(helper.activity)
        // A fixed class name and method name are passed to ActivityAop just before the activity
        // finishes.
        ActivityAop.onPreFinish(
            helper.activity,
            "com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper.MFSRetrieveSubmitHelper\$showApplyTips\$1",
            "invoke"
        )
        helper.activity.finish()
    }
}
