/*
 * Static helpers that report seller trade analytics events. Each method fills an ArrayMap with the
 * caller's values plus fixed entries, then passes the event name, two fixed string arguments and
 * the map to SensorTracker.track. The events are trade_common_click, trade_common_pageview,
 * trade_sell_block_click and trade_sell_block_exposure. Methods that take an int mask use its bits
 * to replace selected parameters with an empty string, and several start from a map built by
 * DialogParamHelper, SensorParamsBuilder, BidParamMapBuilder or ViewHelper. No state is kept
 * between calls.
 */
package trade.sensor;

import android.util.ArrayMap;

import com.torveria.duapp.common.helper.ViewHelper;
import com.torveria.duapp.modules.depositv2.module.manage.adapter.helper.DialogParamHelper;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder;

import tracking.SensorParamsBuilder;

import org.jetbrains.annotations.NotNull;

public final class TradeSensorTracker {
   /**
    * DialogParamHelper receives the key/value arguments for block_content_title and spu_id;
    * prior_page_source_title is always empty and page_version is fixed to "1".
    */
   public static void trackCommonClick(Long blockContentTitle, Long spuId, Integer bidType, String buttonTitle) {
      ArrayMap params = DialogParamHelper.buildParamMap(8, "block_content_title", blockContentTitle, "spu_id", spuId);
      params.put("prior_page_source_title", "");
      params.put("button_title", buttonTitle);
      params.put("bid_type", bidType);
      params.put("page_version", "1");
      SensorTracker.track("trade_common_click", "1904", "", params);
   }

   /**
    * SensorParamsBuilder gets spuId before both key names and blockContentTitle last, an order
    * unlike the other builders; keep that order when editing.
    */
   public static void trackCommonPageView(Long spuId, Integer bidType, String blockContentTitle) {
      ArrayMap params = SensorParamsBuilder.createArrayMap(8, spuId, "block_content_title", "spu_id", blockContentTitle);
      params.put("prior_page_source_title", "");
      params.put("bid_type", bidType);
      params.put("page_version", "1");
      SensorTracker.track("trade_common_pageview", "1904", "", params);
   }

   /**
    * Only bit 32 of mask is read: mask 32 sends page_type as "", and any mask without that bit
    * sends pageType; the other parameters are always sent as given.
    */
   public static void trackPageView(Object pageContentId, Integer sourceName, Integer bidType, String pageTitle, String pageType, int mask) {
      String pageTypeValue = (mask & 32) != 0 ? "" : pageType;
      ArrayMap params = new ArrayMap(8);
      params.put("prior_page_source_title", "");
      params.put("page_content_id", pageContentId);
      params.put("source_name", sourceName);
      params.put("bid_type", bidType);
      params.put("page_title", pageTitle);
      params.put("page_type", pageTypeValue);
      params.put("page_version", "1");
      SensorTracker.track("trade_common_pageview", "572", "", params);
   }

   /**
    * Bits 4, 8 and 16 blank bid_type, page_type and page_version; mask 12 sends bid_type and
    * page_type as "" and keeps pageVersion. Bits 1 and 2 are not read.
    */
   public static void trackSkuBlockClick(Object skuId, Object buttonTitle, Integer bidType, Integer pageType, String pageVersion, int mask) {
      Object bidTypeValue = (mask & 4) != 0 ? "" : bidType;
      Object pageTypeValue = (mask & 8) != 0 ? "" : pageType;
      String pageVersionValue = (mask & 16) != 0 ? "" : pageVersion;
      ArrayMap params = new ArrayMap(8);
      params.put("sku_id", skuId);
      params.put("button_title", buttonTitle);
      params.put("bid_type", bidTypeValue);
      params.put("page_type", pageTypeValue);
      params.put("page_version", pageVersionValue);
      SensorTracker.track("trade_sell_block_click", "2389", "1726", params);
   }

   /**
    * Every parameter is sent as given, with page_type always empty and page_version "1".
    */
   public static void trackSellBlockClickWithSource(String blockContentTitle, Object skuId, String buttonTitle, Integer sourceName, Integer bidType, Object blockContentType) {
      ArrayMap params = new ArrayMap(8);
      params.put("block_content_title", blockContentTitle);
      params.put("sku_id", skuId);
      params.put("button_title", buttonTitle);
      params.put("source_name", sourceName);
      params.put("bid_type", bidType);
      params.put("block_content_type", blockContentType);
      params.put("page_type", "");
      params.put("page_version", "1");
      SensorTracker.track("trade_sell_block_click", "572", "3241", params);
   }

