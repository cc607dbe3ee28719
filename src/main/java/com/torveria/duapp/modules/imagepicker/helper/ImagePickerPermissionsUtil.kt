/*
 * Queues groups of runtime permissions and asks for them one group at a time, stopping at the
 * first group the user denies. Callers add groups with addRequest or addCameraRequest, then call
 * startRequests, which walks the `requests` list by index through processRequest and
 * processNextRequest. Each group is requested through PermissionRequester, and a top banner with
 * the group's title and message appears if the result takes longer than 600 ms. When every group
 * is granted, `completion` runs. A denial instead runs the group's callback or a toast, reports to
 * onPermissionResult, and may offer a settings dialog.
 */
package com.torveria.duapp.modules.imagepicker.helper

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.utils.ToastUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log2.AppLogger
import app.resource.ResourceStrings
import permission.rx.PermissionRequester
import com.torveria.duapp.common.utils.DialogConfirmListener
import com.torveria.duapp.modules.share.util.PermissionItem

class ImagePickerPermissionsUtil(val activity: ComponentActivity) {

    /**
     * Runs when every queued group is granted or already held, or at once when the queue is empty;
     * a denial skips it.
     */
    @JvmField
    var completion: Runnable? = null
    /**
     * Consulted only when the denied group has no callback of its own.
     */
    @JvmField
    var showDeniedToast: Boolean = true
    /**
     * The settings dialog also requires the denial to count as permanent.
     */
    @JvmField
    var showSettingsDialog: Boolean = false
    /**
     * Handed to the settings dialog's negative button listener.
     */
    @JvmField
    var onSettingsConfirmed: (() -> Unit)? = null
    /**
     * Invoked only on denial, with the group's first permission and whether the denial counts as
     * permanent.
     */
    @JvmField
    var onPermissionResult: ((util: ImagePickerPermissionsUtil, permission: String, permanentDeny: Boolean) -> Unit)? = null

    /**
     * Processed in insertion order by index and never cleared here, so a later startRequests
     * starts again from index 0.
     */
    val requests: ArrayList<PermissionRequest> = arrayListOf()

    val rxPermission by lazy { PermissionRequester(activity) }

    /**
     * Set while a chain runs and cleared on completion or denial, so a second startRequests cannot
     * start a parallel chain.
     */
    var requesting = false

