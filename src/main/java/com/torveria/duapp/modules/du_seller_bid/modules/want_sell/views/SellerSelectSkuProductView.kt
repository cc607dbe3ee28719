/*
 * Shows a product summary card in the seller bid flow: image, title, article number, a confirm
 * hint, a price, a recent-sales link and a row of fee and activity tags. The view takes its
 * ViewModel from the host activity's store, observes its saleInfo pair and, on each emission,
 * fills the inflated binding through the companion's bindSaleInfo extension. Tag views are rebuilt
 * on every bind. When any tag source has content, tapping the tag row or its arrow opens a dialog
 * with all four tag lists and records a click event. Fee-activity exposure is recorded on bind and
 * again on each onResume, with buildPoundageText giving the same summary string for both events.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import com.torveria.duapp.common.drawable.DrawableConfig
import com.torveria.duapp.common.extension.observeLifecycle
import com.torveria.duapp.common.extension.findLifecycleOwner
import com.torveria.duapp.common.extension.formatMoneyWithFlags
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import app.router.RouterHelper
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.model.PoundageTextInfoModel
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerProductViewBinding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.dialog.SellerPoundageActivityDialog
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.utils.SellerValidHelper
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.vm.SellerSelectSkuViewModel
import java.net.URLEncoder
import androidx.lifecycle.Observer

/**
 * The class is both a ConstraintLayout and a DefaultLifecycleObserver, so the same object draws
 * the card and reacts to lifecycle callbacks such as onResume.
 */
@SuppressLint("SetTextI18n")
class SellerSelectSkuProductView : ConstraintLayout, DefaultLifecycleObserver {

