/*
 * Renders one purchase-channel button from a ChannelInfo: the price texts, the channel title, tips
 * and flag icons, plus a live countdown. update picks one of three layouts (normal state, temp
 * state, or detail-DTO state), chooses colours from position, trade type and disabled state, and
 * sets up brand tip icons. It then calls startCountDown, whose CountDownHandler re-renders the tip
 * through setupBrandCountDownTip once per second. useLightStyle, animationRenderFlag and
 * channelTipsVisible are written in update or startCountDown and read later by the tip code, so
 * update's order matters. The timer is cancelled on detach and when the owning lifecycle is
 * destroyed.
 */
package com.torveria.duapp.modules.du_mall_common.product.channel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.format.DateUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnAttach
import androidx.core.view.updateLayoutParams
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.du_mall_trace_library.layout_cost_time.annotation.LayoutCostTime
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_mall_common.constant.TradeType
import com.torveria.duapp.modules.du_mall_common.databinding.ItemProductBuyChannelButtonBinding
import com.torveria.duapp.modules.du_mall_common.extension.doOnDestroy
import com.torveria.duapp.modules.du_mall_common.extension.findLifecycleOwner
import com.torveria.duapp.modules.du_mall_common.extension.setPriceStyle
import com.torveria.duapp.modules.du_mall_common.extension.formatPrice
import com.torveria.duapp.modules.du_mall_common.extension.updateMargins
import com.torveria.duapp.modules.du_mall_common.model.product.BuyAnimationRendererLayerModel
import com.torveria.duapp.modules.du_mall_common.model.product.BuyBrandIconType
import com.torveria.duapp.modules.du_mall_common.model.product.ChannelInfo
import com.torveria.duapp.modules.du_mall_common.model.product.OrderExtChannelInfoModel
import com.torveria.duapp.modules.du_mall_common.product.ChannelTimeThreshold
import com.torveria.duapp.modules.du_mall_common.product.DurationUtils
import com.torveria.duapp.modules.du_mall_common.utils.SoldCountFormatter
import com.torveria.duapp.modules.du_mall_common.utils.StrikethroughUtils
import com.torveria.duapp.modules.du_mall_common.utils.TextViewUtils
import com.torveria.x2c.exception.X2CUninitializedException
import app.display.ScreenUtils
import app.host.HostConfig
import java.lang.ref.WeakReference

/**
 * Typed on ChannelInfo through AbsModuleView; onMeasure reads the base class's data and returns
 * early while it is null, so measuring before the first update skips the cut-off text check.
 */
@LayoutCostTime
open class ChannelItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbsModuleView<ChannelInfo>(context, attrs, defStyleAttr) {

    /**
     * Assigned only in the inflating branch of createViewBinding; every setup method and the init
     * block read it.
     */
    private lateinit var buttonBinding: ItemProductBuyChannelButtonBinding

    /**
     * Read only in update: position 0 without the nine-five label selects the light style.
     */
    var position: Int = 0

    /**
     * Invoked from CountDownHandler.onFinish after the tip is reset to zero remaining time;
     * startCountDown creates no handler when the deadline has already passed, so the callback does
     * not fire then.
     */
    var countDownEndCallback: (() -> Unit)? = null

    /** Set once the count-down end callback has run, so it runs once per view (CountDownHandler). */
    var enabledFlag = false

    /**
     * Replaced on each startCountDown after the previous timer is cancelled; also cancelled on
     * detach and when the lifecycle owner is destroyed.
     */
    internal var countDownTimer: CountDownHandler? = null

    /**
     * Applied in init as the root height (66dp).
     */
    val itemHeight = ScreenUtils.dpToPx(66)

    /**
     * 1 counts as a single button: the cut-off time text moves into the channel title and
     * itemOffTimeText is hidden. Above 2, most text sizes drop from 13 to 11 dip and the flag
     * description can be hidden.
     */
    var buttonCount = 1

    /**
     * Recomputed in every update; setupBrandCountDownTip and startCountDown read it to pick light
     * or dark images, backgrounds and the flag stroke colour. It is true until the first update.
     */
    private var useLightStyle = true

    /**
     * Read by createBackground; when true, corners get a 2dp radius.
     */
    var showCornerRadius: Boolean = false

    /**
     * Passed to DurationFormatter.formatDuration for both countdown texts, so it controls how the
     * remaining time is formatted.
     */
    var timeThreshold: ChannelTimeThreshold? = null

    private var isAlreadyInit = false

    /**
     * Snapshot of imgChannelTips visibility taken in startCountDown, after update has shown or
     * hidden the brand icon. The brand countdown branch hides the icon, and the normal tip branch
     * restores it from this value.
     */
    private var channelTipsVisible = false

    /**
     * Reset to false on every update and set true only for BRAND_ANIMATION_RENDER on an enabled
     * channel; the brand countdown tip appears only while it is true.
     */
    private var animationRenderFlag = false

    /**
     * Read once per view at construction, defaulting to true. When true, the temp-state branch
     * also resets the switch-to, local-not-support, off-time, symbol, explain and channel-number
     * views; otherwise those keep whatever an earlier update left in them.
     */
    private val reuseFixEnabled: Boolean =
        RemoteConfigHelper.getBoolean("mall_module", "586_key_channel_item_reuse_fix", true)

    /**
     * Created on first access, which happens in resetAnimations; in this class it is only ever
     * cancelled.
     */
    private val showAnimation by lazy {
        AlphaAnimation(0f, 1f)
    }

    init {
        // Runs once the view is attached and registers a destroy hook on the found lifecycle
        // owner, so the timer stops even if the view is never detached. No hook is registered when
        // no owner is found.
        doOnAttach {
            findLifecycleOwner()?.let {
                it.doOnDestroy {
                    countDownTimer?.cancel()
                }
            }
        }
        // Only the height changes to itemHeight; the width is assigned its own value.
        buttonBinding.root.updateLayoutParams {
            width = width
            height = itemHeight
        }
    }

