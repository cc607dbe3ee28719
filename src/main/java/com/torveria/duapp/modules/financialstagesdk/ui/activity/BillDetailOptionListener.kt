/*
 * Turns a choice in the bill detail bottom list into navigation. Positions 0, 1 and 2 open the
 * all-bills, repayment-record and refund-record screens from the dialog's context. Each screen
 * gets a history flag taken from the activity's currently loaded bill detail. Any other position
 * opens nothing, and the dialog is dismissed in every case.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog.FsBottomListDialog
import com.torveria.duapp.modules.financialstagesdk.model.FUNDCHANNEL

class BillDetailOptionListener(private val dialog: FsBottomListDialog, private val activity: BillDetailActivity) :
    FsBottomListDialog.EmptyItemClickListener() {

    override fun onItemSelected(position: Int) {
        when (position) {
            0 -> {
                val context = dialog.context
                // history is true only when the loaded bill's fund channel status equals
                // IN_TRANSITION's status; the same test is repeated in each branch.
                val history = activity.billDetailResult?.fundChannelStatus == FUNDCHANNEL.IN_TRANSITION.status
                val intent = Intent(context, AllBillActivity::class.java)
                // Only the all-bills screen also receives year, passed as 0.
                intent.putExtra("year", 0)
                intent.putExtra("history", history)
                intent.putExtra("greenChannel", false)
                intent.putExtra("titleHistory", false)
                context.startActivity(intent)
            }
            1 -> {
                val context = dialog.context
                val history = activity.billDetailResult?.fundChannelStatus == FUNDCHANNEL.IN_TRANSITION.status
                val intent = Intent(context, RepayRecordListActivity::class.java)
                intent.putExtra("history", history)
                intent.putExtra("greenChannel", false)
                intent.putExtra("titleHistory", false)
                context.startActivity(intent)
            }
            2 -> {
                val context = dialog.context
                val history = activity.billDetailResult?.fundChannelStatus == FUNDCHANNEL.IN_TRANSITION.status
                val intent = Intent(context, RefundRecordActivity::class.java)
                intent.putExtra("history", history)
                intent.putExtra("greenChannel", false)
                intent.putExtra("titleHistory", false)
                context.startActivity(intent)
            }
        }
        // This runs after the when, so unmatched positions still close the dialog.
        dialog.dismiss()
    }
}
