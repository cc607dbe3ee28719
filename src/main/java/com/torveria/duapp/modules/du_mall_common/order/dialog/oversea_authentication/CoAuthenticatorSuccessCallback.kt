/*
 * Handles the response listing payer text entries for the authentication dialog. While the dialog
 * is alive, it shows the entry whose code matches the real-name channel in the description view,
 * after an icon and a gap. It then passes the entry matching the real-name style to showOtherView.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication

import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import app.display.ScreenUtils
import app.span2.AlignedImageSpan
import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.extension.appendSpacingSpan
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerTextModel

class CoAuthenticatorSuccessCallback constructor(val dialog: CoAuthenticatorDialog) :
    ToastErrorCallback<List<OverseaPayerTextModel>>() {
    override fun onSuccess(response: List<OverseaPayerTextModel>?) {
        super.onSuccess(response)
        // Checked first, so the dialog's view binding is only touched while the fragment is alive.
        if (dialog.isFragmentAlive()) {
            // A null or empty list shows nothing and leaves the description view as it was.
            if (response.isNullOrEmpty()) return
            val titleContent =
                response.find { it.code == dialog.realNameChannel.toSafeString() }
            if (titleContent != null) {
                // A null content still shows the icon and the spacing.
                val content = titleContent.content ?: ""
                val tipsView = dialog.viewBinding.descriptionText
                tipsView.visibility = View.VISIBLE
                tipsView.text = buildSpannedString {
                    // leading icon (drawable resource) before the tip text
                    inSpans(AlignedImageSpan(tipsView.context, 2131231586, 0, 0, 0, 0, 0x3c)) {
                        append(" ")
                    }
                    // Adds a 4dp gap between the icon and the text.
                    appendSpacingSpan(ScreenUtils.dp2px(4))
                    append(content)
                }
            }
            // This lookup does not depend on the title match, so either text can appear without
            // the other.
            val subTitleContent =
                response.find { it.code == dialog.realNameStyle.toSafeString() }
            if (subTitleContent != null) {
                val content = subTitleContent.content ?: ""
                dialog.showOtherView(content)
            }
        }
    }
}
