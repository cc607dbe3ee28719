package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.util.forEach
import animation.ZanAnimator
import animation.ZanAnimatorHelper
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.ModuleSpec
import com.torveria.duapp.common.component.module.groupPosition
import com.torveria.duapp.common.component.module.layoutPosition
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.formatMoney
import com.torveria.duapp.common.extension.formatMoneyNullable
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.constant.ImageSizeConstants
import com.torveria.duapp.modules.du_mall_common.extension.formatPrice
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.extension.layoutChild
import com.torveria.duapp.modules.du_mall_common.extension.onClick
import com.torveria.duapp.modules.du_mall_common.extension.strikeThrough
import com.torveria.duapp.modules.du_mall_common.feedback.FeedBackHolder
import com.torveria.duapp.modules.du_mall_common.helper.PmPreviewModelFactory
import com.torveria.duapp.modules.du_mall_common.model.ProductItemModel
import com.torveria.duapp.modules.du_mall_common.model.ProductTagVoModel
import com.torveria.duapp.modules.du_mall_common.router.MallProductJumpNavigator
import com.torveria.duapp.modules.du_mall_common.router.model.MallProductJumpModel
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import com.torveria.duapp.modules.du_mall_common.utils.SoldCountFormatter
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.du_mall_common.widget.ProductItemLabelsView
import com.torveria.duapp.modules.du_mall_common.widget.frontLabel.ProductFrontLabelHelper
import java.util.regex.Pattern
import app.display.ScreenUtils.dpToPx
import app.scale.ScaleFactorType

open class ProductItemView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<ProductItemModel>(context, attrs, defStyleAttr) {

    private val zanAnimatorHelper by lazy {
        ZanAnimatorHelper()
    }

    //收藏按钮
    private val favIcon = ImageView(context)
    //大图
    val itemIcon = ProductImageLoaderView(context)
    //底部容器
    val contentContainer = LinearLayout(context)
    //售卖区域容器
    val soldContainer = LinearLayout(context)
    //价格
    val itemPrice = FontText(context)
    //价格提示
    val tvPriceTips = AppCompatTextView(context)
    //售卖数量
    val itemSoldNum = AppCompatTextView(context)
    //标题
    val itemTitle = AppCompatTextView(context)
    //单品标签控件
    val itemLabels = ProductItemLabelsView(context, null)

    //历史价格
    private val originPriceView = TextView(context).apply {
        setTextColor(Color.parseColor("#7F7F8E"))
        visibility = View.VISIBLE
        strikeThrough()
        maxLines = 1
    }
    //左上角标签占位
    private val leftLabelStub = ViewStub(context)
    //图片下方标签占位
    private val rightLabelStub = ViewStub(context)
    //前置标签帮助类
    private val productFrontLabelHelper by lazy(LazyThreadSafetyMode.NONE) {
        // Key 5 maps to the stub at the top-left and key 1 to the stub below the image. showLabels
        // inflates into whichever stubs the labels need.
        ProductFrontLabelHelper().apply {
            registerStub(5, leftLabelStub)
            registerStub(1, rightLabelStub)
        }
    }

    //售卖角标
    private var saleView: ProductSaleView? = null

    //点击监听
    var onItemClick: ((model: ProductItemModel, position: Int?) -> Unit)? = null

    //是否需要展示上新标识
    var showNewLabel = false

    //是否需要展示收藏
    var hasCollect = false

    //收藏点击回调
    var favClickListener: ((item: ProductItemModel, position: Int?, groupPosition: Int?) -> Unit)? =
        null

    override fun getLayoutId(): Int = 0

    var clickTracker: ModuleSpec<ProductItemModel>?
        get() = null
        set(value) {}

