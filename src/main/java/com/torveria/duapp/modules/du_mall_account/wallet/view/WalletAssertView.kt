/*
 * Renders the wallet's total-asset card from a WalletAssetModule and fires its tracking events.
 * createViewBinding must run first, because update, setUserCertifyView and run all read the
 * lateinit binding. update binds several parts: the merchant balance row, the certification entry,
 * a rebuilt row of WalletAssertSubView items sized to the screen width, the hawk view and the
 * banner icon. run then reports exposures for what update bound. balanceValues and balanceTexts
 * survive across update calls, so a later update can compare a "POINTS" value with the previous
 * one and roll the number upward.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.view

import app.account2.MallAccountFacade
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.SizeUtils
import com.melnetec.seller.R
import com.google.gson.JsonElement
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants
import com.torveria.duapp.modules.du_mall_account.databinding.ItemWalletAssertViewBinding
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletAssetModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletGroupName
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletModuleName
import com.torveria.duapp.modules.du_mall_account.wallet.view.base.WalletBaseView
import com.torveria.duapp.modules.du_mall_account.wallet.view.custom.WalletAssertSubView
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.loadImageCompat
import app.display.ScreenUtils
import app.router.RouterHelper
import app.countdown.ScrollDigitRunnable
import sensor.ExposureTracker
import trackmap.TrackArrayMaps

/**
 * 资产模块总资产
 */
class WalletAssertView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WalletBaseView<Any?>(context, attrs, defStyleAttr) {

