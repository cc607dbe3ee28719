/*
 * Shows a centered dialog whose title, image, two rule lines and button label come from a
 * parcelable model in the fragment arguments, next to a source type and page id. The binding is
 * stored when it is inflated and then filled in initView. Each resume logs a page-view event, and
 * tapping the button dismisses the dialog and logs a click event with the shown title and button
 * text.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.DialogMallIcePriceRuleBinding
import com.torveria.duapp.modules.du_mall_common.model.seller.IcePriceDialogModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

/**
 * Dialog explaining the ice price rules.
 */
class MallIcePriceRuleDialog : BaseDialogFragment() {

    /**
     * Set inside onCreateViewBinding; because it is lateinit, reading it before that call throws.
     */
    lateinit var binding: DialogMallIcePriceRuleBinding

    private val model: IcePriceDialogModel? by lazy {
        arguments?.getParcelable<IcePriceDialogModel>("ICE_PRICE_RULE_MODEL")
    }

    private val sourceType: Int? by lazy {
        // Bundle.getInt returns 0 for an absent key, so this is null only when the fragment has no
        // arguments at all.
        arguments?.getInt("source_type")
    }

    private val pageIdArg : String? by lazy {
        arguments?.getString("page_id")
    }
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        return DialogMallIcePriceRuleBinding.inflate(inflater, container, false)
            .apply {
                binding = this
            }
    }

    override fun initView(view: View?) {
        // Only outside taps are blocked here, and the button below dismisses the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        // With no model, the views keep whatever the layout sets.
        model?.apply {
            binding.tvTitle.text = headerText
            binding.ivIcePrice.loadUrl(imageUrl).start()
            binding.tvRule1.text = explainText1
            binding.tvRule2.text = explainText2
            binding.btnSure.text = bottomText
        }
        binding.btnSure.setDefaultClickListener {
            dismiss()
            // Missing values are logged as empty strings and source type 0, so the event map never
            // holds nulls.
            val str1 = model?.headerText ?: ""
            val str2 = model?.bottomText ?:""
            val pageId = getPageId() ?:""
            val sourceTye = sourceType ?:0
            val arrayMap: ArrayMap<String, Any> = ArrayMap<String, Any>()
            arrayMap["block_content_title"] = str1
            arrayMap["button_title"] = str2
            arrayMap["referrer_page_id"] = pageId
            arrayMap["popup_page_source_type"] = sourceTye
            SensorTracker.track("trade_sell_block_click",
                "1662", "1003", arrayMap)
        }
    }

    override fun setupWindow() {
        dialog?.window?.let {
            val dp42 = ScreenUtils.dpToPx(42)
            val dp43 = ScreenUtils.dpToPx(43)
            // The side padding is 42dp on the left and 43dp on the right, so with a match-parent
            // width the content spans the screen width minus 85dp.
            it.decorView.setPadding(dp42, 0, dp43, 0)
            it.attributes = it.attributes.apply {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            it.decorView.clipToOutline = false
        }
    }

    private fun trackPageView() {
        val pageId = getPageId() ?:""
        val sourceTye = sourceType ?:0
        val arrayMap: ArrayMap<String, Any> = ArrayMap<String, Any>()
        arrayMap["referrer_page_id"] = pageId
        arrayMap["popup_page_source_type"] = sourceTye
        SensorTracker.track("trade_sell_pageview",
            "1662","", arrayMap)
    }

    /**
     * This runs on every resume, so coming back to the dialog after it was covered logs another
     * page view.
     */
    override fun onResume() {
        super.onResume()
        trackPageView()
    }

    fun getPageId():String? = pageIdArg
}
