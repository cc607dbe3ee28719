/*
 * Makes an agreement title clickable on the supply-info page. A tap opens the agreements dialog
 * for that contract's scene, and the dialog's callback ticks the page's agreement checkbox, whose
 * change listener then re-runs updateSubmitEnabled. The span draws its text in a resource color
 * with no underline.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.modules.financialstagesdk.model.Contract
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FenQiAgreementsDialog

class SupplyInfoActivityAgreementSpan(val contract: Contract, val activity: SupplyInfoActivity) : ClickableSpan() {

    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        val dialog = FenQiAgreementsDialog.Factory.newInstance(contract.scene)
        // 在协议弹窗中同意后勾选协议
        dialog.callback = {
            activity.binding.agreementCheckBox.isChecked = true
        }
        dialog.show(activity.supportFragmentManager, null)
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the link color and underline; both are overridden after it.
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(activity, 2131100218)
        ds.isUnderlineText = false
    }
}