    // 与宿主Activity共享的ViewModel
    private val viewModelLazy: ViewModelLazy<SellerSelectSkuViewModel> = requireActivity().let { activity ->
        ViewModelLazy(
            SellerSelectSkuViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    private val viewModel: SellerSelectSkuViewModel
        get() = viewModelLazy.value

    lateinit var viewBinding: LayoutSellerProductViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        observeLifecycle()
        // The layout is inflated with attachToRoot false and then added by hand, so
        // viewBinding.root becomes the single child of this layout.
        val inflate = LayoutSellerProductViewBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        viewBinding = inflate
        addView(inflate.root)
        // These params ask for full width and content height; a parent that assigns its own params
        // when adding the view overrides them.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(ContextCompat.getColor(context, 2131100754))
        // 监听源数据
        findLifecycleOwner()?.let { owner ->
            viewModel.saleInfo.observe(owner, Observer {
                // This runs on every saleInfo emission, so a rebind must fully overwrite or clear
                // what an earlier bind set.
                it.bindSaleInfo(this, context)
            })
        }
    }

    companion object {

        /**
         * 数据绑定
         */
        fun Pair<Boolean, SellerCenterSaleInfo?>.bindSaleInfo(view: SellerSelectSkuProductView, context: Context) {
            // A false flag returns without touching the views, so whatever an earlier bind showed
            // stays on screen; a null info object likewise changes nothing.
            if (first.not()) {
                // 标记为false时不展示
                return
            }

            second?.run saleInfo@{
                // 商品图片
                if (!spuPic.isNullOrEmpty()) {
                    val options = DrawableConfig.defaultConfig.newOptions()
                    view.viewBinding.spuImg.loadUrl(spuPic ?: "").apply {
                        setPlaceholder(options)
                        setLoadingDrawable(options)
                        setBorderWidth(1f)
                        setScaleType(DuScaleType.FIT_CENTER)
                        bindView()
                    }
                    //图片事件
                    view.viewBinding.spuImg.setOnClickListener(
                        ProductImageClickListener(
                            context, this
                        )
                    )
                }
                // 商品标题
                view.viewBinding.tvSpuTitle.text = spuTitle
                // 货号
                view.viewBinding.tvArticleNum.run {
                    this.text = "货号: $articleNumber"
                    // 首次绘制前执行
                    OneShotPreDrawListener.add(this, ProductArticleNumRunnable(this, view, this@saleInfo))
                }
                // 商品确认提示
                view.viewBinding.tvOtherArticleNumLabel.run {
                    text = productConfirmText
                    visibility = if (productConfirmText.isNullOrEmpty()) View.GONE else View.VISIBLE
                    setDefaultClickListener {
                        // A null spuId is passed as 0L.
                        val helper = SellerValidHelper(view.requireActivity(), spuId ?: 0L)
                        SellerValidHelper.showUpcOptimizeValidTips(helper)
                    }
                }
                // 价格说明
                view.viewBinding.sevenDaysAvgPrice.run {
                    setPriceWithSizes(
                        18,
                        28,
                        formatMoneyWithFlags(
                            view.viewModel.sellerId,
                            3,
                            null,
                            false
                        )
                    )
                }
                // 最近成交
                view.viewBinding.recentSell.setDefaultClickListener {
                    // The load event is tracked before navigation starts.
                    BM.mall().track(
                        "mall_rn_page_load",
                        mapOf("loadStage" to "1", "page" to "RecentSellList")
                    )

                    // The JSON options are URL-encoded because they travel as one query parameter
                    // value; for spuId 12, {"params":{"spuId":12}} is percent-encoded, for example
                    // { becomes %7B and " becomes %22.
                    val options = "{\"params\":{\"spuId\":${spuId}}}"
                    val url =
                        "https://m.shop.example/router/mini/open?miniId=DuTMerchantModuleRN&page=RecentSellList&options=" +
                            URLEncoder.encode(options, "UTF-8")
                    RouterHelper.openUrlWithBundle(
                        context,
                        url,
                        null
                    )
                }

                // 标签
                view.viewBinding.tvFavour.run {
                    // Old tag views, both click handlers and the arrow are cleared first, so
                    // repeated binds never stack duplicate tags or leave stale handlers; the arrow
                    // only reappears if a tag source below has content.
                    removeAllViews()
                    setOnClickListener(null)
                    view.viewBinding.arrowFavour.setOnClickListener(null)
                    view.viewBinding.arrowFavour.visibility = View.GONE
                    // All tag views are gated on bidChannelList being non-empty, even though the
                    // tags come from other lists.
                    if (!bidChannelList.isNullOrEmpty()) {
                        // Views are added in a fixed order: normal tags, then warehousing
                        // activities, then poundage activities, then the free-brokerage tag.
                        tagInfoList?.forEach {
                            val sellerFreePoundageView = SellerSaleFreePoundageView(view.context)
                            sellerFreePoundageView.loadNormalTagData(it, true)
                            addView(sellerFreePoundageView)
                        }
                        // Warehousing entries without activity text get no view.
                        getWarehousingActivityList()?.filter {
                            it.warehousingActivityTextInfo != null
                        }?.forEach {
                            val refreshView = SellerActivityTagView(view.context)
                            refreshView.bindChannel(it)
                            addView(refreshView)
                        }
                        getPoundageActList().forEach {
                            val chargesView = SellerChargesView(view.context)
                            chargesView.bindPoundage(it)
                            addView(chargesView)
                        }
                        freeBrokerageInfo?.run {
                            val freePoundageView = SellerSaleFreePoundageView(view.context)
                            freePoundageView.binding.tvFreePoundageName.text = tagInfo
                            addView(freePoundageView)
                        }

                        // The arrow, the click handlers and exposure tracking are set up only when
                        // at least one tag source has content.
                        if (!getWarehousingActivityList().isNullOrEmpty()
                            || getPoundageActList().isNotEmpty()
                            || freeBrokerageInfo != null
                            || !tagInfoList.isNullOrEmpty()
                        ) {
                            view.viewBinding.arrowFavour.visibility = View.VISIBLE
                            // The tag row and the arrow share one handler, so either tap opens the
                            // same dialog.
                            listOf(
                                view.viewBinding.tvFavour,
                                view.viewBinding.arrowFavour
                            ).forEach {
                                it.setDefaultClickListener {
                                    // 弹框
                                    SellerPoundageActivityDialog().apply {
                                        // A null warehousing list is sent as an empty list, while
                                        // freeBrokerageInfo and tagInfoList go into the bundle as
                                        // they are and may be null.
                                        arguments = bundleOf(
                                            "dialog_data_act1" to (getWarehousingActivityList()
                                                ?: emptyList<BidChannel>()),
                                            "dialog_data_act2" to getPoundageActList(),
                                            "dialog_data_act3" to freeBrokerageInfo,
                                            "dialog_data_act4" to tagInfoList,
                                        )
                                    }.show(view.requireActivity().supportFragmentManager, null)

                                    // 点击埋点
                                    SensorTracker.track(
                                        "trade_common_click",
                                        "625",
                                        "1256",
                                        BidParamMapBuilder.createArrayMap(
                                            8,
                                            spuId ?: 0L,
                                            "block_content_title",
                                            buildPoundageText(getPoundageActList()),
                                            "spu_id",
                                        )
                                    )
                                }
                            }
                            // Exposure is attempted on each bind that shows the arrow, but
                            // trackPoundageExposure only records it when the poundage list is
                            // non-empty.
                            view.trackPoundageExposure()
                        }
                    }
                }
            }
        }

        /**
         * Joins each entry as bidName, a comma, the percent text, the countdown text with no
         * separator when it is present, then a semicolon. For example, entries (A, 5%, no
         * countdown) and (B, 3%, X) give "A,5%;B,3%X;". A null or empty list gives an empty
         * string.
         */
        fun buildPoundageText(list: List<PoundageTextInfoModel>?): String {
            return buildString {
                list?.forEach {
                    append(it.bidName)
                    append(",")
                    append(it.poundagePercentText)
                    if (!it.poundageActivityCountDownText.isNullOrEmpty()) {
                        append(it.poundageActivityCountDownText)
                    }
                    append(";")
                }
            }
        }
    }

    /**
     * Each resume records the exposure again, so one visit to the screen can produce several
     * exposure events.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        trackPoundageExposure()
    }

    /**
     * 手续费活动文案曝光
     */
    fun trackPoundageExposure() {
        // This reads the ViewModel's current saleInfo value, not a passed-in pair; a null pair or
        // null info means no event.
        val pair = viewModel.saleInfo.value
        val second = pair?.second
        if (!second?.getPoundageActList().isNullOrEmpty()) {
            // Here the spu id comes from viewModel.spuId, while the click event in bindSaleInfo
            // uses the spuId of the info object.
            SensorTracker.track(
                "trade_common_exposure",
                "625",
                "1256",
                BidParamMapBuilder.createArrayMap(
                    8,
                    viewModel.spuId,
                    "block_content_title",
                    buildPoundageText(second?.getPoundageActList()),
                    "spu_id",
                )
            )
        }
    }
}
