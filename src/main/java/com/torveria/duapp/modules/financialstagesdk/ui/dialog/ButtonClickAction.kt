/*
 * Handles a tap on a button of FinanceMarketCommonDialog: it first records a click event, then
 * acts on the button's action type. A jump opens the page URL and a reload posts a
 * FinanceMarketDialogActionRefreshEvent; a close does neither, and all three then dismiss the
 * dialog. A null or unrecognised action type only records the click and leaves the dialog open.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.model.Button
import com.torveria.duapp.modules.financialstagesdk.model.FinanceDialogActionType
import com.torveria.duapp.modules.financialstagesdk.model.FinanceMarketDialogActionRefreshEvent
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import events.EventDispatcher
import app.router.RouterHelper

class ButtonClickAction(val dialog: FinanceMarketCommonDialog) : Function1<Button, Unit> {

    override operator fun invoke(button: Button) {
        val buttonText = button.buttonText ?: ""
        // Taken from the financeEntrance entry of operationSpmObject; a missing entry or a
        // non-String value becomes an empty string.
        val financeEntrance =
            dialog.popWindowModel?.operationInfo?.operationSpmObject?.get("financeEntrance") as? String
                ?: ""
        val spmObject = GsonHelper.toJson(dialog.popWindowModel?.operationInfo?.operationSpmObject)
        FinanceSensorPointMethod.trackAppClick_3485(
            buttonText,
            financeEntrance,
            spmObject,
            dialog.mPageSource ?: ""
        )
        val actionType = button.clickEvent?.actionType
        if (actionType == FinanceDialogActionType.ACTION_JUMP_PAGE.type) {
            val url = button.clickEvent?.pageUrl
            RouterHelper.openUrlWithBundle(dialog.context, url, null)
            // dismissAllowingStateLoss dismisses even after the host's state is saved, where plain
            // dismiss would throw.
            dialog.dismissAllowingStateLoss()
        } else if (actionType == FinanceDialogActionType.ACTION_RELOAD.type) {
            EventDispatcher.getInstance()
                .post(FinanceMarketDialogActionRefreshEvent())
            dialog.dismissAllowingStateLoss()
        } else if (actionType == FinanceDialogActionType.ACTION_CLOSE.type) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
