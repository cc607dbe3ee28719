/*
 * Defines a dialog action that ignores the inner view and only dismisses the dialog.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

val ForbidDialogAction = { dialog: CommonDialog2, innerView: View ->
    dialog.dismiss()
}