    fun addCameraRequest(runnable: Runnable?) {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            arrayOf(Manifest.permission.CAMERA)
        }
        if (permissions.isEmpty()) return
        // Throws IllegalArgumentException if the first permission has no entry in
        // permissionResources; that entry's texts describe the whole group.
        val first = requireNotNull(permissionResources[permissions.first()])
        val title = activity.getString(first.titleRes)
        val message = activity.getString(first.messageRes)
        val request = PermissionRequest(permissions, title, message, runnable)
        requests.add(request)
    }

    fun addRequest(permissions: Array<String>, runnable: Runnable?) {
        // An empty array is ignored, so nothing is queued and its callback never runs.
        if (permissions.isEmpty()) return
        val first = requireNotNull(permissionResources[permissions.first()])
        val title = activity.getString(first.titleRes)
        val message = activity.getString(first.messageRes)
        val request = PermissionRequest(permissions, title, message, runnable)
        requests.add(request)
    }

    fun startRequests() {
        if (requests.size == 0) {
            completion?.run()
            return
        }
        if (!requesting) {
            requesting = true
            processRequest(0)
        }
    }

    @SuppressLint("CheckResult")
    fun processRequest(index: Int) {
        val request = requests[index]
        var permission: String? = null
        for (p in request.permissions) {
            permission = if (ContextCompat.checkSelfPermission(
                    activity, p
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                p
            } else {
                null
            }
            if (permission != null) break
        }
        if (permission != null) {
            var dialog: DialogFragment? = null
            // Show the explanation banner only if the system prompt is still pending after a short delay
            val job = activity.lifecycleScope.launch {
                delay(600)
                val metrics = DisplayMetrics()
                // Real metrics include system decorations, so the banner spans the full physical
                // screen width.
                activity.windowManager.defaultDisplay.getRealMetrics(metrics)
                dialog = CommonDialog.Builder(activity)
                    .setLayoutRes(2131493489)
                    .setGravity(Gravity.TOP)
                    .setWidth(metrics.widthPixels)
                    .setDimAmount(0f)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setContent(PermissionItem(request.title, request.message))
                    .show("dialogTag")
            }
            // The whole array is requested, and the single boolean reports whether the group as a
            // whole was granted.
            rxPermission.request(*request.permissions).subscribe { granted ->
                dialog?.dismiss()
                // Cancelling the job keeps the banner from appearing when the result arrives
                // within 600 ms; the dismiss above only matters once the banner has been shown.
                job.cancel(null)
                if (granted) {
                    processNextRequest(index)
                } else {
                    // A denial ends the chain, so later groups and `completion` are skipped.
                    requesting = false
                    if (request.callback != null) {
                        request.callback.run()
                    } else {
                        if (showDeniedToast) {
                            ToastUtils.showToast(ResourceStrings.getString(2131757401) + request.title + ResourceStrings.getString(2131757400))
                        }
                    }
                    // The permanent-deny check uses the group's first permission, which need not
                    // be the one that was missing.
                    request.firstPermission?.also { firstPermission ->
                        val permanentDeny =
                            !ActivityCompat.shouldShowRequestPermissionRationale(activity, firstPermission)
                        onPermissionResult?.invoke(this, firstPermission, permanentDeny)
                        if (permanentDeny && showSettingsDialog) {
                            val settings = onSettingsConfirmed
                            // Throws if the permission has no entry in permissionResources.
                            val resources = requireNotNull(permissionResources[firstPermission])
                            CommonDialog.Builder(activity)
                                .setTitle(
                                    ResourceStrings.getString(2131757401) +
                                        activity.getString(resources.titleRes) +
                                        ResourceStrings.getString(2131757402)
                                )
                                .setMessage(
                                    activity.getString(resources.messageRes) +
                                        "\n" +
                                        ResourceStrings.getString(2131757403)
                                )
                                .setMessageTopMargin(10)
                                .setMessageGravity(Gravity.START)
                                .setPositiveButton(
                                    ResourceStrings.getString(2131757397), SettingsClickListener(this)
                                )
                                .setNegativeButton(
                                    ResourceStrings.getString(2131757420),
                                    DialogConfirmListener(settings)
                                )
                                .show()
                        }
                    }
                }
            }
        } else {
            processNextRequest(index)
        }
    }

    /**
     * Ends the chain after the last index. With three requests, index 2 satisfies 2 >= 2 and runs
     * completion, while index 1 moves on to 2. Exceptions are only logged and are not rethrown.
     */
    fun processNextRequest(index: Int) {
        try {
            if (index >= requests.size - 1) {
                requesting = false
                completion?.run()
            } else {
                processRequest(index + 1)
            }
        } catch (e: Exception) {
            AppLogger.error("ImagePickerPermissionsUtil $e")
        }
    }

    class PermissionResources(@StringRes val titleRes: Int, @StringRes val messageRes: Int)

    class PermissionRequest(
        val permissions: Array<String>,
        val title: String,
        val message: String,
        val callback: Runnable?,
    ) {
        /**
         * Null only for an empty array; addRequest rejects empty arrays, but the constructor does
         * not.
         */
        val firstPermission = permissions.firstOrNull()
    }

    companion object {

        @JvmField
        val permissionResources: Map<String, PermissionResources> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mutableMapOf(
                Manifest.permission.CAMERA to PermissionResources(
                    2131757429,
                    2131757426
                ),
                Manifest.permission.READ_MEDIA_IMAGES to PermissionResources(
                    2131757431,
                    2131757428
                ),
                Manifest.permission.READ_MEDIA_VIDEO to PermissionResources(
                    2131757431,
                    2131757428
                ),
                Manifest.permission.READ_MEDIA_AUDIO to PermissionResources(
                    2131757431,
                    2131757428
                ),
                Manifest.permission.RECORD_AUDIO to PermissionResources(
                    2131757430,
                    2131757427
                ),
            )
        } else {
            mutableMapOf(
                Manifest.permission.CAMERA to PermissionResources(
                    2131757429,
                    2131757426
                ),
                Manifest.permission.READ_EXTERNAL_STORAGE to PermissionResources(
                    2131757431,
                    2131757428
                ),
                Manifest.permission.WRITE_EXTERNAL_STORAGE to PermissionResources(
                    2131757431,
                    2131757428
                ),
                Manifest.permission.RECORD_AUDIO to PermissionResources(
                    2131757430,
                    2131757427
                ),
            )
        }
    }
}
