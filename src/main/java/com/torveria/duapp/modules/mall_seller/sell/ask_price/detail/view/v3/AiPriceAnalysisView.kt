/*
 * Shows an AI price analysis card that goes from a loading state to a result or a failure message.
 * onChanged receives the params and shows the icon, module title and loading animation.
 * startInlineAnalysis asks an activity-scoped PriceAnalysisVm to run the analysis, and the
 * observer registered on first attach switches the card according to the status it publishes. A
 * successful result is kept in uiState so the click, exposure and repeat-on-resume callbacks can
 * report it, and a failure clears it.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import app.display.ScreenUtils
import app.host.HostConfig
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import androidx.core.view.doOnAttach
import com.torveria.duapp.modules.du_mall_common.helper.MallMarkdownUtils
import com.torveria.duapp.modules.du_mall_common.widget.IconFontDrawable
import com.torveria.duapp.modules.mall_seller.databinding.ViewAiPriceAnalysisBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WbsPriceAiAnalysisDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BuyerAiAnalysisInfo
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WbsPriceAiAnalysisParams
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WbsPriceAiAnalysisUiState
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.PriceAnalysisVm

class AiPriceAnalysisView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AbsModuleView<WbsPriceAiAnalysisParams>(
        context,
        attrs,
        defStyleAttr
    ), DefaultLifecycleObserver {

    // Set in createViewBinding
    private lateinit var binding: ViewAiPriceAnalysisBinding
    /**
     * Called when a result is shown and again on each resume while visible, with the content text
     * ("" when null) and the extras of the stored result.
     */
    var exposureSensor: ((contentText: String, extraMap: BuyerAiAnalysisInfo?) -> Unit)? = null
    /**
     * Called on every tap of a successful result, before the detail dialog opens, with the same
     * two arguments as exposureSensor.
     */
    var clickSensor: ((contentText: String, extraMap: BuyerAiAnalysisInfo?) -> Unit)? = null
    /**
     * The delegate expression runs during construction, so an activity must be reachable then. The
     * ViewModel is created on first access from the activity's store, so every user of that store
     * shares one instance and one priceAnalysisData stream.
     */
    private val analysisVm: PriceAnalysisVm by requireActivity().let { activity ->
        ViewModelLazy(
            PriceAnalysisVm::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }
    /**
     * Last successful status, or null before any success and after a failure. onResume and the
     * click handler read it.
     */
    private var uiState: WbsPriceAiAnalysisUiState? = null

    /**
     * Neither call returns a result; outcomes arrive only through the priceAnalysisData observer
     * registered in init.
     */
    fun cancelInlineAnalysis() {
        analysisVm.cancelInlinePriceAnalysis()
    }

    fun startInlineAnalysis(data: WbsPriceAiAnalysisParams) {
        analysisVm.startInlinePriceAnalysis(data)
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewAiPriceAnalysisBinding {
        // Always inflates with attachToParent false, whatever is passed in, and stores the binding
        // because init and every callback reach the views only through it.
        binding = ViewAiPriceAnalysisBinding.inflate(layoutInflater, parent, false)
        return binding
    }

    init {

        // init reads binding, so createViewBinding must already have run; an unassigned lateinit
        // would throw here.
        val explainIcon = HostConfig.getHttpsUrl("apk") +
            "/duApp/Android_Config/resource/mall/app/order/order_refund/img_up_arrow.png"
        binding.arrowCustomer.loadUrl(explainIcon).bindView()

        val bacIcon = HostConfig.getHttpsUrl("cdn") +
            "/node-common/2a32a50c-665b-fc3a-9ee0-ca3802215e3c-1005-174.png"
        // FIT_XY stretches the background to the card's bounds without keeping its aspect ratio.
        binding.bgView.loadUrl(bacIcon).apply {
            this.setScaleType(DuScaleType.FIT_XY)
        }.bindView()
        // doOnAttach runs its block once, at once if already attached or else on the next attach,
        // so the observer is registered a single time even across detach and reattach.
        doOnAttach {
            ViewLifecycleHelper.findLifecycleOwner(this@AiPriceAnalysisView)?.let { owner ->
                analysisVm.priceAnalysisData.observe(owner) { status ->
                    status ?: return@observe
                    this.visibility = View.VISIBLE
                    // Status 1 is a result and status 2 a failure; any other value only makes the
                    // card visible.
                    when (status.status) {
                        1 -> {
                            // Kept so onResume can report exposure again. Status 2 clears it.
                            uiState = status
                            // The listener is replaced on every success and stays set after a
                            // later failure. It reports the click in every case but opens the
                            // dialog only when both an activity and data exist.
                            this.setDefaultClickListener {
                                clickSensor?.invoke(status.contentText ?: "", uiState?.extraMap)
                                // 点击分析结果 打开弹窗
                                findActivity()?.let { activity ->
                                    data?.let {
                                        val dialog = WbsPriceAiAnalysisDialog().apply {
                                            arguments = bundleOf(
                                                "params" to it
                                            )
                                        }
                                        dialog.show(
                                            activity.supportFragmentManager,
                                            "WbsPriceAiAnalysisDialog"
                                        )
                                    }
                                }
                            }
                            //弹窗的数据出现曝光
                            exposureSensor?.invoke(status.contentText ?: "", uiState?.extraMap)
                            // Hides the loading gif and the title label; the title instead leads
                            // the result text in bold.
                            binding.ivRightContent.visibility = View.GONE
                            binding.tvPriceAnalysisLabel.visibility = View.GONE
                            binding.tvPriceResult.visibility = View.VISIBLE
                            // Each read builds a new builder, so text from an earlier status is
                            // never appended to.
                            val builder = this@AiPriceAnalysisView.builder
                            val contentSpan: CharSequence =
                                MallMarkdownUtils.render(status.contentText ?: "", false).trimEnd()
                            builder.append(contentSpan)
                            val icon = arrowDrawable
                            binding.tvPriceResult.run {
                                originalText = builder
                                // Content is cut to two lines with an ending ellipsis, while
                                // originalText keeps the full text for the same view that draws
                                // the arrow.
                                maxLines = 2
                                ellipsize = TextUtils.TruncateAt.END
                                arrowDrawable = icon
                                setText(builder)
                            }
                        }
                        2 -> {
                            uiState = null
                            binding.ivRightContent.visibility = View.GONE
                            binding.tvPriceAnalysisLabel.visibility = View.GONE
                            binding.tvPriceResult.visibility = View.VISIBLE
                            val builder = this@AiPriceAnalysisView.builder
                            // A failure without a message hides the whole card and skips the text
                            // update.
                            if (status.failedMessage.isNullOrEmpty()){
                                // AI分析失败没有文案的情况下 不展示出来
                                visibility = View.GONE
                                return@observe
                            }
                            this.visibility = View.VISIBLE
                            builder.append(status.failedMessage)
                            binding.tvPriceResult.setText(builder)
                        }
                    }
                }
            }
        }
    }

    private val builder: SpannableStringBuilder
        get() {
            // Example: a four-character title gets bold and colour spans over 0 to 4. Content
            // appended later falls outside them, because EXCLUSIVE_EXCLUSIVE spans do not grow at
            // their end, so it keeps default style. With no title the builder starts empty.
            val content = data?.buyerAiAnalysis?.aiAnalysisModuleTitle.orEmpty()
            val spannable = SpannableStringBuilder()
            if (content.isNotEmpty()) {
                spannable.append(content)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    spannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#14151A")),
                    0,
                    spannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannable
        }
    private val arrowDrawable: Drawable?
        get() {
            // Without an activity the text view gets a null arrow.
            val act = findActivity() ?: return null
            val icon = IconFontDrawable(
                act,
                context.getString(R.string.du_mall_icon_msg_more_arrow),
                ScreenUtils.dpToPx(10).toFloat(),
                null,
                ColorStateList.valueOf(Color.parseColor("#7F7F8E")),
                null
                )
            // Bounds are set to the intrinsic size because a drawable with empty bounds draws
            // nothing when placed inline.
            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            return icon
        }

    override fun onChanged(e: WbsPriceAiAnalysisParams) {
        this.visibility = View.VISIBLE
        (binding.arrowCustomer.layoutParams as? FrameLayout.LayoutParams)?.let {
            // Only this scene code left-aligns the arrow with a 19dp start margin; every other
            // code centres it. Assigning layoutParams back makes the change take effect.
            val isPrice =
                e.bizSceneSubmitCode == "AI_BUYER_DETAIL_SUBMIT"

            it.gravity = if (isPrice) Gravity.START else Gravity.CENTER_HORIZONTAL
            it.marginStart = if (isPrice) ScreenUtils.dpToPx(19) else 0
            binding.arrowCustomer.layoutParams = it
        }
        // The loading state is set only when buyerAiAnalysis is present; otherwise the children
        // keep their earlier visibility.
        e.buyerAiAnalysis?.let {
            binding.ivLeftIcon.loadUrl(it.aiAnalysisIconUrl).bindView()
            binding.ivRightContent.visibility = View.VISIBLE
            binding.ivRightContent.loadUrl(it.aiAnalysisLoadingGif).bindView()
            binding.tvPriceAnalysisLabel.visibility = View.VISIBLE
            binding.tvPriceAnalysisLabel.text = it.aiAnalysisModuleTitle
            binding.tvPriceResult.visibility = View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binding on each attach and unbinding on each detach keeps the two calls paired across
        // repeated attach cycles.
        ViewLifecycleHelper.bindLifecycle(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewLifecycleHelper.unbindLifecycle(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        // isVisible checks only this view's own visibility, not its parents', so exposure repeats
        // on every resume while a success is stored and the card has not been hidden.
        if (isVisible) {
            //内嵌部分 出现曝光埋点
            uiState?.let {
                exposureSensor?.invoke(it.contentText ?: "", it.extraMap)
            }
        }
    }

}
