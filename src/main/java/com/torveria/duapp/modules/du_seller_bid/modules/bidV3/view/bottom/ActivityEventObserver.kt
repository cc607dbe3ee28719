/*
 * Lets one Observer serve two roles, picked by kind. With kind 0 the callback is a function, and
 * each value is passed straight to it. With any other kind, the value is cast to
 * CommitEnabledEvent and the callback to AdditionalButton. For an enabled event on an H5-agreement
 * button, the extraInfo JSON is parsed into FinanceExtraInfoModel and submitted as a
 * ComponentSubmitModel, and then the button's dialog is dismissed.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom

import androidx.lifecycle.Observer
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel
import com.torveria.duapp.modules.financialstagesdk.ui.view.additional.AdditionalButton
import event.CommitEnabledEvent
import app.log2.AppLogger

class ActivityEventObserver(@JvmField val callback: Any, @JvmField val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (callback as Function1<Any?, Unit>)(value)
            else -> {
                value as CommitEnabledEvent
                val additionalButton = callback as AdditionalButton

                if (value.enabled == true && additionalButton.isH5Agreement) {
                    // A null extraInfo returns here and skips the dismiss below, so the dialog
                    // stays open.
                    val extraInfo = value.extraInfo ?: return
                    val extra = GsonHelper.fromJson(
                        extraInfo,
                        FinanceExtraInfoModel::class.java,
                        "GsonHelper_fromJson"
                    ) as FinanceExtraInfoModel?
                    additionalButton.submitComponent(
                        ComponentSubmitModel(
                            extra?.processId,
                            extra?.component,
                            extra?.nodeId,
                            extra?.creditNo
                        ), true, extraInfo
                    )
                }
                // This is reached for disabled events too; a failing dismiss is logged and not
                // rethrown.
                try {
                    additionalButton.dialogFragment?.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    AppLogger.wtfWithThrowable("base dialog fragment dismiss exception", e)
                }
            }
        }
    }
}
