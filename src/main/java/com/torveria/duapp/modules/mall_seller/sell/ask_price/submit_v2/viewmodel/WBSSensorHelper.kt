/*
 * Reports analytics events for the seller's bid price screen through SensorTracker.track, with one
 * public method per event. Each call passes an event name, two fixed code strings and a parameter
 * map. Every parameter is read from the activity's WBSViewModel at the moment the method runs, so
 * callers must invoke a method only after the selection, price and price-ban values they want
 * reported are set. Missing values are sent as 0L or an empty string rather than left out. Each
 * map starts from DialogParamHelper, BidParamMapBuilder, ParamMapFactory or a plain ArrayMap of
 * capacity 8, and an also block adds the remaining keys.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel

import android.util.ArrayMap
import androidx.fragment.app.FragmentActivity
import tracking.SensorParamsBuilder as ParamMapFactory
import com.torveria.duapp.common.extension.getActivityViewModel
import com.torveria.duapp.modules.depositv2.module.manage.adapter.helper.DialogParamHelper
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.SkuPriceModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSPropertyItemModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSSkuInfoModel

/**
 * Keeps no tracking state of its own beyond the activity and the view model, so calling the same
 * method twice with unchanged view-model values sends the same parameters twice.
 */
class WBSSensorHelper(val activity: FragmentActivity) {

    /**
     * Obtained from the activity through getActivityViewModel on first use and then reused, so
     * constructing the helper does not touch the view model. All event methods read from this one
     * instance.
     */
    val viewModel: WBSViewModel by lazy {
        getActivityViewModel(this.activity, WBSViewModel::class.java)
    }

    /**
     * Reads the selected sku's price data, which is null when no sku is selected. Callers then
     * fall back to 0L for every price field.
     */
    private fun currentSkuPrice(): SkuPriceModel? {
        return viewModel.selectedSku.value?.skuPrice
    }

    /**
     * Same selection as currentSkuPrice, but returns the sku info, which holds the id. With no
     * selection, sku_id is reported as 0L.
     */
    private fun currentSku(): WBSSkuInfoModel? {
        return viewModel.selectedSku.value?.skuInfo
    }

    /**
     * Uses the price-ban suggestion and returns 0L when no price ban has been loaded.
     */
    private fun sensorGuideBidPrice(): Long {
        return viewModel.priceBan.value?.suggestPrice ?: 0L
    }

    private fun getSensorProductStatus(): String {
        // The elvis operator binds tighter than <=, so a null price and a minBidPrice of 0 both
        // give the first label. A minBidPrice of 1500 gives the second.
        return if (currentSkuPrice()?.minBidPrice ?: 0L <= 0L) "缺货" else "未缺货"
    }

    // 2 when the buyer-show mark is set, otherwise 1
    private fun getPageType(): Int {
        // The == true comparison turns a null anywhere in the chain into false, so unloaded model
        // data reports page type 1.
        val buyerShowMark = viewModel.modelLiveData.value?.skuPriceDto?.buyerShowMark == true
        return if (buyerShowMark) 2 else 1
    }

    // Fixed value reported under the "ab539" key
    private fun ab539(): String {
        return "0"
    }

    /**
     * Sends the fullest parameter set of all the events: the sku, the bid, the deposit, the price
     * bounds and the price-ban zone, all as of the moment of placing.
     */
    fun trade_product_bid_order_place_49_36() {
        SensorTracker.track(
            "trade_product_bid_order_place", "49", "36",
            DialogParamHelper.buildParamMap(8, "sku_id", currentSku()?.skuId ?: 0L, "bid_price", viewModel.priceLiveData.value ?: 0L).also {
                it["bid_deposit"] = viewModel.depositLiveData.value ?: 0L
                it["prior_page_source"] = viewModel.fromPage
                it["bid_minimum_price"] = currentSkuPrice()?.minBidPrice ?: 0L
                it["bid_maximum_price"] = currentSkuPrice()?.maxBuyerPrice ?: 0L
                // Computed by the view model on each call, not cached here.
                it["content_info_list"] = viewModel.picSearchResultSensor()
                it["product_status"] = getSensorProductStatus()
                it["page_type"] = getPageType()
                it["guide_bid_price"] = sensorGuideBidPrice()
                it["gray_release"] = ""
                // Both zone bounds fall back to 0L independently when the price ban or its min/max
                // info is absent.
                it["price_zone_max"] = viewModel.priceBan.value?.maxPriceInfo?.maxPrice ?: 0L
                it["price_zone_min"] = viewModel.priceBan.value?.minPriceInfo?.minPrice ?: 0L
                it["ab539"] = ab539()
            }
        )
    }

