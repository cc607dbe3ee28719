/*
 * Holds the state of the seller SKU selection screen: the loaded sale info, the selected tab and
 * size, expected income and pickup tips, plus the screen's tracking calls. Each successful page
 * result first gets any cached income merged into its SKUs. It is then published as a Pair whose
 * flag is true only for the first value. Becoming visible triggers an income fetch while none is
 * cached. Selecting a tab can query activity service fees for that channel's SKUs, but only when
 * the sale info asks for them and no size filter is set. Both of those observers use
 * observeForever on the view model's own LiveData.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.vm

import android.app.Application
import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.torveria.duapp.modules.du_mall_common.api.observeSuccess
import com.torveria.duapp.modules.du_mall_common.guide.model.BidGuideInfoModel
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.model.CollectGoodsTipsInfo
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.SellerSelectIncomeInfoModel

class SellerSelectSkuViewModel(application: Application) :
    BaseViewModel<SellerCenterSaleInfo>(application) {

    companion object {
        @JvmStatic
        fun applyIncome(
            saleInfo: SellerCenterSaleInfo,
            incomeInfoList: List<SellerSelectIncomeInfoModel>
        ) {
            // For each channel, takes the first income entry with the same bidType. Each SKU then
            // gets incomePrice from the first entry with the same skuId. A SKU with no match is
            // set to null, which overwrites any earlier price.
            saleInfo.bidChannelList?.forEach {
                val incomeInfo = incomeInfoList.firstOrNull { info -> info.bidType == it.bidType }
                val incomeList = incomeInfo?.skuIncomeList ?: listOf()
                it.skuList?.forEach { sku ->
                    val skuIncomeInfo = incomeList.firstOrNull { info -> info.skuId == sku.skuId }
                    sku.incomePrice = skuIncomeInfo?.incomePrice
                }
            }
        }

        @JvmStatic
        fun updateSaleInfoValue(
            viewModel: SellerSelectSkuViewModel,
            data: SellerCenterSaleInfo
        ) {
            // The Pair stored here is never null, so only the very first value is flagged true.
            // Every later value, including refreshes, is flagged false.
            viewModel.saleInfoLiveData.run {
                if (value == null) {
                    value = Pair(true, data)
                } else {
                    value = Pair(false, data)
                }
            }
        }
    }

    var spuId: Long = 0L
    var sellerId: Long = 0

    var sizeTitle: String? = null
    var sizeFilter: String? = null
    var incomeType: Int? = null

    var hasLoaded = false

    /**
     * A value of -1 means no bid type is chosen; the tab layout then falls back to the channel
     * marked defaultRouteFlag.
     */
    var selectedBidType = -1

    val saleInfoLiveData = MutableLiveData<Pair<Boolean, SellerCenterSaleInfo>>()

    /**
     * This is the same LiveData object as saleInfoLiveData, exposed as a plain field.
     */
    @JvmField
    val saleInfo = saleInfoLiveData

    val guideInfoList = MutableLiveData<List<BidGuideInfoModel>>()

    val guideInfoListLiveData = MutableLiveData<List<BidGuideInfoModel>>()

    val selectedSizeLiveData = MutableLiveData<String>()


    val tagLiveData = MutableLiveData<String>()

    /**
     * 是否可见，可见时拉取预期收入
     */
    val visibleLiveData = MutableLiveData<Boolean>()


    /**
     * 选择的tab TabItem
     */
    val selectedTabLiveData = MutableLiveData<MTabLayout.TabItem?>()

    /**
     * sku 预期收入
     */
    val incomeInfoLiveData = MutableLiveData<List<SellerSelectIncomeInfoModel>>()

    /**
     * 揽货单提示信息
     */
    val collectGoodsTipsLiveData = MutableLiveData<CollectGoodsTipsInfo>()

    init {

        // Income is merged before publishing so observers already see the prices. Tips are
        // replaced only when non-null, so earlier tips remain otherwise.
        pageResult.observeSuccess(onSuccess = { result ->
            val data = result.data ?: return@observeSuccess
            this.incomeInfoLiveData.value?.let { incomeList ->
                applyIncome(data, incomeList)
            }
            val collectGoodsTipsInfo = data.collectGoodsTipsInfo
            if (collectGoodsTipsInfo != null) {
                collectGoodsTipsLiveData.value = collectGoodsTipsInfo
            }
            updateSaleInfoValue(this, data)
        })


        //可见后，去拉取预期收入
        visibleLiveData.observeForever {
            if (it) {
                // Fetches only while incomeInfoLiveData is null; once it holds a list, later
                // visibility changes start no request.
                if(incomeInfoLiveData.value == null){
                    SellerBidFacade.getIncomeInfo(
                        spuId,
                        activitySource = incomeType,
                        viewHandler = IncomeInfoCallback(this).withoutToast()
                    )
                }
            }
        }

        //切换tab更新服务费
        selectedTabLiveData.observeForever {
            val info = saleInfo.value?.second
            // A size filter or a null tab skips the query, as does a sale info without
            // showSkuActPoundage.
            if(info?.showSkuActPoundage == true && sizeFilter.isNullOrEmpty() && it != null){
                info.bidChannelList?.getOrNull(it.position)?.run {
                    val bidType = bidType
                    val bidName = bidName
                    if(bidType != null && bidName != null){
                        // A null skuId is sent as 0L, so the id list stays the same length as
                        // skuList.
                        val skuIds = skuList?.map { return@map it.skuId ?: 0L }
                        skuIds?.let {
                            // Channels with no SKUs send no request.
                            if(it.isNotEmpty()) {
                                SellerBidFacade.queryActivityPoundage(
                                    bidType,
                                    this@SellerSelectSkuViewModel.spuId,
                                    it,
                                    PoundageUpdateCallback(this@SellerSelectSkuViewModel, this, bidName, info).withoutToast()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取当前选中售卖方式渠道
     */
    fun getSelectedChannel(): BidChannel? {
        // With no tab selected, index 0 is used; an index beyond the list yields null.
        val selectedTabIndex = selectedTabLiveData.value?.position ?: 0
        return getSaleInfo()?.bidChannelList?.getOrNull(selectedTabIndex)
    }

    fun getSaleInfo(): SellerCenterSaleInfo? {
        return saleInfoLiveData.value?.second
    }

    /**
     * 规格展示埋点
     */
    fun trackSizeBlockExposure(level2TabTitle: String?) {
        // When no tab is selected, the value is null, and Kotlin's toString on null records the
        // text "null".
        val level1TabTitle = selectedTabLiveData.value?.text.toString()
        val map = ArrayMap<String, Any?>(8)
        map["spu_id"] = spuId
        map["block_content_title"] = "添加规格"
        map["level_1_tab_title"] = level1TabTitle
        map["level_2_tab_title"] = level2TabTitle
        // Uses the same event name as trackSkuTagExposure; the two are told apart by the third
        // argument and by sending a fixed block title instead of SKU and tag fields.
        SensorTracker.track("trade_sell_block_exposure", "625", "4697", map)
    }

    /**
     * sku规格展示埋点
     */
    fun trackSkuTagExposure(skuId: Long, level2TabTitle: String?, tagTitle: String?) {
        val level1TabTitle = selectedTabLiveData.value?.text.toString()
        val map = ArrayMap<String, Any?>(8)
        map["sku_id"] = skuId
        map["spu_id"] = spuId
        map["level_1_tab_title"] = level1TabTitle
        map["level_2_tab_title"] = level2TabTitle
        map["tag_title"] = tagTitle
        SensorTracker.track("trade_sell_block_exposure", "625", "1442", map)
    }

    /**
     * 规格选择埋点
     */
    fun trackSizeChooseClick(level2TabTitle: String?) {
        val level1TabTitle = selectedTabLiveData.value?.text.toString()
        val map = ArrayMap<String, Any?>(8)
        map["spu_id"] = spuId
        map["block_content_title"] = "添加规格"
        map["level_1_tab_title"] = level1TabTitle
        map["level_2_tab_title"] = level2TabTitle
        // Carries the same fields as trackSizeBlockExposure, but under the size-choose click
        // event.
        SensorTracker.track("trade_sell_product_size_choose_click", "625", "4697", map)
    }

    /**
     * sku规格选择埋点 1442
     */
    fun trackSkuSizeChooseClick(skuId: Long, level2TabTitle: String?, tagTitle: String?) {
        val level1TabTitle = selectedTabLiveData.value?.text.toString()
        val map = ArrayMap<String, Any?>(8)
        map["sku_id"] = skuId
        map["spu_id"] = spuId
        map["level_1_tab_title"] = level1TabTitle
        map["level_2_tab_title"] = level2TabTitle
        map["tag_title"] = tagTitle
        // Carries the same fields as trackSkuTagExposure, but under the size-choose click event.
        SensorTracker.track("trade_sell_product_size_choose_click", "625", "1442", map)
    }
}
