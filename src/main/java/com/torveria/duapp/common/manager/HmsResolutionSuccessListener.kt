/*
 * Handles a push notification status: without a resolution it reports false, otherwise it launches
 * the resolution with request code 7799 and reports true. On an AppCompatActivity it first starts
 * a delayed dialog lookup and hands its result holder and job to a lifecycle observer. Any
 * throwable reports false and goes to the error reporter.
 */
package com.torveria.duapp.common.manager

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.huawei.hms.push.plugin.notification.NotificationStatus
import kotlinx.coroutines.launch
import report.ErrorReporter
import kotlin.jvm.internal.Ref
import tasks.OnSuccessListener

class HmsResolutionSuccessListener(activity: ComponentActivity, val callback: (Boolean) -> Unit) : OnSuccessListener<NotificationStatus> {
    val activity: Activity = activity
    val requestCode = 7799

    override fun onSuccess(notificationStatus: NotificationStatus?) {
        try {
            // A null status throws here and lands in the catch, so the callback still receives
            // false.
            if (!notificationStatus!!.hasResolution()) {
                callback.invoke(false)
                return
            }
            (activity as? AppCompatActivity)?.run {
                // Shared holder that the coroutine fills and the observer receives; it stays empty
                // unless an added dialog is found.
                val permissionDialog: Ref.ObjectRef<DialogFragment?> = Ref.ObjectRef()
                val pushPermissionJob = lifecycleScope.launch {
                    // Waits 1500 ms, then skips the lookup if the activity was destroyed
                    // meanwhile; when both tags are added, the first tag wins.
                    kotlinx.coroutines.delay(1500)
                    if (isDestroyed) {
                        return@launch
                    }
                    val fragmentManager = supportFragmentManager.findFragmentByTag("PuslegoTransparentDialog") as? DialogFragment
                    if (fragmentManager?.isAdded == true) {
                        permissionDialog.element = fragmentManager
                        return@launch
                    }
                    val activatedDialog = supportFragmentManager.findFragmentByTag("PushPermissionDialog") as? DialogFragment
                    if (activatedDialog?.isAdded == true) {
                        permissionDialog.element = activatedDialog
                        return@launch
                    }
                }
                lifecycle.addObserver(ShowPermissionNoticeObserver(permissionDialog, pushPermissionJob, this))
            }
            // Runs for any activity type, even when the AppCompatActivity block was skipped.
            notificationStatus.startResolutionForResult(activity, requestCode)
            callback.invoke(true)
        } catch (ex: Throwable) {
            callback.invoke(false)
            ErrorReporter.DEFAULT.report("HmsResolutionSuccessListener", ex.message ?: "", ex)
        }
    }
}