    /**
     * The 2143 click and exposure events read selectedDialogSku, not selectedSku, so they describe
     * the sku in the dialog rather than the page's current selection. The price text comes from
     * getPriceStr and is passed through toSafeString.
     */
    fun trade_product_bid_click_2143_4367() {
        SensorTracker.track(
            "trade_product_bid_click", "2143", "4367",
            BidParamMapBuilder.createArrayMap(8, viewModel.selectedDialogSku.value?.skuInfo?.skuId ?: 0L, "block_content_title", viewModel.getPriceStr(viewModel.selectedDialogSku.value?.skuPrice).toSafeString(), "sku_id").also {
                it["spu_id"] = viewModel.spuId
                // Fixed at 49 here instead of viewModel.fromPage, unlike the 49 events.
                it["prior_page_source"] = 49
                it["bid_minimum_price"] = viewModel.selectedDialogSku.value?.skuPrice?.minBidPrice ?: 0L
                it["bid_maximum_price"] = viewModel.selectedDialogSku.value?.skuPrice?.maxBuyerPrice ?: 0L
            }
        )
    }

    /**
     * Sends exactly the same parameters as trade_product_bid_click_2143_4367. Change both together
     * to keep the click and exposure data comparable.
     */
    fun trade_product_bid_exposure_2143_4367() {
        SensorTracker.track(
            "trade_product_bid_exposure", "2143", "4367",
            BidParamMapBuilder.createArrayMap(8, viewModel.selectedDialogSku.value?.skuInfo?.skuId ?: 0L, "block_content_title", viewModel.getPriceStr(viewModel.selectedDialogSku.value?.skuPrice).toSafeString(), "sku_id").also {
                it["spu_id"] = viewModel.spuId
                it["prior_page_source"] = 49
                it["bid_minimum_price"] = viewModel.selectedDialogSku.value?.skuPrice?.minBidPrice ?: 0L
                it["bid_maximum_price"] = viewModel.selectedDialogSku.value?.skuPrice?.maxBuyerPrice ?: 0L
            }
        )
    }

    /**
     * Built from a plain ArrayMap. trade_type is always -1, and the maximum price is converted
     * with toSafeString rather than sent as a Long.
     */
    fun trade_product_pruchase_click_2143_1458() {
        SensorTracker.track(
            "trade_product_pruchase_click", "2143", "1458",
            ArrayMap<String, Any?>(8).also {
                it["sku_id"] = currentSku()?.skuId ?: 0L
                it["trade_type"] = -1
                it["spu_id"] = viewModel.spuId
                it["bid_maximum_price"] = currentSkuPrice()?.maxBuyerPrice.toSafeString()
            }
        )
    }

    /**
     * Passes an empty third code string. The prior page is fixed at 49, whereas
     * trade_product_bid_detail_pageview_49 reports fromPage.
     */
    fun trade_product_bid_detail_pageview_2143() {
        SensorTracker.track(
            "trade_product_bid_detail_pageview", "2143", "",
            DialogParamHelper.buildParamMap(8, "sku_id", currentSku()?.skuId ?: 0L, "spu_id", viewModel.spuId).also {
                it["prior_page_source"] = 49
                it["product_status"] = getSensorProductStatus()
            }
        )
    }

    fun trade_product_bid_exposure_49_15() {
        SensorTracker.track(
            "trade_product_bid_exposure", "49", "15",
            DialogParamHelper.buildParamMap(
                8, "sku_id", currentSku()?.skuId ?: 0L, "spu_id", viewModel.spuId
            )
        )
    }

    /**
     * The caller supplies the block title and content list. The 9855 exposure and click methods
     * differ only in event name.
     */
    fun trade_product_bid_exposure_49_9855(blockContentTitle: String, contentInfoList: String) {
        SensorTracker.track(
            "trade_product_bid_exposure", "49", "9855",
            BidParamMapBuilder.createArrayMap(8, currentSku()?.skuId ?: 0L, "block_content_title", blockContentTitle, "sku_id").also {
                it["bid_price"] = viewModel.priceLiveData.value ?: 0L
                it["prior_page_source"] = viewModel.fromPage
                it["content_info_list"] = contentInfoList
            }
        )
    }

    fun trade_product_bid_click_49_9855(blockContentTitle: String, contentInfoList: String) {
        SensorTracker.track(
            "trade_product_bid_click", "49", "9855",
            BidParamMapBuilder.createArrayMap(8, currentSku()?.skuId ?: 0L, "block_content_title", blockContentTitle, "sku_id").also {
                it["bid_price"] = viewModel.priceLiveData.value ?: 0L
                it["prior_page_source"] = viewModel.fromPage
                it["content_info_list"] = contentInfoList
            }
        )
    }

