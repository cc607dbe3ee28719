/*
 * Fills a credit summary row: used and total credit as formatted money, an exposure event on every
 * bind, a debounced tap that opens the amount record list page, and an optional temporary-amount
 * line. The temporary line's label and amount are colored with fs_color_EE1924, an optional
 * end-date suffix is left uncolored, and AmountIncreaseRunnable is then posted onto the total
 * amount view with this holder.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsAmountDetailBillBinding
import com.torveria.duapp.modules.financialstagesdk.model.AmountDetailBillModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.setVisibleThen
import app.resource.ResourceStrings

class AmountDetailBillViewHolder(val binding: ItemFsAmountDetailBillBinding) : RecyclerView.ViewHolder(binding.root) {

    val context = itemView.context

    fun bind(model: AmountDetailBillModel) {
        val totalAmount = model.totalCredit
        val usedAmount = model.usedCredit
        binding.tvUsedAmount.text = FsStringUtils.formatMoney(usedAmount).toString()
        binding.tvTotalAmount.text = FsStringUtils.formatMoney(totalAmount).toString()
        // Runs on every bind, so a rebound or recycled row sends the exposure event again.
        FinancialStageKit.config.tracker?.trackAsync("finance_app_exposure", "2527", "6177")

        binding.layoutAmountRecord.setOnClickListener(object : View.OnClickListener {
            // Lives in the listener object, and bind creates a new listener each time, so the 500
            // ms window starts over after every rebind.
            var lastClickTime = 0L
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                // Taps within 500 ms of the last accepted one are dropped but still passed to the
                // click tracker; for example, taps at 1000 ms and 1300 ms open the page only once.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                FinanceSensorPointMethod.trackAppClick_2527_6177(binding.tvTotalAmount.text.toString())
                ARouter.getInstance().build("/financial_stage/AmountRecordListPage").navigation(context)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        // False when the flag is off or tempAmount is 0 or negative; for example, a flagged amount
        // of 0 gives false.
        val showTempAmount = model.showTempAmount && model.tempAmount > 0
        binding.layoutTempAmount.setVisibleThen(showTempAmount) {
            val text = SpannedString(SpannableStringBuilder().apply {
                val tempColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.fs_color_EE1924))
                // Length before appending, which is 0 in this new builder, so the span covers
                // exactly the label plus amount and not the date suffix appended after setSpan.
                val start = length
                val textContent = ResourceStrings.getString(R.string.fs_temp_quota) + FsStringUtils.formatMoney(model.tempAmount)
                append(textContent)
                setSpan(tempColor, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                // A null or empty end date adds no suffix.
                if (!model.tempAmountEndDate.isNullOrEmpty()) {
                    append(ResourceStrings.getString(R.string.fs_time_limited_waive) + model.tempAmountEndDate)
                }
            })
            binding.tvTempAmount.text = text

            // Posted to run after the view's queued work rather than during bind.
            binding.tvTotalAmount.post(AmountIncreaseRunnable(this))
        }
    }


}
