/*
 * Shows one selectable installment-period option on the minimum-repayment screen. A tap on it is
 * turned into a tracking event and a change of selection. The host module calls createViewBinding
 * first, then update with each model. Update styles the view from the model's isSelected flag and
 * fills in the term label and the discount tag. The click path debounces taps, sends a click event
 * and notifies the model's listener. It then asks the view model shared with the hosting activity
 * to select this term.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.financialstagesdk.databinding.ViewFsRepaymentMinInstallmentPeriodsBinding
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinPeriodsModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentMinActivity
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.RepaymentMinViewModel
import configutil.ConfigFormatter
import app.display.ScreenUtils
import app.resource.ResourceStrings

class RepaymentMinInstallmentPeriodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<RepaymentMinPeriodsModel>(context, attrs, defStyleAttr) {

    /**
     * Outlined look for the selected state: transparent fill, a 1dp stroke and 2dp corners. Both
     * drawables are built once and reused on every bind.
     */
    private val selectedBackground = GradientDrawable()
        .apply {
            setColor(Color.TRANSPARENT)
            setStroke(
                ScreenUtils.dpToPx(1F),
                Color.parseColor("#2B2C3C")
            )
            cornerRadius = ScreenUtils.dpToPx(2F).toFloat()
        }
    private val normalBackground = GradientDrawable().apply { setColor(Color.TRANSPARENT) }
    lateinit var binding: ViewFsRepaymentMinInstallmentPeriodsBinding
    /**
     * Taken from the hosting activity's ViewModelStore, so this is the same instance the activity
     * holds. The context must be an AppCompatActivity for the cast to succeed.
     */
    val viewModel: RepaymentMinViewModel by (context as AppCompatActivity).let { activity ->
        ViewModelLazy(
            RepaymentMinViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    /**
     * Fixed rounded card behind the whole view; the selection styling goes on the bg child, not on
     * this view.
     */
    init {
        setBackground(GradientDrawable().apply {
            setColor(Color.parseColor("#F9F9FB"))
            cornerRadius = ScreenUtils.dpToPx(2F).toFloat()
        })
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Inflates with attachToRoot false whatever the argument says, and stores the binding.
        // Update reads binding, so this must run before any update.
        return ViewFsRepaymentMinInstallmentPeriodsBinding.inflate(inflater, parent, false)
            .also { binding = it }
    }

    override fun update(data: RepaymentMinPeriodsModel) {
        val model = data
        super.update(model)
        // A model without periodsModel returns here before any view is touched, so the views keep
        // what the last bind set.
        val itemData = model.periodsModel ?: return

        binding.bg.background = if (model.isSelected) {
            selectedBackground
        } else {
            normalBackground
        }

        binding.tvPeriods.text =
            "${itemData.terms}${ResourceStrings.getString(2131757211)}"
        binding.tvPeriods.typeface = if (model.isSelected) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }

        // A new listener is set on every update, so its click timer starts again from zero after
        // each rebind.
        binding.root.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                // Ignore repeated clicks within 500 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                // Only accepted clicks move the timer. Taps at 1000, 1300 and 1600 ms fire at 1000
                // and 1600, since 1300 − 1000 = 300 is under 500.
                lastClickTime = SystemClock.elapsedRealtime()
                // The shown label is sent as the event value; null text becomes an empty string.
                val eventValue = binding.tvPeriods.text?.toString() ?: ""
                FinanceSensorPointMethod.trackAppClick_2359_9080(
                    eventValue,
                    "",
                    "0",
                    viewModel.exposurePageSource(),
                    ConfigFormatter.concat(viewModel.defaultSelectedInstallmentPeriods, ""),
                    itemData.discountInfo?.display ?: ""
                )
                // 点击期数
                model.itemClickListener?.invoke(itemData)
                // 当前为选中状态、并且还款方式为分期还款则不再需要进行选中刷新
                if (
                    !(binding.root.isSelected
                            && viewModel.currentSelectedRepaymentType.value == RepaymentMinActivity.RepaymentMinSelectedRepaymentType.REPAY_INSTALLMENT)
                ) {
                    // A null term count is passed as 0.
                    viewModel.setCurrentSelectedInstallmentPeriods(itemData.terms ?: 0)
                }
            }
        })
        binding.tvTag.text = itemData.discountInfo?.display
        // The tag is hidden whenever the discount text is null or empty, so no empty tag box
        // shows.
        binding.tvTag.isVisible = !itemData.discountInfo?.display.isNullOrEmpty()
    }

}
