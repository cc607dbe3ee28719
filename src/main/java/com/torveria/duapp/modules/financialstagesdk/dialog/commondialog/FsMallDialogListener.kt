/*
 * One listener that acts in two roles, chosen by which callback runs. As a picker callback it
 * treats target as a DatePickerHelper and reports the picked date. As a view-created listener it
 * treats target as an FsMallDialogBasicModel and wires the confirm, cancel and close clicks. Each
 * role casts target, so a target of the other type throws ClassCastException.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.commondialog

import android.os.SystemClock
import android.view.View
import com.bigkoo.pickerview.OptionsPickerView
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogBasicModel
import com.torveria.duapp.modules.tcc.helper.DatePickerHelper

class FsMallDialogListener(private val target: Any) :
    DialogHost.DialogViewCreatedListener, OptionsPickerView.b_2 {

    /**
     * The positions index years, then months[yearPos], then days[yearPos][monthPos]. The format
     * pads month and day, so month 3 and day 7 become "03" and "07".
     */
    override fun a(yearPos: Int, monthPos: Int, dayPos: Int) {
        (target as DatePickerHelper).let {
            val permanent = it.years[yearPos].permanent
            val date = String.format(
                "%d-%02d-%02d",
                it.years[yearPos].year,
                it.months[yearPos][monthPos].month,
                it.days[yearPos][monthPos][dayPos].day
            )
            // A null permanent counts as false.
            it.onDateSelected?.invoke(permanent == true, date)
        }
    }

    /**
     * The confirm and cancel views are looked up with !!, so the layout must contain both. The
     * close icon is optional.
     */
    override fun onDialogViewCreated(host: DialogHost, view: View) {
        (target as FsMallDialogBasicModel).let { model ->
            // Clicks within 500 ms of the last handled one are ignored
            view.findViewById<View>(R.id.tvConfirm)!!.setOnClickListener(object :
                View.OnClickListener {
                // Each button keeps its own timestamp, so the debounce works per button. Starting
                // at 0 lets the first click through.
                private var lastClickTime = 0L

                override fun onClick(v: View?) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    model.positiveCallback?.invoke(host, view)
                    // Dismisses only when isAutoDismiss is exactly true. With null or false the
                    // dialog stays open, and positiveCallback, which receives the host, can close
                    // it.
                    if (model.isAutoDismiss == true) {
                        host.dismiss()
                    }
                }
            })
            view.findViewById<View>(R.id.tvCancel)!!.setOnClickListener(object :
                View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(v: View?) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    model.negativeCallback?.invoke()
                    // Cancel always dismisses, after negativeCallback runs.
                    host.dismiss()
                }
            })
            view.findViewById<View>(R.id.ivClose)?.setOnClickListener(object :
                View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(v: View?) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    // Close always dismisses, after closeCallback runs.
                    model.closeCallback?.invoke()
                    host.dismiss()
                }
            })
        }

    }

}
