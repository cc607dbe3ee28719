/*
 * Builds the order page's bottom row of action buttons from a list of OrderButtonModel, driven by
 * per-type entries registered in countDownMap. Callers register entries with addButtonHandler and
 * may adjust them through countDownMap, for example setting isPackUp or countdown options, before
 * calling setButtons. Each setButtons call clears the row and inflates a TextView for every button
 * whose type is registered and not packed up. It wires the enabled state and throttled clicks to
 * that type's OrderButtonCallback, and may wrap the button in a container holding a footmark, a
 * top-right label, a 95 frame or a bubble. Packed-up buttons are left out of the row and instead
 * control the more entry and feed MoreButtonClickListener, while a single OrderCountDownTimer is
 * cancelled on each rebind and on detach.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.util.ArrayMap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.display.ScreenUtils.dpToPx
import app.host.HostConfig
import app.log2.AppLogger
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.inflate
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.databinding.ButtonSellerDepositManagerBubbleBinding
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutOrderButtonListBinding
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.common.extension.setThrottledClickListener
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel
import com.torveria.duapp.modules.du_mall_common.model.order.CountDownModel
import com.torveria.duapp.modules.du_mall_common.order.helper.OrderButtonCache
import com.torveria.duapp.modules.du_mall_common.order.model.BuyerNonStandardButtonTypeConfig
import java.lang.ref.WeakReference

/**
 * @Description 订单底部按钮区
 */
class OrderButtonListViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OrderButtonListBaseView<List<OrderButtonModel>>(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * 按钮布局id数组
     */
    private var buttonLayoutIds: IntArray = intArrayOf(
        R.layout.button_item_layout_v2,
        R.layout.button_item_default_v2,
        R.layout.button_item_default_v2_hollow,
        R.layout.button_item_fix_width_v2
    )

    /**
     * Registry keyed by button type that holds each type's callback and display options;
     * setButtons shows only buttons whose type has an entry here, so an unregistered type is
     * silently dropped from the row and from the more entry.
     */
    val countDownMap: ArrayMap<Int, ButtonTypeV2> = ArrayMap()

    /**
     * Replaces any earlier entry for handler.type with fresh defaults: not packed up, enabled, no
     * countdown format or finish listener. themeType is an index into buttonLayoutIds, so with the
     * default table 2 selects the hollow layout; an index outside the table falls back to
     * button_item_layout_v2 when the button is inflated.
     */
    fun addButtonHandler(handler: OrderButtonCallback, style: ButtonStyle? = null, themeType: Int = 0) {
        countDownMap[handler.type] = ButtonTypeV2().apply {
            this.themeType = themeType
            onButtonType = handler
            isPackUp = false
            isHighlight = false
            this.style = style
            countDownFormat = null
            countDownFinishListener = null
            isEnabled = true
        }
    }

    /**
     * Swaps the whole layout table and takes effect only on the next setButtons call; each
     * position keeps its meaning as a themeType index.
     */
    fun setButtonLayoutType(buttonLayoutId: IntArray) {
        this.buttonLayoutIds = buttonLayoutId
    }

    /**
     * Assigned in createBinding; reading it earlier throws UninitializedPropertyAccessException,
     * so setButtons and the getters below depend on the binding having been created first.
     */
    lateinit var mBinding: LayoutOrderButtonListBinding
    @JvmField
    var morePopupWindow: PopupWindow? = null
    /**
     * Only one timer is kept; each button with a deadline cancels the previous one, so after a
     * pass only the last such button keeps a running timer.
     */
    private var countDownTimer: OrderCountDownTimer? = null
    /**
     * Last list passed to setButtons, packed-up buttons included; bindButtonHandlers and
     * onPageDestroy walk it, and a null argument clears it.
     */
    private var buttonModels: List<OrderButtonModel>? = null
    @JvmField
    var moreButtonClick: ((List<OrderButtonModel>) -> Unit)? = null

    /**
     * 是否需要底部弹出的 更多按钮
     */
    @JvmField
    var showMorePopupWindow = true

    /**
     * 非标准九宫格按钮类型配置
     */
    private val nonStandardButtonTypeConfigLazy = lazy<BuyerNonStandardButtonTypeConfig?> {
        // Evaluated once, on the first call to getNonStandardButtonTypeConfig, and then cached by
        // lazy; the null default means a missing config yields null and the built-in type list is
        // used instead.
        RemoteConfigHelper.getObject(
            "mall_module",
            "buyer_non_standard_nine_patch_button_type",
            BuyerNonStandardButtonTypeConfig::class.java,
            null
        )
    }
    private fun getNonStandardButtonTypeConfig(): BuyerNonStandardButtonTypeConfig? {
        return nonStandardButtonTypeConfigLazy.value
    }

    /**
     * Clipping is turned off so that children placed with negative margins can draw outside their
     * bounds; the footmark is lifted by 25dp, the bubble by 19dp and the label by 6dp.
     */
    override fun onViewReady() {
        clipChildren = false
        clipToPadding = false
        ViewLifecycleHelper.observeLifecycle(this)
    }

    /**
     * Stops the countdown so it does not keep ticking for a view that is no longer attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
    }

    /**
     * Always inflates with attachToRoot false, whatever argument is passed, and keeps the binding
     * in mBinding for later use.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        mBinding = LayoutOrderButtonListBinding.inflate(inflater, parent, false)
        return mBinding
    }


    /**
     * Called on ON_DESTROY of the observed lifecycle; it looks up the registered entry for each
     * button from the last bound list.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onPageDestroy() {
        buttonModels?.forEach {
            countDownMap[it.buttonType]?.onButtonType
        }
    }


    /**
     * 订单页曝光按钮 绑定
     */
    fun bindButtonHandlers() {
        // Calls onButtonExpose for every button in the last bound list that has a registered
        // handler, packed-up buttons included; it does nothing before the first setButtons call or
        // after a null list.
        buttonModels?.forEach {
            countDownMap[it.buttonType]?.onButtonType?.onButtonExpose(it)
        }
    }

    /**
     * 绑定按钮
     */
    fun setButtons(buttons: List<OrderButtonModel>?) {
        // Fixed to TEXT, so whenever the more entry is shown, flMore is visible and viewIconMore
        // is hidden.
        val moreViewType = ButtonListMoreViewType.TEXT
        // Cancels the running timer before the rebuild; the loop body ignores the entry, so it
        // cancels once per registered type and skips the cancel entirely when nothing is
        // registered.
        countDownMap.entries.forEach { _ ->
            //取消counDownView计时
            countDownTimer?.cancel()
        }

        // Clears the previous pass first, so buttons, the more entry and any open popup from an
        // earlier list never linger.
        mBinding.llButtonList.removeAllViews()
        mBinding.viewMore.visibility = View.GONE
        morePopupWindow?.dismiss()

        // Stored before the null check, so passing null also clears the list that exposure
        // reporting uses.
        buttonModels = buttons
        buttons?.let {
            // Keeps only buttons whose type is registered with isPackUp false; a missing entry
            // compares null == false and is filtered out, and the input order is preserved in the
            // row.
            for ((index, button) in it.filter {
                countDownMap[it.buttonType]?.isPackUp == false
            }.withIndex()) {
                val buttonType = button.buttonType
                val buttonView: View? = countDownMap[buttonType]?.let { buttonTypeV2 ->
                    val style = buttonTypeV2.style
                    if (!buttonTypeV2.isPackUp) {   //收纳就直接不加进去
                        (mBinding.llButtonList.inflate(
                            buttonLayoutIds.getOrNull(buttonTypeV2.themeType) ?: R.layout.button_item_layout_v2,
                            false
                        ) as TextView).let { textView ->
                            val throttleTime = style?.throttleTime ?: 500L      //防重间隔
                            // Style overrides are applied only when a style was given: textSize
                            // only if positive and in dp, width and height only if positive, so 0
                            // keeps the layout's own value; the typeface is always reset to bold
                            // or normal.
                            val tv = textView.apply {  //style 设置样式
                                style?.let { s ->
                                    if ((s.textSize ?: 0f) > 0f) {
                                        // Uses dp rather than sp, so a style textSize of 14 gives
                                        // 14dp whatever the user's font scale is.
                                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, s.textSize ?: 0f)
                                    }
                                    s.padding?.let { p ->
                                        setPadding(p.left, p.top, p.right, p.bottom)
                                    }
                                    if (s.width > 0) {
                                        val params = layoutParams
                                        params.width = s.width
                                        layoutParams = params
                                    }
                                    if (s.height > 0) {
                                        val params = layoutParams
                                        params.height = s.height
                                        layoutParams = params
                                    }
                                    // With a style present, isBoldText false actively sets the
                                    // normal typeface, replacing any bold set by the inflated
                                    // layout.
                                    typeface = if (s.isBoldText) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                                }
                            }
                            // Lookup of the type's entry to decide clickability; the fallback
                            // branch below handles a missing entry.
                            countDownMap[buttonType]?.let {
                                it.onButtonType?.let { onButtonType ->
                                    //判断是否可以点击
                                    if (button.isEnable == 1 || button.disableToast != null && button.disableToast!!.isNotEmpty()) {
                                        // A button counts as usable when isEnable is 1 or when it
                                        // carries a non-empty disableToast, so a button with
                                        // isEnable 0 and a toast text is still enabled and a tap
                                        // still reaches onButtonClick.
                                        tv.isEnabled = true
                                        // The shape text view forwards its raw touch events to the
                                        // handler through touchEventBlock, alongside the normal
                                        // click path.
                                        if (textView is CustomShapeTextView) {
                                            //设置触摸 拦截事件
                                            textView.touchEventBlock = { event ->
                                                onButtonType.onTouchEvent(event)
                                            }
                                        }
                                        // Repeated taps within throttleTime (500 ms unless the
                                        // style sets another) are dropped before onButtonClick
                                        // runs.
                                        textView.setThrottledClickListener(throttleTime) { onButtonType.onButtonClick(button) }
                                    } else {
                                        // Unusable buttons are both non-clickable and disabled, so
                                        // no click listener is attached and the disabled look
                                        // applies.
                                        textView.isClickable = false
                                        tv.isEnabled = false
                                    }
                                }
                            } ?: let {
                                // Without a registered entry the button is never clickable, and
                                // only its enabled look follows the isEnable or disableToast rule.
                                textView.isClickable = false
                                tv.isEnabled = button.isEnable == 1 || button.disableToast != null && button.disableToast!!.isNotEmpty()
                            }
                            // The text must be set before the icon branch below, because the
                            // padding calculation measures tv.text.
                            tv.text = button.buttonDesc

                            val buttonIconUrl = button.buttonIcon
                            // The icon shows only when the A/B value for this key equals "1" and
                            // the model has a non-empty icon URL; any other value leaves a
                            // text-only button.
                            if (AbTestManager.getStringValue("566_order_button_icon", "0") == "1"
                                && !buttonIconUrl.isNullOrEmpty()) {
                                // 计算左边距，如果大于原有内边距，则重置左右内边距，保证箭头紧紧跟着文字的左边，同时又不影响中间文字居中
                                val minWidth = tv.minWidth
                                val paddingLeft = textView.paddingLeft
                                tv.minWidth = 0
                                // The 16dp term is the 12dp icon plus its 4dp drawable padding set
                                // below. For example, with minWidth 200px, text width 80px and
                                // 16dp equal to 32px, (200 - 112) / 2 = 44, which replaces an
                                // original 24px left padding on both sides. minWidth is read
                                // before it is reset to 0.
                                val leftPadding = ((minWidth - (Layout.getDesiredWidth(tv.text, tv.paint) + dpToPx(16f))) / 2).toInt()
                                if (leftPadding > paddingLeft) {
                                    tv.setPadding(leftPadding, 0, leftPadding, 0)
                                }

                                // 尝试从缓存获取图标
                                var iconBitmap: Bitmap? = if (buttonIconUrl.isNotEmpty()) {
                                    val key: String = buttonIconUrl
                                    val cachedBitmapRef = OrderButtonCache.cache[key]
                                    var cachedBitmap: Bitmap? = cachedBitmapRef?.get()

                                    // 检查缓存是否已被回收，如果是空引用，没必要留在缓存中
                                    if (cachedBitmap == null || cachedBitmap.isRecycled) {
                                        OrderButtonCache.cache.remove(key)
                                        cachedBitmap = null
                                    }
                                    cachedBitmap
                                } else {
                                    null
                                }

                                // 检查图标是否有效
                                if (iconBitmap != null && !iconBitmap.isRecycled) {
                                    // 使用缓存中的 Bitmap 动态设置图标
                                    val drawable = BitmapDrawable(context.resources, iconBitmap)
                                    drawable.setBounds(
                                        0, 0, dpToPx(
                                            12f
                                        ), dpToPx(12f)
                                    )
                                    tv.setCompoundDrawables(drawable, null, null, null)
                                    tv.compoundDrawablePadding = dpToPx(4f)
                                } else {
                                    // 先显示占位图标
                                    val placeholder = GradientDrawable().apply {
                                        shape = GradientDrawable.RECTANGLE
                                        setColor(Color.WHITE)
                                        setSize(dpToPx(12f), dpToPx(12f))
                                    }
                                    tv.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null)
                                    tv.compoundDrawablePadding = dpToPx(4f)

                                    // 动态加载图标
                                    DuImage.createOptions(buttonIconUrl).apply {
                                        // On success the bitmap is cached by URL for later passes
                                        // and swapped onto the same tv with the same 12dp bounds.
                                        bitmapCallback = { bitmap: Bitmap ->
                                            OrderButtonCache.cache[buttonIconUrl] = WeakReference(bitmap)
                                            val drawable = BitmapDrawable(this@OrderButtonListViewV2.context.resources, bitmap)
                                            drawable.setBounds(0, 0, dpToPx(12f), dpToPx(12f))
                                            tv.setCompoundDrawables(drawable, null, null, null)
                                        }
                                        // On failure the placeholder is removed and the button is
                                        // left with text only; the padding set above remains.
                                        failureCallback = { _: Throwable? ->
                                            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                                        }
                                    }.load()
                                }
                            }

                            // A CountDownButtonView with a positive timeStamp binds its own
                            // countdown using the entry's format and finish listener. Otherwise a
                            // positive deadline starts the shared timer with deadline multiplied
                            // by 1000, so 90 becomes 90000.
                            if (button.timeStamp > 0 && textView is CountDownButtonView) {
                                textView.bind(
                                    CountDownModel(button.deadline, button.timeStamp, false),
                                    buttonTypeV2.countDownFormat,
                                    buttonTypeV2.countDownFinishListener
                                )
                                // The entry's isEnabled, true unless changed after
                                // addButtonHandler, overrides the enabled state set earlier for
                                // countdown buttons.
                                textView.isEnabled = buttonTypeV2.isEnabled
                            } else if (button.deadline > 0) {
                                //需要倒计时的按钮
                                countDownTimer?.cancel()
                                countDownTimer = OrderCountDownTimer(tv, button.deadline * 1000).apply {
                                    start()
                                }
                            }
                            // The branch is gated on smallFootmark, but its text comes from
                            // smallFootMark. When the first is non-empty, this branch always
                            // returns, so the label, 95 and bubble branches below are skipped,
                            // even when smallFootMark is empty and the plain tv is returned.
                            val smallFootmarkText = button.smallFootmark
                            if (!smallFootmarkText.isNullOrEmpty()) {
                                val smallFootMark = button.smallFootMark
                                if (smallFootMark.isNotEmpty()) {
                                    // 创建容器 ButtonContainerView
                                    val buttonContainerView = ButtonContainerView(context).apply {
                                        addView(textView)
                                    }

                                    // 根据检查结果选择背景图片，随后绑定角标
                                    val (standardNinePath, iconUrl) = if (buttonType == 31) {
                                        true to defaultIconPath95
                                    } else {
                                        val actualIconUrl = button.iconUrl
                                        when {
                                            actualIconUrl.isNullOrEmpty() -> true to defaultIconPath
                                            else -> {
                                                // The remote list replaces the built-in [5, 137]
                                                // when present. A type that is outside the list and
                                                // has its own icon URL is reported with the type and
                                                // URL.
                                                val standardTypes = getNonStandardButtonTypeConfig()?.type ?: nonStandardButtonTypes
                                                //不在不需要发送域名监控的按钮集合注入意味着需要发送监控
                                                if (buttonType !in standardTypes) {
                                                    BM.mall().reportEvent(
                                                        "buyer_order_button_type_icon", mapOf(
                                                        "type" to buttonType.toString(),
                                                        "iconUrl" to actualIconUrl
                                                    )
                                                    )
                                                }
                                                false to actualIconUrl
                                            }
                                        }
                                    }
                                    // Logs the chosen background for each footmark button on every
                                    // bind.
                                    AppLogger.tag("OrderButtonListViewV2")
                                        .error("buttonType: ${button.buttonType}, smallFootMark: $smallFootMark, standardNinePath: $standardNinePath, iconUrl: $iconUrl")
                                    // 动态选择布局
                                    val footMarkView = if (standardNinePath) {
                                        LayoutInflater.from(buttonContainerView.context)
                                            .inflate(R.layout.small_footmark_cert_button_title_view, buttonContainerView, false)
                                    } else {
                                        LayoutInflater.from(buttonContainerView.context)
                                            .inflate(R.layout.small_footmark_button_title_view, buttonContainerView, false)
                                    }

                                    // 绑定 ImageView 和 TextView
                                    val imageView = footMarkView.findViewById<DuImageLoaderView>(R.id.ivMarkIcon)
                                    val textViewFootMark = footMarkView.findViewById<TextView>(R.id.tvMarkText)

                                    if (standardNinePath) {
                                        // 加载局部可拉伸图标
                                        DuImage.loadNinePatchBackgroundForView(textViewFootMark, iconUrl, 480)
                                    } else if (imageView != null) DuImage.loadNinePatchBackgroundForView(imageView, iconUrl, 480)

                                    // 设置文本内容
                                    textViewFootMark.text = smallFootMark

                                    // 添加到按钮容器
                                    buttonContainerView.addView(footMarkView)

                                    // 定位 footMarkView 到父容器的右上角，即按钮的右上角
                                    val layoutParams = footMarkView.layoutParams as FrameLayout.LayoutParams
                                    // The negative top margin lifts the footmark above the
                                    // button's top edge so that it sits over the corner.
                                    layoutParams.topMargin = dpToPx(-25f) // 距离父容器顶部
                                    // Aligns the footmark with the button's right edge, pulled 2dp
                                    // further out; for example, a 16px button right margin with
                                    // 2dp equal to 4px gives 12px.
                                    layoutParams.rightMargin =
                                        ((textView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) - dpToPx(2f) // 距离父容器右边
                                    layoutParams.gravity = Gravity.END

                                    footMarkView.layoutParams = layoutParams // 重新设置 layoutParams
                                    // Returns the container so that it, and not the bare text
                                    // view, is added to the row.
                                    return@let buttonContainerView
                                }
                                return@let tv
                            }

                            // A non-blank topRightLabel wraps the button with a small label and
                            // returns at once, so the 95 and bubble branches are skipped for it.
                            if (!button.topRightLabel.isNullOrBlank()) {
                                // 有角标的时候，创建容器 ButtonContainerView，添加按钮和角标
                                return@let ButtonContainerView(context).apply {
                                    addView(textView)

                                    val newBDrawable = ShapeTextView(context).apply {
                                        text = button.topRightLabel
                                        setTextColor(Color.WHITE)
                                        setPadding(dpToPx(4f), 0, dpToPx(4f), 0)
                                        // The single-argument setTextSize uses sp, so this label
                                        // is 8sp, unlike the dp sizes used for styled buttons.
                                        setTextSize(8f) // 减小字体大小
                                        gravity = Gravity.CENTER
                                        // 使用shapeViewHelper改变背景颜色和边框宽度
                                        shapeViewHelper.apply {
                                            setNormalBackgroundColor(0xFF2B2C3C.toInt())
                                            // The 1dp stroke width is written into the helper's
                                            // attributes, and applyBackground then rebuilds the
                                            // background with it and the colour above.
                                            attributes.strokeWidth = dpToPx(1f).toFloat()
                                            applyBackground()
                                        }
                                    }
                                    // The label is 14dp high and offset by negative margins (-6dp
                                    // top, -4dp right), so it overlaps the container's top-right
                                    // corner.
                                    this.addChildView(
                                        newBDrawable,
                                        height = dpToPx(14f),
                                        gravity = Gravity.END,
                                        topMargin = dpToPx(-6f),
                                        rightMargin = dpToPx(-4f)
                                    )
                                }
                            }

                            // 判断 isButton95 为 true 时，创建按钮容器视图
                            if (button.isButton95) {
                                // Inflated with this view as the parent only to get layout params,
                                // and not attached; the text view is then moved into its
                                // buttonFrameLayout.
                                val view95ButtonContainerView =
                                    LayoutInflater.from(context).inflate(R.layout.view_button_95_container, this, false)
                                // Both lookups throw with the resource name if the 95 layout lacks
                                // the expected id, in the same way as generated view bindings.
                                val flButtonContainer = ViewBindings.findChildViewById<FrameLayout>(view95ButtonContainerView, R.id.buttonFrameLayout)
                                    ?: throw NullPointerException(
                                        "Missing required view with ID: " + view95ButtonContainerView.resources.getResourceName(R.id.buttonFrameLayout)
                                    )
                                val llIcon = ViewBindings.findChildViewById<ShapeLinearLayout>(view95ButtonContainerView, R.id.llIcon)
                                    ?: throw NullPointerException(
                                        "Missing required view with ID: " + view95ButtonContainerView.resources.getResourceName(R.id.llIcon)
                                    )
                                flButtonContainer.addView(textView)
                                // The llIcon strip is shown only when isShow95Icon is set,
                                // otherwise it is gone and takes no space.
                                llIcon.visibility = if (button.isShow95Icon) View.VISIBLE else View.GONE
                                // 判断气泡是否需要显示
                                if (!button.buttonBubbleTitle.isNullOrBlank()) {
                                    // 创建容器 ButtonContainerView
                                    val buttonContainerView = ButtonContainerView(context).apply {
                                        // The 95 frame is placed inside the container so that the
                                        // bubble can overlap it.
                                        addView(view95ButtonContainerView)
                                    }
                                    // 动态加载气泡布局
                                    val bubbleView = LayoutInflater.from(buttonContainerView.context)
                                        .inflate(R.layout.button_seller_deposit_manager_bubble, buttonContainerView, false)

                                    // 使用 ViewBinding 绑定气泡视图
                                    val bubbleBinding = ButtonSellerDepositManagerBubbleBinding.bind(bubbleView)
                                    // The bubble text comes from buttonBubbleTitle, which is
                                    // already known to be non-blank here.
                                    bubbleBinding.tipsText.text = button.buttonBubbleTitle

                                    // 将气泡视图添加到父容器中
                                    buttonContainerView.addView(bubbleView)
                                    // 定位button容器视图到父容器的右边
                                    val layoutParamsButton = view95ButtonContainerView.layoutParams as FrameLayout.LayoutParams
                                    // Right gravity pins the 95 frame to the container's right
                                    // edge so that its right side lines up with the bubble.
                                    layoutParamsButton.gravity = Gravity.RIGHT
                                    view95ButtonContainerView.layoutParams = layoutParamsButton // 重新设置 layoutParams

                                    // 定位气泡到 textView 上方，稍微重叠
                                    val bubbleLayoutParams = bubbleView.layoutParams as FrameLayout.LayoutParams
                                    // The bubble rises 19dp above the button and copies its right
                                    // margin, so both right edges line up.
                                    bubbleLayoutParams.topMargin = dpToPx(-19f)
                                    bubbleLayoutParams.rightMargin = layoutParamsButton.rightMargin
                                    bubbleLayoutParams.gravity = Gravity.RIGHT
                                    bubbleView.layoutParams = bubbleLayoutParams // 重新设置 layoutParams

                                    return@let buttonContainerView
                                }

                                // Without a bubble title, the 95 frame itself is the row item.
                                return@let view95ButtonContainerView
                            }

                            // 判断气泡是否需要显示
                            if (!button.buttonBubbleTitle.isNullOrBlank()) {
                                // 创建容器 ButtonContainerView
                                val buttonContainerView = ButtonContainerView(context).apply {
                                    // Same bubble layout as in the 95 path, but wrapping the plain
                                    // text view.
                                    addView(textView)
                                }
                                // 动态加载气泡布局
                                val bubbleView = LayoutInflater.from(buttonContainerView.context)
                                    .inflate(R.layout.button_seller_deposit_manager_bubble, buttonContainerView, false)

                                // 使用 ViewBinding 绑定气泡视图
                                val bubbleBinding = ButtonSellerDepositManagerBubbleBinding.bind(bubbleView)
                                bubbleBinding.tipsText.text = button.buttonBubbleTitle

                                // 将气泡视图添加到父容器中
                                buttonContainerView.addView(bubbleView)
                                // 定位button容器视图到父容器的右边
                                val layoutParamsButton = textView.layoutParams as FrameLayout.LayoutParams
                                // Right gravity keeps the button and the bubble aligned on the
                                // right.
                                layoutParamsButton.gravity = Gravity.RIGHT
                                textView.layoutParams = layoutParamsButton // 重新设置 layoutParams

                                // 定位气泡到 textView 上方，稍微重叠
                                val bubbleLayoutParams = bubbleView.layoutParams as FrameLayout.LayoutParams
                                // The same 19dp lift and copied right margin as the 95 path, for
                                // the plain text view.
                                bubbleLayoutParams.topMargin = dpToPx(-19f)
                                bubbleLayoutParams.rightMargin = layoutParamsButton.rightMargin
                                bubbleLayoutParams.gravity = Gravity.RIGHT
                                bubbleView.layoutParams = bubbleLayoutParams // 重新设置 layoutParams

                                // Returns the container holding the button and its bubble.
                                return@let buttonContainerView
                            }


                            // No decoration applies, so the styled text view itself is added to
                            // the row.
                            return@let tv
                        }
                    } else null
                }
                if (null != buttonView) {
                    // Items are appended in the filtered input order, so the row shows buttons in
                    // the order the list gives them.
                    mBinding.llButtonList.addView(buttonView)
                }
            }
            // Collects the registered types marked isPackUp; these never reach the row and only
            // feed the more entry.
            val packUpMap: MutableMap<Int, ButtonTypeV2> = mutableMapOf()
            countDownMap.entries.forEach {
                if (it.value.isPackUp) {
                    packUpMap[it.key] = it.value
                }
            }
            // Keeps the input order and duplicates; a packed-up type that is not in this list adds
            // nothing.
            val packUpButtons = it.filter { button ->
                packUpMap.keys.contains(button.buttonType)
            }

            val hasFrameContent = packUpButtons.isNotEmpty()
            val hasButton = hasFrameContent
            // The more entry is visible only when this list contains at least one packed-up
            // button. A type that is registered as packed up but missing from the list leaves it
            // hidden.
            mBinding.viewMore.visibility = if (hasButton) View.VISIBLE else View.GONE
            if (hasButton) {
                mBinding.flMore.visibility = if (moreViewType == ButtonListMoreViewType.TEXT) View.VISIBLE else View.GONE
                mBinding.viewIconMore.visibility = if (moreViewType == ButtonListMoreViewType.ICON) View.VISIBLE else View.GONE
            }
            // The listener is replaced on every pass, even while the entry is hidden, so it always
            // carries this pass's packed-up buttons and entries.
            mBinding.viewMore.setOnClickListener(
                MoreButtonClickListener(
                    this@OrderButtonListViewV2,
                    packUpButtons,
                    packUpMap
                )
            )
            // The whole view is hidden only when the row is empty and there is no more entry, and
            // a null list at 514 hides it too.
            visibility = if (mBinding.llButtonList.childCount <= 0 && !hasButton) View.GONE else View.VISIBLE
        } ?: run {
            visibility = View.GONE
        }
    }

    fun setList(show: Boolean) {
    }

    /**
     * Exposes the row container so callers can adjust layout after setButtons; its children are
     * rebuilt on every call.
     */
    fun getButtonContainerView(): LinearLayout {
        return mBinding.llButtonList
    }

    fun getMoreIconView(): ImageView {
        return mBinding.viewIconMore
    }

    fun getMoreTextView(): TextView {
        return mBinding.flMore
    }

    companion object {
        /**
         * Fallback list of types that are not reported when they use their own footmark icon; the
         * remote config list replaces it when present.
         */
        @JvmField
        val nonStandardButtonTypes: List<Int> = listOf(5, 137)

        /**
         * Nine-patch background built on HostConfig's https base; setButtons uses it for type 31
         * footmarks.
         */
        @JvmField
        val defaultIconPath95: String = HostConfig.getHttpsUrl("apk") +
            "/duApp/Android_Config/resource/p_9/du_mall_ic_order_button_95_20240322.9.png"

        /**
         * Nine-patch background built the same way; setButtons uses it for footmarks whose model
         * has no iconUrl.
         */
        @JvmField
        val defaultIconPath: String = HostConfig.getHttpsUrl("apk") +
            "/duApp/Android_Config/resource/p_9/du_mall_ic_order_button_default_20240322.9.png"
    }
}