   /**
    * Bits 8, 16, 32 and 64 blank source_name, bid_type, page_type and page_version; mask 72 (64 +
    * 8) blanks source_name and page_version. button_title is a fixed literal here, not a
    * parameter.
    */
   public static void trackSellBlockClickMore(String blockTitle, Long skuId, Integer sourceName, Integer bidType, Integer pageType, String pageVersion, int mask) {
      Object sourceNameValue = (mask & 8) != 0 ? "" : sourceName;
      Object bidTypeValue = (mask & 16) != 0 ? "" : bidType;
      Object pageTypeValue = (mask & 32) != 0 ? "" : pageType;
      String pageVersionValue = (mask & 64) != 0 ? "" : pageVersion;
      // BidParamMapBuilder gets skuId first, then the block_content_title key, blockTitle and the
      // sku_id key; every call to it in this class uses this order.
      ArrayMap params = BidParamMapBuilder.createArrayMap(8, skuId, "block_content_title", blockTitle, "sku_id");
      params.put("button_title", "更多");
      params.put("source_name", sourceNameValue);
      params.put("bid_type", bidTypeValue);
      params.put("page_type", pageTypeValue);
      params.put("page_version", pageVersionValue);
      SensorTracker.track("trade_sell_block_click", "572", "3373", params);
   }

   public static void trackSellBlockClickBid(@NotNull String blockTitle, @NotNull Object skuId, @NotNull String buttonTitle, @NotNull Integer sourceName, @NotNull Integer bidType, @NotNull String bidId, @NotNull String suggestedPrice) {
      ArrayMap params = ViewHelper.createArrayMap(8, "block_content_id", "", "block_content_title", blockTitle);
      params.put("sku_id", skuId);
      params.put("button_title", buttonTitle);
      params.put("source_name", sourceName);
      params.put("bid_type", bidType);
      params.put("page_type", "");
      params.put("page_version", "1");
      params.put("bid_id", bidId);
      params.put("suggested_price", suggestedPrice);
      SensorTracker.track("trade_sell_block_click", "572", "6079", params);
   }

   public static void trackSellBlockClickSpuBid(String blockTitle, Long skuId, Object spuId, String buttonTitle, Integer bidType) {
      ArrayMap params = BidParamMapBuilder.createArrayMap(8, skuId, "block_content_title", blockTitle, "sku_id");
      params.put("spu_id", spuId);
      params.put("button_title", buttonTitle);
      params.put("bid_type", bidType);
      params.put("page_type", "");
      params.put("page_version", "1");
      SensorTracker.track("trade_sell_block_click", "572", "6540", params);
   }

   /**
    * Same entries as trackBlockExposureActivity without mkt_act_id, sent as a click with the same
    * two fixed strings.
    */
   public static void trackSellBlockClickActivity(@NotNull String blockContentId, @NotNull String blockTitle, @NotNull Object skuId, @NotNull Object spuId, @NotNull String activityType, @NotNull String activityId, @NotNull String buttonTitle, @NotNull String labelInfoList, @NotNull Integer sourceName, @NotNull Integer bidType, @NotNull String bidId, @NotNull String suggestedPrice) {
      ArrayMap params = ViewHelper.createArrayMap(8, "block_content_id", blockContentId, "block_content_title", blockTitle);
      params.put("sku_id", skuId);
      params.put("spu_id", spuId);
      params.put("activity_type", activityType);
      params.put("activity_id", activityId);
      params.put("button_title", buttonTitle);
      params.put("label_info_list", labelInfoList);
      params.put("source_name", sourceName);
      params.put("bid_type", bidType);
      params.put("page_type", "");
      params.put("page_version", "1");
      params.put("bid_id", bidId);
      params.put("suggested_price", suggestedPrice);
      SensorTracker.track("trade_sell_block_click", "572", "7009", params);
   }

   /**
    * Bits 2, 4 and 8 blank bid_type, page_type and page_version; mask 6 sends bid_type and
    * page_type as "". Bit 1 is not read.
    */
   public static void trackSkuBlockExposure(Object skuId, Integer bidType, Integer pageType, String pageVersion, int mask) {
      Object bidTypeValue = (mask & 2) != 0 ? "" : bidType;
      Object pageTypeValue = (mask & 4) != 0 ? "" : pageType;
      String pageVersionValue = (mask & 8) != 0 ? "" : pageVersion;
      ArrayMap params = new ArrayMap(8);
      params.put("sku_id", skuId);
      params.put("bid_type", bidTypeValue);
      params.put("page_type", pageTypeValue);
      params.put("page_version", pageVersionValue);
      SensorTracker.track("trade_sell_block_exposure", "2389", "", params);
   }