    init {
        // -1 is MATCH_PARENT, so the card fills the parent's width at a fixed height of 245dp.
        layoutParams = FrameLayout.LayoutParams(-1, dpToPx(245))
        itemPrice.run {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        }
        tvPriceTips.run {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
            setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            typeface = Typeface.DEFAULT_BOLD
            text = getStringRes(R.string.id_rebuy)
        }
        originPriceView.run {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        }
        itemSoldNum.run {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(ContextCompat.getColor(context, R.color.color_8d8d8d))
            maxLines = 1
            gravity = Gravity.END
        }
        soldContainer.run {
            orientation = LinearLayout.HORIZONTAL
            layoutChild(itemPrice, gravity = Gravity.START or Gravity.CENTER_VERTICAL)
            layoutChild(
                tvPriceTips,
                gravity = Gravity.BOTTOM,
                marginLeft = dpToPx(2),
                marginBottom = dpToPx(1)
            )
            // A zero width with weight 1 lets the original price take whatever space is left
            // between the tips and the sold count.
            layoutChild(
                originPriceView,
                width = 0,
                gravity = Gravity.BOTTOM,
                weight = 1f,
                marginLeft = dpToPx(4),
                marginRight = dpToPx(12)
            )
            layoutChild(itemSoldNum, gravity = Gravity.END or Gravity.CENTER_VERTICAL)
        }
        itemTitle.run {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

            setTextColor(Color.parseColor("#30333F"))

            // Equal min and max lines make every title occupy two lines, so cards line up
            // regardless of title length.
            maxLines = 2
            minLines = 2
        }
        addView(
            itemIcon, FrameLayout.LayoutParams(
                dpToPx(130),
                dpToPx(83),
                Gravity.CENTER_HORIZONTAL
            )
        )
        // The container is attached to this view before its own children are laid out. It is
        // bottom-aligned so the image stays above it.
        contentContainer.run {
            this@ProductItemView2.layoutChild(
                contentContainer,
                needLayoutParams = true,
                gravity = Gravity.BOTTOM
            )
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(15), 0, dpToPx(15), dpToPx(14))
            layoutChild(itemLabels, needLayoutParams = true, marginBottom = dpToPx(4))
            layoutChild(itemTitle, needLayoutParams = true, marginBottom = dpToPx(6))
            layoutChild(soldContainer, needLayoutParams = true)
        }
        layoutChild(
            leftLabelStub,
            needLayoutParams = true,
            marginStart = dpToPx(15),
            marginTop = dpToPx(12),
            marginEnd = dpToPx(30)
        )
        layoutChild(
            rightLabelStub,
            needLayoutParams = true,
            marginStart = dpToPx(15),
            marginTop = dpToPx(156),
            marginEnd = dpToPx(15)
        )
        //点击的view
        favIcon.setImageResource(R.drawable.icon_product_item_fav)
        // Added last so it sits above the image, labels and sale tag and receives taps first.
        layoutChild(
            favIcon,
            gravity = Gravity.END,
            marginTop = dpToPx(8), marginEnd = dpToPx(8)
        )

