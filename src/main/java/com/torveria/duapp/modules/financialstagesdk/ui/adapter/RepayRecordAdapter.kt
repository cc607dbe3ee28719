/*
 * Lists repayment records. createItemHolder inflates the repay row, confirms that its six required
 * children exist, then binds it. RepayInfoViewHolder.onBind shows the status, amount, time and an
 * optional credit tip. After a 500 ms debounce, a tap opens either the installment detail through
 * FinanceRouter or RepayDetailActivity with the RepayInfo attached. It then records the click
 * through FinanceSensorPointMethod and the analytics helper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import android.content.Intent
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsRepayRecordListBinding
import com.torveria.duapp.modules.financialstagesdk.model.RepayInfo
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepayDetailActivity
import app.bindcard.FinanceRouter

class RepayRecordAdapter : DuDelegateInnerAdapter<RepayInfo>() {
    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<RepayInfo> {
        val view = LayoutInflater.from(parent.context).inflate(2131493595, parent, false)
        // The checks stop at the first null lookup, and missingId then holds that child's id. For
        // example, it holds R.id.tv_repay_status when the status text view is absent.
        var missingId = R.id.img_arrow
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.img_arrow) != null) {
            missingId = R.id.tvCreditTips
            val tvCreditTips = ViewBindings.findChildViewById<TextView>(view, R.id.tvCreditTips)
            if (tvCreditTips != null) {
                missingId = R.id.tv_repay_amount
                val tvRepayAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_repay_amount)
                if (tvRepayAmount != null) {
                    missingId = R.id.tv_repay_status
                    val tvRepayStatus = ViewBindings.findChildViewById<TextView>(view, R.id.tv_repay_status)
                    if (tvRepayStatus != null) {
                        missingId = R.id.tv_repay_time
                        val tvRepayTime = ViewBindings.findChildViewById<TextView>(view, R.id.tv_repay_time)
                        if (tvRepayTime != null) {
                            missingId = R.id.tv_repay_type
                            val tvRepayType = ViewBindings.findChildViewById<TextView>(view, R.id.tv_repay_type)
                            if (tvRepayType != null) {
                                return RepayInfoViewHolder(
                                    ItemFsRepayRecordListBinding.bind(view)
                                )
                            }
                        }
                    }
                }
            }
        }
        // A missing required child fails here, when the holder is created, and the message carries
        // that child's resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class RepayInfoViewHolder(binding: ItemFsRepayRecordListBinding) :
        DuViewHolder<RepayInfo>(binding.root) {
        val binding: ItemFsRepayRecordListBinding

        /**
         * Assigned from the constructor parameter, so binding is ready before the first onBind.
         */
        init {
            this.binding = binding
        }

        override fun onBind(i: Int, info: RepayInfo) {
            // A null status description shows as empty text.
            binding.tvRepayType.text = info.repayStatusDesc ?: ""

            // formattedPayAmount is passed through a plain "%s" format, so the text shown is its
            // string form.
            binding.tvRepayAmount.text = String.format("%s", info.formattedPayAmount)
            binding.tvRepayTime.text = info.formattedPayTime
            // The credit tip is hidden for a null or empty creditTip and shown with its text
            // otherwise.
            if (TextUtils.isEmpty(info.creditTip)) {
                binding.tvCreditTips.visibility = View.GONE
            } else {
                binding.tvCreditTips.visibility = View.VISIBLE
                binding.tvCreditTips.text = info.creditTip ?: ""
            }
            // Each bind installs a new listener, so the debounce timestamp starts at 0 for the
            // row's current data.
            itemView.setOnClickListener(object : View.OnClickListener {
                var lastClickTime: Long = 0L

                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    // 500ms 内的重复点击不处理
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    // The time is stored before navigation starts, so a second tap within 500 ms
                    // cannot open a second screen.
                    lastClickTime = SystemClock.elapsedRealtime()
                    // 分期还款且还款成功时打开分期详情，其他情况跳转还款详情页
                    val installmentLoanApplyNo =
                        if (info.isInstallment && info.isRepaySuccess) info.billInstallmentLoanApplyNo else null

                    // An installment with an empty billInstallmentLoanApplyNo also falls through
                    // to the detail activity.
                    if (!TextUtils.isEmpty(installmentLoanApplyNo)) {
                        // Null order and apply numbers are replaced with empty strings, and
                        // fundChannelCode is passed as it is.
                        FinanceRouter.openInstallmentDetail(
                            itemView.context,
                            info.billInstallmentBizOrderNo ?: "",
                            info.billInstallmentLoanApplyNo ?: "",
                            info.fundChannelCode
                        )
                    } else {
                        // The activity receives the whole RepayInfo under "repayInfo" and an
                        // explicit null under "repayResult". The cast picks the Parcelable
                        // overload of putExtra, because a bare null would be ambiguous.
                        itemView.context.startActivity(Intent(itemView.context, RepayDetailActivity::class.java).apply {
                            putExtra("repayInfo", info)
                            putExtra("repayResult", null as Parcelable?)
                        })
                    }

                    // Runs after either navigation. Empty strings replace a null status
                    // description or apply number.
                    FinanceSensorPointMethod.trackAppClick_1539(info.repayStatusDesc ?: "", info.repayApplyNo ?: "")
                    // The auto-track call comes last on both the normal path and the debounced
                    // path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }
    }
}