    /**
     * Zero-based slot of the merchant balance. Tracking reports it as DEFAULT_POSITION + 1, which
     * is 1, so sub items are shifted by one in merchant mode.
     */
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Assigned only inside createViewBinding. Any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemWalletAssertViewBinding
    /**
     * Holds the module from the last update. run returns early while this is null, so nothing is
     * tracked before the first bind.
     */
    private var assetModule: WalletAssetModule? = null
    /**
     * Holds each sub item's subTitle from the previous update, parsed to a number and keyed by
     * item code. A null code is stored as "" and non-numeric text as 0. Only the "POINTS" entry is
     * read back, to decide whether to animate.
     */
    private val balanceValues = mutableMapOf<String, Long>()
    /**
     * Holds the raw subTitle text from the previous update, keyed like balanceValues. It is handed
     * to the sub view as its starting text when the POINTS value grew.
     */
    private val balanceTexts = mutableMapOf<String, String>()

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // The view is inflated without attaching, whatever attachToParent says.
        val view = inflater.inflate(2131493685, parent, false)
        // 依次查找必需的子 View，缺失时抛出异常
        var missingId = R.id.assetBannerImg
        // missingId is reassigned before each lookup. When a lookup returns null, the labeled
        // return leaves the block with missingId naming that view, and the throw below runs. When
        // every view is found, the function returns from inside the block, so the throw is
        // skipped. hsvAssetSubView and ivWalletArrow are checked for presence only and are not
        // passed to the binding.
        run findViews@{
            val bannerImage = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.assetBannerImg)
                ?: return@findViews
            missingId = R.id.authorizedContainer
            val leftContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.authorizedContainer)
                ?: return@findViews
            missingId = R.id.balanceDot
            val divider = ViewBindings.findChildViewById<View>(view, R.id.balanceDot)
                ?: return@findViews
            missingId = R.id.balanceValueGroup
            val group = ViewBindings.findChildViewById<Group>(view, R.id.balanceValueGroup)
                ?: return@findViews
            missingId = R.id.cb_balance_visible
            val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.cb_balance_visible)
                ?: return@findViews
            missingId = R.id.clAsset
            val contentLayout = ViewBindings.findChildViewById<ShapeConstraintLayout>(view, R.id.clAsset)
                ?: return@findViews
            missingId = R.id.hawkAssetContainer
            val hawkView = ViewBindings.findChildViewById<WalletCommonHawkView>(view, R.id.hawkAssetContainer)
                ?: return@findViews
            missingId = R.id.hsvAssetSubView
            ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.hsvAssetSubView)
                ?: return@findViews
            missingId = R.id.imgAuthorized
            val icon = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.imgAuthorized)
                ?: return@findViews
            missingId = R.id.ivWalletArrow
            ViewBindings.findChildViewById<ImageView>(view, R.id.ivWalletArrow)
                ?: return@findViews
            missingId = R.id.llAssetSubView
            val rightContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llAssetSubView)
                ?: return@findViews
            missingId = R.id.tvAuthorized
            val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tvAuthorized)
                ?: return@findViews
            missingId = R.id.tv_balance_title
            val subtitleText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_balance_title)
                ?: return@findViews
            missingId = R.id.tv_balance_value
            val amountText = ViewBindings.findChildViewById<FontText>(view, R.id.tv_balance_value)
                ?: return@findViews
            missingId = R.id.viewScrollFadeMask
            val bottomDivider = ViewBindings.findChildViewById<View>(view, R.id.viewScrollFadeMask)
                ?: return@findViews
            // The arguments are positional, so their order must follow the binding class's
            // constructor.
            binding = ItemWalletAssertViewBinding(
                view as ShapeConstraintLayout,
                bannerImage, leftContainer, divider, group, checkBox, contentLayout,
                hawkView, icon, rightContainer, titleText, subtitleText, amountText,
                bottomDivider
            )
            return binding
        }
        // The id is turned into its resource name only to make the exception message readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The left container is shown only when userCertifydata is non-null; otherwise it is hidden.
     * Text from an earlier module may remain in it, but it stays invisible.
     */
    private fun setUserCertifyView(walletAssetModule: WalletAssetModule) {
        if (walletAssetModule.userCertifydata == null) {
            binding.leftContainer.visibility = View.GONE
        } else {
            binding.leftContainer.visibility = View.VISIBLE
            walletAssetModule.userCertifydata?.let { certifyData ->
                binding.titleText.text = certifyData.mainTitle
                binding.titleText.setDefaultClickListener {
                    // The click event is tracked first and the certification jumpUrl is opened
                    // afterward. Both read walletViewModel at click time, not at bind time.
                    SensorTracker.track(
                        "common_wallet_block_content_click", "246", "4633",
                        TrackMapFactory.createArrayMap(
                            8, "is_new_version", "1",
                            "page_version", walletViewModel.getMerchantFlag()
                        )
                    )
                    RouterHelper.openUrlWithBundle(context, certifyData.jumpUrl, null)

                }

                // The certification icon is reloaded on every bind.
                binding.arrowIcon.load(certifyData.icon).start()
            }
        }
    }

    override fun update(data: Any?) {
        // This cast throws ClassCastException for any other type. The cast also smart-casts data
        // for the rest of the method.
        data as WalletAssetModule
        super.update(data)
        assetModule = data
        binding.subtitleText.text = if (data.isMerchant) {
            data.merchantBalance?.mainTitle
        } else {
            data.title
        }
        // Merchants show the merchant balance main title at 14sp; everyone else shows the module
        // title at 16sp.
        if (data.isMerchant) {
            binding.subtitleText.text = data.merchantBalance?.mainTitle
            binding.subtitleText.textSize = 14f
        } else {
            binding.subtitleText.text = data.title
            binding.subtitleText.textSize = 16f
        }
        //金额是否可见
        val balanceVisible: Boolean =
            MmkvUtils.get(true, "balance_visible", null) as Boolean
        // isChecked is set before this bind's listener is attached, so the newly created listener
        // does not fire for the restored state.
        binding.checkBox.isChecked = balanceVisible
        walletViewModel.balanceVisible = balanceVisible
        binding.checkBox.setOnCheckedChangeListener(BalanceVisibleListener(this))

        val merchantBalance = data.merchantBalance

        if (data.isMerchant) {
            binding.group.visibility = View.VISIBLE

            // Hidden amounts show a fixed "* *" mask. When visible, a null merchantBalance leaves
            // the text empty.
            binding.amountText.text = if (balanceVisible) merchantBalance?.subTitle else "* *"

            // 设置点击监听器
            binding.amountText.setDefaultClickListener {
                // 点击埋点统计
                val pageVersion = walletViewModel.getMerchantFlag()
                // The merchant balance is reported at position 1, and a missing title or code
                // becomes "".
                val trackMap = TrackArrayMaps.titlePositionMap(
                    8,
                    "block_content_title",
                    DEFAULT_POSITION + 1,
                    merchantBalance?.mainTitle ?: "",
                    "block_content_position"
                )
                trackMap.put("is_new_version", "1")
                trackMap.put("page_version", pageVersion)
                trackMap.put("block_content_code", merchantBalance?.code ?: "")
                SensorTracker.track(
                    "common_wallet_block_content_click",
                    "246",
                    "1013",
                    trackMap
                )
                // The red-dot click is reported only when the dot was showing, with toasts
                // suppressed. Navigation below happens either way.
                if (data.merchantBalance?.redDot == true) {
                    MallAccountFacade.walletAssertRedDotClick( merchantBalance?.code, merchantBalance?.assertIncreaseTime,
                        WalletAssertRedDotClickCallback().withoutToast())
                }

                RouterHelper.openUrlWithBundle(context, merchantBalance?.jumpUrl, null)
            }

            // The balanceDot view shows only when merchantBalance.redDot is true. A null
            // merchantBalance hides it.
            binding.divider.visibility = if (merchantBalance?.redDot == true) View.VISIBLE else View.GONE
        } else {
            // In non-merchant mode the balance group and its dot are both hidden.
            binding.group.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
        setUserCertifyView(data)

        // Sub views are rebuilt from scratch on every update. Only balanceValues and balanceTexts
        // carry state across binds.
        binding.rightContainer.removeAllViews()
        // Null entries are dropped. A null or empty list leaves the row empty and skips the layout
        // pass, so the padding and fade mask keep their previous state.
        data.subData?.filterNotNull()?.let { subData ->
            if (subData.isEmpty()) return@let
            // The width budget is the full system screen width minus 24dp. For example, a 1080px
            // screen at density 3 gives 1080 − 72 = 1008px.
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val marginInPx = ScreenUtils.dpToPxRounded(24f)
            val remainingWidth = screenWidth - marginInPx
            val subViews = mutableListOf<WalletAssertSubView>()
            subData.forEachIndexed { index, subItem ->
                val subView = WalletAssertSubView(context)
                // In merchant mode, indices start at 1 because the merchant balance holds slot 0.
                // The first sub item therefore gets position 1 and is tracked as 2 in run.
                subItem.position = index +  if (data.isMerchant) 1 else 0 // 设置索引
                subItem.isMerchant = data.isMerchant // 设置是否为商家
                val itemCode = subItem.code  ?: ""
                val subTitle =subItem.subTitle ?: ""
                // A blank or non-numeric subTitle counts as 0.
                val newIndex = subTitle.toLongOrNull() ?: 0L

                val oldValue = balanceValues[itemCode]
                var oldText :String? =  null
                // Animation happens only for code "POINTS", only once a previous value is stored,
                // and only when the value grew. For example, 120 followed by 150 animates, while
                // 150 followed by 120 does not.
                var animate =  itemCode == "POINTS" &&
                        oldValue != null && newIndex > oldValue
                if (animate) {
                    oldText = balanceTexts[itemCode]
                }

                // oldText stays null unless this bind animates, so the sub view renders from the
                // new data alone.
                subView.render(subItem, oldText, data.hawkInfo != null)
                if (animate) {
                    // The visibility flag is read again from storage. When amounts are hidden, the
                    // rolling view keeps what render set.
                    val visible: Boolean = MmkvUtils.get(
                        true,
                        "balance_visible",
                        null
                    ) as Boolean
                    if (visible) {
                        val  t =  subView.viewBinding.rollingNumberView
                        // detachCount is incremented and captured before any runnable is posted,
                        // so the ScrollDigitRunnable below carries a count no earlier runnable
                        // had.
                        t.detachCount++
                        val detachCount = t.detachCount
                        t.stopAnimation()//停止动画
                        // This local shadows the outer oldText and holds the trimmed new subTitle,
                        // which is the animation target.
                        val oldText = subTitle.trim()
                        val text: String = t.text?.toString() ?: ""
                        if (text != oldText) {
                            val currentValue = text.toLongOrNull()
                            val newValue = oldText.toLongOrNull()
                            // If either the displayed text or the target is not a whole number,
                            // the view jumps straight to the target text.
                            if (currentValue == null || newValue == null) {
                                t.setText(oldText, TextView.BufferType.NORMAL)
                            } else {
                                if (newValue > currentValue) {
                                    // Worked examples with a 1000ms duration and a 100ms base
                                    // interval. diff 5: 500 ≤ 1000, so step 1 gives 5 ticks of
                                    // 100ms. diff 37: frameCount 10, step ceil(37/10) = 4,
                                    // actualFrames ceil(37/4) = 10, interval 100. diff 15: step 2,
                                    // frames 8, interval 125, which still spans 1000ms.
                                    val diff = newValue - currentValue
                                    // 持续时间
                                    val duration = 1_000L // 1秒
                                    // 默认每帧间隔
                                    var interval = 100L
                                    val step: Long
                                    if (diff * interval <= duration) {
                                        // 差值较小时每次加 1
                                        step = 1L
                                    } else {
                                        val frameCount = (duration / interval).coerceAtLeast(1L) // 确保 frameCount >= 1
                                        // 计算步长
                                        step = ((diff + frameCount - 1) / frameCount).coerceAtLeast(1L) // 确保 step >= 1
                                        // 重新计算实际用到的帧数
                                        val actualFrames = ((diff + step - 1) / step).coerceAtLeast(1L)
                                        // 重新计算 interval，以保证在持续时间内完成动画
                                        interval = (duration / actualFrames).coerceAtLeast(1L)
                                    }

                                    // The first tick is posted one interval later. It runs from
                                    // the value currently shown up to newValue, using the step and
                                    // interval computed above.
                                    ViewTouchUtils.postDelayedSafely(
                                        t,
                                        ScrollDigitRunnable(
                                            detachCount,
                                            t,
                                            currentValue,
                                            newValue,
                                            step,
                                            interval
                                        ),
                                        interval
                                    )
                                } else {
                                    // A target that is not larger than the shown value is set
                                    // directly, with no animation.
                                    t.setText(newValue.toString(), TextView.BufferType.NORMAL)
                                }
                            }
                        }

                    }
                }

                // These are stored after rendering, so the next update compares against this
                // bind's value.
                balanceValues[itemCode] = newIndex
                balanceTexts[itemCode] = subTitle

                // The width is overwritten in the layout pass below, once every item has been
                // measured.
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
                subView.layoutParams = layoutParams
                binding.rightContainer.addView(subView)
                subViews.add(subView)
            }
            val itemWidths = mutableListOf<Int>()
            // Each item's width, in pixels, is the larger of its title text width and its value
            // width. A red dot adds 6dp to the title side.
            subViews.forEachIndexed { index, subView ->
                val item = subData.getOrNull(index)
                //标题宽度
                var titleWidth: Float =
                    subView.viewBinding.tvTitle.paint.measureText(item?.mainTitle ?: "")

                // The title width is widened by 6dp when the item has a red dot.
                if (item?.redDot == true) {
                    titleWidth += SizeUtils.dp2px(6f).toFloat()
                }

                //子标题宽度
                val subTitleWidth: Float = if (item?.code ==
                    "POINTS"
                ) {
                    val measuredWidth: Float
                    val t =  subView.viewBinding.rollingNumberView
                    // For POINTS, the rolling view is measured unconstrained and the result is
                    // compared with the plain subTitle text width. The larger one is kept, so the
                    // slot fits both the view's current content and the final text.
                    val widthSpec =  View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    val heightSpec =  View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    t.measure(widthSpec, heightSpec)
                    measuredWidth = t.measuredWidth.toFloat()
                    measuredWidth.coerceAtLeast(subView.viewBinding.tvValue.paint.measureText(item?.subTitle ?: ""))
                }else {
                    val measureText = subView.viewBinding.tvValue.paint.measureText(item?.subTitle ?: "")
                    measureText
                }
                // The width is truncated to Int. For example, a title of 180.6px and a value of
                // 201.2px give 201.
                val maxWidth = maxOf(titleWidth, subTitleWidth).toInt()
                itemWidths.add(maxWidth)
            }
            val hawkInfo = data.hawkInfo
            val hasHawk = hawkInfo != null
            if (subViews.isNotEmpty()) {
                // 底部内边距
                val bottomPadding = if (hasHawk) 0 else  SizeUtils.dp2px(16f)
                // Up to four items are spread across the card with equal gaps. Five or more get a
                // computed or fixed gap and may show the fade mask.
                if (subData.size <= 4) {
                    // 等分
                    binding.contentLayout.setPadding(SizeUtils.dp2px(16f),SizeUtils.dp2px(16f),
                        ScreenUtils.dpToPxRounded(16f),bottomPadding)
                    binding.bottomDivider.visibility = View.GONE
                    val totalWidth = itemWidths.sum()
                    // Example at density 3: 1008 − 48 − 48 = 912. With widths 150 + 180 + 200 =
                    // 530 the remainder is 382, split over 2 gaps, so each gap is 191px. If widths
                    // summed to 880, the 16px result is raised to the 48px (16dp) minimum. A
                    // single item gets no gap.
                    val totalRemaining =  remainingWidth -
                            ScreenUtils.dpToPxRounded(16f) -
                            ScreenUtils.dpToPxRounded(16f) -
                            totalWidth
                    val itemCount = subData.size
                    val spacerWidth = if (itemCount > 1) {
                        maxOf(
                            totalRemaining / (itemCount - 1),
                            ScreenUtils.dpToPxRounded(16f)
                        ) // 均匀分布剩余宽度
                    } else 0
                    subViews.forEachIndexed { index, subView ->
                        (subView.layoutParams as LinearLayout.LayoutParams).apply {
                            // If no width was measured for this index, the view keeps its current
                            // layout width. Reassigning layoutParams below makes the view
                            // re-layout with the changed values.
                            this.width = itemWidths.getOrElse(index) { width }
                            this.marginEnd = if (index < itemCount - 1) spacerWidth else 0
                        }
                        subView.layoutParams = (subView.layoutParams as LinearLayout.LayoutParams)
                    }
                } else {
                    // Right padding is 0 here, so the row runs to the card's edge.
                    binding.contentLayout.setPadding(SizeUtils.dp2px(16f),ScreenUtils.dpToPxRounded(16f),
                        0,bottomPadding)
                    // Only the left padding is subtracted from the budget in this branch.
                    val totalRemaining = remainingWidth - ScreenUtils.dpToPxRounded(16f)
                    val totalWidth = itemWidths.sum()
                    //前五个宽度
                    val totalWidth4 = itemWidths.take(5).sum()
                    //每个间距32
                    val addWidth4 =  ScreenUtils.dpToPxRounded(32f) * 4 + totalWidth4
                    //右边距
                    val totalAddWidth = ScreenUtils.dpToPxRounded(16f) + addWidth4

                    // If the first five items plus four 32dp gaps and 16dp fit, the gap is the
                    // leftover width split four ways. Otherwise a fixed 32dp is used.
                    val lastTwoWidth = if (totalAddWidth <= totalRemaining) {
                        // Example at density 3 with a 960px budget: if the first five widths sum
                        // to 600, then 48 + 384 + 600 = 1032 > 960, so the gap is 32dp (96px). If
                        // they sum to 400, then 832 ≤ 960 and the gap is (960 − 48 − 400) / 4 =
                        // 128px.
                        val lastTwoRemaining =totalRemaining - ScreenUtils.dpToPxRounded(16f) - totalWidth4
                        //每个间距
                        lastTwoRemaining / 4
                    }else  SizeUtils.dp2px(32f)
                    val itemCount = subData.size
                    val lastTwoTotalWidth =  ScreenUtils.dpToPxRounded(16f)+ totalWidth
                    //展示渐变色
                    val isShowGradient =remainingWidth - (lastTwoTotalWidth +( (itemCount-1) * lastTwoWidth))<SizeUtils.dp2px(16f)
                    subViews.forEachIndexed { index, subView ->
                        (subView.layoutParams as LinearLayout.LayoutParams).apply {
                            this.width = itemWidths.getOrElse(index) { width }
                            // The last item gets a 16dp end margin only while the fade mask is
                            // shown.
                            this.marginEnd = if (index < itemCount - 1) lastTwoWidth else {
                                if (isShowGradient) {  SizeUtils.dp2px(16f) } else {
                                    0
                                }
                            }
                        }
                        subView.layoutParams = (subView.layoutParams as LinearLayout.LayoutParams)
                    }
                    if (isShowGradient){
                        val view = binding.bottomDivider
                        // 检查背景是否已设置
                        if (view.background == null) {
                            // 设置背景为渐变
                            view.background = GradientDrawable(
                                GradientDrawable.Orientation.LEFT_RIGHT, // 渐变方向
                                intArrayOf(Color.TRANSPARENT, Color.WHITE) // 渐变颜色
                            )
                        }
                        view.visibility = View.VISIBLE
                    }else {
                        binding.bottomDivider.visibility = View.GONE
                    }
                }
            }
        }


        // The hawk view shows only when hawkInfo is present. Its JS callback is replaced on every
        // bind that has hawkInfo.
        val hawkInfo = data.hawkInfo
        binding.hawkView.visibility = if (hawkInfo != null) View.VISIBLE else View.GONE
        if (hawkInfo != null) {
            binding.hawkView.update(hawkInfo)
            binding.hawkView.jsEventCallback = { json ->
                when (json.optString("type")) {
                    "assetUpdateEvent" -> {
                        // Only "assetUpdateEvent" is handled, and only when its payload is nested
                        // at data.data. Other types are ignored.
                        val newData = json.optJSONObject("data")
                            ?.optJSONObject("data")

                        if (newData != null) {
                            val gson = GsonHelper.getGson()
                            val parsedData = gson.fromJson(
                                newData.toString(),
                                JsonElement::class.java
                            )
                            // The new asset data is written into the view model's cached main
                            // model. The code finds the MAIN group, replaces the "data" member of
                            // its ASSET_MODULE object, and then invokes diffCallback. If the group
                            // or module is missing, nothing is written, but diffCallback still
                            // runs.
                            val walletAccountMenuListDTO =
                                walletViewModel.getMainModel()
                            val findIndex =    walletAccountMenuListDTO?. groupInfoDTOS?.filterNotNull()?.firstOrNull {
                                WalletGroupName.MAIN.type == it.groupName
                            }
                            findIndex?.moduleInfoDTO?.asJsonObject?.run {
                                 get(WalletModuleName.ASSET_MODULE.type)?.asJsonObject?.add("data", parsedData)
                            }
                            diffCallback?.invoke()
                        }
                    }
                }
            }
        }


        val assetBanner = data.assetBanner
        val img = assetBanner?.operationInfo?.imgUrl
        // The banner icon is hidden when there is no image URL. A non-empty imgSize is applied as
        // the ConstraintLayout dimensionRatio string as is.
        if (img.isNullOrEmpty()) {
            binding.icon.visibility = View.GONE
        } else {
            binding.icon.visibility = View.VISIBLE
            assetBanner?.operationInfo?.let { operationInfo ->
                val imgSize =operationInfo.imgSize
                if (!imgSize.isNullOrEmpty()){
                    val el =  binding.icon
                    val lp = el.layoutParams as ConstraintLayout.LayoutParams
                    lp.dimensionRatio = imgSize
                    el.layoutParams = lp
                }
            }
            binding.icon.loadImageCompat(img) {
                setLoadingResId(this@WalletAssertView.context, 2131231418)
                this
            }

            binding.icon.setDefaultClickListener {
                // The click uses the first non-null action's pageUrl, which may be null, and sends
                // the banner's operationSpmObject as JSON.
                assetBanner?.operationInfo?.let { operationInfo ->
                    val img = operationInfo.actionList?.filterNotNull()?.firstOrNull()
                    val jumpUrl = img?.pageUrl

                    SensorTracker.track(
                        "finance_app_click", "246", "9251",
                        TrackMapFactory.createArrayMap(
                            8,
                            "page_version", walletViewModel.getMerchantFlag(),
                            "content_info", GsonHelper.toJson(data.assetBanner?.operationSpmObject)

                        )
                    )
                    RouterHelper.openUrlWithBundle(context, jumpUrl, null)

                }
            }
        }
    }

    /**
     * run is the exposure step. It returns if update never ran; otherwise it sets the exposure net
     * status before any event is tracked.
     */
    override fun run() {
        val walletAssetModule = assetModule ?: return
        walletViewModel.setNetStatus(MallAccountConstants.NewWalletNetStatus.MAIN_VIEW_EXPOSURE.status)
        walletAssetModule.userCertifydata ?.let {
            SensorTracker.track(
                "common_wallet_block_content_exposure", "246", "4633",
                TrackMapFactory.createArrayMap(
                    8, "is_new_version", "1",
                    "page_version", walletViewModel.getMerchantFlag()
                )
            )
        }
        ExposureTracker.trackExposure(
            "",
            "",
            "0",
            walletViewModel.getMerchantFlag(),
            ""
        )
        walletAssetModule.merchantBalance?.let {
            val contentTitle = it.mainTitle ?: ""
            val contentCode = it.code ?: ""
            val defaultPosition = 1
            ExposureTracker.trackExposure(
                defaultPosition,
                contentTitle,
                "1",
                walletViewModel.getMerchantFlag(),
                contentCode
            )
        }
        // The loop walks the child views, not the data list, so only sub views actually in the
        // container are reported, each at its position + 1 from update.
        val childCount = binding.rightContainer.childCount
        for (i in 0 until childCount) {
           val child = binding.rightContainer.getChildAt(i)
            if (child is WalletAssertSubView) {
                child.assetSubData?.let {
                    val contentTitle = it.mainTitle ?: ""
                    val contentCode = it.code ?: ""
                    val pageVersion = it.trackPageVersion
                    val trackMap = TrackArrayMaps.titlePositionMap(
                        8, "block_content_title", it.position + 1,
                        contentTitle, "block_content_position"
                    )
                    trackMap.put("exposure_type", "1")
                    trackMap.put("is_new_version", "1")
                    trackMap.put("page_version", pageVersion)
                    trackMap.put("block_content_code", contentCode)
                    SensorTracker.track(
                        "common_wallet_block_content_exposure", "246", "1013",
                        trackMap
                    )

                }
            }


        }
        walletAssetModule.hawkInfo?.let {
            // The hawk view's own run is called only while it is visible.
            if (binding.hawkView.visibility == View.VISIBLE)
                binding.hawkView.run()
        }
        // assetModule is read again here rather than through the local walletAssetModule.
        assetModule?.assetBanner?.let {
            SensorTracker.track(
                "finance_app_exposure", "246", "9251",
                TrackMapFactory.createArrayMap(
                    8,
                    "page_version", walletViewModel.getMerchantFlag(),
                    "content_info", GsonHelper.toJson(assetModule?.assetBanner?.operationSpmObject)

                )
            )

        }
    }
}