    /**
     * Gravity BOTTOM aligns the text to the baseline of the larger price beside it. The bold part
     * falls back from the style's bold text to belowPriceBoldText and then to "" (no bold span).
     * fontWeight 600 makes the bold span fake-bold.
     */
    private fun setupBelowLeftPrice(detailExtChannelInfoDTO: OrderExtChannelInfoModel?) {
        buttonBinding.tvPreOriginalPrice.gravity = Gravity.BOTTOM
        buttonBinding.tvPreOriginalPrice.updatePriceInfoAndStyle(
            detailExtChannelInfoDTO?.belowPriceLeftText,
            detailExtChannelInfoDTO?.belowPriceLeftTextStyle?.bold
                ?: detailExtChannelInfoDTO?.belowPriceBoldText ?: "",
            detailExtChannelInfoDTO?.belowPriceLeftTextStyle?.big ?: "",
            fontWeight = 600
        )
    }

    /**
     * The struck-through "¥" price shows only when payPrice differs from crossedPrice and
     * crossedPriceText is non-empty. For example, 100 vs 100 is hidden. A null DTO makes both
     * sides null and therefore equal, so the temp branch's null call always hides it.
     */
    private fun setupBelowOriginPrice(detailExtChannelInfoDTO: OrderExtChannelInfoModel?) {
        val crossedPriceText = detailExtChannelInfoDTO?.crossedPriceText
        if (detailExtChannelInfoDTO?.payPrice != detailExtChannelInfoDTO?.crossedPrice &&
            !crossedPriceText.isNullOrEmpty()
        ) {
            buttonBinding.tvOriginalPrice.visibility = View.VISIBLE
            buttonBinding.tvOriginalPrice.setPriceStyle()
            StrikethroughUtils.setStrikethroughText(
                buttonBinding.tvOriginalPrice,
                "¥${detailExtChannelInfoDTO?.crossedPriceText ?: ""}"
            )
        } else {
            buttonBinding.tvOriginalPrice.visibility = View.GONE
        }
    }

    /**
     * Same styling as the left text but for showBelowPriceRightText, with no fallback for the bold
     * part.
     */
    private fun setupBelowRightPrice(detailExtChannelInfoDTO: OrderExtChannelInfoModel?) {
        buttonBinding.itemOtherPriceText.gravity = Gravity.BOTTOM
        buttonBinding.itemOtherPriceText.updatePriceInfoAndStyle(
            detailExtChannelInfoDTO?.showBelowPriceRightText,
            detailExtChannelInfoDTO?.belowPriceRightTextStyle?.bold ?: "",
            detailExtChannelInfoDTO?.belowPriceRightTextStyle?.big ?: "",
            fontWeight = 600
        )
    }

