/*
 * Queues storage-permission requests and asks for them one at a time, in queue order. For each
 * request it shows a top explanation dialog if the system result takes longer than 300 ms.
 * startRequests begins the walk at index 0, and requestAt/requestNext advance it while permissions
 * are granted. The first denial stops the walk, runs that request's callback or shows a toast, and
 * can offer a settings dialog. onCompleted runs only after the last request is granted, and
 * isRequesting prevents a second walk from starting while one is running.
 */
package com.torveria.duapp.modules.share.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.view.Gravity
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_account.ui.ActivityResultCallback2
import com.torveria.duapp.modules.du_mall_account.ui.RealNameResultCallback
import com.torveria.duapp.modules.financialstagesdk.ui.activity.TransUpgradeCallback
import com.torveria.duapp.modules.share.R
import permission.rx.PermissionRequester
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RxPermissionsHelper(
    val activity: ComponentActivity
) {

    /**
     * Carries the callback run on denial plus the dialog title and message; permission is fixed to
     * WRITE_EXTERNAL_STORAGE for every instance.
     */
    class PermissionRequest2(
        val callback: Runnable?,
        val title: String,
        val message: String
    ) {
        val permission: String = Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    companion object {
        /**
         * Maps a permission to its title and message string ids; read and write storage share the
         * album strings, and checkNotNull at the lookups throws IllegalStateException for any
         * permission missing here.
         */
        val permissionResources = mapOf(
            Manifest.permission.RECORD_AUDIO to PermissionResources(
                R.string.dm_title_audio_record,
                R.string.dm_message_get_audio_record,
            ),
            Manifest.permission.CAMERA to PermissionResources(
                R.string.dm_title_camera,
                R.string.dm_message_get_camera,
            ),
            Manifest.permission.READ_EXTERNAL_STORAGE to PermissionResources(
                R.string.dm_title_accessing_the_album,
                R.string.dm_message_get_the_album,
            ),
            Manifest.permission.WRITE_EXTERNAL_STORAGE to PermissionResources(
                R.string.dm_title_accessing_the_album,
                R.string.dm_message_get_the_album,
            ),
        )
    }

    class PermissionResources(
        val titleRes: Int,
        val messageRes: Int,
    )

    /**
     * Requests are walked by index in insertion order; the walk does not remove them.
     */
    private val pendingRequests = arrayListOf<PermissionRequest2>()
    /**
     * Lazy, so the requester is first built when requestAt needs it, not when the helper is
     * constructed.
     */
    private val rxPermission by lazy {
        PermissionRequester(activity)
    }

    /**
     * Set by startRequests and cleared when the walk ends, either by a denial or after the last
     * request.
     */
    private var isRequesting: Boolean = false
    /**
     * The settings dialog appears only when this is true and the system will no longer show a
     * rationale for the denied permission.
     */
    var settingsDialogEnabled: Boolean = false
    var onCancelSettings: (() -> Unit)? = null

    var onCompleted: Runnable? = null

    /**
     * Resolves the strings now through activity.getString, so the dialog text is fixed at enqueue
     * time; a null runnable makes a denial show a toast instead.
     */
    fun enqueue(runnable: Runnable?) {
        val permissionResource = checkNotNull(permissionResources[Manifest.permission.WRITE_EXTERNAL_STORAGE])
        this.pendingRequests.add(
            PermissionRequest2(
                callback = runnable,
                title = activity.getString(permissionResource.titleRes),
                message = activity.getString(permissionResource.messageRes),
            )
        )
    }

    /**
     * Does nothing on an empty queue or while a walk is running.
     */
    fun startRequests() {
        if (pendingRequests.size > 0 && !isRequesting) {
            isRequesting = true
            requestAt(0)
        }
    }

    @SuppressLint("CheckResult")
    private fun requestAt(index: Int) {
        // The index is always in range: it is 0 after the size check, or index+1 only when index
        // is below the last position.
        val permissionRequest = pendingRequests[index]
        val permission = permissionRequest.permission
        // Already granted permissions skip both the request and the dialog and move straight on.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            var permissionDialog: DialogFragment? = null
            val job = activity.lifecycleScope.launch {
                // 如果300ms后系统还未回调，那么就显示askDialog
                delay(300)
                val builder = CommonDialog.Builder(activity)
                builder.params.apply {
                    layoutRes = R.layout.community_dialog_permission
                    gravity = Gravity.TOP
                    width = ScreenUtils.getScreenWidth()
                    dimAmount = 0f
                    cancelable = true
                    cancelableOnTouchOutside = true
                }
                builder.setContentItem(
                    PermissionItem(
                        permissionRequest.title,
                        permissionRequest.message
                    )
                )
                // Kept in a variable so the result handler can dismiss it; if the result arrives
                // first, the variable is still null and job.cancel stops the pending show.
                permissionDialog = builder.show("dialogTag")
            }

            rxPermission.request(permission).subscribe(ActivityResultCallback2 { granted ->
                permissionDialog?.dismiss()
                // Cancelling after the dismiss ensures a dialog whose delay is still pending never
                // appears.
                job.cancel()

                if (granted) {
                    requestNext(index)
                } else {
                    // Later queued requests are not asked and onCompleted is not run.
                    isRequesting = false
                    val requestCallback = permissionRequest.callback
                    if (requestCallback == null) {
                        ToastUtils.showToast("获取" + permissionRequest.title + "失败！")
                    } else {
                        requestCallback.run()
                    }
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            permissionRequest.permission
                        ) && settingsDialogEnabled
                    ) {
                        // Captured at denial time, so the cancel button uses the handler set at
                        // that moment.
                        val onCancelSettings1 = onCancelSettings
                        val permissionResource =
                            checkNotNull(permissionResources[permissionRequest.permission])
                        CommonDialog.Builder(activity)
                            .apply {
                                setTitle("获取${activity.getString(permissionResource.titleRes)}失败")
                                setMessage("${activity.getString(permissionResource.messageRes)}\n去设置打开权限？")
                                // The built-in layout has one gravity for its title and message.
                                setMessageGravity(Gravity.START)
                                setPositiveButton("去设置", RealNameResultCallback(this@RxPermissionsHelper, 2))
                                setNegativeButton("取消", TransUpgradeCallback(onCancelSettings1))
                            }
                            .show()
                    }
                }
            })
        } else {
            requestNext(index)
        }
    }

    private fun requestNext(index: Int) {
        // Reaching the last index ends the walk; with three requests, index 0 moves to 1, and
        // index 2 satisfies 2 >= 2 and finishes.
        if (index >= pendingRequests.size - 1) {
            // 结束
            isRequesting = false
            onCompleted?.run()
        } else {
            requestAt(index + 1)
        }
    }
}
