/*
 * Handles a tap on a bill row, acting only when the bill has an order number. Minimum-repayment
 * bills open RepayMinDetailActivity with the order, loan apply and fund channel numbers as extras.
 * Every other bill goes through FinanceRouter to the installment detail page. The click is
 * reported to the analytics helper in every case, including taps on bills with no order number.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.model.OutBillDetailInfo
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepayMinDetailActivity
import app.resource.ResourceStrings
import app.bindcard.FinanceRouter

class BillItemClickListener(private val billInfo: OutBillDetailInfo,
                            private val billListViewHolder: BillListViewHolder)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!billInfo.bizOrderNo.isNullOrEmpty()) {
            // The constant is on the left, so a null loanInfoType compares false and takes the
            // installment branch.
            if ("MINIMUM_REPAY" == billInfo.loanInfoType) {
                val context = billListViewHolder.itemView.context
                val intent = Intent(context, RepayMinDetailActivity::class.java)
                intent.putExtra("bizOrderNo", billInfo.bizOrderNo)
                intent.putExtra("loanApplyNo", billInfo.loanApplyNo)
                intent.putExtra("fundChannelCode", billInfo.fundChannelCode)
                context.startActivity(intent)
            } else {
                if (!billInfo.bizOrderNo.isNullOrEmpty()) {
                    FinanceRouter.openInstallmentDetail(
                        billListViewHolder.itemView.context,
                        billInfo.bizOrderNo, billInfo.loanApplyNo, billInfo.fundChannelCode?:""
                    )
                } else {
                    ToastUtils.showToast(ResourceStrings.getString(R.string.login_order_unfind))
                }
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