    /**
     * A null button title is sent as an empty string. The 1003 click method builds the identical
     * map.
     */
    fun trade_product_bid_exposure_49_1003(buttonTitle: String?) {
        SensorTracker.track(
            "trade_product_bid_exposure", "49", "1003",
            DialogParamHelper.buildParamMap(
                8, "sku_id", currentSku()?.skuId ?: 0L, "spu_id", viewModel.spuId
            ).also {
                it["button_title"] = buttonTitle ?: ""
            }
        )
    }

    fun trade_product_bid_click_49_1003(buttonTitle: String?) {
        SensorTracker.track(
            "trade_product_bid_click", "49", "1003",
            DialogParamHelper.buildParamMap(
                8, "sku_id", currentSku()?.skuId ?: 0L, "spu_id", viewModel.spuId
            ).also {
                it["button_title"] = buttonTitle ?: ""
            }
        )
    }

    /**
     * Unlike the 4364 events, guide_bid_price comes from the caller's price argument, not from the
     * price ban. A null status is sent as an empty string, and appear_type defaults to 0.
     */
    fun trade_product_bid_click_49_3013(
        content: String,
        tip: String,
        price: Long,
        status: String? = null,
        appear_type: Int = 0
    ) {
        SensorTracker.track(
            "trade_product_bid_click", "49", "3013",
            BidParamMapBuilder.createArrayMap(8, currentSku()?.skuId ?: 0L, "block_content_title", content, "sku_id").also {
                it["bid_price"] = viewModel.priceLiveData.value ?: 0L
                it["prior_page_source"] = viewModel.fromPage
                it["button_title"] = tip
                it["status"] = status ?: ""
                it["page_type"] = getPageType()
                it["guide_bid_price"] = price
                it["appear_type"] = appear_type
            }
        )
    }

    fun trade_product_bid_exposure_49_3013(
        content: String,
        tip: String,
        price: Long,
        status: String? = null,
        appear_type: Int = 0
    ) {
        SensorTracker.track(
            "trade_product_bid_exposure", "49", "3013",
            BidParamMapBuilder.createArrayMap(8, currentSku()?.skuId ?: 0L, "block_content_title", content, "sku_id").also {
                it["bid_price"] = viewModel.priceLiveData.value ?: 0L
                it["prior_page_source"] = viewModel.fromPage
                it["button_title"] = tip
                it["status"] = status ?: ""
                it["page_type"] = getPageType()
                it["guide_bid_price"] = price
                it["appear_type"] = appear_type
            }
        )
    }

    /**
     * Uses the dialog sku for both id and name. sku_properties falls back to an empty string when
     * nothing is selected there.
     */
    fun trade_bid_order_detail_product_click_2143_769() {
        SensorTracker.track(
            "trade_bid_order_detail_product_click", "2143", "769",
            DialogParamHelper.buildParamMap(
                8, "sku_id", viewModel.selectedDialogSku.value?.skuInfo?.skuId
                    ?: 0L, "spu_id", viewModel.spuId
            ).also {
                it["sku_properties"] = viewModel.selectedDialogSku.value?.skuInfo?.name ?: ""
            }
        )
    }

    fun trade_product_bid_click_49_2165() {
        SensorTracker.track(
            "trade_product_bid_click", "49", "2165",
            ArrayMap<String, Any?>(8).also {
                // The flag reflects whether a bid price has been entered. For example, an unset or
                // 0 price gives 0, and 299 gives 1.
                val price = viewModel.priceLiveData.value ?: 0L
                it["block_content_title"] = if (price > 0L) 1 else 0
                it["product_name"] = viewModel.modelLiveData.value?.skuPriceDto?.skuDto?.spuTitle
                    ?: ""
                it["sku_id"] = currentSku()?.skuId ?: 0L
                it["spu_id"] = viewModel.spuId
                it["prior_page_source"] = viewModel.fromPage
                it["bid_minimum_price"] = currentSkuPrice()?.minBidPrice ?: 0L
                it["bid_maximum_price"] = currentSkuPrice()?.maxBuyerPrice ?: 0L
                it["product_status"] = getSensorProductStatus()
                it["page_type"] = getPageType()
                it["ab539"] = ab539()
            }
        )
    }

