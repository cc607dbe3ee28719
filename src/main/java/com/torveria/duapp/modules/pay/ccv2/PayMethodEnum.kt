package com.torveria.duapp.modules.pay.ccv2

/**
 * The pay methods that the cashier knows. methodCode is the code that the cashier server sends in
 * PayMethod.methodCode; staticsPayType is the payment_method value of the sensor events; payTool and
 * payToolType go with a pay send request. ERROR stands for a code that matches no method.
 */
enum class PayMethodEnum(
    val methodCode: String,
    val staticsPayType: Int,
    val payTool: Int,
    val payToolType: Int,
) {
    PAY_METHOD_ENUM_ERROR("error", 0, 0, 0),
    PAY_METHOD_ENUM_WXPAY("weixinPay", 1, 0, 0),
    PAY_METHOD_ENUM_ALIPAY("alipay", 2, 1, 0),
    PAY_METHOD_ENUM_BANK_CARD("bankCardPay", 3, 2, 0),
    PAY_METHOD_ENUM_JWPAY("jwPay", 4, 3, 0),
    PAY_METHOD_ENUM_ALIPAY_HB("hbPay", 5, 1, 1),
    PAY_METHOD_ENUM_ALIPAY_HBFQ("hbfqPay", 6, 1, 2),
    PAY_METHOD_ENUM_ALIPAY_SIGNPAY("alipaySignPay", 7, 1, 3),
    PAY_METHOD_ENUM_BANK_CARD_SIGNPAY("bankCardSignPay", 8, 2, 1),
    PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY("creditCardInstalmentPay", 9, 2, 2),
    PAY_METHOD_ENUM_WXPAY_FRIEND("weixinFriendPay", 10, 0, 1),
    PAY_METHOD_ENUM_ALIPAY_FRIEND("alipayFriendPay", 11, 1, 4),
    PAY_METHOD_ENUM_WX_SCORE_PAY("weixinScorePay", 12, 0, 2),
    PAY_METHOD_ENUM_WX_MINI_PAY("weixinMiniPay", 13, 0, 3),
    PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT("weixinMiniDirectPay", 14, 0, 4),
    PAY_METHOD_ENUM_WX_INSTALLMENT("weixinInstallmentPay", 15, 0, 5),
    PAY_METHOD_ENUM_ALIPAY_PAY_AFTER_USE("alipayPayAfterUse", 16, 1, 5),
    PAY_METHOD_ENUM_ALIPAY_INTERNATION("alipayInternationPay", 17, 1, 6),
    PAY_METHOD_ENUM_ALIPAY_INTERNATION_HBFQ("hbfqInternationPay", 18, 1, 7),
    PAY_METHOD_ENUM_UNION_PAY("unionPay", 19, 4, 0),
    PAY_METHOD_ENUM_DOU_YIN_PAY("douYinPay", 20, 5, 0),
    ZHIMA_LEASE_DEPOSIT("zhimaLeaseDeposit", 21, 1, 8),
;

    /** The title of the quick pay item that the cashier shows for a default method before its data arrives. */
    val payMethodTitle: String
        get() = when (this) {
            PAY_METHOD_ENUM_ALIPAY, PAY_METHOD_ENUM_ALIPAY_SIGNPAY, PAY_METHOD_ENUM_ALIPAY_INTERNATION -> "支付宝"
            PAY_METHOD_ENUM_WXPAY, PAY_METHOD_ENUM_WX_MINI_PAY, PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT -> "微信支付"
            else -> ""
        }

    /** The icon of that quick pay item. */
    val payMethodIconUrl: String
        get() = when (this) {
            PAY_METHOD_ENUM_ALIPAY, PAY_METHOD_ENUM_ALIPAY_SIGNPAY, PAY_METHOD_ENUM_ALIPAY_INTERNATION -> PayImageUrls.CC_ALIPAY_ICON
            PAY_METHOD_ENUM_WXPAY, PAY_METHOD_ENUM_WX_MINI_PAY, PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT -> PayImageUrls.WEIXIN_PAY_ICON
            else -> ""
        }
}
