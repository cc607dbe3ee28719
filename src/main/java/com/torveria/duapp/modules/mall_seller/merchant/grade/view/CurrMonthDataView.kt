/*
 * Fills the current-month growth card from a GrowthMonthModel. It shows the merchant GMV as money,
 * the performance rate as a percentage with two decimals, the growth progress on a progress bar,
 * and a prompt text. createViewBinding must run first to set `binding`. It checks each required
 * child in order and fails with a NullPointerException naming the first one missing. A null
 * numeric field is shown as zero instead of failing.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.formatMoney
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.modules.du_mall_common.views.BorderMaskView
import com.torveria.duapp.modules.mall_seller.databinding.LayoutSellerGradeCurrMonthInfoBinding
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.GrowthMonthModel
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 当月成长数据模块
 */
class CurrMonthDataView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<GrowthMonthModel>(
    context, attrs, defStyleAttr
) {

    lateinit var binding: LayoutSellerGradeCurrMonthInfoBinding

    override fun onChanged(data: GrowthMonthModel) {
        // The GMV is cut to a Long before formatting, and a null GMV is formatted as 0 through the
        // same formatMoney call, so both paths give the same style of text.
        val format = data.merchantGmv?.toLong()?.formatMoney("0", true) ?: 0L.formatMoney("0", true)
        binding.valueText.setPriceWithSizes(16, 24, format)
        // The rate is divided by 100 as a Float, and a null rate yields the Int 0, which is why
        // the type is Any. For example, 1234 becomes 12.34f and shows as 12.34%.
        val rate: Any = data.performanceRate?.let { it.toFloat() / 100 } ?: 0
        // DecimalFormat with HALF_UP always prints two decimals, so a null rate shows as 0.00%. If
        // formatting throws, the raw rate's toString is used instead.
        binding.firstText.text = "${context.getString(R.string.current_performance_text)} ${
            try {
                val decimal = DecimalFormat("0.00")
                decimal.roundingMode = RoundingMode.HALF_UP
                decimal.format(rate)
            } catch (throwable: Throwable) {
                rate.toString()
            }
        }%"
        // Integer division by 100: 4599 sets progress 45, values below 100 show as 0, and null
        // also gives 0.
        binding.progressBar.progress = data.growthProgress?.div(100) ?: 0
        binding.thirdText.text = data.bootPromptText
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        val view = inflater.inflate(R.layout.layout_seller_grade_curr_month_info, parent, false)
        // Id of the child view checked last, reported when it is missing
        var missingId = R.id.bmOrder
        // bmOrder is only checked for presence. It is not passed into the binding.
        if (ViewBindings.findChildViewById<BorderMaskView>(view, R.id.bmOrder) != null) {
            missingId = R.id.progressBar
            val pbSalesUpgradeRate = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            if (pbSalesUpgradeRate != null) {
                missingId = R.id.firstText
                val tvMouthComplianceRate = ViewBindings.findChildViewById<TextView>(view, R.id.firstText)
                if (tvMouthComplianceRate != null) {
                    missingId = R.id.valueText
                    val tvMouthSales = ViewBindings.findChildViewById<FontText>(view, R.id.valueText)
                    if (tvMouthSales != null) {
                        missingId = R.id.secondText
                        val tvMouthSalesLabel = ViewBindings.findChildViewById<TextView>(view, R.id.secondText)
                        if (tvMouthSalesLabel != null) {
                            missingId = R.id.thirdText
                            val tvSalesUpgrade = ViewBindings.findChildViewById<TextView>(view, R.id.thirdText)
                            if (tvSalesUpgrade != null) {
                                // The binding is built from the five found children plus the root,
                                // which must be a ConstraintLayout or the cast throws.
                                binding = LayoutSellerGradeCurrMonthInfoBinding(
                                    view as ConstraintLayout, pbSalesUpgradeRate,
                                    tvMouthComplianceRate, tvMouthSales, tvMouthSalesLabel, tvSalesUpgrade
                                )
                                return binding
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried, so the message names the first child that could not
        // be found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
