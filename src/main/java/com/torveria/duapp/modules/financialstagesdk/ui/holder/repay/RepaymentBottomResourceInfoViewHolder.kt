/*
 * Shows the promotion icon at the bottom of the repayment list and reports when that row is seen.
 * onBind loads the icon and attaches a ResourceClickListener built from the row view and the
 * resource info. onExposure picks one of two tracking calls, based on the hosting activity's
 * RepaymentViewModel. That view model is found by walking the view's context chain, so the row
 * reads the same instance as other code that asks the activity for it through viewModels().
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder.repay

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentItemModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentBottomResourceView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.ResourceClickListener
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.RepaymentViewModel

internal class RepaymentBottomResourceInfoViewHolder(
    val binding: RepaymentBottomResourceView
) : BaseRepaymentViewHolder(binding) {

    // Unwraps the view's context until the hosting activity is found.
    private val viewModel: RepaymentViewModel by run {
        // This block runs once, when the holder is built. It stops at the first AppCompatActivity,
        // or when the context is no longer a ContextWrapper. viewModels() only returns a Lazy, so
        // the view model itself is fetched on first use, in onExposure.
        var context: Context? = containerView.context
        var activity: AppCompatActivity? = null
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) {
                activity = context
                break
            }
            context = context.baseContext
        }
        // If no activity was found, checkNotNull throws an IllegalStateException while the holder
        // is being built.
        checkNotNull(activity).viewModels<RepaymentViewModel>()
    }

    override fun onBind(pos: Int, item: RepaymentItemModel) {
        val bottomResourceInfo = item.bottomResourceInfo
        // When the info is null, the image and click listener from an earlier bind stay as they
        // were.
        if (bottomResourceInfo != null) {
            binding.binding.promotionImg.loadUrl(bottomResourceInfo.icon).start()
            binding.binding.promotionImg.setOnClickListener(
                ResourceClickListener(binding, bottomResourceInfo)
            )
        }
    }

    override fun onExposure(pos: Int, item: RepaymentItemModel) {
        // A non-empty calList sends "1" if installment is the only option and "2" otherwise. A
        // null preTrialResult or an empty calList falls back to the SDK task, and nothing is
        // tracked if sdkTask is null.
        if (viewModel.preTrialResult?.calList.isNullOrEmpty().not()) {
            FinanceSensorPointMethod.trackAppExposure_2359_5399(
                if (viewModel.isOnlyInstallment) "1" else "2"
            )
        } else {
            FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "1095", "5398")
        }
    }
}
