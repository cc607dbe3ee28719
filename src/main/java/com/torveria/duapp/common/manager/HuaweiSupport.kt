package com.torveria.duapp.common.manager

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationManagerCompat
import com.huawei.hms.push.plugin.notification.NotificationStatus

/**
 * The Huawei notification request, run off the main thread: it reads whether the app's
 * notifications are on and hands the status to [HmsResolutionSuccessListener] on the main thread,
 * which leads the user to the notification switch when they are off; [callback] gets whether that
 * screen was opened.
 */
class HuaweiSupport(
    private val activity: ComponentActivity,
    private val callback: (Boolean) -> Unit
) : Runnable {

    override fun run() {
        val enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        val resolution = if (enabled) null else settingsIntent()
        val status = NotificationStatus(resolution)
        Handler(Looper.getMainLooper()).post {
            HmsResolutionSuccessListener(activity, callback).onSuccess(status)
        }
    }

    private fun settingsIntent(): Intent {
        val packageName = activity.packageName
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(android.net.Uri.fromParts("package", packageName, null))
        }
    }
}
