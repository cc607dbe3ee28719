/*
 * Shows a dialog asking the user to turn on location services. Its confirm button opens the system
 * location settings screen.
 */
package com.torveria.duapp.modules.du_mall_address.helper

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.du_mall_address.R
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

internal object LocationServiceTipsHelper {

    @JvmStatic
    fun show(context: Context?) {
        // With a null context, no dialog is shown.
        context?: return
        val title = R.string.mall_location_service_full_title.getStringRes()
        val content = R.string.mall_location_service_full_content.getStringRes()
        val cancel = R.string.cancel.getStringRes()
        val confirm = R.string.mall_location_service_full_open.getStringRes()
        // Only the confirm button gets a callback. Cancel only supplies its label.
        val mode = MallDialogBasicModel(
            title = title,
            content = content,
            negativeContent = cancel,
            positiveContent = confirm,
            cancelable = true,
            positiveCallback = { _, _ ->
                kotlin.runCatching {
                    // runCatching absorbs any failure to start the settings screen, for example
                    // when no activity handles that action, so the tap then does nothing.
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
        )
        val dialog = MallDialogFactory.createDialog(context, mode)
        dialog.show()
    }
}