   /**
    * Same mask bits as trackSellBlockClickMore (8, 16, 32, 64), but buttonTitle is a parameter
    * here and the event is an exposure.
    */
   public static void trackBlockExposureMore(String blockTitle, Long skuId, String buttonTitle, Integer sourceName, Integer bidType, Integer pageType, String pageVersion, int mask) {
      Object sourceNameValue = (mask & 8) != 0 ? "" : sourceName;
      Object bidTypeValue = (mask & 16) != 0 ? "" : bidType;
      Object pageTypeValue = (mask & 32) != 0 ? "" : pageType;
      String pageVersionValue = (mask & 64) != 0 ? "" : pageVersion;
      ArrayMap params = BidParamMapBuilder.createArrayMap(8, skuId, "block_content_title", blockTitle, "sku_id");
      params.put("button_title", buttonTitle);
      params.put("source_name", sourceNameValue);
      params.put("bid_type", bidTypeValue);
      params.put("page_type", pageTypeValue);
      params.put("page_version", pageVersionValue);
      SensorTracker.track("trade_sell_block_exposure", "572", "3373", params);
   }

   /**
    * Mirrors trackSellBlockClickBid's entries and fixed strings, sent as trade_sell_block_exposure
    * instead.
    */
   public static void trackBlockExposureBid(@NotNull String blockTitle, @NotNull Long skuId, @NotNull String buttonTitle, @NotNull Integer sourceName, @NotNull Integer bidType, @NotNull String bidId, @NotNull String suggestedPrice) {
      ArrayMap params = ViewHelper.createArrayMap(8, "block_content_id", "", "block_content_title", blockTitle);
      params.put("sku_id", skuId);
      params.put("button_title", buttonTitle);
      params.put("source_name", sourceName);
      params.put("bid_type", bidType);
      params.put("page_type", "");
      params.put("page_version", "1");
      params.put("bid_id", bidId);
      params.put("suggested_price", suggestedPrice);
      SensorTracker.track("trade_sell_block_exposure", "572", "6079", params);
   }

   /**
    * Unlike trackSellBlockClickSpuBid, this sends source_name and block_content_type without
    * button_title, and uses its own second fixed string.
    */
   public static void trackBlockExposureSpu(String blockTitle, Long skuId, Object spuId, Integer sourceName, Integer bidType, String blockContentType) {
      ArrayMap params = BidParamMapBuilder.createArrayMap(8, skuId, "block_content_title", blockTitle, "sku_id");
      params.put("spu_id", spuId);
      params.put("source_name", sourceName);
      params.put("bid_type", bidType);
      params.put("block_content_type", blockContentType);
      params.put("page_type", "");
      params.put("page_version", "1");
      SensorTracker.track("trade_sell_block_exposure", "572", "6538", params);
   }

   /**
    * Same entries as trackSellBlockClickActivity plus mkt_act_id, with suggestedPrice accepted as
    * any Object.
    */
   public static void trackBlockExposureActivity(@NotNull String blockContentId, @NotNull String blockTitle, @NotNull Object skuId, @NotNull Object spuId, @NotNull String activityType, @NotNull String activityId, @NotNull String buttonTitle, @NotNull String labelInfoList, @NotNull Integer sourceName, @NotNull Integer bidType, @NotNull String bidId, @NotNull Object suggestedPrice, @NotNull String mktActId) {
      ArrayMap params = ViewHelper.createArrayMap(8, "block_content_id", blockContentId, "block_content_title", blockTitle);
      params.put("sku_id", skuId);
      params.put("spu_id", spuId);
      params.put("activity_type", activityType);
      params.put("activity_id", activityId);
      params.put("button_title", buttonTitle);
      params.put("label_info_list", labelInfoList);
      params.put("source_name", sourceName);
      params.put("bid_type", bidType);
      params.put("page_type", "");
      params.put("page_version", "1");
      params.put("bid_id", bidId);
      params.put("suggested_price", suggestedPrice);
      params.put("mkt_act_id", mktActId);
      SensorTracker.track("trade_sell_block_exposure", "572", "7009", params);
   }

   /**
    * Smallest payload in the class: sku_id and spu_id through DialogParamHelper, plus source_name
    * and an empty page_type; there is no page_version entry.
    */
   public static void trackBlockExposureNoPrice(@NotNull Long skuId, @NotNull Long spuId, @NotNull Integer sourceName) {
      ArrayMap params = DialogParamHelper.buildParamMap(8, "sku_id", skuId, "spu_id", spuId);
      params.put("source_name", sourceName);
      params.put("page_type", "");
      SensorTracker.track("trade_sell_block_exposure", "572", "9211", params);
   }

   /** The exposure of a fee row's tip: its text, the sku and the "more" marker of a long tip. */
   public static void trackTipsExposure(String content, long skuId, String buttonTitle, int pageType) {
      // skuId and pageType are boxed to Long and Integer when put into the map; the second track
      // argument is fixed and the third is empty.
      ArrayMap params = new ArrayMap(8);
      params.put("block_content_title", content);
      params.put("sku_id", skuId);
      params.put("button_title", buttonTitle);
      params.put("page_type", pageType);
      params.put("page_version", "1");
      SensorTracker.track("trade_sell_block_exposure", "572", "", params);
   }
}
