/*
 * Shows a bottom sheet of FAQ entries read from a JSON fragment argument, one inflated row per
 * entry, with a close icon. The binding is created in onCreateViewBinding and must exist before
 * onBindView fills the list. The activity-scoped view model supplies the page source passed to
 * both tracking calls. A saved-state flag lets a recreated instance close itself on large screens
 * when the pay-float config is "1".
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.google.gson.reflect.TypeToken
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogAutoBillInstallmentQuestionBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutAutoBillInstallmentQuestionItemBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.FaqItem
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.vm.AutoBillInstallmentViewModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.utils.DialogWindowUtils
import com.torveria.duapp.modules.financialstagesdk.utils.FsConfigUtils
import com.torveria.duapp.modules.financialstagesdk.utils.ScreenSizeHelper
import app.display.ScreenUtils

class AutoBillInstallmentQuestionDialog : FsBaseDialogFragment() {

    private lateinit var binding: DialogAutoBillInstallmentQuestionBinding
    /**
     * Scoped to the host activity, so enterSource is the value other screens of that activity
     * already set.
     */
    private val viewModel by activityViewModels<AutoBillInstallmentViewModel>()

    override fun getThemeResId(): Int {
        return 2131820920
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The parent is never attached here, whatever attachToParent says; the host is expected to
        // add the root itself.
        return DialogAutoBillInstallmentQuestionBinding.inflate(
            inflater, container, false
        ).also {
            // Stored before apply runs so the lateinit field is ready for onBindView.
            binding = it
        }.apply {
            val drawable = GradientDrawable()
            val radius = ScreenUtils.dpToPx(12F).toFloat()
            // Only the two top corners are rounded, 12dp each; the bottom pair stays square
            // because the sheet sits on the screen's bottom edge.
            drawable.cornerRadii = floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                0f,
                0f,
                0f,
                0f
            )
            drawable.setColor(Color.WHITE)
            root.background = drawable
        }
    }

    override fun applyWindowLayout() {
        super.applyWindowLayout()
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.apply {
            val params = attributes
            // Fixed at 60% of screen height, e.g. 2000px gives 1200px, whatever the number of FAQ
            // rows.
            params.height = (ScreenUtils.getScreenHeight(activity) * 0.6f).toInt()
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            attributes = params
        }

        // Runs after the bottom-gravity settings, so anything it changes on the window takes
        // precedence.
        DialogWindowUtils.applyCenterDialogStyle(activity, dialog)
    }

    override fun onBindView(view: View?) {
        binding.apply {
            iconText.setDefaultClickListener {
                FinanceSensorPointMethod.trackAppClick_4225(
                    pageSource = viewModel.enterSource
                )
                dismiss()
            }
        }

        // A missing argument becomes an empty string, and a null parse result becomes an empty
        // list, so no rows are shown rather than failing.
        val faqJson = arguments?.getString(ARG_FAQ_ITEMS_JSON).orEmpty()
        val items: List<FaqItem> = GsonHelper.fromJson(
            faqJson,
            object : TypeToken<List<FaqItem>>() {}.type,
            "GsonHelper_fromJson"
        ) ?: emptyList()
        val itemArray: List<FaqItem> = items
        // Clears earlier rows so a repeat bind does not append duplicates.
        binding.contentLayout.removeAllViews()
        itemArray.forEach { item ->
            val itemBinding = LayoutAutoBillInstallmentQuestionItemBinding.inflate(
                layoutInflater,
                binding.contentLayout,
                false
            )
            // The icon is hidden and no load is started when imageUrl is null or empty.
            itemBinding.ivQuestionIcon.visibility = if (item.content?.imageUrl.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            val imageUrl = item.content?.imageUrl
            if (!imageUrl.isNullOrEmpty()) {
                itemBinding.ivQuestionIcon.loadUrl(imageUrl).start()
            }

            // A null question or answer shows as blank text rather than "null".
            itemBinding.questionText2.text = item.question?.text.orEmpty()

            itemBinding.answerText2.text = item.content?.text.orEmpty()

            binding.contentLayout.addView(itemBinding.root)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val activity = this.activity
        // The flag is written only under pay-float "1"; otherwise onCreate finds no flag and
        // defaults to false.
        if (activity != null && FsConfigUtils.getPayFloat() == "1") {
            outState.putBoolean("KEY_FLAG_DISMISS_ON_RESTORE", ScreenSizeHelper.isLargeScreen(activity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance whose saved flag is true closes at once; the state-loss variant
        // avoids the exception plain dismiss throws once state has been saved.
        if (activity != null && FsConfigUtils.getPayFloat() == "1" && savedInstanceState?.getBoolean(
                "KEY_FLAG_DISMISS_ON_RESTORE",
                false
            ) == true
        ) {
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning from the background logs another page view.
        FinanceSensorPointMethod.trackAppPageview_4225(
            pageSource = viewModel.enterSource
        )
    }


    companion object {
        private const val ARG_FAQ_ITEMS_JSON = "arg_faq_items_json"
    }
}
