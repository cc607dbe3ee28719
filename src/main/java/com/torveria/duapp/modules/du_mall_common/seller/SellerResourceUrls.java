/*
 * Holds image URLs for seller screens. Each URL is built once, when its class is initialised, by
 * appending a fixed resource path to one of two host prefixes from HostConfig. The outer class
 * resolves the cdn and apk hosts; the nested SellerImageUrls reads them in its static block.
 * Reading them first initialises the outer class, so both hosts are set before any URL is built.
 */
package com.torveria.duapp.modules.du_mall_common.seller;

import app.host.HostConfig;

import org.jetbrains.annotations.NotNull;

public final class SellerResourceUrls {
    /**
     * Both hosts are resolved once, at class initialisation, so the constants keep whatever
     * HostConfig returned at that moment.
     */
    public static final String cdnHost = HostConfig.getHttpsUrl("cdn");
    public static final String apkHost = HostConfig.getHttpsUrl("apk");

    /**
     * All sixteen fields are final and assigned only in the static block below, so they stay fixed
     * for the life of the process.
     */
    public static final class SellerImageUrls {
        @NotNull
        public static final String newTaskTopBg;
        @NotNull
        public static final String taskCenterBg;
        @NotNull
        public static final String listMaskBg;
        @NotNull
        public static final String topDewuIcon;
        @NotNull
        public static final String applyCouponBottomBg;
        @NotNull
        public static final String imcPopupCloseIcon;
        @NotNull
        public static final String mtDetailTopBg;
        @NotNull
        public static final String nodeBannerLarge;
        @NotNull
        public static final String nodeIconSmall;
        @NotNull
        public static final String nodeBannerWideA;
        @NotNull
        public static final String nodeBannerWideB;
        @NotNull
        public static final String nodeAnimatedGif;
        @NotNull
        public static final String nodeBannerMedium;
        @NotNull
        public static final String nodeBannerWideC;
        @NotNull
        public static final String nodeImageC3;
        @NotNull
        public static final String depositBidHintIcon;

        static {
            // The hosts are copied into locals once. The entries built on the apk host share a
            // common config resource path, and the node-common entries are built on the cdn host.
            String cdnUrl = SellerResourceUrls.cdnHost;
            String apkUrl = SellerResourceUrls.apkHost;
            newTaskTopBg = apkUrl + "/duApp/Android_Config/resource/mall/app/du_mall_seller/imc_new_task_top_bg.png";
            taskCenterBg = apkUrl + "/duApp/Android_Config/resource/mall/app/merchant/bg_imc_task_center_02.png";
            listMaskBg = apkUrl + "/duApp/Android_Config/resource/mall/app/merchant/bg_imc_list_mask_02.png";
            topDewuIcon = apkUrl + "/duApp/Android_Config/resource/mall/app/du_mall_seller/icon_bg_top_dewu.png";
            applyCouponBottomBg = apkUrl + "/duApp/Android_Config/resource/mall/app/merchant/ic_merchant_apply_coupon_bottom.png";
            imcPopupCloseIcon = apkUrl + "/duApp/Android_Config/resource/mall/app/du_mall_seller/icon_seller_imc_popup_close.png";
            mtDetailTopBg = apkUrl + "/duApp/Android_Config/resource/mall/app/merchant/bg_mt_detail_top.png";
            nodeBannerLarge = cdnUrl + "/node-common/1753c1f6-b7f6-a8f1-faf7-bd7eb3ac0bc8-981-684.png";
            nodeIconSmall = cdnUrl + "/node-common/e118600b-573f-2266-f4fc-946e7c3fab7d-174-174.png";
            nodeBannerWideA = cdnUrl + "/node-common/dcf50432-8daa-cd36-be44-017b254c8ac8-474-192.png";
            nodeBannerWideB = cdnUrl + "/node-common/8c88d064-3aa9-c21d-5905-a505b51078f7-474-192.png";
            nodeAnimatedGif = cdnUrl + "/node-common/3047f9f4-382d-c2b1-6cb6-8d4ff352d215-128-230.gif";
            nodeBannerMedium = cdnUrl + "/node-common/4f74c3b0-e436-2aac-2340-775400406b37-885-193.png";
            nodeBannerWideC = cdnUrl + "/node-common/d7a80a5d-e10f-7d0d-aad7-623e2c1bf3f0-993-240.png";
            nodeImageC3 = cdnUrl + "/node-common/3c334cce833e5c6f7ecbe0a547c726bf.png";
            // Although declared last, this entry uses the apk host, like the first seven.
            depositBidHintIcon = apkUrl + "/duApp/Android_Config/resource/mall/app/icon_deposit_bid_hint.png";
        }
    }
}
