/*
 * Waits, then shows the permission notice dialog and stores it in the shared reference so a
 * lifecycle observer can dismiss it.
 */
package com.torveria.duapp.common.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.torveria.duapp.common.R
import com.torveria.duapp.common.helper.PermissionDialogHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// 延迟 600ms 后展示权限提示弹窗
internal suspend fun showPermissionNoticeJob(
    dialogRef: Ref.ObjectRef<DialogFragment?>,
    activity: AppCompatActivity
) {
    // Cancelling the job during this delay stops the dialog from ever being shown.
    delay(600)
    dialogRef.element = PermissionDialogHelper.showPermissionDialog(
        activity,
        activity.getString(R.string.showPermissionNoticeTitle),
        activity.getString(R.string.showPermissionNoticeContent),
    )
}
