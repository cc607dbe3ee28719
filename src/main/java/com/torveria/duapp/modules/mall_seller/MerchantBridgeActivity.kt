/*
 * Binds a long list of merchant, seller, account, order and product route paths to one activity
 * class that adds nothing to MallRNBridgeActivity, so every listed page opens with the same
 * inherited behavior.
 */
package com.torveria.duapp.modules.mall_seller

import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.du_mall_common.router.MallRNBridgeActivity

/**
 * Each string in extPath is a separate route, and some pages are registered under two prefixes,
 * such as DeliverAddressPage and MerchantReturnAddressPage under both /seller and /account, so
 * either form reaches this class. The trailing comma after the last entry lets a new path be added
 * as one more line.
 */
@Route(
    extPath = ["/merchant/rate/list",
        "/seller/DeliverAddressPage",
        "/account/DeliverAddressPage",
        "/seller/MerchantReturnAddressPage",
        "/account/MerchantReturnAddressPage",
        "/seller/MerchantSpotReturnAddressPage",
        "/seller/MerchantMultiAddressPage",
        "/order/SellerMarginPage",
        "/seller/SellerSVIPMarginPage",
        "/seller/SellerSVIPSignOutPage",
        "/seller/dataCenterPage",
        "/seller/DCDetailRevenuePage",
        "/seller/DCUnsettledDetailPage",
        "/seller/DCDetailTransactionPage",
        "/seller/DCDetailPerformancePage",
        "/seller/DCDetailProductPage",
        "/seller/DCDetailLightingPage",
        "/seller/SellerApplyTrue",
        "/seller/AddSizePage",
        "/seller/SellerApplySizeResultPage",
        "/seller/SellerPriceProtectPage",
        "/seller/SellerProductRecommendPage",
        "/seller/SellerProductRemindListPage",
        "/seller/SellerSaleRulePage",
        "/seller/ApplySellSaleInfoFormPage",
        "/merchant/PostageAccountFrozenDetailPage",
        "/seller/SellerSVIPFrozenDetailPage",
        "/merchant/PostageAccountChargePage",
        "/seller/PostageRechargePage",
        "/merchant/PostageAccountPage",
        "/seller/MerchantAddressSettingPage",
        "/seller/ReturnExpressSettingPage",
        "/merchant/vipExitResult",
        "/product/merchantRecharge",
        "/product/MerchantFunctionDescPage",
        "/product/MerchantInfoPage",
        "/seller/MerchantInfoErasingListPage",
        "/seller/MerchantInfoErasingDetailPage",
        "/product/merchant_after_sale_page",
    ]
)
/**
 * With an empty body, all handling for these routes is inherited from MallRNBridgeActivity, so a
 * change there affects every path listed above.
 */
class MerchantBridgeActivity : MallRNBridgeActivity() {
}
