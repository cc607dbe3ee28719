/*
 * Shows an AI pricing analysis as a bottom dialog. createCustomContent inflates the binding first,
 * and every later access relies on it with binding!!. setupContent then sets the title and icons,
 * collects viewModel.uiState for the view's lifecycle and starts the analysis. Each state's status
 * decides whether the content area or the failure layout is shown. Content text goes through one
 * SubSequenceTypewriter per view, which is created on the first non-empty text and dropped in
 * onDestroyView.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog

import android.text.method.LinkMovementMethod
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.host.HostConfig
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.repeatOnLifecycle
import com.torveria.duapp.modules.du_mall_common.helper.typewriter.SubSequenceTypewriter
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.mall_seller.databinding.DialogWbsPriceAiAnalysisBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.view.WbsAiStatusCardView
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.WbsPriceAiAnalysisViewModel

/**
 * 定价AI分析
 * */
class WbsPriceAiAnalysisDialog : AsBaseBottomDialog() {

    /**
     * Null until createCustomContent inflates the layout.
     */
    @JvmField
    var binding: DialogWbsPriceAiAnalysisBinding? = null
    val viewModel by viewModels<WbsPriceAiAnalysisViewModel>()
    /**
     * Bound to the current view; null means the next non-empty text creates a new one.
     */
    var typewriter: SubSequenceTypewriter? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog sends the page-view event again.
        trackPageView()
    }

    private fun trackPageView() {
        // Missing params are sent as empty strings, so the event is still tracked.
        val skuId = viewModel.dialogParams?.skuId ?: ""
        val spuId = viewModel.dialogParams?.spuId ?: ""
        val pageSource = viewModel.dialogParams?.pageSource ?: ""
        val params = ArrayMap<String, Any>(8).apply {
            put("sku_id", skuId)
            put("spu_id", spuId)
            put("referrer_source", pageSource)
        }
        SensorTracker.track(
            "trade_common_pageview",
            "4146",
            "",
            params,
        )
    }

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit = MallBaseBottomDialog.AutoFit.Disable

    /**
     * Null or empty text is ignored, so no typewriter is ever built without content. The first
     * call creates and starts a typewriter; its completion callback shows the AI tip and scrolls
     * to the end. Later calls only forward the text and skip flag to updateText.
     */
    private fun applyContentWithTypewriter(text: String?, skipAnimation: Boolean = false) {
        if (text.isNullOrEmpty()) return
        val local = typewriter
        if (local == null) {
            typewriter = SubSequenceTypewriter(
                binding!!.tvContent,
                binding!!.scrollContent,
                text,
                {
                    binding!!.textAiTip.visibility = View.VISIBLE
                    // ai生成完成后滚动到底部
                    ViewTouchUtils.postSafely(binding!!.scrollContent) {
                        binding!!.scrollContent.fullScroll(NestedScrollView.FOCUS_DOWN)
                    }
                },
            ).also { it.start() }
            // A new typewriter does not take the skip flag, so it is handed the same text again
            // with skip set to true. This covers a DONE state that arrives before any LOADING
            // text.
            if (skipAnimation) {
                typewriter?.updateText(text, true)
            }
        } else {
            local.updateText(text, skipAnimation)
        }
    }

    override fun onDestroyView() {
        // The typewriter is stopped before the reference is cleared, so the next view starts with
        // a fresh instance.
        typewriter?.stop()
        typewriter = null
        super.onDestroyView()
    }

    override fun createCustomContent(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // With attachToParent set to true, the inflated root is added to the container.
        binding = DialogWbsPriceAiAnalysisBinding.inflate(
            inflater,
            container,
            true
        )
        return binding!!
    }

    override fun setupContent() {
        showTitleBarDivider()
        setBottomActionVisible(false)

        // The title from the dialog params takes priority, with a string resource as the fallback.
        val title = viewModel.dialogParams?.buyerAiAnalysis?.popTitle
            ?: getStringRes(2131757537)
        setTitleText(title)

        binding!!.ivFailedIcon.loadUrl(HostConfig.getHttpsUrl("cdn") + "/node-common/618f7389-7b90-4038-aff2-478e81cdd9f9-450-438.png").start()
        // Inside this apply, binding is the status card's own binding, not the dialog's nullable
        // field.
        binding!!.statusCard.apply {
            val aiAnalysisLoadingGif =
                viewModel.dialogParams?.buyerAiAnalysis?.aiAnalysisLoadingGif
            binding.ivStatusLoadingIcon.loadUrl(STATUS_ICON_URL).start()
            // The gif view is made visible only when a gif URL is present.
            if (!aiAnalysisLoadingGif.isNullOrEmpty()) {
                binding.ivStatusLoadingGif.loadUrl(aiAnalysisLoadingGif).start()
                binding.ivStatusLoadingGif.visibility = View.VISIBLE
            }
        }


        // Lets clickable spans in the analysis text respond to taps.
        binding!!.tvContent.movementMethod = LinkMovementMethod.getInstance()
        // Each emitted state re-runs this block, passing the latest contentText on to the
        // typewriter.
        viewModel.uiState.repeatOnLifecycle(viewLifecycleOwner) {
            when (it.status) {
                // Status 0 means loading: text is typed out with animation.
                0 -> {
                    binding!!.statusCard.setState(WbsAiStatusCardView.State.LOADING)
                    binding!!.scrollContent.isVisible = true
                    binding!!.failedLayout.isVisible = false
                    applyContentWithTypewriter(it.contentText, skipAnimation = false)
                }

                // Status 1 means done: the rest of the text appears at once.
                1 -> {
                    binding!!.statusCard.setState(WbsAiStatusCardView.State.DONE)
                    binding!!.scrollContent.isVisible = true
                    binding!!.failedLayout.isVisible = false
                    applyContentWithTypewriter(it.contentText, skipAnimation = true)
                }

                // Status 2 leaves the status card and typewriter as they were and only swaps in
                // the failure layout.
                2 -> {
                    binding!!.scrollContent.isVisible = false
                    binding!!.failedLayout.isVisible = true
                    binding!!.tvFailedMessage.text = it.failedMessage.orEmpty()
                }

                else -> {
                    binding!!.scrollContent.isVisible = false
                    binding!!.failedLayout.isVisible = false
                }
            }

        }

        // Runs on each setupContent call, after the state collector has been registered.
        viewModel.startAnalysis()
    }

    companion object {
        /**
         * Built once, when the companion object is initialized, from the host's cdn base URL.
         */
        val STATUS_ICON_URL = HostConfig.getHttpsUrl("cdn") +
                "/node-common/d0cef071-b552-0909-f169-e7193e98a0c0-48-48.png"
    }
}
