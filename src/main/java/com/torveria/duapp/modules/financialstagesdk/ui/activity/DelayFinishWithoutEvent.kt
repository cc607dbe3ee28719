/*
 * Same sequence as delayFinish: a 200 ms cancellable delay, an ActivityAop pre-finish notice, then
 * finish. Only the frame name passed to ActivityAop differs.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.financialstagesdk.helper.floating.BaseCoreFloatingActivity
import kotlinx.coroutines.delay

suspend fun BaseCoreFloatingActivity.delayFinishWithoutEvent() {
    delay(200)
    ActivityAop.onPreFinish(
        this,
        "com.torveria.duapp.modules.financialstagesdk.ui.activity.RouteAuthFaceActivity\$delayFinishWithoutEvent\$1",
        "invokeSuspend"
    )
    this.finish()
}
