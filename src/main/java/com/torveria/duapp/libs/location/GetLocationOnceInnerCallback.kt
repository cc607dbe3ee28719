/*
 * Handles a permission result. A grant starts one location request through LocationManagerV2. A
 * refusal shows a prompt that leads to settings, but only if the weakly held activity is still
 * alive. It then notifies the listener held in LocationManagerV2.listenerRef, if that listener
 * implements PermissionAwareCallback. approximate only selects the prompt text.
 */
package com.torveria.duapp.libs.location

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.libs.location.LocationManagerV2.PermissionAwareCallback
import java.lang.ref.WeakReference

internal class GetLocationOnceInnerCallback(
    val activityRef: WeakReference<Activity>,
    val approximate: Boolean
) : (Boolean) -> Unit {
    override fun invoke(innerGranted: Boolean) {
        if (innerGranted) {
            LocationManagerV2.requestSingleLocation()
        } else {
            // The dialog is skipped when the activity is gone, but the listener notification below
            // still runs either way.
            val act = activityRef.get()
            if (act != null && act.isActivityAlive()) {
                val builder = MaterialDialog.Builder(act)
                if (approximate) {
                    builder.content("位置信息权限被禁止，将导致定位失败。是否开启该权限？(步骤：应用信息->权限->'勾选'位置)")
                } else {
                    builder.content("精确位置信息权限被禁止，将导致定位失败。是否开启该权限？(步骤：应用信息->权限->'勾选'位置)")
                }
                builder
                    .negativeText("取消")
                    .positiveText("去设置")
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .onPositive(PositivePromptListener(act))
                    .onNegative(NegativePromptListener(act))
                    .show()
            }
            // Let a permission-aware listener react to the refused permission
            val locationCallback = LocationManagerV2.listenerRef?.get()
            // A missing reference, a cleared reference, or a listener that is not permission-aware
            // all leave this null, so no one is notified.
            var permissionAware: PermissionAwareCallback? = null
            if (locationCallback is PermissionAwareCallback) {
                permissionAware = locationCallback
            }
            permissionAware?.onPermissionRequired()
        }
    }
}
