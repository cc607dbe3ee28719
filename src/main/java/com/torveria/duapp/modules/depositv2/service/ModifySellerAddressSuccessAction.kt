/*
 * Serves as a dialog click handler that, when invoked, finishes the activity it was built with and
 * ignores the dialog and view passed in.
 */
package com.torveria.duapp.modules.depositv2.service

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

class ModifySellerAddressSuccessAction(private val activity: AppCompatActivity) :
    ((CommonDialog2, View) -> Unit) {
    override fun invoke(dialog: CommonDialog2, v: View) {
        activity.finish()
    }
}
