/*
 * Waits 200 ms, notifies ActivityAop with a fixed frame name, then finishes the activity. delay is
 * cancellable, so a cancelled coroutine never reaches finish.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.financialstagesdk.helper.floating.BaseCoreFloatingActivity
import kotlinx.coroutines.delay

suspend fun BaseCoreFloatingActivity.delayFinish() {
    delay(200)
    ActivityAop.onPreFinish(
        this,
        "com.torveria.duapp.modules.financialstagesdk.ui.activity.RouteAuthFaceActivity\$delayFinish\$1",
        "invokeSuspend"
    )
    this.finish()
}
