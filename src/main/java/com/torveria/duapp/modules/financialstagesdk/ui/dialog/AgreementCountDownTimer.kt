/*
 * Counts down 5.9 seconds in 400 ms ticks on the agree button of FsForceReadAgreementDialog. Each
 * tick builds a format from resource strings, chosen by hasConfirmationContent and confirmClicked,
 * and fills in the whole seconds left. onFinish clears timerStarted and sets the button's final
 * text and enabled state. Every access goes through binding!!, so the binding must stay non-null
 * while the timer runs.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.os.CountDownTimer
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog
import app.resource.ResourceStrings

class AgreementCountDownTimer(val dialog: FsForceReadAgreementDialog) : CountDownTimer(5900, 400) {
    override fun onTick(millisUntilFinished: Long) {
        val TAG = FsBaseDialogFragment.DEFAULT_STATE
        FsLog.d(
            "FsBaseDialogFragment onTick ${millisUntilFinished / 1000}"
        )
        val textView = dialog.binding!!.tvAgree
        val format: String

        if (dialog.hasConfirmationContent()) {
            format = if (dialog.confirmClicked) {
                androidx.camera.core.impl.utils.b_2.b(
                    ResourceStrings.getString(2131755618),
                    "%s",
                    ResourceStrings.getString(2131755619)
                )
            } else {
                androidx.camera.core.impl.utils.b_2.b(
                    ResourceStrings.getString(2131755684),
                    "(%ss)",
                    ResourceStrings.getString(2131755620)
                )
            }
        } else {
            format = androidx.camera.core.impl.utils.b_2.b(
                ResourceStrings.getString(2131755618),
                "%s",
                ResourceStrings.getString(2131755619)
            )
        }

        // Integer division truncates: 2700 ms shows 2 and anything under 1000 ms shows 0, so
        // consecutive 400 ms ticks can show the same number.
        textView.text = String.format(format, (millisUntilFinished / 1000).toString())
    }

    override fun onFinish() {
        dialog.timerStarted = false
        // The button ends enabled only when there is nothing to confirm or the user has confirmed;
        // otherwise it ends disabled with different text.
        if (!dialog.hasConfirmationContent() || dialog.confirmClicked) {
            dialog.binding!!.tvAgree.text = ResourceStrings.getString(2131755525)
            dialog.binding!!.tvAgree.isEnabled = true
        } else {
            dialog.binding!!.tvAgree.text = ResourceStrings.getString(2131755527)
            dialog.binding!!.tvAgree.isEnabled = false
        }

    }

}
