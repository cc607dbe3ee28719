package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torveria.duapp.modules.financialstagesdk.utils.ContactUtils

/**
 * The contact picker's result on the additional-information page (kind 0): the picked contact's
 * name and phone (blank when not a valid mainland mobile) go into the name and mobile inputs that
 * the clicked contact button recorded, and the commit button is recomputed.
 */
class StartActivityResultCallback(
    private val fragment: AdditionalInformationFragment,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (kind != 0 || result.resultCode != Activity.RESULT_OK) return
        val activity = fragment.activity ?: return
        val contact = ContactUtils.readContacts(activity, result.data?.data) ?: return
        fragment.selectedContactNameView?.setContent(contact["name"] as? String ?: "")
        fragment.selectedContactMobileView?.setContent(contact["phoneNumber"] as? String ?: "")
        fragment.updateCommitButton()
    }
}
