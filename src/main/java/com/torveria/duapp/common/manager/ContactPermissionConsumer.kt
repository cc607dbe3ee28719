package com.torveria.duapp.common.manager

import android.app.Activity
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.utils.MmkvUtils
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

/**
 * The answer to the contacts permission request: the tip dialog goes, and on a grant the picker
 * opens. The request is remembered ("du_permission"), so the next time the page goes to the
 * settings instead of asking again.
 */
class ContactPermissionConsumer(
    private val contactManager: ContactManager,
    private val activityRef: WeakReference<Activity>,
    private val dialog: CommonDialog?
) : Consumer<Boolean> {

    override fun accept(granted: Boolean) {
        dialog?.dismiss()
        MmkvUtils.getMMKV("du_permission").putBoolean("android.permission.READ_CONTACTS", true)
        if (granted) {
            ContactManager.pickContact(activityRef.get(), null)
        }
    }
}