    /**
     * The title joins the cut-off text (single button only) and afterPriceText with a full-width
     * comma, e.g. "A，B"; it is just "B" when the first part is null. The styled text is applied
     * inside the callback passed to rollPrice, which receives payAmount, or 0 when that is
     * missing.
     */
    private fun setupBuyChannelName(detailExtChannelInfoDTO: OrderExtChannelInfoModel?) {
        // Assigns 600 as the gravity value, the same number used for font weight elsewhere in this
        // file.
        buttonBinding.tvBuyChannelName.priceView.gravity = 600
        buttonBinding.tvBuyChannelName.priceView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            if (buttonCount > 2) 11f else 13f
        )
        // With several buttons, the cut-off text is shown in itemOffTimeText instead (see update
        // and onMeasure).
        val cutOffTimeText = if (isSingleButton()) detailExtChannelInfoDTO?.cutOffTimeText else null
        val titleText = listOfNotNull(cutOffTimeText, detailExtChannelInfoDTO?.afterPriceText).joinToString(
            "，"
        )
        buttonBinding.tvBuyChannelName.rollPrice(
            detailExtChannelInfoDTO?.payAmount ?: 0L
        ) {
            buttonBinding.tvBuyChannelName.priceView.updatePriceInfoAndStyle(
                titleText,
                detailExtChannelInfoDTO?.afterPriceTextStyle?.bold ?: "",
                detailExtChannelInfoDTO?.afterPriceTextStyle?.big ?: "",
                if (buttonCount > 2) 11f else 13f,
                600
            )
        }
    }

    /**
     * Two layouts. Without payPriceText2 it uses an 18f, weight-700 price with a "¥" prefix (e.g.
     * "199" becomes "¥199", null becomes "") and a 3dp bottom margin on originSpace. With
     * payPriceText2 it uses that text unprefixed at 13f, weight 500, with a 2dp margin.
     */
    private fun setupPayPrice(detailExtChannelInfoDTO: OrderExtChannelInfoModel?) {
        val payAmount = detailExtChannelInfoDTO?.payPrice ?: 0L
        val payPriceText = detailExtChannelInfoDTO?.payPriceText
        val payPriceText2 = detailExtChannelInfoDTO?.payPriceText2
        if (payPriceText2.isNullOrEmpty()) {
            buttonBinding.tvPrice.setPriceStyle(18f, 700, true)
            buttonBinding.tvPrice.setPrice(
                payAmount,
                payPriceText?.let { "¥$it" } ?: ""
            )
            buttonBinding.originSpace.updateMargins(null, null, null, ScreenUtils.dpToPx(3))
        } else {
            buttonBinding.tvPrice.setPriceStyle(13f, 500, false)
            buttonBinding.tvPrice.setPrice(
                payAmount,
                payPriceText2
            )
            buttonBinding.originSpace.updateMargins(null, null, null, ScreenUtils.dpToPx(2))
        }
    }

    /**
     * A null DTO hides the after-price text outright; otherwise its text is set inside the
     * rollPrice callback.
     */
    private fun setupPayPriceAfterText(detailExtChannelInfoDTO: OrderExtChannelInfoModel?) {
        if (detailExtChannelInfoDTO == null) {
            buttonBinding.tvAfterPrice.visibility = View.GONE
            return
        }
        buttonBinding.tvAfterPrice.priceView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            if (buttonCount > 2) 11f else 13f
        )
        buttonBinding.tvAfterPrice.rollPrice(detailExtChannelInfoDTO.payAmount ?: 0L) {
            buttonBinding.tvAfterPrice.priceView.updatePriceInfoAndStyle(
                detailExtChannelInfoDTO.payPriceAfterText,
                detailExtChannelInfoDTO.payPriceAfterTextStyle?.bold ?: "",
                detailExtChannelInfoDTO.payPriceAfterTextStyle?.big ?: "",
                if (buttonCount > 2) 11f else 13f
            )
            // The container follows the inner priceView, which updatePriceInfoAndStyle sets to
            // GONE for empty text, so an empty payPriceAfterText hides the whole block.
            buttonBinding.tvAfterPrice.visibility =
                if (buttonBinding.tvAfterPrice.priceView.visibility == View.VISIBLE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    /**
     * Static version for the temp state. It forces both views visible, cancels any running
     * animator, and stores finalPay as lastPrice. The text is matchPriceText (skipped when blank)
     * followed by the formatted pay price.
     */
    private fun setupPayPriceAfterTextTemp(layerModel: BuyAnimationRendererLayerModel?) {
        buttonBinding.tvAfterPrice.visibility = View.VISIBLE
        buttonBinding.tvAfterPrice.priceView.visibility = View.VISIBLE
        buttonBinding.tvAfterPrice.priceView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            if (buttonCount > 2) 11f else 13f
        )
        val finalPay = layerModel?.payPrice ?: 0L
        val payPriceText = layerModel?.payPrice.formatPrice()
        val matchPriceText = layerModel?.matchPriceText
        buttonBinding.tvAfterPrice.apply {
            animator?.cancel()
            animator = null
            lastPrice = finalPay
            labelText = matchPriceText
            priceView.text = StringBuilder().apply {
                if (!matchPriceText.isNullOrBlank()) append(matchPriceText)
            }.append(payPriceText).toString()
        }
    }

    /**
     * Weight-500 prefix text, hidden when empty; its size follows buttonCount like the other
     * secondary texts.
     */
    private fun setupPayPriceBeforeText(detailExtChannelInfoDTO: OrderExtChannelInfoModel?) {
        val payPriceBeforeText = detailExtChannelInfoDTO?.payPriceBeforeText
        buttonBinding.tvBeforePrice.apply {
            TextViewUtils.applyTypeface(this, 500)
            text = payPriceBeforeText
            visibility = if (payPriceBeforeText.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (buttonCount > 2) 11f else 13f)
        }
    }

    /**
     * Writes the formatted layer price directly after cancelling the price animation. lastPrice is
     * set to the raw amount, 0 when missing, and the margin is 2dp as in setupPayPrice's second
     * layout.
     */
    private fun setupPayPriceTemp(layerModel: BuyAnimationRendererLayerModel?) {
        val payAmount = layerModel?.payPrice ?: 0L
        val payPriceText = layerModel?.payPrice.formatPrice()
        buttonBinding.tvPrice.setPriceStyle(18f, 700, true)
        buttonBinding.tvPrice.lastPrice = payAmount
        buttonBinding.tvPrice.cancelAnim()
        buttonBinding.tvPrice.priceView.text = payPriceText
        buttonBinding.originSpace.updateMargins(null, null, null, ScreenUtils.dpToPx(2))
    }

    /**
     * 品牌补贴倒计时
     */
    fun setupBrandCountDownTip(channelInfo: ChannelInfo, leftTime: Long) {
        // Called from startCountDown and then on every tick and on finish. The brand countdown
        // shows only when time remains, animationRenderFlag is set and the remote switch is on
        // (default true). Otherwise the normal tip text is shown, with the remaining time appended
        // when positive.
        buttonBinding.apply {
            if (leftTime <= 0L ||
                !animationRenderFlag ||
                !RemoteConfigHelper.getBoolean(
                    "mall_module",
                    "key_brand_subsidy_count_down_tip",
                    true
                )
            ) {
                // translationY is reset here because the brand branch lifts the block 3dp, and a
                // reused view would otherwise keep that offset.
                layBrandCountDownTip.visibility = View.GONE
                layBrandCountDownTip.translationY = 0f
                imgChannelTips.visibility =
                    if (channelTipsVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // Tip text source: normal state uses channelInfo.tradeDesc; temp state uses the
                // animation layer's tradeDesc; other states join tradeDesc and expireTimePrefix
                // with no separator, e.g. "X" and "Y" give "XY".
                val tipInfoText = if (!channelInfo.isChannelNormalState()) {
                    if (channelInfo.isTempState()) {
                        channelInfo.detailExtChannelInfoDTO?.animationRendererLayer?.tradeDesc
                    } else {
                        val tradeDesc = channelInfo.detailExtChannelInfoDTO?.tradeDesc
                        val expireTimePrefix =
                            channelInfo.detailExtChannelInfoDTO?.expireTimePrefix
                        listOfNotNull(tradeDesc, expireTimePrefix)
                            .joinToString("")
                    }
                } else {
                    channelInfo.tradeDesc
                }

                // Visible when time remains or tip text exists; with 0 left time and empty text it
                // is GONE.
                tvChannelTip.visibility =
                    if (leftTime > 0L || !tipInfoText.isNullOrEmpty()) View.VISIBLE else View.GONE
                // The whole tips container is hidden when forced; otherwise it shows when the tip
                // text is visible or the channel asks for tips.
                val visible =
                    channelInfo.isForceHideChannelTips().not() && ((tvChannelTip.visibility == View.VISIBLE) ||
                        channelInfo.isShowChannelTips())
                layChannelTips.visibility = if (visible) View.VISIBLE else View.GONE
                // Tip text first, then the formatted remaining time; for 0 left time only the text
                // remains.
                val timeText = StringBuilder()
                if (!tipInfoText.isNullOrEmpty()) timeText.append(tipInfoText)
                if (leftTime > 0L) timeText.append(
                    DurationUtils.DurationFormatter.formatDuration(
                        leftTime,
                        timeThreshold
                    )
                )
                // Tabular figures give digits equal widths, so the text does not shift each second
                // as it ticks.
                tvChannelTip.setFontFeatureSettings("tnum")
                tvChannelTip.text = timeText.toString()

                // Ends the normal-tip mode so the brand countdown setup below does not run.
                return
            }
            // Brand mode: shows the countdown, lifts it 3dp, picks light or dark image and
            // background, then hides all regular tip views.
            layBrandCountDownTip.visibility = View.VISIBLE
            tvBrandCountDownTipSecond.setFontFeatureSettings("tnum")
            tvBrandCountDownTipSecond.text = DurationUtils.DurationFormatter.formatDuration(leftTime, timeThreshold)
            layBrandCountDownTip.translationY = -ScreenUtils.dpToPx(3).toFloat()
            imgBrandCountDownTipFirst.loadUrl(
                if (useLightStyle) {
                    "${HostConfig.getHttpsUrl("apk")}/duApp/Android_Config/resource/mall/image_online/plugin/img_pm_brand_count_down_subsidy_first.webp"
                } else {
                    "${HostConfig.getHttpsUrl("apk")}/duApp/Android_Config/resource/mall/image_online/plugin/img_pm_brand_count_down_subsidy_dark_first_new.webp"
                }
            ).load()
            tvBrandCountDownTipSecond.setBackgroundResource(
                if (useLightStyle) {
                    2131231647
                } else {
                    2131231646
                }
            )
            // The brand countdown replaces the regular tips, so all three are hidden while it
            // runs.
            imgChannelTips.visibility = View.GONE
            tvChannelTip.visibility = View.GONE
            layChannelTips.visibility = View.GONE
        }
    }

    /**
     * 更新TextView样式
     */
    fun TextView.updatePriceInfoAndStyle(
        priceInfoStr: String?,
        bold: String,
        big: String,
        minFontSize: Float = 11f,
        fontWeight: Int = 500
    ) {
        // Empty or null text hides the view and stops there. Only the first occurrence of bold and
        // of big is styled. If a substring is missing, indexOf returns -1, setSpan rejects the
        // negative start, and the catch shows plain text. Example: "Pay 199" with bold "199"
        // styles indices 4 to 7.
        visibility = if (priceInfoStr.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (priceInfoStr.isNullOrEmpty()) {
            return
        }
        try {
            val priceStringBuilder = SpannableStringBuilder()
            priceStringBuilder.append(priceInfoStr)
            // 找到需要变色的文字的起始和结束位置
            if (bold.isNotEmpty()) {
                val start3: Int = priceInfoStr.indexOf(bold)
                val end3 = start3 + bold.length
                priceStringBuilder.setSpan(
                    object : CharacterStyle() {
                        override fun updateDrawState(tp: TextPaint) {
                            // With the default fontWeight 500 this span changes nothing; fake bold
                            // needs 600 or more.
                            tp.isFakeBoldText = fontWeight >= 600
                        }
                    },
                    start3,
                    end3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The big part gets an absolute size of minFontSize in dip, truncated to Int (13.5f
            // becomes 13).
            if (big.isNotEmpty()) {
                val start3: Int = priceInfoStr.indexOf(big)
                val end3 = start3 + big.length
                //设置字体大小
                priceStringBuilder.setSpan(
                    AbsoluteSizeSpan(
                        minFontSize.toInt(),
                        true
                    ),
                    start3,
                    end3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Stores an immutable copy of the builder's text and spans.
            this.text = SpannedString(priceStringBuilder)
        } catch (ex: Exception) {
            this.text = priceInfoStr
        }
    }

    /**
     * After the normal measure, compares the origin-price block with price width + divider width +
     * 10dp. If wider, the off-time text is hidden. Example: 120px origin vs 80 + 1 + 30 (10dp at
     * 3x) = 111 hides it. Otherwise visibility follows cut-off text and button count.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val channelInfo = data ?: return
        val originPriceWidth = buttonBinding.layOriginPrice.measuredWidth
        val priceWidth = buttonBinding.tvPrice.measuredWidth + buttonBinding.vDivider.measuredWidth +
            ScreenUtils.dpToPx(10)
        if (originPriceWidth > priceWidth) {
            buttonBinding.itemOffTimeText.visibility = View.GONE
        } else {
            // Normal state keeps the cut-off text on ChannelInfo; other states keep it on the
            // detail DTO, matching update.
            val cutOffTimeText = if (channelInfo.isNormalState()) {
                channelInfo.cutOffTimeText
            } else {
                channelInfo.detailExtChannelInfoDTO?.cutOffTimeText
            }
            buttonBinding.itemOffTimeText.visibility =
                if (cutOffTimeText.isNullOrEmpty() || isSingleButton()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Returns (price, activePrice); subclasses can override it to change which prices the
     * normal-state layout compares and shows.
     */
    open fun getPrices(channelInfo: ChannelInfo): Pair<Long?, Long?> {
        return Pair(channelInfo.price, channelInfo.activePrice)
    }

    /**
     * Three layouts chosen by state: normal, temp, or any other state backed by
     * detailExtChannelInfoDTO. Shared styling, brand tips and the countdown follow. Each branch
     * also hides views used only by the other branches, because this view is reused across data.
     */
    override fun update(data: ChannelInfo) {
        super.update(data)
        //普通库存
        if (data.isNormalState()) {
            // Title: the cut-off text (single button only) and the channel name joined by a
            // full-width comma.
            buttonBinding.tvBuyChannelName.priceView.text =
                listOfNotNull(if (isSingleButton()) data.cutOffTimeText else null, data.getShowChannel())
                    .joinToString("，")
            buttonBinding.tvBuyChannelName.priceView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                if (buttonCount > 2) 11f else 13f
            )
            buttonBinding.tvSwitchTo.visibility =
                if (data.shouldShowSwitchTo.isNullOrBlank()) View.GONE else View.VISIBLE
            buttonBinding.tvSwitchTo.text = data.shouldShowSwitchTo
            // Original price shows when both are non-null and activePrice is lower: price 300 with
            // activePrice 260 shows ¥260 large and ¥300 struck through. If activePrice is null or
            // not lower, price alone is shown.
            val (price, activePrice) = getPrices(data)
            val channelAdditionInfo = data.channelAdditionInfo
            val (symbol, explain) = Pair(channelAdditionInfo?.symbol, channelAdditionInfo?.explain)
            //是否需要展示原价
            val showOriginPrice = activePrice != null && price != null && activePrice < price
            //价格
            buttonBinding.tvPrice.setPriceStyle(18f, 400, true)
            buttonBinding.tvPrice.priceView.text =
                "¥${SoldCountFormatter.formatPrice(if (showOriginPrice) activePrice else price)}"
            //隐藏价格信息
            buttonBinding.tvPrice.visibility = if (data.hidePrice == true) View.GONE else View.VISIBLE
            // The divider needs both a visible price and channel-name text; hasChannelNameText
            // reads the title set a few lines above.
            buttonBinding.vDivider.visibility =
                if (data.hidePrice != true && hasChannelNameText()) View.VISIBLE else View.GONE
            buttonBinding.tvPriceSymbol.visibility =
                if (symbol.isNullOrBlank()) View.GONE else View.VISIBLE
            buttonBinding.tvPriceSymbol.text = symbol
            buttonBinding.tvOriginPriceExplain.visibility =
                if (explain.isNullOrBlank() || data.hideOriginPrice) View.GONE else View.VISIBLE
            buttonBinding.tvOriginPriceExplain.text = explain
            buttonBinding.tvChannelNum.text = data.additiveDesc
            buttonBinding.tvChannelNum.visibility =
                if (data.additiveDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
            val additionBuyInfo2 = data.getAdditionBuyText()
            buttonBinding.itemOtherPriceText.text = additionBuyInfo2
            buttonBinding.itemOtherPriceText.visibility =
                if (additionBuyInfo2.isNullOrEmpty()) View.GONE else View.VISIBLE
            buttonBinding.itemLocalNotSupportText.visibility =
                if (data.localNotSupportDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
            buttonBinding.itemLocalNotSupportText.text = data.localNotSupportDesc
            buttonBinding.itemOffTimeText.visibility =
                if (data.cutOffTimeText.isNullOrEmpty() || isSingleButton()) View.GONE else View.VISIBLE
            buttonBinding.itemOffTimeText.text = data.cutOffTimeText
            // hideOriginPrice overrides the lower-active-price rule here and for the explanation
            // text.
            if (showOriginPrice && !data.hideOriginPrice) {
                buttonBinding.tvOriginalPrice.visibility = View.VISIBLE
                buttonBinding.tvOriginalPrice.setPriceStyle()
                StrikethroughUtils.setStrikethroughText(
                    buttonBinding.tvOriginalPrice,
                    "¥${SoldCountFormatter.formatPrice(price)}"
                )
            } else {
                buttonBinding.tvOriginalPrice.visibility = View.GONE
            }
            // These views belong to the DTO layouts, so they are hidden in case an earlier update
            // showed them.
            buttonBinding.tvPreOriginalPrice.visibility = View.GONE
            buttonBinding.tvAfterPrice.visibility = View.GONE
            buttonBinding.tvBeforePrice.visibility = View.GONE
        } else if (data.isTempState()) {
            val detailExtChannelInfoDTO = data.detailExtChannelInfoDTO
            val layerModel =
                detailExtChannelInfoDTO?.animationRendererLayer
            buttonBinding.tvPrice.visibility = View.VISIBLE
            // Three temp sub-layouts chosen by the layer model. isAfterPriceText puts the static
            // match price into the title. isPayPriceAfterText puts it into the after-price text.
            // Otherwise the main price becomes static and the title and after text keep their DTO
            // values.
            if (layerModel?.isAfterPriceText() == true) {
                //支付金额
                setupPayPrice(detailExtChannelInfoDTO)
                buttonBinding.tvBuyChannelName.priceView.gravity = 600
                buttonBinding.tvBuyChannelName.priceView.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    if (buttonCount > 2) 11f else 13f
                )
                val finalPay = layerModel.payPrice ?: 0L
                val payPriceText = layerModel.payPrice.formatPrice()
                val cutOffTimeText =
                    if (isSingleButton()) detailExtChannelInfoDTO?.cutOffTimeText else null
                val titleText = listOfNotNull(cutOffTimeText, layerModel.matchPriceText)
                    .joinToString("，")
                // Static title: the running animation is cancelled, lastPrice and labelText are
                // recorded, and the text is the title (skipped when blank) plus the formatted
                // layer price.
                buttonBinding.tvBuyChannelName.apply {
                    animator?.cancel()
                    animator = null
                    lastPrice = finalPay
                    labelText = titleText
                    priceView.text = StringBuilder().apply {
                        if (titleText.isNotBlank()) append(titleText)
                    }.append(payPriceText).toString()
                }
                setupPayPriceAfterText(detailExtChannelInfoDTO)
            } else if (layerModel?.isPayPriceAfterText() == true) {
                setupPayPrice(detailExtChannelInfoDTO)
                setupBuyChannelName(detailExtChannelInfoDTO)
                setupPayPriceAfterTextTemp(layerModel)
            } else {
                //支付金额
                setupPayPriceTemp(layerModel)
                setupBuyChannelName(detailExtChannelInfoDTO)
                setupPayPriceAfterText(detailExtChannelInfoDTO)
            }
            // Done for every temp sub-layout; passing null to setupBelowOriginPrice always hides
            // the struck-through price in temp state.
            setupPayPriceBeforeText(detailExtChannelInfoDTO)
            //额外的价格信息
            setupBelowLeftPrice(detailExtChannelInfoDTO)
            setupBelowOriginPrice(null)
            setupBelowRightPrice(detailExtChannelInfoDTO)
            if (reuseFixEnabled) {
                buttonBinding.tvSwitchTo.visibility =
                    if (data.shouldShowSwitchTo.isNullOrBlank()) View.GONE else View.VISIBLE
                buttonBinding.tvSwitchTo.text = data.shouldShowSwitchTo
                buttonBinding.itemLocalNotSupportText.visibility = View.GONE
                buttonBinding.itemOffTimeText.visibility =
                    if (detailExtChannelInfoDTO?.cutOffTimeText.isNullOrEmpty() || isSingleButton()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                buttonBinding.itemOffTimeText.text = detailExtChannelInfoDTO?.cutOffTimeText
                val payAmountPrefixSymbol = detailExtChannelInfoDTO?.payAmountPrefixSymbol
                buttonBinding.tvPriceSymbol.visibility =
                    if (payAmountPrefixSymbol.isNullOrBlank()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                buttonBinding.tvPriceSymbol.text = payAmountPrefixSymbol
                buttonBinding.tvOriginPriceExplain.visibility = View.GONE
                buttonBinding.tvChannelNum.visibility = View.GONE
            }
            // INVISIBLE keeps the divider's space when the title is empty, unlike the normal
            // branch, which uses GONE.
            buttonBinding.vDivider.visibility = if (!hasChannelNameText()) View.INVISIBLE else View.VISIBLE
        } else {
            // Other states take every value from the DTO in this order: before text, pay price,
            // after text, channel name, then the three lower texts.
            val detailExtChannelInfoDTO = data.detailExtChannelInfoDTO
            buttonBinding.tvSwitchTo.visibility =
                if (data.shouldShowSwitchTo.isNullOrBlank()) View.GONE else View.VISIBLE
            buttonBinding.tvSwitchTo.text = data.shouldShowSwitchTo
            buttonBinding.tvPrice.visibility = View.VISIBLE
            setupPayPriceBeforeText(detailExtChannelInfoDTO)
            //支付金额
            setupPayPrice(detailExtChannelInfoDTO)
            setupPayPriceAfterText(detailExtChannelInfoDTO)
            setupBuyChannelName(detailExtChannelInfoDTO)
            //额外的价格信息
            setupBelowLeftPrice(detailExtChannelInfoDTO)
            setupBelowOriginPrice(detailExtChannelInfoDTO)
            setupBelowRightPrice(detailExtChannelInfoDTO)
            // The local-not-support notice is only used by the normal state.
            buttonBinding.itemLocalNotSupportText.visibility = View.GONE
            buttonBinding.itemOffTimeText.visibility =
                if (detailExtChannelInfoDTO?.cutOffTimeText.isNullOrEmpty() || isSingleButton()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            buttonBinding.itemOffTimeText.text = detailExtChannelInfoDTO?.cutOffTimeText
            val payAmountPrefixSymbol = detailExtChannelInfoDTO?.payAmountPrefixSymbol
            buttonBinding.tvPriceSymbol.visibility =
                if (payAmountPrefixSymbol.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            buttonBinding.tvPriceSymbol.text = payAmountPrefixSymbol
            buttonBinding.tvOriginPriceExplain.visibility = View.GONE
            buttonBinding.tvChannelNum.visibility = View.GONE
            buttonBinding.vDivider.visibility = if (!hasChannelNameText()) View.INVISIBLE else View.VISIBLE
        }
        // Light style applies only at position 0 without the nine-five trade label; all other
        // buttons use the label or default palette.
        val disable = data.isChannelDisable()
        val hasLabel = data.tradeType == TradeType.TRADE_NINE_FIVE.value
        useLightStyle = (position == 0 && !hasLabel)

        //背景
        val normalBgColor =
            if (useLightStyle) {
                if (!disable) 2131099851 else 2131099840
            } else if (hasLabel) {
                if (!disable) 2131099850 else 2131099927
            } else {
                if (!disable) 2131099849 else 2131099927
            }
        // noTopRadius false gives all four corners the same 2dp radius when showCornerRadius is
        // set.
        ViewCompat.setBackground(buttonBinding.root, createBackground(normalBgColor, false))

        //tips文字颜色
        val tipsTextColor =
            if (useLightStyle) 2131099855 else 2131099854
        // Hidden before the brand setup below, which may show it again; startCountDown then
        // snapshots the result into channelTipsVisible.
        buttonBinding.imgChannelTips.visibility = View.GONE
        buttonBinding.tvFlagDesc.setTextColor(ContextCompat.getColor(context, tipsTextColor))
        buttonBinding.tvChannelTip.setTextColor(ContextCompat.getColor(context, tipsTextColor))
        buttonBinding.tvBrandCountDownTipSecond.setTextColor(ContextCompat.getColor(context, tipsTextColor))

        // Cleared so a brand type from earlier data cannot keep the brand countdown active.
        animationRenderFlag = false
        val brandType = data.getShowBrandType()
        // Three tip layouts: an enabled labeled channel gets a fixed background lifted 3dp; an
        // enabled brand type gets its icon or background; anything else gets a coloured rounded
        // background with padding. Disabled channels always take the last path.
        if (hasLabel && !disable) {
            // Clipping is turned off so children lifted by negative translationY can draw above
            // this view's bounds.
            clipChildren = false
            clipToPadding = false
            buttonBinding.layChannelTips.setBackgroundResource(2131231427)
            buttonBinding.layChannelTips.translationY = -ScreenUtils.dpToPx(3).toFloat()
        } else if (brandType != null && !disable) {
            clipChildren = false
            clipToPadding = false
            // Default icon size is 57×18dp; the restock and render cases below widen it to 74 and
            // 71dp.
            buttonBinding.imgChannelTips.updateLayoutParams {
                width = ScreenUtils.dpToPx(57)
                height = ScreenUtils.dpToPx(18)
            }
            buttonBinding.layChannelTips.translationY = 0f
            when (brandType) {
                BuyBrandIconType.BRAND_OFFICIAL -> {
                    buttonBinding.imgChannelTips.visibility = View.VISIBLE
                    buttonBinding.imgChannelTips.loadUrl(
                        if (useLightStyle) {
                            "${HostConfig.getHttpsUrl("apk")}/duApp/Android_Config/resource/mall/app/order_buy/ic_channel_official.png"
                        } else {
                            "${HostConfig.getHttpsUrl("apk")}/duApp/Android_Config/resource/mall/app/order_buy/ic_channel_official_dark.png"
                        }
                    ).apply {
                        needResource = true
                        load()
                    }
                    buttonBinding.imgChannelTips.translationY =
                        -ScreenUtils.dpToPx(3).toFloat()
                }
                BuyBrandIconType.BRAND_DISTRIBUTE -> {
                    buttonBinding.imgChannelTips.visibility = View.VISIBLE
                    buttonBinding.imgChannelTips.loadUrl(
                        if (useLightStyle) {
                            "${HostConfig.getHttpsUrl("apk")}/duApp/Android_Config/resource/mall/app/order_buy/ic_channel_distribute.png"
                        } else {
                            "${HostConfig.getHttpsUrl("apk")}/duApp/Android_Config/resource/mall/app/order_buy/ic_channel_distribute_dark.png"
                        }
                    ).apply {
                        needResource = true
                        load()
                    }
                    buttonBinding.imgChannelTips.translationY =
                        -ScreenUtils.dpToPx(3).toFloat()
                }
                BuyBrandIconType.SUDDEN_RESTOCK -> {
                    buttonBinding.imgChannelTips.visibility = View.VISIBLE
                    buttonBinding.imgChannelTips.updateLayoutParams {
                        width = ScreenUtils.dpToPx(74)
                        height = ScreenUtils.dpToPx(18)
                    }
                    buttonBinding.imgChannelTips.loadUrl(
                        if (useLightStyle) {
                            "${HostConfig.getHttpsUrl("apk")}/duApp/Android_Config/resource/mall/image_online/plugin/ic_channel_sudden_restock_light.png"
                        } else {
                            "${HostConfig.getHttpsUrl("apk")}/duApp/Android_Config/resource/mall/image_online/plugin/ic_channel_sudden_restock_dark.png"
                        }
                    ).apply {
                        needResource = true
                        load()
                    }
                    buttonBinding.imgChannelTips.translationY =
                        -ScreenUtils.dpToPx(3).toFloat()
                }
                // The only case that enables the brand countdown in setupBrandCountDownTip.
                BuyBrandIconType.BRAND_ANIMATION_RENDER -> {
                    animationRenderFlag = true
                    buttonBinding.imgChannelTips.visibility = View.VISIBLE
                    buttonBinding.imgChannelTips.updateLayoutParams {
                        width = ScreenUtils.dpToPx(71)
                        height = ScreenUtils.dpToPx(18)
                    }
                    buttonBinding.imgChannelTips.loadUrl(
                        if (useLightStyle) {
                            "${HostConfig.getHttpsUrl("apk")}/duApp/Android_Config/resource/mall/app/order_buy/ic_channel_render.png"
                        } else {
                            "${HostConfig.getHttpsUrl("apk")}/duApp/Android_Config/resource/mall/app/order_buy/ic_channel_render_dark.png"
                        }
                    ).apply {
                        needResource = true
                        load()
                    }
                    buttonBinding.imgChannelTips.translationY =
                        -ScreenUtils.dpToPx(3).toFloat()
                }
                // Only the container background and lift change here; the icon stays hidden from
                // the earlier reset.
                BuyBrandIconType.BRAND_CONCAT -> {
                    buttonBinding.layChannelTips.setBackgroundResource(
                        if (useLightStyle) 2131231426 else 2131231425
                    )
                    buttonBinding.layChannelTips.translationY =
                        -ScreenUtils.dpToPx(3).toFloat()
                }
                else -> {
                }
            }
        } else {
            // Clipping is restored because no child is lifted outside the bounds in this layout.
            clipChildren = true
            clipToPadding = true
            buttonBinding.layChannelTips.translationY = 0f
            // Enabled labeled channels get a transparent tips background; disabled channels share
            // one colour in every style; otherwise light or dark.
            val tipsBgColor =
                if (hasLabel) {
                    if (!disable) {
                        android.R.color.transparent
                    } else {
                        2131099810
                    }
                } else if (useLightStyle) {
                    if (!disable) {
                        2131099853
                    } else {
                        2131099810
                    }
                } else if (!disable) {
                    2131099852
                } else {
                    2131099810
                }

            // noTopRadius true leaves two opposite corners square, so the tips box sits flush
            // against the button edges.
            ViewCompat.setBackground(buttonBinding.layChannelTips, createBackground(tipsBgColor, true))
            buttonBinding.layChannelTips.setPadding(
                ScreenUtils.dpToPx(5f),
                ScreenUtils.dpToPx(1.5f),
                ScreenUtils.dpToPx(5f),
                ScreenUtils.dpToPx(2)
            )
        }
        // Must run after the brand setup, because it snapshots imgChannelTips visibility and reads
        // useLightStyle; resetAnimations then clears any leftover fade state.
        startCountDown(data)
        resetAnimations()
    }

    /**
     * Reads the title view's current state, so it is only meaningful after the current update has
     * set the title.
     */
    fun hasChannelNameText(): Boolean {
        val priceView = buttonBinding.tvBuyChannelName.priceView
        if (priceView.visibility == View.VISIBLE && !priceView.text.isNullOrEmpty()) {
            return true
        }
        return false
    }

    /**
     * @param noTopRadius 为true时左上、右下不设圆角
     */
    fun createBackground(colorId: Int, noTopRadius: Boolean): GradientDrawable {
        // cornerRadii pairs run top-left, top-right, bottom-right, bottom-left, so "top" lands on
        // top-left and bottom-right. With showCornerRadius true and noTopRadius true, the radii
        // are [0,0,2dp,2dp,0,0,2dp,2dp]. With showCornerRadius false every radius is 0.
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(ContextCompat.getColor(context, colorId))
        val top =
            ScreenUtils.dpToPx(if (showCornerRadius && !noTopRadius) 2f else 0f)
        val bottom =
            ScreenUtils.dpToPx(if (showCornerRadius) 2f else 0f)
        drawable.cornerRadii = floatArrayOf(
            top.toFloat(),
            top.toFloat(),
            bottom.toFloat(),
            bottom.toFloat(),
            top.toFloat(),
            top.toFloat(),
            bottom.toFloat(),
            bottom.toFloat()
        )
        return drawable
    }

    /**
     * Does nothing while detached. Otherwise it cancels the fade-in, clears animations and
     * restores alpha 1 on the six price views, so a reused view is not left partly faded.
     */
    fun resetAnimations() {
        if (!isAttachedToWindow) {
            return
        }
        showAnimation.cancel()
        buttonBinding.tvBeforePrice.clearAnimation()
        buttonBinding.tvPrice.clearAnimation()
        buttonBinding.tvAfterPrice.clearAnimation()
        buttonBinding.tvBuyChannelName.clearAnimation()
        buttonBinding.layOriginPrice.clearAnimation()
        buttonBinding.itemOffTimeText.clearAnimation()
        buttonBinding.tvBeforePrice.alpha = 1F
        buttonBinding.tvPrice.alpha = 1F
        buttonBinding.tvAfterPrice.alpha = 1F
        buttonBinding.tvBuyChannelName.alpha = 1F
        buttonBinding.layOriginPrice.alpha = 1F
        buttonBinding.itemOffTimeText.alpha = 1F
    }

    /**
     * Stops the tick callbacks when the view leaves the window; update starts a fresh timer later.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        resetAnimations()
    }

    fun isSingleButton(): Boolean {
        return buttonCount == 1
    }

    /**
     * Cancels any running timer first, so only one handler drives this view. The flag fields come
     * from ChannelInfo in the normal state and from the DTO otherwise.
     */
    fun startCountDown(channelInfo: ChannelInfo) {
        countDownTimer?.cancel()
        channelTipsVisible = buttonBinding.imgChannelTips.visibility == View.VISIBLE
        val isNormalState = channelInfo.isNormalState()
        val globalText = if (isNormalState) {
            channelInfo.globalText
        } else channelInfo.detailExtChannelInfoDTO?.globalText
        val symbol =
            if (isNormalState) {
                channelInfo.symbol
            } else channelInfo.detailExtChannelInfoDTO?.symbol
        val flagUrl =
            if (isNormalState) {
                channelInfo.flagUrl
            } else channelInfo.detailExtChannelInfoDTO?.flagUrl
        val needLogoPre =
            if (isNormalState) {
                channelInfo.needLogoPre
            } else channelInfo.detailExtChannelInfoDTO?.needLogoPre
        // The deadline is on the elapsedRealtime clock, so wall-clock changes do not affect it.
        // Example: deadline 1,000,000 and now 940,000 gives 60,000 ms.
        val countDownTime = channelInfo.getDeadLineElapsedRealtimeData() - SystemClock.elapsedRealtime()
        // globalText and symbol are joined without a separator; the text shows only when
        // globalText exists.
        buttonBinding.tvFlagDesc.text = listOfNotNull(globalText, symbol).joinToString("")
        // With more than two buttons, an active countdown and a flag image, the description is
        // hidden.
        val isOtherReason = buttonCount > 2 && countDownTime > 0L && flagUrl.isNullOrEmpty().not()
        buttonBinding.tvFlagDesc.visibility =
            if (!globalText.isNullOrEmpty() && !isOtherReason) View.VISIBLE else View.GONE
        buttonBinding.imgFlagPre.visibility = View.GONE
        buttonBinding.imgFlag.visibility = View.GONE
        // Both flag views are hidden first and needLogoPre picks one, so at most one flag shows.
        val imgFlag = if (needLogoPre == true) {
            buttonBinding.imgFlagPre
        } else buttonBinding.imgFlag
        imgFlag.visibility = if (flagUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (imgFlag.visibility == View.VISIBLE) {
            // A 4.5dp-radius border 0.5dp wide: white in light style, gray otherwise.
            val shape = GradientDrawable()
            shape.cornerRadius = ScreenUtils.dpToPx(4.5f).toFloat()
            val strokeWidthPx = ScreenUtils.dpToPx(0.5f)
            val colorId = if (useLightStyle) Color.WHITE else Color.parseColor("#AAAABB")
            shape.setStroke(strokeWidthPx, colorId)
            imgFlag.background = shape
            imgFlag.loadUrl(flagUrl).apply {
                // Requests a 20dp square image, with a 1:1 error drawable on failure.
                val size = 20f
                setSize(ImageSize(ScreenUtils.dpToPx(size), ScreenUtils.dpToPx(size)))
                applyErrorDrawable(DrawableScale.OneToOne)
                isRepeat = true
                load()
            }
        }
        // An expired or missing deadline renders the static tip once and starts no timer.
        if (countDownTime <= 0L) {
            setupBrandCountDownTip(channelInfo, 0)
            return
        }
        // Renders the first state immediately instead of waiting up to a second for the first
        // tick.
        setupBrandCountDownTip(channelInfo, countDownTime)
        //倒计时
        countDownTimer = CountDownHandler(
            countDownTime,
            this,
            channelInfo
        )
        countDownTimer?.start()
    }

    /**
     * Ticks every second and holds the view weakly, so a running timer does not keep the view
     * alive. Ticks re-render with the ChannelInfo captured at start; a new update cancels this
     * handler before replacing it. onFinish renders zero remaining time and then runs
     * countDownEndCallback.
     */
    class CountDownHandler(
        countDownTime: Long,
        reference: ChannelItemView,
        private val channelInfo: ChannelInfo
    ) :
        CountDownTimer(countDownTime, DateUtils.SECOND_IN_MILLIS) {
        private val channelItemViewWeakReference: WeakReference<ChannelItemView> = WeakReference(reference)
        override fun onFinish() {
            val channelItemView = channelItemViewWeakReference.get() ?: return
            channelItemView.setupBrandCountDownTip(channelInfo, 0)
            channelItemView.countDownEndCallback?.invoke()
        }

        override fun onTick(millisUntilFinished: Long) {
            val channelItemView = channelItemViewWeakReference.get()
            channelItemView?.setupBrandCountDownTip(channelInfo, millisUntilFinished)
        }
    }

    /**
     * When the experiment value equals "1" (also the default passed in), this throws
     * X2CUninitializedException instead of returning a binding. Otherwise it inflates without
     * attaching to the parent, ignoring attachToRoot, and stores the result in buttonBinding.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ItemProductBuyChannelButtonBinding? =
        if (AbTestManager.getValue("583_orderbuy_view_preload", "1") == "1") {
            throw X2CUninitializedException()
        } else {
            ItemProductBuyChannelButtonBinding.inflate(inflater, parent, false).also {
                buttonBinding = it
            }
        }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
