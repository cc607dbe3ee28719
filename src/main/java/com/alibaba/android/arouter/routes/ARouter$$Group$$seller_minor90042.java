package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.torveria.duapp.modules.mall_seller.MerchantBridgeActivity;
import com.torveria.duapp.modules.mall_seller.SellerBridgeActivityV2;
import com.torveria.duapp.modules.mall_seller.correction.ProductCorrectionActivity;
import com.torveria.duapp.modules.mall_seller.correction.ProductCorrectionResultActivity;
import com.torveria.duapp.modules.mall_seller.merchant.address.MerchantPickUpAddressActivity;
import com.torveria.duapp.modules.mall_seller.merchant.camera.MallMultiPhotoCameraActivity;
import com.torveria.duapp.modules.mall_seller.merchant.center.IndividualMerchantCenterActivityV2;
import com.torveria.duapp.modules.mall_seller.merchant.data_center.activity.DataCenterEmptyActivity;
import com.torveria.duapp.modules.mall_seller.merchant.goods_management.MerGoodsPhotoSearchActivity;
import com.torveria.duapp.modules.mall_seller.merchant.photo.crop.SellerImageCropActivity;
import com.torveria.duapp.modules.mall_seller.merchant.task.detail.MerchantTaskDetailActivity;
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskActivity;
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskResultActivity;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity.ApplySellSearchCategoryActivity;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity.SelectCategoryActivityV2;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity.SellerSuggestProductActivity;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.PreSaleApplyActivity;
import com.torveria.duapp.modules.mall_seller.service.SellerService;

import java.util.HashMap;
import java.util.Map;

/**
 * Seller-module routes of the "seller" group, loaded by ARouter$$Group$$seller. Each extras map
 * gives the type code of an @Autowired field of the page (3 int, 8 String, 10 Parcelable ...).
 */
