/*
 * Shows an ask-price order's status tip and keeps a countdown inside it current. update renders
 * the tip with its tappable highlighted links, then subscribes one Observer to the countdown
 * LiveData of the activity-scoped AskPriceDetailViewModel2. Each tick goes to updateCountDown,
 * which rebuilds the whole text. When the tip or the view model's highlight list is empty, it
 * builds a styled string by hand around the "%s" slot. Otherwise it renders the links again and
 * splices the styled time into the slot.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.mall_seller.databinding.LayoutApdStatusV3Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.StatusInfoModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.viewmodel.AskPriceDetailViewModel2
import com.torveria.duapp.modules.mall_seller.widget.FontWeightSpan
import app.display.dp2px as dpToPx
import app.router.RouterHelper
import app.ui.text.TextViewFontWeight

class APDStatusViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<StatusInfoModel>(context, attrs, defStyleAttr) {
    companion object {
        private const val initialIndex = 0

        /** The count-down observer's step, for the Java observer that forwards the same LiveData. */
        @JvmStatic
        fun onCountDownChanged(view: APDStatusViewV3, countDownTime: Long) {
            view.updateCountDown(countDownTime)
        }
    }

    /**
     * The view model is taken from the activity's ViewModelStore, so every view in that activity
     * shares this instance and its LiveData; it is only created on the first read of viewModel.
     */
    private val viewModelLazy: ViewModelLazy<AskPriceDetailViewModel2> =
        requireActivity().let { activity ->
            ViewModelLazy(
                AskPriceDetailViewModel2::class,
                { activity.viewModelStore },
                { activity.defaultViewModelProviderFactory }
            )
        }
    private val viewModel: AskPriceDetailViewModel2
        get() = viewModelLazy.value

    private val binding: LayoutApdStatusV3Binding

    /**
     * The layout is inflated without attaching and then added by hand, so the binding is made from
     * exactly the view that was added.
     */
    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_apd_status_v3, this, false)
        addView(view)
        binding = LayoutApdStatusV3Binding.bind(view)
    }

    override fun update(model: StatusInfoModel) {
        super.update(model)
        // A null boldStatusTip leaves whatever typeface the TextView already had.
        model.boldStatusTip?.let {
            binding.tvOrderTips.typeface = if (it) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        TextViewFontWeight.applyFontWeight(binding.tvOrderTips, 300)
        // This first render still shows the raw "%s" slot; the first countdown tick replaces it
        // with the time. Links without a url do nothing when tapped.
        TextHyperlinkHelper.render(binding.tvOrderTips, model.statusTip ?: "", model.highLightList) { link, _ ->
            val url = link.url
            if (!url.isNullOrEmpty()) {
                RouterHelper.routePage(context, url, null)
            }
        }
        // update can run many times, so the same observer instance is removed first; otherwise
        // each call would add another subscription and each tick would render more than once.
        viewModel.countDownLivedata.removeObserver(observer)
        // A null deadline counts as 0 and still subscribes; only a negative deadline leaves the
        // view without countdown updates.
        if ((model.deadline ?: 0L) >= 0) {
            viewModel.countDownLivedata.observe(ViewLifecycleHelper.getLifecycleOwner(this), observer)
        }
    }

    /**
     * This has to stay one stable instance, because removeObserver in update only matches this
     * same object.
     */
    val observer = Observer<Long> { l ->
        updateCountDown(l)
    }

    // Its literals were lost (parseColor("") threw on the first tick): the "%s" slot, formats, units and colours
    // are those of the same page's progress countdown (APDCurrentProgressViewV3.buildDeadlineText).
    private fun updateCountDown(countDownTime: Long) {
        // Negative ticks are ignored, so the last rendered text stays on screen.
        if (countDownTime < 0) return
        val statusTip = data?.statusTip ?: ""
        // The tip text comes from the last model passed to update, but the highlight list is read
        // from the view model's current model, so the branch choice can differ from what update
        // rendered.
        val highLightList =
            viewModel.modelLiveData.value?.wantBuyDetailBasicDTO?.statusInfo?.highLightList
        if (statusTip.isEmpty() || highLightList.isNullOrEmpty()) {
            // Worked example: 3725 seconds gives hour 1, minutes 2, second 5, shown as
            // "01小时02分05秒". Hours wrap at 24, so 90061 seconds shows hour 1.
            val total = countDownTime * 1000 / 1000
            val hour = total / 60 / 60 % 24
            val minutes = total / 60 % 60
            val second = total % 60
            // This is -1 when the tip has no "%s"; then only the countdown is shown.
            val span = statusTip.indexOf("%s", initialIndex)
            val tempSpannable = SpannableStringBuilder()
            val color = Color.parseColor("#14151A")
            val fontCount =
                12f.dpToPx()
            val start = tempSpannable.length
            // For "Ends in %s today" the slot is at 7, so "Ends in " goes before the time here and
            // " today" after it further down. A slot at index 0 skips both pieces.
            if (span > initialIndex) {
                val startSize = AbsoluteSizeSpan(fontCount)
                val sizeStart = tempSpannable.length
                tempSpannable.append(statusTip.substring(0, span))
                tempSpannable.setSpan(
                    startSize,
                    sizeStart,
                    tempSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // This colour covers only the prefix; with no prefix, start equals length and the span
            // is empty.
            tempSpannable.setSpan(
                ForegroundColorSpan(color),
                start,
                tempSpannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The hours segment is left out below one hour, so 125 seconds reads "02分05秒".
            if (hour > 0) {
                val fontStart = AbsoluteSizeSpan(fontCount)
                val spanStart = tempSpannable.length
                val colorHour =
                    Color.parseColor("#01C2C3")
                val colorSpan = ForegroundColorSpan(colorHour)
                val colorStart = tempSpannable.length

                val weightSpanSmall = StyleSpan(Typeface.BOLD)
                val weightStart = tempSpannable.length
                tempSpannable.append(String.format("%02d", hour)).append("小时")
                tempSpannable.setSpan(
                    weightSpanSmall,
                    weightStart,
                    tempSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tempSpannable.setSpan(
                    colorSpan,
                    colorStart,
                    tempSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tempSpannable.setSpan(
                    fontStart,
                    spanStart,
                    tempSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val fontStart = AbsoluteSizeSpan(fontCount)
            val spanStart = tempSpannable.length
            val colorHour =
                Color.parseColor("#01C2C3")
            val colorSpan = ForegroundColorSpan(colorHour)
            val colorStart = tempSpannable.length

            val weightSpanSmall = StyleSpan(Typeface.BOLD)
            val weightStart = tempSpannable.length
            tempSpannable.append(String.format("%02d", minutes)).append("分")
                .append(String.format("%02d", second)).append("秒")
            tempSpannable.setSpan(
                weightSpanSmall,
                weightStart,
                tempSpannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tempSpannable.setSpan(
                colorSpan,
                colorStart,
                tempSpannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tempSpannable.setSpan(
                fontStart,
                spanStart,
                tempSpannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The suffix starts two characters past the slot, which skips the "%s" itself.
            if (span > initialIndex) {
                val sndColor =
                    Color.parseColor("#14151A")
                val sndColorSpan = ForegroundColorSpan(sndColor)
                val sndColorStart = tempSpannable.length
                val startSize = AbsoluteSizeSpan(fontCount)
                val sizeStart = tempSpannable.length
                tempSpannable.append(statusTip.substring(span + 2, statusTip.length))
                tempSpannable.setSpan(
                    startSize,
                    sizeStart,
                    tempSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tempSpannable.setSpan(
                    sndColorSpan,
                    sndColorStart,
                    tempSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The builder is copied into an immutable SpannedString before it is shown.
            binding.tvOrderTips.text = SpannedString(tempSpannable)
        } else {
            val tempSpannable = TextHyperlinkHelper.render(binding.tvOrderTips,
                statusTip,
                highLightList,
            ) { link, _ ->
                val url = link.url
                if (!url.isNullOrEmpty()) {
                    RouterHelper.routePage(context, url, null)
                }
            }
            // With no "%s" in the rendered text, the links are shown as they are, with no time.
            val index = tempSpannable?.indexOf("%s", initialIndex) ?: -1
            if (index >= 0) {
                val total = countDownTime * 1000 / 1000
                val hour = total / 60 / 60 % 24
                val minutes = total / 60 % 60
                val second = total % 60
                val color =
                    Color.parseColor("#01C2C3")

                val spannable = SpannableStringBuilder()
                if (hour > 0) {
                    spannable.appendStyledText(
                        String.format("%02d", hour) + "小时",
                        color,
                        12f.dpToPx(),
                    )
                }
                spannable.appendStyledText(
                    String.format("%02d", minutes) + "分"
                            + String.format("%02d", second) + "秒",
                    color,
                    12f.dpToPx(),
                )
                // Only the two slot characters are replaced, so the link spans around them keep
                // working and only shift position.
                tempSpannable?.replace(index, index + 2, spannable)
            }
            binding.tvOrderTips.text = tempSpannable
        }
    }

    /**
     * Appends text and gives it a colour, size and FontWeightSpan. The INCLUSIVE end flag means
     * text appended right after it extends these spans. So the hour spans also cover the minute
     * and second text, which uses the same colour and size.
     */
    private fun SpannableStringBuilder.appendStyledText(
        text: String,
        color: Int,
        textSize: Int
    ) {
        val start = length
        append(text)
        setSpan(ForegroundColorSpan(color), start, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        setSpan(AbsoluteSizeSpan(textSize), start, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        setSpan(FontWeightSpan(), start, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    }
}
