/*
 * Reads the bidding search screen's arguments once, in the constructor, from a SavedStateHandle
 * into final fields. Each key is fetched with SearchResourceUtils.getSavedStateParam, using the
 * field's own name and expected class. Object-typed fields keep null when the lookup returns null.
 * Primitive fields fall back to a default: mostly 0 or false, but -1 for bidGuideStrategy. Because
 * every value is copied at construction, later changes to the handle do not show up here.
 */
package app.search;

import androidx.lifecycle.SavedStateHandle;

import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BiddingSearchArgs{
   public final int biddingType;
   @Nullable
   public final String sellerBiddingNo;
   /**
    * A null lookup becomes 0, so a missing skuId cannot be told apart from one stored as 0.
    */
   public final long skuId;
   @Nullable
   public final Long price;
   @Nullable
   public final Long guidePrice;
   public final int from;
   /**
    * False when the lookup yields null, the same default used for backToSellManager and
    * backToBidList.
    */
   public final boolean temporaryDisable;
   @Nullable
   public final Integer saleType;
   @Nullable
   public final Integer tabId;
   @Nullable
   public final String relationBidNo;
   @Nullable
   public final String buyerBiddingNo;
   @Nullable
   public final String stockNo;
   @Nullable
   public final String billNo;
   @Nullable
   public final String activityType;
   @Nullable
   public final String activityId;
   @Nullable
   public final Integer activitySource;
   /**
    * Defaults to -1 rather than 0, so a stored 0 stays distinguishable from an absent value.
    */
   public final long bidGuideStrategy;
   public final boolean backToSellManager;
   @Nullable
   public final String adviceTypes;
   @Nullable
   public final String subAdviceTypes;
   /**
    * Read as a raw ArrayList, so the String element type is not checked when the field is set. A
    * list holding other elements surfaces only when an element is used as a String.
    */
   @Nullable
   public final ArrayList<String> benefitSkuIdList;
   @Nullable
   public final Integer benefitType;
   public final int bidType;
   public final int sourceName;
   public final long spuId;
   public final int source;
   @Nullable
   public final Integer pageSource;
   @Nullable
   public final String supplyId;
   @Nullable
   public final Integer scene;
   public final int bidStatus;
   @Nullable
   public final String subjectType;
   @Nullable
   public final Integer subjectId;
   @Nullable
   public final String remark;
   @Nullable
   public final String pageType;
   @Nullable
   public final String bidId;
   public final int type;
   @Nullable
   public final Long topSkuId;
   @Nullable
   public final Long topSpuId;
   @Nullable
   public final Integer topBiddingType;
   @Nullable
   public final String topOrderNo;
   @Nullable
   public final String topTaskTemplate;
   @Nullable
   public final String bizSource;
   @Nullable
   public final Integer shelfType;
   public final int bizType;
   @Nullable
   public final String bidNo;
   public final boolean backToBidList;

   /**
    * Each field is read with getSavedStateParam(key, class, handle). Reading in declaration order
    * is not required, but each final field must be assigned exactly once.
    */
   public BiddingSearchArgs(@NotNull SavedStateHandle handle) {
      super();

      Integer intParam = (Integer)SearchResourceUtils.getSavedStateParam("biddingType", Integer.class, handle);
      // Holds the false default applied to backToSellManager further down.
      boolean defaultFlag = false;
      int intValue;
      // A handle without biddingType makes intParam null and biddingType 0. A stored 3 gives 3.
      if (intParam == null) {
         intValue = 0;
      } else {
         intValue = intParam.intValue();
      }

      this.biddingType = intValue;
      this.sellerBiddingNo = (String)SearchResourceUtils.getSavedStateParam("sellerBiddingNo", String.class, handle);
      Long longParam = (Long)SearchResourceUtils.getSavedStateParam("skuId", Long.class, handle);
      long longValue;
      if (longParam == null) {
         longValue = 0L;
      } else {
         longValue = longParam.longValue();
      }

      this.skuId = longValue;
      // Unlike skuId, price and guidePrice are stored exactly as returned, so a null result stays
      // null.
      this.price = (Long)SearchResourceUtils.getSavedStateParam("price", Long.class, handle);
      this.guidePrice = (Long)SearchResourceUtils.getSavedStateParam("guidePrice", Long.class, handle);
      // intParam and intValue are reused for from, so each block must assign them again before
      // writing its field.
      intParam = (Integer)SearchResourceUtils.getSavedStateParam("from", Integer.class, handle);
      if (intParam == null) {
         intValue = 0;
      } else {
         intValue = intParam.intValue();
      }

      this.from = intValue;
      // An absent temporaryDisable leaves booleanValue false. A stored true passes through.
      Boolean booleanParam = (Boolean)SearchResourceUtils.getSavedStateParam("temporaryDisable", Boolean.class, handle);
      boolean booleanValue;
      if (booleanParam == null) {
         booleanValue = false;
      } else {
         booleanValue = booleanParam.booleanValue();
      }

      this.temporaryDisable = booleanValue;
      this.saleType = (Integer)SearchResourceUtils.getSavedStateParam("saleType", Integer.class, handle);
      this.tabId = (Integer)SearchResourceUtils.getSavedStateParam("tabId", Integer.class, handle);
      this.relationBidNo = (String)SearchResourceUtils.getSavedStateParam("relationBidNo", String.class, handle);
      this.buyerBiddingNo = (String)SearchResourceUtils.getSavedStateParam("buyerBiddingNo", String.class, handle);
      this.stockNo = (String)SearchResourceUtils.getSavedStateParam("stockNo", String.class, handle);
      this.billNo = (String)SearchResourceUtils.getSavedStateParam("billNo", String.class, handle);
      this.activityType = (String)SearchResourceUtils.getSavedStateParam("activityType", String.class, handle);
      this.activityId = (String)SearchResourceUtils.getSavedStateParam("activityId", String.class, handle);
      this.activitySource = (Integer)SearchResourceUtils.getSavedStateParam("activitySource", Integer.class, handle);
      // longParam is reused here, and a null result gives -1L. For example, a handle with no
      // bidGuideStrategy yields -1, while a stored 2 yields 2.
      longParam = (Long)SearchResourceUtils.getSavedStateParam("bidGuideStrategy", Long.class, handle);
      if (longParam == null) {
         longValue = -1L;
      } else {
         longValue = longParam.longValue();
      }

      this.bidGuideStrategy = longValue;
      booleanParam = (Boolean)SearchResourceUtils.getSavedStateParam("backToSellManager", Boolean.class, handle);
      // booleanValue is reset to the false default before the check, so the temporaryDisable value
      // cannot carry over into backToSellManager.
      booleanValue = defaultFlag;
      if (booleanParam != null) {
         booleanValue = booleanParam.booleanValue();
      }

      this.backToSellManager = booleanValue;
      this.adviceTypes = (String)SearchResourceUtils.getSavedStateParam("adviceTypes", String.class, handle);
      this.subAdviceTypes = (String)SearchResourceUtils.getSavedStateParam("subAdviceTypes", String.class, handle);
      this.benefitSkuIdList = (ArrayList)SearchResourceUtils.getSavedStateParam("benefitSkuIdList", ArrayList.class, handle);
      this.benefitType = (Integer)SearchResourceUtils.getSavedStateParam("benefitType", Integer.class, handle);

      // The bid page's other arguments, read the same way: absent primitives fall back to 0 / false.
      Integer bidTypeParam = (Integer)SearchResourceUtils.getSavedStateParam("bidType", Integer.class, handle);
      // The null test runs before the Integer is unboxed, so a missing bidType yields 0 rather
      // than a NullPointerException.
      this.bidType = bidTypeParam == null ? 0 : bidTypeParam;
      Integer sourceNameParam = (Integer)SearchResourceUtils.getSavedStateParam("sourceName", Integer.class, handle);
      this.sourceName = sourceNameParam == null ? 0 : sourceNameParam;
      Long spuIdParam = (Long)SearchResourceUtils.getSavedStateParam("spuId", Long.class, handle);
      // Same pattern for a long: a null spuId becomes 0L.
      this.spuId = spuIdParam == null ? 0L : spuIdParam;
      Integer sourceParam = (Integer)SearchResourceUtils.getSavedStateParam("source", Integer.class, handle);
      this.source = sourceParam == null ? 0 : sourceParam;
      // pageSource, supplyId and scene are nullable and stored as returned, null included.
      this.pageSource = (Integer)SearchResourceUtils.getSavedStateParam("pageSource", Integer.class, handle);
      this.supplyId = (String)SearchResourceUtils.getSavedStateParam("supplyId", String.class, handle);
      this.scene = (Integer)SearchResourceUtils.getSavedStateParam("scene", Integer.class, handle);
      Integer bidStatusParam = (Integer)SearchResourceUtils.getSavedStateParam("bidStatus", Integer.class, handle);
      this.bidStatus = bidStatusParam == null ? 0 : bidStatusParam;
      this.subjectType = (String)SearchResourceUtils.getSavedStateParam("subjectType", String.class, handle);
      this.subjectId = (Integer)SearchResourceUtils.getSavedStateParam("subjectId", Integer.class, handle);
      this.remark = (String)SearchResourceUtils.getSavedStateParam("remark", String.class, handle);
      this.pageType = (String)SearchResourceUtils.getSavedStateParam("pageType", String.class, handle);
      this.bidId = (String)SearchResourceUtils.getSavedStateParam("bidId", String.class, handle);
      Integer typeParam = (Integer)SearchResourceUtils.getSavedStateParam("type", Integer.class, handle);
      this.type = typeParam == null ? 0 : typeParam;
      this.topSkuId = (Long)SearchResourceUtils.getSavedStateParam("topSkuId", Long.class, handle);
      this.topSpuId = (Long)SearchResourceUtils.getSavedStateParam("topSpuId", Long.class, handle);
      this.topBiddingType = (Integer)SearchResourceUtils.getSavedStateParam("topBiddingType", Integer.class, handle);
      this.topOrderNo = (String)SearchResourceUtils.getSavedStateParam("topOrderNo", String.class, handle);
      this.topTaskTemplate = (String)SearchResourceUtils.getSavedStateParam("topTaskTemplate", String.class, handle);
      this.bizSource = (String)SearchResourceUtils.getSavedStateParam("bizSource", String.class, handle);
      this.shelfType = (Integer)SearchResourceUtils.getSavedStateParam("shelfType", Integer.class, handle);
      Integer bizTypeParam = (Integer)SearchResourceUtils.getSavedStateParam("bizType", Integer.class, handle);
      this.bizType = bizTypeParam == null ? 0 : bizTypeParam;
      this.bidNo = (String)SearchResourceUtils.getSavedStateParam("bidNo", String.class, handle);
      Boolean backToBidListParam = (Boolean)SearchResourceUtils.getSavedStateParam("backToBidList", Boolean.class, handle);
      // A missing backToBidList gives false. The Boolean is unboxed only on the non-null branch.
      this.backToBidList = backToBidListParam == null ? false : backToBidListParam;
   }
}