    fun trade_product_bid_exposure_49_2165() {
        // Read once so that block_content_title and product_detail_current_price are always based
        // on the same value within one event.
        val price = viewModel.priceLiveData.value ?: 0L
        SensorTracker.track(
            "trade_product_bid_exposure", "49", "2165",
            ArrayMap<String, Any?>(8).also {
                it["block_content_title"] = if (price > 0L) 1 else 0
                it["product_name"] = viewModel.modelLiveData.value?.skuPriceDto?.skuDto?.spuTitle
                    ?: ""
                it["sku_id"] = currentSku()?.skuId ?: 0L
                it["product_detail_current_price"] = price
                it["spu_id"] = viewModel.spuId
                it["prior_page_source"] = viewModel.fromPage
                it["bid_minimum_price"] = currentSkuPrice()?.minBidPrice ?: 0L
                it["bid_maximum_price"] = currentSkuPrice()?.maxBuyerPrice ?: 0L
                it["button_title"] = ""
                it["product_status"] = getSensorProductStatus()
                it["page_type"] = getPageType()
                it["ab539"] = ab539()
            }
        )
    }

    /**
     * Page-view event for the 49 screen. It shares most fields with the order-place event but has
     * no bid, deposit or zone values.
     */
    fun trade_product_bid_detail_pageview_49() {
        SensorTracker.track(
            "trade_product_bid_detail_pageview", "49", "",
            DialogParamHelper.buildParamMap(8, "sku_id", currentSku()?.skuId ?: 0L, "spu_id", viewModel.spuId).also {
                it["prior_page_source"] = viewModel.fromPage
                it["bid_minimum_price"] = currentSkuPrice()?.minBidPrice ?: 0L
                it["bid_maximum_price"] = currentSkuPrice()?.maxBuyerPrice ?: 0L
                it["content_info_list"] = viewModel.picSearchResultSensor()
                it["product_status"] = getSensorProductStatus()
                it["page_type"] = getPageType()
                it["ab539"] = ab539()
            }
        )
    }

    /**
     * Carries no sku id; it reports only the spu, the current bid and the suggested price.
     */
    fun trade_product_bid_exposure_49_4364() {
        SensorTracker.track("trade_product_bid_exposure", "49", "4364",
            DialogParamHelper.buildParamMap(8, "spu_id", viewModel.spuId, "bid_price", viewModel.priceLiveData.value ?: 0L)
                .also {
                    it["prior_page_source"] = viewModel.fromPage
                    it["page_type"] = getPageType()
                    it["guide_bid_price"] = viewModel.priceBan.value?.suggestPrice ?: 0L
                    it["ab539"] = ab539()
                }
        )
    }

    fun trade_product_bid_exposure_49_4367() {
        SensorTracker.track(
            "trade_product_bid_exposure", "49", "4367",
            DialogParamHelper.buildParamMap(
                8, "sku_id", currentSku()?.skuId ?: 0L, "spu_id", viewModel.spuId
            ).also {
                it["prior_page_source"] = viewModel.fromPage
                it["bid_minimum_price"] = currentSkuPrice()?.minBidPrice ?: 0L
                it["bid_maximum_price"] = currentSkuPrice()?.maxBuyerPrice ?: 0L
                it["ab539"] = ab539()
            }
        )
    }

    /**
     * A null model means the caller chose no specific property.
     */
    fun trade_product_bid_click_49_4364(model: WBSPropertyItemModel?) {
        SensorTracker.track(
            "trade_product_bid_click", "49", "4364",
            DialogParamHelper.buildParamMap(
                8, "sku_id", currentSku()?.skuId ?: 0L, "spu_id", viewModel.spuId
            ).also {
                it["prior_page_source"] = viewModel.fromPage
                // For example, a null model sends "全部", a model whose property or value is null
                // sends an empty string, and otherwise the property value is sent.
                it["button_title"] = if (model == null) "全部" else model.property?.value ?: ""
                it["page_type"] = getPageType()
                it["bid_price"] = viewModel.priceLiveData.value ?: 0L
                it["guide_bid_price"] = viewModel.priceBan.value?.suggestPrice ?: 0L
                it["ab539"] = ab539()
            }
        )
    }

    /**
     * The map comes from ParamMapFactory.create, with page_type added afterwards. The 4369
     * exposure method sends identical parameters.
     */
    fun trade_product_bid_click_49_4369() {
        SensorTracker.track(
            "trade_product_bid_click", "49", "4369",
            ParamMapFactory.create(
                8, viewModel.spuId, "spu_id", "prior_page_source", viewModel.fromPage
            ).also {
                it["page_type"] = getPageType()
            }
        )
    }

    /**
     * Mirror of trade_product_bid_click_49_4369. Keep the two parameter sets in step.
     */
    fun trade_product_bid_exposure_49_4369() {
        SensorTracker.track(
            "trade_product_bid_exposure", "49", "4369",
            ParamMapFactory.create(
                8, viewModel.spuId, "spu_id", "prior_page_source", viewModel.fromPage
            ).also {
                it["page_type"] = getPageType()
            }
        )
    }
}
