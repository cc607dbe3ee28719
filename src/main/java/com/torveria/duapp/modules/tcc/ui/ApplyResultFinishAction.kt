/*
 * Gives the apply-result activity a no-argument finish action. It calls ActivityAop.onPreFinish
 * with the activity, a fixed label and the method name "invoke", and only then calls finish().
 */
package com.torveria.duapp.modules.tcc.ui

import com.torveria.duapp.common.base.delegate.utils.ActivityAop

internal class ApplyResultFinishAction(
    private val activity: TccWeChatApplyResultActivity
) : () -> Unit {
    override fun invoke() {
        ActivityAop.onPreFinish(
            activity,
            "com.torveria.duapp.modules.tcc.ui.TccWeChatApplyResultActivity\$getWeChatApplyStatus\$1\$onSuccess\$1",
            "invoke"
        )
        activity.finish()
    }
}
