package com.torveria.duapp.photoviewer

import android.app.Activity
import android.content.DialogInterface

/**
 * Closes the host activity that only exists to show the photo dialog, once the dialog is dismissed.
 */
internal class ActivityDismissListener(private val activity: Activity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (!activity.isFinishing) {
            activity.finish()
        }
    }
}