        addObserver2(FeedBackHolder(this, RefreshDataEvent()))
    }

    override fun onChanged(item: ProductItemModel) {
        ViewTouchUtils.setTouchAreaVisible(dpToPx(40), favIcon, hasCollect)
        //远景图类型
        val sceneImage = item.showSceneImage()
        //图片加载地址
        val loadUrl = if (sceneImage) item.sceneImageUrl else item.logoUrl
        //图片缩放比例
        val scaleFactor = if (sceneImage) 1f else item.logoScale

        //圆角设置
        RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(itemIcon, 0, 0)
        if (sceneImage) {
            RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(itemIcon, dpToPx(2), 0)
            //实景图（是大图）的layout
            layoutChild(
                itemIcon,
                width = dpToPx(147),
                marginTop = dpToPx(12),
                height = dpToPx(147),
                gravity = Gravity.CENTER_HORIZONTAL
            )
        } else {
            layoutChild(
                itemIcon,
                width = dpToPx(174),
                marginTop = dpToPx(0),
                height = dpToPx(174),
                gravity = Gravity.CENTER_HORIZONTAL
            )
        }
        // Scene images use a scale factor of 1. Logo images use the item's own logoScale.
        itemIcon.hierarchy.actualImageScaleType = ScaleFactorType(scaleFactor)
        val imageOptions = itemIcon.loadUrl(loadUrl)
        imageOptions.applyErrorDrawable(DrawableScale.ProductList)
        imageOptions.setGravity(300)
        imageOptions.size = ImageSizeConstants.largeImageOptions
        imageOptions.bindView()

        itemTitle.text = item.productTitle()

        if (item.isAuction()) {
            // A missing auctionInfo yields 0 onlookers and 0 participants.
            val onlookersCount = item.auctionInfo?.onlookers ?: 0
            //即将开拍时参与人数为0
            val participant =
                if (item.auctionInfo?.auctionStatus != 1) item.auctionInfo?.participant ?: 0 else 0
            itemSoldNum.text = SoldCountFormatter.buildSoldText(onlookersCount, participant)
        } else {
            itemSoldNum.text = SoldCountFormatter.getSoldText(
                item.soldNum,
                item.soldCountText
            )
        }

        //是否是拍卖
        if (item.isAuction()) {
            //拍卖金额
            itemPrice.setPriceWithSizes(11, 15, item.auctionInfo?.price.formatMoneyNullable())
            tvPriceTips.visibility = View.VISIBLE
            //一口价或者拍卖价
            tvPriceTips.text =
                getStringRes(if (item.auctionInfo?.priceType == 1) 2131756261 else 2131756262)
        } else {
            // Reset to the default text because an auction bind may have replaced it on this
            // reused view.
            tvPriceTips.text = getStringRes(R.string.id_rebuy)
            //是否是新价格体系
            if (item.newOptimalPrice != null) {
                itemPrice.setPriceWithSizes(11, 15, item.newOptimalPrice.formatPrice())
            } else {
                //普通售卖金额
                itemPrice.setPriceWithSizes(11, 15, item.showPrice.formatMoney())
            }
            //价格区间值校验
            tvPriceTips.visibility =
                if (!item.isActivityPrice() && SoldCountFormatter.isSecondGreater(
                        item.price,
                        item.maxSalePrice
                    )
                ) View.VISIBLE else View.GONE
        }

        //原价显示
        originPriceView.run {
            // The price text is applied later through post. Clearing it here stops a reused view
            // from showing the previous item's original price until that runs.
            text = ""
            // INVISIBLE rather than GONE keeps the weighted slot in soldContainer, so itemSoldNum
            // stays pinned to the end even with no original price.
            visibility = if (item.originPrice <= 0) View.INVISIBLE else View.VISIBLE
            if (item.originPrice > 0) {
                val originPriceText = "¥${item.originPrice.formatMoney()}"
                this@ProductItemView2.post {
                    text = originPriceText
                }
            }
        }
        //隐藏所有前置标签
        productFrontLabelHelper.containers.forEach { _, container ->
            container.visibility = View.GONE
        }
        //远景图或上新标识时展示前置标签，否则展示单品标签
        when {
            item.showSceneImage() -> {
                itemLabels.visibility = View.GONE
                productFrontLabelHelper.showLabels(item.getShowSpuLabels(true))
            }
            showNewLabel -> {
                itemLabels.visibility = View.GONE
                productFrontLabelHelper.showLabels(item.getShowSpuLabels())
            }
            else -> {
                itemLabels.visibility = View.VISIBLE
                itemLabels.bindLabel(item.parseItemLabelViewData())
            }
        }
        //售卖角标展示
        item.productTagVo?.takeIf { it.isShowSaleTag() }?.let {
            val view = saleView ?: ProductSaleView(context, null)
            if (saleView == null) {
                saleView = view
                // Created only on first need and inserted at contentContainer's index. This draws
                // it beneath the content container and the later-added favIcon.
                addView(view, indexOfChild(contentContainer))
            }
            view.visibility = View.VISIBLE
            view.update(it)
        } ?: saleView?.let {
            it.visibility = View.GONE
        }
        setDefaultClickListener {
            item.realLoadUrl = itemIcon.realUrl
            // A set onItemClick replaces the default navigation entirely. realLoadUrl is read at
            // click time, so the preview model gets the URL that actually loaded.
            onItemClick?.invoke(
                item,
                layoutPosition
            ) ?: MallProductJumpNavigator.navigate(
                context,
                item.itemType,
                MallProductJumpModel(
                    spuId = item.spuId,
                    propertyValueId = item.propertyValueId,
                    sourceName = item.sourceName,
                    auctionInfo = item.auctionInfo,
                    previewModel = PmPreviewModelFactory.buildPreviewModel(
                        item.realLoadUrl,
                        item.logoUrl
                    )
                )
            )
            clickTracker
        }
        favIcon.onClick {
            if (hasCollect) {
                // Position and groupPosition are read at tap time, not bind time. Nothing is
                // reported or animated unless hasCollect is set.
                favClickListener?.invoke(item, layoutPosition, groupPosition)
                playZanAnimation(favIcon)
            }
        }
    }

    override fun update(item: ProductItemModel) {
        super.update(item)
        // The fav icon is refreshed only when collecting is enabled. Otherwise it keeps whatever
        // drawable it already has.
        if (hasCollect) {
            with(item) {
                favIcon.setImageResource(if (getFavState()) R.drawable.icon_product_item_faved else R.drawable.icon_product_item_fav)
            }

        }
    }

    private fun playZanAnimation(favIcon: View) {
        val scaleAmplitude =
            zanAnimatorHelper.takeIf { !it.animator.isRunning }?.also { it.animator.cancel() }
        scaleAmplitude?.let {
            with(ZanAnimator.Builder()) {
                animators = ArrayList()
                duration = 1000
                helper = it
                duration = 300
                start(favIcon)
            }
        }
    }

    companion object {
        /**
         * Compiled once and shared by every ProductSaleView instance.
         */
        @JvmField
        val pattern: Lazy<Pattern> = lazy { Pattern.compile(".*\\d+.*") }
    }

    /**
     * 售卖角标
     */
    class ProductSaleView(
        context: Context,
        attributeSet: AttributeSet?
    ) : AbsModuleView<ProductTagVoModel>(context, attributeSet) {
        private val tagText = AppCompatTextView(context)
        private val tagImage = DuImageLoaderView(context)

        init {
            tagText.run {
                //初始化文字标签
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9F)
                setTextColor(ContextCompat.getColor(context, R.color.color_white))
                typeface = Typeface.DEFAULT_BOLD
                setIncludeFontPadding(false)
                setLineSpacing(0F, 1F)
                setPadding(dpToPx(17), dpToPx(14.5F), dpToPx(17), 0)
                setBackgroundResource(R.drawable.bg_product_sale_tag)
            }

            // Both children are 56dp squares stacked at the same spot. onChanged keeps only one
            // visible.
            addView(tagText, dpToPx(56), dpToPx(56))
            addView(tagImage, dpToPx(56), dpToPx(56))
        }

        override fun onChanged(item: ProductTagVoModel) {
            // Types other than 1 and 2 leave both children's visibility and content as they were.
            when (item.type) {
                1 -> {//文字
                    tagText.visibility = View.VISIBLE
                    tagImage.visibility = View.GONE

                    var text = item.title ?: ""
                    if (text.isNotEmpty()) {
                        // ".*\\d+.*" matches any text containing at least one digit. Such text is
                        // cut to 5 characters, other text to 4. For example, "SALE50OFF" becomes
                        // "SALE5" and "HOTDEAL" becomes "HOTD".
                        if (pattern.value.matcher(text).matches()) {
                            //含数字的文本
                            if (text.length > 5) {
                                text = text.substring(0, 5)
                            }
                        } else {
                            if (text.length > 4) {
                                text = text.substring(0, 4)
                            }
                        }
                    }

                    tagText.text = text
                }

                2 -> {//图片
                    tagText.visibility = View.GONE
                    tagImage.visibility = View.VISIBLE

                    tagImage.setUrl(item.imageUrl ?: "")
                }
            }
        }
    }
}
