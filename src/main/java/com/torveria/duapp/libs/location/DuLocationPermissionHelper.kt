/*
 * Asks for location permission for an activity and passes the outcome back through callbacks.
 * requestPermission first checks the current grant and calls onGranted at once if it is held.
 * Otherwise it reads a flag in the "du_permission" MMKV store, keyed by the fine-location
 * permission name. If the flag is unset, innerApplyPermission shows a tip dialog, records a
 * tracking event, asks for coarse and fine location, and reports the result. If the flag is set,
 * it goes straight to the settings prompt. Activities are held through WeakReference inside the
 * async callbacks, so a late result skips UI work on an activity that is gone.
 */
package com.torveria.duapp.libs.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.log2.AppLogger
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ScreenUtils
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.bpm.BM
import permission.rx.PermissionRequester
import java.lang.ref.WeakReference

/**
 * Holds no fields of its own; the only state shared across calls is the MMKV flag that
 * innerApplyPermission writes and requestPermission reads.
 */
internal object DuLocationPermissionHelper {
    fun log(msg: String) {
        AppLogger.tag("DuLocationPermissionHelper").error(msg)
    }

    @SuppressLint("CheckResult")
    fun innerApplyPermission(
        activity: Activity,
        allowApproximate: Boolean,
        callback: (Boolean) -> Unit,
    ) {
        log("innerApplyPermission: $allowApproximate, $activity")
        // The callback is never invoked on this early return, so the caller gets no result at all
        // for a dead activity.
        if (!activity.isActivityAlive()) return
        val rxPermissions = PermissionRequester(activity)
        // The subscribe lambda can run long after this call returns; the weak reference lets the
        // activity be collected, and the lambda reports false when it has been.
        val weakActivity = WeakReference(activity)

        // The tip dialog is shown before the system request and dismissed first thing in the
        // result lambda, so it stays up only while the request is pending.
        val commonDialog = CommonDialog.Builder(activity).apply {
            params.apply {
                layoutRes = R.layout.layout_location_permission_tip_dialog
                gravity = Gravity.TOP
                topMargin = ScreenUtils.getScreenWidth()
                dimAmount = 0f
                cancelable = true
                cancelableOnTouchOutside = true
            }
            setContent(LocationPermissionDialogBinder())
        }.show("du_permission")

        // If tracking or starting the request throws here, the callback gets false and no dialog
        // for the denied case is shown.
        try {
            BM.app().track(
                "app_locate_permission_apply",
                mapOf("page" to activity.javaClass.name)
            )

            rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
                .subscribe { status ->
                    commonDialog.dismiss()
                    val act = weakActivity.get()
                    if (act == null) {
                        callback(false)
                        return@subscribe
                    }
                    // Permission states are read again here rather than taken from the emitted
                    // status. Below API 23 (M) both count as granted.
                    val grantedState =
                        LocationPermissionGrantedState(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                ContextCompat.checkSelfPermission(
                                    act,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                ) == PackageManager.PERMISSION_GRANTED
                            } else true,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                ContextCompat.checkSelfPermission(
                                    act,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                ) == PackageManager.PERMISSION_GRANTED
                            } else true
                        )
                    log("grantedState: $grantedState")
                    // The caller's result comes from isLocationGranted, so with allowApproximate
                    // true a coarse-only grant still reports true.
                    callback(isLocationGranted(act, allowApproximate))

                    // The flag is written only when both permissions are denied. For example,
                    // coarse granted and fine denied writes nothing. Nothing in this code clears
                    // the flag, so once set, later requestPermission calls skip the system
                    // request.
                    if (!grantedState.coarseLocation && !grantedState.fineLocation) {
                        log("grantedState.isAllRefused")
                        MmkvUtils.getMMKV("du_permission")
                            .putBoolean(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                true
                            )
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(false)
        }
    }

    /**
     * With allowApproximate, either coarse or fine is enough; without it, only fine counts. Below
     * API 23 the result is always true. Example: coarse granted and fine denied gives true when
     * approximate is allowed and false when it is not.
     */
    fun isLocationGranted(activity: Activity, allowApproximate: Boolean): Boolean =
        if (allowApproximate) {
            ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
                    ||
                    (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                            || ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED))
        } else {
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || ContextCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        }

    @JvmStatic
    fun requestPermission(activity: FragmentActivity, onGranted: () -> Unit) {
        // Both are fixed here. allowApproximate true lets a coarse-only grant pass, and
        // cancelOutSide false is negated below, so the refusal dialog is cancelable.
        val allowApproximate = true; val cancelOutSide = false;
        if (!activity.isActivityAlive()) return
        log("requestPermission: allowApproximate -> $allowApproximate")
        val weakActivity = WeakReference(activity)
        // Already granted means onGranted runs synchronously, with no dialog and no tracking
        // event.
        if (isLocationGranted(activity, allowApproximate)) {
            onGranted()
        } else {
            // Reads the same store and key that innerApplyPermission sets after a full refusal; a
            // missing key reads as false.
            val configLocation = MmkvUtils.getMMKV("du_permission")
                .getBoolean(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    false
                )
            if (!configLocation) {
                innerApplyPermission(
                    activity, allowApproximate,
                ) { innerGranted ->
                    if (innerGranted) {
                        onGranted()
                    } else {
                        // The result may arrive after the activity is gone; the prompt is shown
                        // only while it is still alive, and onGranted is not called on this
                        // branch.
                        val act = weakActivity.get()
                        if (act != null && act.isActivityAlive()) {
                            val builder = MaterialDialog.Builder(act)
                            if (allowApproximate) {
                                builder.content("位置信息权限被禁止，将导致定位失败。是否开启该权限？(步骤：应用信息->权限->'勾选'位置)")
                            } else {
                                builder.content("精确位置信息权限被禁止，将导致定位失败。是否开启该权限？(步骤：应用信息->权限->'勾选'位置)")
                            }
                            builder
                                .negativeText("取消")
                                .positiveText("去设置")
                                .cancelable(!cancelOutSide)
                                .canceledOnTouchOutside(!cancelOutSide)
                                .onPositive(PositivePromptListener(act))
                                .onNegative(NegativePromptListener(act))
                                .show()
                        }
                    }
                }
            } else {
                // On this path no system request is made and onGranted is never called; the user
                // only gets the prompt that leads to settings.
                showSettingsDialog(activity)
            }
        }
    }

    @JvmStatic
    fun showSettingsDialog(activity: Activity?){
        // isActivityAlive is called on the nullable parameter and is the only check before the
        // non-null assertion on the next line.
        if (!activity.isActivityAlive()) return
        val builder = MaterialDialog.Builder(activity!!)
        builder.content("位置信息权限被禁止，将导致定位失败。是否开启该权限？(步骤：应用信息->权限->'勾选'位置)")
        builder
            .negativeText("取消")
            .positiveText("去设置")
            .cancelable(true)
            .canceledOnTouchOutside(true)
            .onPositive(PositivePromptListener(activity))
            .onNegative(NegativePromptListener(activity))
            .show()
    }

}
