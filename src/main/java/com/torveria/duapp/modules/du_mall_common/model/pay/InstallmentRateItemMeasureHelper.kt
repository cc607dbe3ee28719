/*
 * Estimates the pixel width that the widest multi-tier installment rate card needs. For each rate
 * item it measures the repay text at 12sp, the installment title at 10sp and the first non-blank
 * benefit tag at 9sp. Padding and icon sizes are converted from dp and rounded up, and the largest
 * per-item width is returned.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import android.view.ViewGroup
import kotlin.math.ceil
import kotlin.math.max

object InstallmentRateItemMeasureHelper {

    private fun dip(context: Context, dp: Int): Int =
        ceil(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context.resources.displayMetrics,
            ),
        ).toInt()

    private fun textPaint(context: Context, sp: Float): Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                context.resources.displayMetrics,
            )
        }

    // 取第一个非空白的 showContent（去除首尾空白），没有则为空串
    fun joinContentListBenefit(contentList: List<PayMethodActivityTagModel>?): String =
        contentList.orEmpty()
            .firstOrNull { !it.showContent.isNullOrBlank() }
            ?.showContent?.trim() ?: ""

    /**
     * 估算多档位分期利率卡片宽度（px）。
     */
    fun maxItemWidthPx(context: Context, calList: List<EPAIRateModel>): Int {
        // An empty list returns WRAP_CONTENT (-2), not a pixel width, so callers get a negative
        // value here.
        if (calList.isEmpty()) return ViewGroup.LayoutParams.WRAP_CONTENT
        val repayP = textPaint(context, 12f)
        val amountP = textPaint(context, 10f)
        val benefitP = textPaint(context, 9f)
        val hPad = 2 * dip(context, 8)
        val bgW = dip(context, 1) * 2
        val ivSize = dip(context, 4)
        // The benefit line gets room for the 4dp icon and both 1dp background edges, but no
        // horizontal padding.
        val benefitGap = ivSize + bgW
        var maxPx = 0
        for (model in calList) {
            val benefit = joinContentListBenefit(model.contentList)
            val benefitW =
                if (benefit.isEmpty()) 0 else ceil(benefitP.measureText(benefit)).toInt() + benefitGap
            val repayW = ceil(repayP.measureText(model.repayInfo ?: "")).toInt()
            val amountW = ceil(amountP.measureText(model.installmentTitle ?: "")).toInt()
            // Padding is added only to the wider of repay and title. At density 2, widths 60 and
            // 40 with hPad 32 give 92, and a benefit line wins only if it is wider than 92.
            maxPx = max(maxPx, max(benefitW, max(repayW, amountW) + hPad))
        }
        return maxPx
    }
}
