/*
 * Handles a tap on the bank card row of the full-repayment item, accepting at most one tap per 500
 * ms. If the repayment model lists inbound bank cards, it opens a selection dialog. The dialog
 * receives a copy of that list, the current selected position, the fund channel code and whether
 * changing the card is allowed. Otherwise it starts the bind-card bridge activity for a result.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repay

import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin
import com.torveria.duapp.modules.financialstagesdk.model.SelectBankCardExtraModel
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentRepayModel
import com.torveria.duapp.modules.financialstagesdk.ui.activity.BindBankCardBridgeActivity
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.SelectBankCardDialog

/**
 * 选择还款银行卡
 */
class RepaymentRepayBankCardListener(
    private val repayModel: RepaymentRepayModel,
    private val repayView: RepaymentRepayView
) : View.OnClickListener {
    private var lastClickTime = 0L
    override fun onClick(v: View?) {
        // ignore clicks within 500 ms of the previous one
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) return
        lastClickTime = SystemClock.elapsedRealtime()

        // This is null when either bankCardModel or its list is null. isNullOrEmpty below sends
        // both null and empty lists to the bind-card path.
        val bankList = repayModel.bankCardModel?.inBoundBankCards

        if (!bankList.isNullOrEmpty()) {
            // The view's context must be an AppCompatActivity, or the cast throws
            // ClassCastException. Because allowedChangeCard is compared with == true, a null value
            // counts as false.
            val material = SelectBankCardDialog.Factory.create(
                (repayView.context as AppCompatActivity).supportFragmentManager,
                ArrayList(bankList),
                SelectBankCardExtraModel(
                    repayView.viewModel.mSelectedPos,
                    repayView.viewModel.fundChannelCode,
                    repayModel.bankCardModel?.allowedChangeCard == true
                )
            )
            material.show(material.hostFragmentManager, null)
        } else {
            (repayView.context as AppCompatActivity).startActivityForResult(
                Intent(repayView.context, BindBankCardBridgeActivity::class.java).also {
                    // The extras mark the flow as starting from repayment. A null fundChannelCode
                    // is sent as an empty string, and the result returns to the activity under
                    // request code 1003.
                    it.putExtra("source", BindCardOrigin.ORIGIN_REPAY.origin)
                    it.putExtra("fundChannelCode", repayView.viewModel.fundChannelCode ?: "")
                    it.putExtra("is_change", false)
                },
                1003
            )
        }
    }
}
