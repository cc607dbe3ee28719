/*
 * Lets the modify-result activity be closed through a function value. ActivityAop.onPreFinish gets
 * the activity, a fixed label and "invoke", and only after that does finish() run.
 */
package com.torveria.duapp.modules.tcc.ui

import com.torveria.duapp.common.base.delegate.utils.ActivityAop

internal class ModifyResultFinishAction(
    private val activity: TccWeChatModifyResultActivity
) : () -> Unit {
    override fun invoke() {
        ActivityAop.onPreFinish(
            activity,
            "com.torveria.duapp.modules.tcc.ui.TccWeChatModifyResultActivity\$renderData\$1",
            "invoke"
        )
        activity.finish()
    }
}
