/*
 * Binds the repayment screen's promotion banner and reports when it is shown. The init block finds
 * the hosting AppCompatActivity from the view's context and takes an activity-scoped
 * RepaymentViewModel lazily, so the holder reads the same state as the screen. bind loads the icon
 * and sets the click listener. onExposure picks one of two tracking calls based on the view
 * model's pre-trial result.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder.repay

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentItemModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentTopResourceClickListener
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentTopResourceView
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.RepaymentViewModel

class RepaymentTopResourceInfoViewHolder(val view: RepaymentTopResourceView) : BaseRepaymentViewHolder(view) {

    val viewModel: Lazy<RepaymentViewModel>

    /**
     * Construction throws IllegalStateException from checkNotNull if no AppCompatActivity is found
     * in the wrapper chain, for example when the view was inflated with a non-activity context.
     */
    init {
        // Walk the context wrappers up to the hosting activity
        var context: Context? = view.context
        var activity: AppCompatActivity? = null
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) {
                activity = context
                break
            }
            context = context.baseContext
        }
        // viewModels returns a Lazy, so the model is fetched only on the first value access in
        // onExposure.
        viewModel = checkNotNull(activity).viewModels<RepaymentViewModel>()
    }

    override fun bind(position: Int, rawItem: RepaymentItemModel) {
        (rawItem as RepaymentItemModel).also { item ->
            item.topResourceInfo?.also { info ->
                view.apply {
                    binding.apply {
                        promotionImg.load(info.icon).start()
                        promotionImg.setOnClickListener(RepaymentTopResourceClickListener(view, info))

                        // The arrow shows only when a link exists; a null or empty linkUrl hides
                        // it.
                        promotionArrow.isVisible = !info.linkUrl.isNullOrEmpty()
                    }
                }
            }
        }
    }

    override fun onExposure(position: Int, item: RepaymentItemModel) {
        item.also {
                // A non-empty calList sends the instalment event with "1" for only-instalment and
                // "2" otherwise. A null preTrialResult or an empty list falls through to the
                // generic async event, which is skipped when sdkTask is null.
                if(viewModel.value.preTrialResult?.calList.isNullOrEmpty().not()){
                    val value = if(viewModel.value.isOnlyInstallment) "1" else "2"
                    FinanceSensorPointMethod.trackAppExposure_2359_5396(value)
                }else{
                    FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "1095", "5395")
                }
        }
    }
}
