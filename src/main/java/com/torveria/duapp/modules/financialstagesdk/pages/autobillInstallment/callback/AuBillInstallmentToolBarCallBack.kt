/*
 * Sets up the auto-bill installment page's toolbar. It watches the view model's exposed data to
 * fill in the title, and uses financeFloating to pick between two layouts. In floating mode the
 * code background, question icon and toolbar title are shown and the back button and service
 * layout are hidden; otherwise it is the other way round. Clicks either go back, open the customer
 * service URL, or open a FAQ dialog built from the current data.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.callback

import android.graphics.Typeface
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.router.RouterHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityAutoBillInstallmentBinding
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.dialog.AutoBillInstallmentQuestionDialog
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui.AutoBillInstallmentActivity
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod

class AuBillInstallmentToolBarCallBack(
    activity: AutoBillInstallmentActivity,
    val binding: ActivityAutoBillInstallmentBinding
) : BaseCallBack(activity) {

    override fun initData() {
        // The title changes only when the navigation text is present and non-empty, so null data
        // or an empty string leaves the current title as it is.
        viewModel.modelLiveDataExposed.observe(activity) { data ->
            data?.navigationBar?.text?.takeIf { it.isNotEmpty() }?.let { title ->
                binding.tvTitle.text = title
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.isVisible = !viewModel.financeFloating
        binding.layoutServer.isVisible = !viewModel.financeFloating
        binding.vCodeBg.isVisible = viewModel.financeFloating
        binding.ivQuestion.isVisible = viewModel.financeFloating
        binding.tvToolbarTitle.isVisible = viewModel.financeFloating
        // The floating layout shows the title in the default typeface with fake bold applied
        // through the paint.
        if (viewModel.financeFloating) {
            binding.tvTitle.typeface = Typeface.DEFAULT
            binding.tvTitle.paint.isFakeBoldText = true
        }
        binding.tvMore.isGone = true
        binding.ivBack.setDefaultClickListener {
            activity.onBackPressed()
        }
        binding.vCodeBg.setDefaultClickListener {
            activity.onBackPressed()
        }
        binding.layoutServer.setDefaultClickListener {
            // If the data has not loaded yet, the URL falls back to an empty string and is passed
            // to openUrl unchanged.
            val url = viewModel.modelLiveDataExposed.value?.customerServiceCenter?.url.orEmpty()
            RouterHelper.openUrl(activity, url)
        }
        binding.ivQuestion.setDefaultClickListener {
            // The click is tracked with the entry source before the dialog opens.
            FinanceSensorPointMethod.trackAppClick_4223_6437(viewModel.enterSource)
            val faqItems = viewModel.modelLiveDataExposed.value?.faqItems.orEmpty()
            AutoBillInstallmentQuestionDialog().apply {
                arguments = Bundle().apply {
                    // The FAQ list is passed as JSON under this key, so the dialog must read the
                    // same key; a missing list is sent as an empty list.
                    putString("arg_faq_items_json", GsonHelper.toJson(faqItems))
                }
            }.show(activity.supportFragmentManager, "AutoBillInstallmentQuestionDialog")
        }
    }

}
