/*
 * Starts the given Activity class with a MiniOption stored under the "mini_options" extra, using
 * the Application when no context is passed. If the option has no animation, the provider's
 * default is copied in. The resolved animation is applied as the pending transition only when the
 * launch comes from an Activity.
 */
package com.torveria.duapp.modules.rn.newruntime

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.torveria.duapp.modules.rn.models.MiniAnim
import com.torveria.duapp.modules.rn.models.MiniOption

/**
 * 以指定 Activity 启动小程序，未设置动画时使用默认动画。
 */
class MiniActivityLauncher(
    val applicationProvider: () -> Application,
    val animProvider: () -> MiniAnim?
) {

    fun launch(
        context: Context?,
        option: MiniOption,
        activityClass: Class<out Activity>
    ) {
        val appContext = context ?: applicationProvider()
        val defaultAnim = animProvider()
        // For example, a null option.anim with a default present gives a copy carrying the
        // default, while an option that already has an anim keeps it.
        val resolvedOption = if (option.anim == null && defaultAnim != null) {
            option.copy(anim = defaultAnim)
        } else {
            option
        }
        val intent = Intent(appContext, activityClass).apply {
            // A context that is not an Activity needs NEW_TASK to start an activity.
            if (appContext !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            putExtra("mini_options", resolvedOption)
        }
        appContext.startActivity(intent)
        // Only an Activity can override the pending transition, and the call has to come right
        // after startActivity.
        val activity = appContext as? Activity
        if (activity != null) {
            resolvedOption.anim?.let { anim ->
                activity.overridePendingTransition(anim.openEnter, anim.openExit)
            }
        }
    }
}
