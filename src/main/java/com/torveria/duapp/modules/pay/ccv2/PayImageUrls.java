/*
 * Builds the full image URLs for the payment screens, once, when the class is first initialised.
 * Each constant joins the HTTPS base that HostConfig returns for the "apk" key to a fixed resource
 * path. Nothing is computed later, so every URL reflects the host configuration as it stood at
 * that moment.
 */
package com.torveria.duapp.modules.pay.ccv2;

import app.host.HostConfig;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

/**
 * The fields are not compile-time constants. Java therefore runs the static block below on the
 * first read of any of them, and that block sets every URL at once.
 */
public final class PayImageUrls {
    @NotNull
    public static final String CUSTOMER_SERVICE_ICON;
    @NotNull
    public static final String BANK_CARD_DIALOG_ADD_ICON;
    @NotNull
    public static final String REPAYMENT_DETAIL_DOT;
    @NotNull
    public static final String SECURITY_CODE_IMAGE;
    @NotNull
    public static final String VALIDITY_PERIOD_IMAGE;
    @NotNull
    public static final String PAY_ADD_ICON;
    @NotNull
    public static final String QP_MOVE_ICON;
    @NotNull
    public static final String PAY_LOADING_SHIELD_ICON;
    @NotNull
    public static final String WX_SCORE_PAY_LOADING;
    @NotNull
    public static final String ALI_SCORE_PAY_LOADING;
    @NotNull
    public static final String ALIPAY_HUABEI_ICON;
    @NotNull
    public static final String ALIPAY_FRIEND_PAY_ICON;
    @NotNull
    public static final String BANK_CARD_ICON;
    @JvmField
    @NotNull
    public static final String CC_ALIPAY_ICON;
    @NotNull
    public static final String CC_ALIPAY_HUABEI_FENQI_ICON;
    @NotNull
    public static final String CC_CREDIT_CARD_INSTALMENT_ICON;
    @NotNull
    public static final String CC_JWFQ_ICON;
    @NotNull
    public static final String UNION_PAY_ICON;
    @NotNull
    public static final String WE_CHAT_FRIEND_PAY_ICON;
    @JvmField
    @NotNull
    public static final String WEIXIN_PAY_ICON;
    @NotNull
    public static final String ZHI_MA_AUTH_ICON;

    static {
        // Every path below reads this base. Each path starts with a slash and no separator is
        // added, so a base ending in a slash would give URLs with a doubled slash.
        String httpsUrl = HostConfig.getHttpsUrl("apk");
        // Assets sit in one of two directories, mall/app/pay or mall/image_online/plugin. Moving
        // an asset means changing its directory segment as well as its file name.
        CUSTOMER_SERVICE_ICON = httpsUrl + "/duApp/Android_Config/resource/mall/app/pay/ic_pay_customer_service.webp";
        // This is a PNG while most others are WebP, so any image loader used with these URLs must
        // handle both formats.
        BANK_CARD_DIALOG_ADD_ICON = httpsUrl + "/duApp/Android_Config/resource/mall/image_online/plugin/icon_bank_card_dialog_add_ob.png";
        REPAYMENT_DETAIL_DOT = httpsUrl + "/duApp/Android_Config/resource/mall/app/pay/ic_dialog_repayment_detail_dot.webp";
        SECURITY_CODE_IMAGE = httpsUrl + "/duApp/Android_Config/resource/mall/app/pay/img_security_code.webp";
        VALIDITY_PERIOD_IMAGE = httpsUrl + "/duApp/Android_Config/resource/mall/app/pay/img_validity_period.webp";
        PAY_ADD_ICON = httpsUrl + "/duApp/Android_Config/resource/mall/image_online/plugin/ic_pay_add.webp";
        QP_MOVE_ICON = httpsUrl + "/duApp/Android_Config/resource/mall/image_online/plugin/ic_qp_move.webp";
        PAY_LOADING_SHIELD_ICON = httpsUrl + "/duApp/Android_Config/resource/mall/image_online/plugin/ic_pay_loading_shield.webp";
        // The two score-pay loading images, this one and the next, are also PNG.
        WX_SCORE_PAY_LOADING = httpsUrl + "/duApp/Android_Config/resource/mall/image_online/plugin/ic_wx_score_pay_loading.png";
        ALI_SCORE_PAY_LOADING = httpsUrl + "/duApp/Android_Config/resource/mall/image_online/plugin/ic_ali_score_pay_loading.png";
        ALIPAY_HUABEI_ICON = httpsUrl + "/duApp/Android_Config/resource/mall/image_online/plugin/ic_alipay_huabei.webp";
        ALIPAY_FRIEND_PAY_ICON = httpsUrl + "/duApp/Android_Config/resource/mall/image_online/plugin/ic_aly_friend_pay.webp";
        BANK_CARD_ICON = httpsUrl + "/duApp/Android_Config/resource/mall/image_online/plugin/ic_bank_card.webp";
        CC_ALIPAY_ICON = httpsUrl + "/duApp/Android_Config/resource/mall/image_online/plugin/ic_cc_alipay.webp";
        CC_ALIPAY_HUABEI_FENQI_ICON = httpsUrl + "/duApp/Android_Config/resource/mall/image_online/plugin/ic_cc_alipay_huabei_fenqi.webp";
        CC_CREDIT_CARD_INSTALMENT_ICON = httpsUrl + "/duApp/Android_Config/resource/mall/image_online/plugin/ic_cc_credit_card_instalment.webp";
        CC_JWFQ_ICON = httpsUrl + "/duApp/Android_Config/resource/mall/image_online/plugin/ic_cc_jwfq.webp";
        UNION_PAY_ICON = httpsUrl + "/duApp/Android_Config/resource/mall/image_online/plugin/ic_union_pay.webp";
        WE_CHAT_FRIEND_PAY_ICON = httpsUrl + "/duApp/Android_Config/resource/mall/image_online/plugin/ic_we_chat_friend_pay.webp";
        WEIXIN_PAY_ICON = httpsUrl + "/duApp/Android_Config/resource/mall/image_online/plugin/ic_weixin_pay.webp";
        ZHI_MA_AUTH_ICON = httpsUrl + "/duApp/Android_Config/resource/mall/image_online/plugin/ic_zhi_ma_auth.webp";
    }
}