public class ARouter$$Group$$seller_minor90042 {
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/seller/AddSizePage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/addsizepage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/ApplySellSaleInfoFormPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/applysellsaleinfoformpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/DCDetailLightingPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/dcdetaillightingpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/DCDetailPerformancePage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/dcdetailperformancepage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/DCDetailProductPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/dcdetailproductpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/DCDetailRevenuePage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/dcdetailrevenuepage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/DCDetailTransactionPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/dcdetailtransactionpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/DCUnsettledDetailPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/dcunsettleddetailpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/DeliverAddressPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/deliveraddresspage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/MerchantAddressSettingPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/merchantaddresssettingpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/MerchantInfoErasingDetailPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/merchantinfoerasingdetailpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/MerchantInfoErasingListPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/merchantinfoerasinglistpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/MerchantMultiAddressPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/merchantmultiaddresspage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/MerchantPickUpAddressPage", RouteMeta.build(RouteType.ACTIVITY, MerchantPickUpAddressActivity.class, "/seller/merchantpickupaddresspage", "seller", new HashMap<String, Integer>() {{put("selectedAddressId", 4); put("appointBizType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/seller/MerchantReturnAddressPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/merchantreturnaddresspage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/MerchantSpotReturnAddressPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/merchantspotreturnaddresspage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/MerchantTimeLimitedRewardPage", RouteMeta.build(RouteType.ACTIVITY, SellerBridgeActivityV2.class, "/seller/merchanttimelimitedrewardpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/PostageRechargePage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/postagerechargepage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/PreSaleApplyActivityPage", RouteMeta.build(RouteType.ACTIVITY, PreSaleApplyActivity.class, "/seller/presaleapplyactivitypage", "seller", new HashMap<String, Integer>() {{put("spuId", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/seller/ProductCorrection", RouteMeta.build(RouteType.ACTIVITY, ProductCorrectionActivity.class, "/seller/productcorrection", "seller", new HashMap<String, Integer>() {{put("spuInfo", 10); put("sellPrice", 8); put("selectLevel1Code", 8); put("selectLevel2Code", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/seller/ProductCorrectionResult", RouteMeta.build(RouteType.ACTIVITY, ProductCorrectionResultActivity.class, "/seller/productcorrectionresult", "seller", new HashMap<String, Integer>() {{put("resultNumber", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/seller/ReturnExpressSettingPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/returnexpresssettingpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/SelectCategoryPage", RouteMeta.build(RouteType.ACTIVITY, SelectCategoryActivityV2.class, "/seller/selectcategorypage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/SellSearchCategoryPage", RouteMeta.build(RouteType.ACTIVITY, ApplySellSearchCategoryActivity.class, "/seller/sellsearchcategorypage", "seller", new HashMap<String, Integer>() {{put("searchKey", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/seller/SellerApplyDetailPage", RouteMeta.build(RouteType.ACTIVITY, SellerBridgeActivityV2.class, "/seller/sellerapplydetailpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/SellerApplyListPage", RouteMeta.build(RouteType.ACTIVITY, SellerBridgeActivityV2.class, "/seller/sellerapplylistpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/SellerApplySizeDetailPage", RouteMeta.build(RouteType.ACTIVITY, SellerBridgeActivityV2.class, "/seller/sellerapplysizedetailpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/SellerApplySizeResultPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/sellerapplysizeresultpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/SellerApplyTrue", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/sellerapplytrue", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/SellerImageCropPage", RouteMeta.build(RouteType.ACTIVITY, SellerImageCropActivity.class, "/seller/sellerimagecroppage", "seller", new HashMap<String, Integer>() {{put("extra_crop_hint", 8); put("extra_limit_size_kb", 3); put("extra_image_path", 8); put("extra_aspect_x", 3); put("extra_aspect_y", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/seller/SellerPriceProtectPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/sellerpriceprotectpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/SellerProductRecommendPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/sellerproductrecommendpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/SellerProductRemindListPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/sellerproductremindlistpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/SellerProductSuggestPage", RouteMeta.build(RouteType.ACTIVITY, SellerSuggestProductActivity.class, "/seller/sellerproductsuggestpage", "seller", new HashMap<String, Integer>() {{put("tabId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/seller/SellerSVIPFrozenDetailPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/sellersvipfrozendetailpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/SellerSVIPMarginPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/sellersvipmarginpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/SellerSVIPSignOutPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/sellersvipsignoutpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/SellerSaleRulePage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/sellersalerulepage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/dataCenterEmptyPage", RouteMeta.build(RouteType.ACTIVITY, DataCenterEmptyActivity.class, "/seller/datacenteremptypage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/dataCenterPage", RouteMeta.build(RouteType.ACTIVITY, MerchantBridgeActivity.class, "/seller/datacenterpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/goodsPhotoSearch", RouteMeta.build(RouteType.ACTIVITY, MerGoodsPhotoSearchActivity.class, "/seller/goodsphotosearch", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/individualMerchantPage", RouteMeta.build(RouteType.ACTIVITY, IndividualMerchantCenterActivityV2.class, "/seller/individualmerchantpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/individualMerchantPageV2", RouteMeta.build(RouteType.ACTIVITY, IndividualMerchantCenterActivityV2.class, "/seller/individualmerchantpagev2", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/merchantPhotoTaskPage", RouteMeta.build(RouteType.ACTIVITY, MerchantPhotoTaskActivity.class, "/seller/merchantphototaskpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/merchantPhotoTaskResultPage", RouteMeta.build(RouteType.ACTIVITY, MerchantPhotoTaskResultActivity.class, "/seller/merchantphototaskresultpage", "seller", new HashMap<String, Integer>() {{put("resultDesc", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/seller/merchantTaskDetailPage", RouteMeta.build(RouteType.ACTIVITY, MerchantTaskDetailActivity.class, "/seller/merchanttaskdetailpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/merchantTaskListPage", RouteMeta.build(RouteType.ACTIVITY, SellerBridgeActivityV2.class, "/seller/merchanttasklistpage", "seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/seller/multiPhotoCameraPage", RouteMeta.build(RouteType.ACTIVITY, MallMultiPhotoCameraActivity.class, "/seller/multiphotocamerapage", "seller", new HashMap<String, Integer>() {{put("optianls", 11); put("otherOptional", 11); put("isSupplement", 0); put("minImageCount", 3); put("position", 3); put("hideAdd", 0); put("preCheck", 0); put("rnPreCheck", 0); put("fsNo", 8); put("eventId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/seller/service", RouteMeta.build(RouteType.PROVIDER, SellerService.class, "/seller/service", "seller", null, -1, Integer.MIN_VALUE));
  }
}
