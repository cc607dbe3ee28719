/*
 * Shows the installment-open dialog on whichever activity is currently on top, ignoring the
 * lifecycle owner it is invoked with.
 */
package com.torveria.duapp.modules.financialstagesdk.api

import android.app.Activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ActivityUtils
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsInstallmentOpenDialog

internal class ShowInstallmentDialogCallback(
    private val dialog: FsInstallmentOpenDialog,
) : Function1<LifecycleOwner?, Unit> {
    override operator fun invoke(lifecycleOwner: LifecycleOwner?) {
        val topActivity: Activity? = ActivityUtils.getTopActivity()
        // If there is no top activity or it is not a FragmentActivity, the fragment manager passed
        // to show is null.
        val fragmentActivity = if ((topActivity is FragmentActivity)) topActivity else null
        val supportFragmentManager = fragmentActivity?.supportFragmentManager
        this.dialog.show(supportFragmentManager, null as String?)
    }
}
