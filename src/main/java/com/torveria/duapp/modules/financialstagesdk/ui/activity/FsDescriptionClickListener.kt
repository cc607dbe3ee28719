/*
 * Opens a common dialog with a bank card's description when a view is clicked. It takes the title,
 * body and button text from the card info it was built with, and DismissDialogAction closes the
 * dialog from its button. Nothing opens when the info or its description is null. Every click,
 * including a dropped one, is reported to the analytics tracker.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.SystemClock
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsMallCommonDialog
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogBasicModel
import com.torveria.duapp.modules.financialstagesdk.model.QueryBankCardInfoModel

class FsDescriptionClickListener(val activity : TransResignCardActivity, private val bankCardInfo : QueryBankCardInfoModel?) : View.OnClickListener{

    private var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Clicks within 500 ms of the last accepted click are dropped, and a dropped click does
        // not move lastClickTime.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        bankCardInfo?.descriptionContent?.run {
            FsMallCommonDialog.showCommonDialog(
                activity,
                FsMallDialogBasicModel(
                    this.descriptionHead,
                    this.descriptionContent,
                    positiveContent = this.descriptionButton,
                    positiveCallback = DismissDialogAction
                )
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
