/*
 * Suspends for 200 ms, then calls ActivityAop.onPreFinish and finishes the given activity. If the
 * coroutine is cancelled during the delay, neither step runs.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import kotlinx.coroutines.delay

internal suspend fun finishAfterSignDelay(activity: Activity) {
    //主动添加延迟
    delay(200)
    ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceBindAlipayAccountBridgeActivity\$activateAccountAfterSign\$1\$onSuccess\$1", "invokeSuspend")
    activity.finish()
}
