/*
 * Runs a queue of runtime permission requests for one ComponentActivity, one request at a time.
 * Callers queue requests with addPermission or addPermissions, which attach a label and
 * description looked up from permissionLabels, then call requestAll. checkAndRequest skips a
 * request whose permissions are already all granted; otherwise it asks through PermissionRequester
 * and shows an explanation dialog if no result has arrived after 600 ms. A grant moves on via
 * requestNext, and passing the last index runs onComplete. A denial stops the chain, clears the
 * requesting flag, runs the request's callback or a toast, and can offer a settings dialog when
 * the denial looks permanent.
 */
package com.torveria.duapp.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.view.Gravity
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.common.R
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.helper.PermissionDialogHelper
import com.torveria.duapp.libs.bpm.BM
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.rx.PermissionRequester

class RxPermissionsHelper(@JvmField val activity: ComponentActivity) {
    /**
     * Created on first use, so constructing the helper does not build a PermissionRequester.
     */
    private val permissionRequester: PermissionRequester by lazy {
        PermissionRequester(activity)
    }

    /**
     * Walked in insertion order by index; nothing here clears it, so a later requestAll starts
     * again from the first entry.
     */
    val requests = ArrayList<PermissionRequest2>()
    /**
     * Makes a second requestAll call while a chain is running do nothing; reset on denial or after
     * the last request.
     */
    private var requesting: Boolean = false
    /**
     * Only acts when shouldShowRequestPermissionRationale returns false for the denied request's
     * first permission.
     */
    @JvmField var openSettingsOnDenied: Boolean = false
    /**
     * Handed to the negative button of the settings dialog.
     */
    @JvmField var settingsCallback: (() -> Unit)? = null
    /**
     * Consulted only when the denied request has no callback of its own.
     */
    var showToastOnDenied: Boolean = true
    /**
     * Runs when the queue is empty or every request ends granted; a denial ends the chain without
     * running it.
     */
    @JvmField var onComplete: Runnable? = null
    /**
     * Invoked only on denial, with the request's first permission and whether it counts as
     * permanently denied.
     */
    var onPermissionResult: ((RxPermissionsHelper, permission: String, deniedForever: Boolean) -> Unit)? =
        null

    /**
     * Maps the permission through getRealPermission and labels it by the first mapped entry; a
     * first entry missing from permissionLabels makes checkNotNull throw IllegalStateException. An
     * empty mapping, such as WRITE_EXTERNAL_STORAGE on Android 13+, queues nothing, so the
     * callback is never registered.
     */
    fun addPermission(callback: Runnable?, permission: String) {
        val realPermission = getRealPermission(permission)
        if (!realPermission.isNullOrEmpty()) {
            val it = checkNotNull(permissionLabels[realPermission.first()])
            requests.add(
                PermissionRequest2(
                    realPermission,
                    activity.getString(it.labelResId),
                    activity.getString(it.descriptionResId),
                    callback
                )
            )
        }
    }

    /**
     * Unlike addPermission, the array is not mapped; it is labelled by its first element, so on
     * Android 13+ an array starting with READ_EXTERNAL_STORAGE has no label entry and checkNotNull
     * throws.
     */
    fun addPermissions(ps: Array<String>, callback: Runnable?) {
        if (ps.isNotEmpty()) {
            val it = checkNotNull(permissionLabels[ps.first()])
            requests.add(
                PermissionRequest2(
                    ps,
                    activity.getString(it.labelResId),
                    activity.getString(it.descriptionResId),
                    callback
                )
            )
        }
    }

    fun requestAll(): Unit {
        if (requests.size == 0) {
            onComplete?.run()
            return
        }
        if (!requesting) {
            requesting = true
            checkAndRequest(0)
        }
    }

