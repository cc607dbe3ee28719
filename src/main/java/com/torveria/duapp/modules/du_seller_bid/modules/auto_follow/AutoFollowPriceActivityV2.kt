/*
 * Lets a seller switch automatic price following on or off for a bid and set a follow type, a
 * follow frequency and a lower price limit per SKU. viewModel.fetchData loads the page model. The
 * load-success callback overlays any choices the caller passed in through savedFollowPrice, then
 * hands each section to its child view. On save, the form inputs are checked, and
 * viewModel.bidNoEmpty decides what happens next. When it is true, the form is validated and a
 * SavedAutoFollowPrice is returned through setResult. When it is false, the settings are submitted
 * directly, and the result arrives through setAutoFollowLiveData.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_account.growth.ui.fragment.ScrollChangeListener
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.helper.floating.BaseLeftBackFloatingActivity
import com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingHelper
import com.torveria.duapp.modules.du_mall_common.model.seller.SavedAutoFollowPrice
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ScrollViewExposureHelper
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivityAutoFollowPriceV2Binding
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.helper.AutoFollowPriceFloatingBarContainer
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.vm.AutoFollowPriceViewModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.AutoFollowPriceModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.ValidateAutoFollowPrice
import com.torveria.duapp.modules.pay.ui.SetAutoFollowHandler
import com.torveria.duapp.modules.pay.ui.ValidateAutoFollowPriceHandler
import com.torveria.model.event.MessageEvent
import app.display.ScreenUtils
import events.EventDispatcher
import exposure.ExposableView

@Route(extPath = ["/order/seller/followPriceV2", "/order/seller/followPrice"])
class AutoFollowPriceActivityV2 : BaseLeftBackFloatingActivity() {

    companion object {

        /**
         * 未选择跟价类型时的默认值
         */
        private const val DEFAULT_POSITION = 0
    }

    private val viewModel by viewModels<AutoFollowPriceViewModel>()

    /**
     * Lazy, so the helper is built only when floatingHelper is first read; the floating bar
     * container is given a height of 635dp converted to pixels.
     */
    private val floatingHelperLazy = lazy {
        FloatingHelper.createHelper(
            this,
            { AutoFollowPriceFloatingBarContainer(this, ScreenUtils.dpToPx(635)) }
        )
    }

     /**
      * Null until the first successful load and then replaced on each load after the saved choices
      * are applied; while it is null, isModify == true is false, so saving takes the setAutoFollow
      * path.
      */
     var priceModel: AutoFollowPriceModel? = null

    /**
     * Assigned only at the end of initData, yet the load-success callback registered earlier calls
     * setSuspended on it, so a result delivered before initData returns would hit an uninitialized
     * property.
     */
    lateinit var exposureHelper: ScrollViewExposureHelper

    lateinit var binding: ActivityAutoFollowPriceV2Binding

    override val floatingHelper: FloatingHelper<*> by floatingHelperLazy

    /**
     * Reloads the page through the same fetchData call that initView2 makes.
     */
    override fun onLeaveForeground() {
        viewModel.fetchData()
    }


    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Stored in the lateinit field before initData reads it; the view is not attached to
        // parent here.
        binding = ActivityAutoFollowPriceV2Binding.inflate(inflater, parent, false)
        return binding
    }

    override fun initView2() {
        viewModel.fetchData()

    }

    override fun onResume() {
        super.onResume()
        // Tracks a page view on every resume, not only on first display, with page_type fixed to
        // "2".
        SensorTracker.track("trade_sell_pageview", "2418", "", ArrayMap<String, Any>(8).apply { put("page_type", "2") })
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The toolbar and the floating header are mutually exclusive, chosen by whether the
        // floating helper is translucent.
        binding.toolbar.isVisible = !floatingHelper.translucent
        binding.clFloatHeader.isVisible = floatingHelper.translucent


        binding.iconClose.setDefaultClickListener {
            finish()
        }

        //显示保存|确认提交
        binding.saveButton.text = if (viewModel.bidNoEmpty) "确认保存" else "确认提交"
        binding.saveButton.setDefaultClickListener {
            //选中有效性
            val isLowerLimitValid = if (binding.switchView.binding.switchView.isSelected) {
                var lowerLimitValid = true
                binding.lowerLimitView.itemLayouts.forEachIndexed { _, itemView ->
                    if (itemView.findViewById<TextView>(R.id.followPrice).text.isNullOrEmpty()) {
                        itemView.findViewById<View>(R.id.tvWarningView).isVisible = true
                        itemView.findViewById<TextView>(R.id.tvWarningView).text = "跟价下限不能为空"
                        lowerLimitValid = false
                    }
                }
                lowerLimitValid
            } else true
            if (isLowerLimitValid.not()) return@setDefaultClickListener
            // The follow-type check runs only after every lower limit is filled in, so a toast
            // never appears on top of row warnings.
            if (binding.switchView.binding.switchView.isSelected) {
                //跟价类型校验
                if (binding.typeView.data?.find { it.selected } == null) {
                    ToastUtils.showToast("请选择跟价类型")
                    return@setDefaultClickListener
                }
            }
            if (viewModel.bidNoEmpty) {

                if (binding.switchView.binding.switchView.isSelected) {
                    //构造数据
                    val skuLimitInfo = binding.lowerLimitView.getSkuLimitInfo()
                    val followType = binding.typeView.followType
                    // Builds one map per SKU. biddingQuantity comes from saleNumMap, and it falls
                    // back to 1 when the map is null or empty or the SKU is missing. For example,
                    // with {101: 3}, SKU 101 gets 3 and SKU 102 gets 1. A null skuLimitInfo gives
                    // an empty list.
                    val params = skuLimitInfo?.map { (skuId, lowerLimitPrice) ->
                        val saleNumMap = viewModel.getParamsModel()?.saleNumMap
                        val biddingQuantity = if (!saleNumMap.isNullOrEmpty()) {
                            viewModel.getParamsModel()?.saleNumMap?.get(skuId) ?: 1
                        } else 1
                        mapOf(
                            "skuId" to skuId,
                            "lowerLimitPrice" to lowerLimitPrice,
                            "biddingQuantity" to biddingQuantity
                        )
                    }?.toMutableList() ?: mutableListOf()
                    SellerBidFacade.validataAutoFollowPrice(
                        params,
                        followType,
                        viewModel.getParamsModel()?.bidType,
                        viewModel.getParamsModel()?.bidNo,
                        viewModel.isAutoFollowEnabled,
                        ValidateAutoFollowPriceHandler(this, viewModel)
                    )
                } else {
                    // With the switch off, no server check is made; a passing result is pushed
                    // straight to the validatePriceLiveData observer, which returns the current
                    // form.
                    viewModel.validatePriceLiveData.value = ValidateAutoFollowPrice(true)
                }
            } else {
                // Only the first SKU is used. With no SKU list, skuId is null, the lookup misses,
                // and the price is sent as "0".
                val skuId = viewModel.getParamsModel()?.skuIdList?.getOrNull(0)
                val skuPrice = binding.lowerLimitView.getSkuLimitInfo()[skuId] ?: 0L
                // Modifying sends the switch state, so it can also turn following off; a new setup
                // requires the switch to be on first.
                if (priceModel?.isModify == true) {
                    SellerBidFacade.modifyAutoFollow(
                        viewModel.getParamsModel()?.bidNo,
                        binding.typeView.followType ?: DEFAULT_POSITION,
                        skuPrice.toString(),
                        binding.switchView.binding.switchView.isSelected,
                        viewModel.isAutoFollowEnabled,
                        binding.frequencyView.frequencyLimit,
                        SetAutoFollowHandler(this, viewModel)
                    )
                } else {
                    if (binding.switchView.binding.switchView.isSelected.not()) {
                        ToastUtils.showToast("请先开启功能")
                        return@setDefaultClickListener
                    } else {
                        SellerBidFacade.setAutoFollow(
                            viewModel.getParamsModel()?.bidNo,
                            binding.typeView.followType ?: DEFAULT_POSITION,
                            skuPrice.toString(),
                            viewModel.isAutoFollowEnabled,
                            binding.frequencyView.frequencyLimit,
                            SetAutoFollowHandler(this, viewModel)
                        )
                    }
                }
            }

        }
        viewModel.hideCoverLiveData.observe(this) {
            // The cover is shown while hideCoverLiveData holds false.
            binding.coverView.isVisible = !it
        }
        observeLoadResult(
            viewModel.pageResult,
            this,
            { onRetry() },
            {
                onLoadMore()
                // A success without data only calls onLoadMore and leaves the views unchanged.
                val data = it.data ?: return@observeLoadResult
                val model = viewModel.getParamsModel()
                val savedFollowPrice = model?.savedFollowPrice
                // The saved choices overwrite the server values before any view is updated. Lower
                // limits are copied only when the saved status is on, and a SKU with no entry in
                // lowerLimitMap gets a null existLimitPrice.
                if (savedFollowPrice != null) {
                    //回填状态
                    data.autoFollowPriceStatusInfo?.status = savedFollowPrice.status
                    //回填跟价类型
                    data.autoFollowPriceRules?.forEach { priceRule ->
                        priceRule.selected = priceRule.type == savedFollowPrice.followType
                    }
                    //回填跟价频率
                    data.autoFollowPriceFQ?.autoFrequencyLimit = savedFollowPrice.autoFrequencyLimit
                    //回填跟价下限数据
                    data.autoFollowPriceSkuLimit?.skuPriceLimits?.forEach { item ->
                        if (savedFollowPrice.status) {
                            item.existLimitPrice = savedFollowPrice.lowerLimitMap?.get(item.skuId)
                        }
                    }
                }
                priceModel = data
                data.autoFollowPriceStatusInfo?.let { it1 -> binding.switchView.update(it1) }

                data.autoFollowPriceRules?.let { it1 -> binding.typeView.update(it1) }
                val autoFollowPriceFQ = data.autoFollowPriceFQ
                // When no frequency section comes back, its view is hidden, but frequencyLimit is
                // still read from it on save.
                if (autoFollowPriceFQ != null) {
                    binding.frequencyView.update(autoFollowPriceFQ)
                } else {
                    binding.frequencyView.isVisible = false
                }
                data.autoFollowPriceSkuLimit?.let { it1 -> binding.lowerLimitView.update(it1) }
                // Exposure tracking resumes only once the sections hold data.
                binding.saveButton.isVisible = true
                exposureHelper.setSuspended(false)
            },
            {
                onRefresh2()
            })
        viewModel.setAutoFollowLiveData.observe(this) { //设置跟价结果
            // On success, other screens are notified of the status change before this one closes.
            // On failure with a tip, the warning goes to the first SKU, or to SKU 0 when there is
            // none.
            if (it.success) {
                //开关状态改变了，同步一下
                EventDispatcher.getDefault().post(MessageEvent("MSG_FOLLOW_PRICE_STATUS_CHANGED"))
                finish()
            } else {
                it.defaultTipContent?.let {
                    val skuId = viewModel.getParamsModel()?.skuIdList?.getOrNull(0) ?: 0L
                    binding.lowerLimitView.showSkuWarning(skuId, it.functionalDesc ?: "")
                }
            }
        }
        viewModel.validatePriceLiveData.observe(this) {
            if (it.isPass) {
                val result = Intent()
                var desc: String? = binding.typeView.followTypeDesc
                // Each row is paired by index with skuPriceLimits, so the rows and the data list
                // must keep the same order.
                binding.lowerLimitView.itemLayouts.forEachIndexed { index, itemView ->
                    //添加校验
                    val limitPrice = (binding.lowerLimitView.data?.skuPriceLimits?.getOrNull(index)?.followPrice ?: 0L)
                    // The typed value is scaled by 100 before comparing with followPrice, so an
                    // input of 12 becomes 1200 and 12.5 becomes 1250. Blank or non-numeric text
                    // counts as 0 and never trips the check.
                    val inputPrice = itemView.findViewById<TextView>(R.id.followPrice).text.toString().toBigDecimalOrNull()?.movePointRight(2)?.toLong() ?: 0L
                    // A followPrice of 0 or less turns the check off. For example, with
                    // followPrice 1000 and an input of 12, the scaled value 1200 exceeds it, so
                    // the description becomes the channel-price warning.
                    if (limitPrice > 0 && inputPrice > limitPrice) {
                        desc = "底价高于渠道最低价"
                        return@forEachIndexed
                    }
                }
                // The caller receives the type, the description, the per-SKU limits, the
                // frequency, the enabled flag and the switch state in one SavedAutoFollowPrice
                // extra.
                result.putExtra(
                    "auto_follow_price_info", SavedAutoFollowPrice(
                        binding.typeView.followType,
                        desc,
                        binding.lowerLimitView.getSkuLimitInfo(),
                        binding.frequencyView.frequencyLimit,
                        viewModel.isAutoFollowEnabled,
                        binding.switchView.binding.switchView.isSelected)
                )
                setResult(RESULT_OK, result)
                finish()
            } else {
                // Warnings are shown for each SKU the server rejected, and then the scroll view
                // moves to the top of the lower-limit section.
                it.skuValidTipInfo?.forEach { (key, value) ->
                    binding.lowerLimitView.showSkuWarning(key, value)
                }
                ViewTouchUtils.postSafely(binding.scrollView) {
                    binding.scrollView.smoothScrollTo(0, binding.lowerLimitView.top)
                }
            }
        }

        // The exposure callback reports positions in this list, so its order decides which view
        // each index refers to; entries that are not ExposableView are skipped.
        val exposureTargets = listOf(binding.typeView, binding.frequencyView, binding.lowerLimitView)
        exposureHelper = ScrollViewExposureHelper(
            this, binding.scrollView, exposureTargets
        ).apply {
            exposureDelegate.exposureCallback = { indices ->
                indices.forEach { idx ->
                    (exposureTargets.getOrNull(idx) as? ExposableView)?.onExposed()
                }
            }
        }
        binding.scrollView.setOnScrollChangeListener(ScrollChangeListener(this))
    }
}
