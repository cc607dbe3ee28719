/*
 * When invoked, reports the pending finish to ActivityAop.onPreFinish under a fixed label, then
 * finishes the activity, so the hook runs before finish.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.common.base.delegate.utils.ActivityAop

internal class ApplyResultFromPayActivityOnApplySuccess11(
    @JvmField val activity: ApplyResultFromPayActivity
) : Function0<Unit> {
    override fun invoke() {
        ActivityAop.onPreFinish(
            activity,
            "com.torveria.duapp.modules.financialstagesdk.ui.activity.ApplyResultFromPayActivity\$onApplySuccess\$1",
            "invoke"
        )
        activity.finish()
    }
}
