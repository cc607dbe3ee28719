package com.torveria.duapp.common.manager

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * Picks a contact from the address book for the address form: the system picker of phone numbers,
 * whose result (request code 52) the page reads in onActivityResult. Without the contacts
 * permission the page sends the user to the app's settings.
 */
class ContactManager {

    companion object {
        /** The request code the pages check in onActivityResult. */
        const val REQUEST_CODE_PICK_CONTACT = 52

        /** Shared instance, created by the first page that needs it. */
        var instance: ContactManager? = null

        /** Opens the phone-number picker, for the fragment's result when one is given. */
        @JvmStatic
        fun pickContact(activity: Activity?, fragment: Fragment?) {
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_CODE_PICK_CONTACT)
            } else {
                activity?.startActivityForResult(intent, REQUEST_CODE_PICK_CONTACT)
            }
        }

        /** Opens this app's system settings page, where the contacts permission is switched on. */
        @JvmStatic
        fun showPermissionSettings(activity: Activity?) {
            activity ?: return
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            activity.startActivity(intent)
        }
    }
}
