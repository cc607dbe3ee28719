package com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinDetailTopModel
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.add
import app.display.ScreenUtils

/**
 * 最低还款详情顶部卡片：the bill's title, its minimum repayment (amounts are cents), bill amount,
 * accrued fee and day rate, then the status tip and description when present.
 */
class RepayMinDetailTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<RepayMinDetailTopModel>(context, attrs, defStyleAttr) {
    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val titleText = text(14f, "#7F7F8E")
    private val amountText = text(28f, "#14151A").apply { typeface = Typeface.DEFAULT_BOLD }
    private val billText = text(12f, "#7F7F8E")
    private val feeText = text(12f, "#7F7F8E")
    private val tipText = text(12f, "#FF4657")
    private val descText = text(12f, "#AAAABB")

    init {
        setBackgroundColor(Color.WHITE)
        val pad = ScreenUtils.dp2px(16f)
        column.setPadding(pad, pad, pad, pad)
        add(column, true)
        listOf(titleText, amountText, billText, feeText, tipText, descText).forEach { column.add(it) }
    }

    private fun text(sizeSp: Float, color: String) = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        setTextColor(Color.parseColor(color))
    }

    override fun update(data: RepayMinDetailTopModel) {
        super.update(data)
        val result = data.detailResult ?: return
        titleText.text = result.installmentTitle ?: result.productName.orEmpty()
        amountText.text = FsStringUtils.formatMoney(result.minimumRepayAmount ?: 0L)
        billText.text = context.getString(R.string.fs_repay_min_detail_bill_amount) + " " +
            FsStringUtils.formatMoney(result.billAmount ?: 0L)
        feeText.text = context.getString(R.string.fs_repay_min_detail_fee_amount) + " " +
            FsStringUtils.formatMoney(result.feeAmount ?: 0L) + "  " +
            context.getString(R.string.fs_repay_min_detail_day_ratio) + " " + result.dayRatio.orEmpty()
        tipText.isVisible = !result.statusTip.isNullOrEmpty()
        tipText.text = result.statusTip.orEmpty()
        descText.isVisible = !result.detailDesc.isNullOrEmpty()
        descText.text = result.detailDesc.orEmpty()
    }
}
