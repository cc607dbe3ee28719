/*
 * Finishes the activity after a 200 ms delay and notifies ActivityAop.onPreFinish first, passing a
 * fixed class and method label.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import kotlinx.coroutines.delay

internal suspend fun delayFinish(activity: FragmentActivity) {
    // The delay suspends rather than blocks. If the coroutine is cancelled during it, the activity
    // is not finished.
    delay(200)

    ActivityAop.onPreFinish(
        activity,
        "com.torveria.duapp.modules.financialstagesdk.ui.fragment.AdditionalInformationFragment\$delayFinish\$1",
        "invokeSuspend"
    )
    activity.finish()
}
