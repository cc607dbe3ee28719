/*
 * Handles a tap on the popup's main button. It reports the tap to the server, passes the action
 * type and URL to the fragment's onMainButtonAction, logs an analytics click, then dismisses the
 * dialog.
 */
package com.torveria.duapp.libs.seller_common.dialog

import analytics.SensorsReporter
import android.view.View
import com.torveria.duapp.libs.seller_common.api.CommonFacade
import com.torveria.duapp.libs.seller_common.model.CommonDialogModel

class MainButtonClickListener(val fragment: CommonDialogFragment, val model: CommonDialogModel) : View.OnClickListener {
    override fun onClick(v: View) {
        val action = model.reachConfigExtendDto?.mainBtnActionType
        val handleType =
            if (action == "URL") "URL_JUMP" else "BUTTON_CLOSE"
        // Missing ids are sent as empty strings, and the server's reply goes to ReadPopupCallback.
        CommonFacade.clickPopup(model.popupId?:"", model.deliveryId?:"", handleType, ReadPopupCallback())
        fragment.onMainButtonAction?.invoke( model.reachConfigExtendDto?.mainBtnActionType,
            model.reachConfigExtendDto?.mainBtnActionUrl)
        SensorsReporter.reportEvent(
            "trade_merc_app_click", "3759", "9716", hashMapOf(
                "button_title" to "btn点击",
                "popup_name" to (model.reachConfigExtendDto?.title ?: ""),
                "merchant_id" to (fragment.userInfo?.merchantId?.toString() ?: "0")
            )
        )
        fragment.dismissAllowingStateLoss()
    }
}
