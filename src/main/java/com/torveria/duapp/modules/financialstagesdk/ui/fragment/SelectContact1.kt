/*
 * Opens the system phone-contact picker by launching a pick intent for phone rows through the
 * fragment's addressLauncher.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import app.log2.AppLogger

internal class SelectContact1(private val fragment: AdditionalInformationFragment): Function0<Unit> {
    override fun invoke() {
        try {
            val intent = Intent()
            val uri: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            intent.action = Intent.ACTION_PICK
            // Data and type are set in one call because setData and setType each clear the other.
            intent.setDataAndType(uri, "vnd.android.cursor.dir/phone_v2")
            val l = fragment.addressLauncher
            l.launch(intent)
        } catch (e: Exception) {
            AppLogger.errorWithThrowable(e.message, e)
        }
    }
}