    @SuppressLint("CheckResult")
    private fun checkAndRequest(index: Int): Unit {
        val request = requests[index]
        // Finds the first permission not yet granted; if there is none, the request is skipped
        // without prompting. When one is missing, the whole array is requested, including entries
        // already granted.
        val check = request.permissions.firstOrNull {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (check == null) {
            requestNext(index)
        } else {
            var dialogFragment: DialogFragment? = null
            // The explanation dialog only appears if the request is still pending after 600 ms
            val showDialogJob = activity.lifecycleScope.launch {
                delay(600)
                dialogFragment =
                    PermissionDialogHelper.showPermissionDialog(
                        activity,
                        request.label,
                        request.description
                    )
            }
            permissionRequester.request(*request.permissions)
                .subscribe(
                    {
                        // The dialog reference is assigned inside the coroutine, so on a fast
                        // result it is still null and cancelling the job is what keeps the dialog
                        // from appearing later.
                        dialogFragment?.dismiss()
                        showDialogJob.cancel()
                        // True advances the queue; false stops it here, leaving later requests
                        // unasked.
                        if (it) {
                            requestNext(index)
                        } else {
                            requesting = false
                            if (request.callback != null) {
                                request.callback.run()
                            } else if (showToastOnDenied) {
                                ToastUtils.showToast("获取${request.label}失败！")
                            }
                            request.firstPermission?.let {
                                // After a denial, a false rationale flag is treated as denied
                                // forever; only the first permission is checked.
                                val deniedForever =
                                    !ActivityCompat.shouldShowRequestPermissionRationale(
                                        activity,
                                        it
                                    )
                                onPermissionResult?.invoke(this, it, deniedForever)
                                if (deniedForever && openSettingsOnDenied) {
                                    showSettingsDialog(it, settingsCallback)
                                }
                            }
                        }
                    }
                )
        }
    }

    /**
     * Example: with 3 requests, index 2 ends the chain and runs onComplete, while index 0
     * continues with checkAndRequest(1). Already granted requests call back here synchronously, so
     * runs of them nest calls.
     */
    private fun requestNext(index: Int) {
        if (index >= requests.size - 1) {
            requesting = false
            onComplete?.run()
        } else {
            checkAndRequest(index + 1)
        }
    }

    private fun showSettingsDialog(
        permission: String,
        callback: (() -> Unit)?
    ) {
        // The key is the request's first permission, the same key the add methods already looked
        // up when queuing it.
        val it = checkNotNull(permissionLabels[permission])
        CommonDialog.Builder(activity)
            .setTitle("获取${activity.getString(it.labelResId)}失败")
            .setMessage("${activity.getString(it.descriptionResId)}\n去设置打开权限？")
            .setTitleMarginTop(10)
            .setMessageGravity(Gravity.START)
            .setPositiveButton("去设置", PermissionConfirmListener(this))
            .setNegativeButton("取消", DialogConfirmListener(callback))
            .show()
    }

    // On Android 13+ legacy storage permissions map to the media permissions; WRITE_EXTERNAL_STORAGE has no replacement
    private fun getRealPermission(permission: String): Array<String> {
        // Below Android 13 every permission passes through unchanged as a one-element array.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when (permission) {
                // Coarse comes first, so both the label lookup and firstPermission use
                // ACCESS_COARSE_LOCATION.
                Manifest.permission.ACCESS_FINE_LOCATION ->
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )

                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    // Reports the deprecated request with a new Throwable, which carries the
                    // caller's stack trace, plus the permission name.
                    BM.app().d(
                        "request_deprecated_permission",
                        Throwable(),
                        mapOf("permission" to permission),
                        false
                    )
                    arrayOf()
                }

                Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    BM.app().d(
                        "request_deprecated_permission",
                        Throwable(),
                        mapOf("permission" to permission),
                        false
                    )
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO
                    )
                }

                else -> arrayOf(permission)
            }
        } else {
            arrayOf(permission)
        }
    }

    companion object {
        /**
         * Built once when the companion is initialised, so the SDK checks fix which keys exist for
         * the life of the process; lookups only ever use a request's first permission.
         */
        private val permissionLabels = buildMap {
            put(
                Manifest.permission.RECORD_AUDIO,
                PermissionLabel(
                    R.string.permission_microphone,
                    R.string.permission_desc_microphone
                )
            )
            put(
                Manifest.permission.CAMERA,
                PermissionLabel(
                    R.string.permission_camera,
                    R.string.permission_desc_camera
                )
            )
            // On Android 13+ the legacy storage keys are absent, so only the media permissions can
            // be looked up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                put(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    PermissionLabel(
                        R.string.permission_storage,
                        R.string.permission_desc_storage
                    )
                )
                put(
                    Manifest.permission.READ_MEDIA_VIDEO,
                    PermissionLabel(
                        R.string.permission_storage,
                        R.string.permission_desc_storage
                    )
                )
                put(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    PermissionLabel(
                        R.string.permission_storage,
                        R.string.permission_desc_storage
                    )
                )
            } else {
                put(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    PermissionLabel(
                        R.string.permission_storage,
                        R.string.permission_desc_storage
                    )
                )
                put(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    PermissionLabel(
                        R.string.permission_storage,
                        R.string.permission_desc_storage
                    )
                )
            }
            put(
                "com.android.permission.GET_INSTALLED_APPS",
                PermissionLabel(
                    R.string.permission_apps,
                    R.string.permission_desc_apps
                )
            )
            put(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                PermissionLabel(
                    R.string.permission_location,
                    R.string.permission_desc_location
                )
            )
            put(
                Manifest.permission.ACCESS_FINE_LOCATION,
                PermissionLabel(
                    R.string.permission_location,
                    R.string.permission_desc_location
                )
            )
            // POST_NOTIFICATIONS exists only from Android 13, so it is labelled only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                put(
                    Manifest.permission.POST_NOTIFICATIONS,
                    PermissionLabel(
                        R.string.permission_notification,
                        R.string.permission_desc_notification
                    )
                )
            }
            put(
                Manifest.permission.ACCESS_MEDIA_LOCATION,
                PermissionLabel(
                    R.string.permission_media_location,
                    R.string.permission_desc_media_location
                )
            )
        }
    }

    class PermissionLabel(
        @StringRes val labelResId: Int,
        @StringRes val descriptionResId: Int
    )

    /**
     * One queued step: all its permissions are requested together, and its label and description
     * are already resolved strings.
     */
    class PermissionRequest2(
        val permissions: Array<out String>,
        val label: String,
        val description: String,
        val callback: Runnable?
    ) {
        /**
         * Null only for an empty array, which neither add method queues.
         */
        val firstPermission: String? = permissions.firstOrNull()
    }
}
