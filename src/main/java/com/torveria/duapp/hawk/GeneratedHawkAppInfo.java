/*
 * Holds a fixed table of six AppInfo records, built once when the class initializes, and two
 * linear lookups over it. getAppInfo matches a record by its key string. getAppInfoByPage matches
 * a record whose list contains the page path. Both walk APP_INFOS from index 0 and return the
 * first hit or null. Nothing here changes the array after it is built, so array order alone
 * decides which record wins when two could match.
 */
package com.torveria.duapp.hawk;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Keep
public final class GeneratedHawkAppInfo {
    /**
     * Order matters because both lookups return the first match. The first record has an empty
     * page list, so getAppInfoByPage never returns it. Its third argument, 4034 + 1 + 6 + 2, is a
     * constant expression folded to 4043 at compile time. The first five records list 0, 2, 4, 8
     * and 23 page paths.
     */
    public static final AppInfo[] APP_INFOS = new AppInfo[] {
        new AppInfo(
            "HawkBaseLib",
            585,
            4034 + 1 + 6 + 2,
            Collections.emptyList(),
            "4d1fbca06681832a4574a1e557957187",
            "1.21.0",
            "1.0.0"
        ),
        new AppInfo(
            "81f3ab5df61aaec2414d6b59488f74ad",
            502,
            3340,
            Arrays.asList(
                "pages/product-card/index",
                "pages/live-reservation/index"
            ),
            "c75c67b8321c465126e1b30bae0276a8",
            "5.88.0",
            "1.17.0"
        ),
        new AppInfo(
            "9b69193a8c0e24d7f22c8995883117b2",
            557,
            3882,
            Arrays.asList(
                "pages/order-list/top-floating-bar/index",
                "pages/auction-list/top-floating-bar/index",
                "pages/favorite-list/bottom-floating/index",
                "pages/purchase_common_floating/purchase-floating-view/index"
            ),
            "ad1308fd8e8f6f60b441e873795b4312",
            "5.91.0",
            "1.4.0"
        ),
        new AppInfo(
            "ad0c24d5913936bad40c66ac28f55adb",
            590,
            4057,
            Arrays.asList(
                "pages/productDetailGame/index",
                "pages/identify/myAssets/index",
                "pages/recycleService/index",
                "pages/identify/fortune-identify-box/start/index",
                "pages/identify/fortune-identify-box/records/index",
                "pages/identify/fortune-identify-box/result-bottom-view/index",
                "pages/productDetailGameBrand/index",
                "pages/identify/all-categories/index"
            ),
            "6c2e72450fe5ca05ea14d75053a8caf5",
            "0.0.0",
            "1.15.0"
        ),
        new AppInfo(
            "b7309c51b0a15133320718f26204af60",
            587,
            4048,
            Arrays.asList(
                "pages/wallet-card/index",
                "pages/stage-tip/index",
                "pages/dustage-balance-banner/index",
                "pages/wallet-loan-bounty/index",
                "pages/stage-landing-title/index",
                "pages/stage-landing-amount/index",
                "pages/stage-landing-banner/index",
                "pages/stage-landing-action/index",
                "pages/dustage-home-loan/index",
                "pages/dustage-payResult-loanBanner/index",
                "pages/finance-center-tool/index",
                "pages/loan-increase-alert/index",
                "pages/stage/stage-atleast-howtorepay/index",
                "pages/stage/stage-atleast-confirmLayer/index",
                "pages/stage/stage-atleast-prepayment/index",
                "pages/stage/stage-home-billcard/index",
                "pages/stage/stage-account-close/index",
                "pages/stage/stage-account-pause/index",
                "pages/stage/stage-home-marketingBanner/index",
                "pages/stage/stage-home-diamond/index",
                "pages/stage/stage-bill-repay/index",
                "pages/wallet/wallet-points-sign/index",
                "pages/wallet/wallet-points-lottery-result/index"
            ),
            "8069521971a496edbe3ec697c0bbf398",
            "5.92.0",
            "1.13.0"
        ),
        new AppInfo(
            "bdeb0b85b4df61d5946e6ede54f338bd",
            592,
            4063,
            Arrays.asList(
                "pages/boutique-card/index",
                "pages/search-header-start/index",
                "pages/brand-view/index",
                "pages/brand-all-ip-page/index",
                "pages/boutique-detail/index",
                "pages/invoice-header/index",
                "pages/invoice-header_edit/index",
                "pages/rank-card/index",
                "pages/square-slider/index",
                "pages/crazy-week-card/index",
                "pages/feeds-style575-crazyWeekend/index",
                "pages/community-card/index",
                "pages/group-boutique-card/index",
                "pages/order-hold-skip/index",
                "pages/idol-trend-now/index",
                "pages/idol-hot-topic/index",
                "pages/idol-popular-outfit/index",
                "pages/ip-card/index",
                "pages/ip-header/index",
                "pages/ip-all/index",
                "pages/idol-all/index",
                "pages/idol-about-brand/index",
                "pages/feeds-style574-card/index",
                "pages/feeds-style583-ai/index",
                "pages/feeds-style582-4pic/index",
                "pages/feeds-style575-recharge/index",
                "pages/boutique-product-dialog/index",
                "pages/order-detail-questions/index",
                "pages/order-detail-kefu/index",
                "pages/order-applyInvoice-tips/index",
                "pages/regular-purchase/index",
                "pages/order-detail-wash/index",
                "pages/order-track-statement/index",
                "pages/order-submit-privacy/index",
                "pages/order-submit-merchant-list/index",
                "pages/feeds-style577-communityList/index",
                "pages/feeds-style580-channel/index",
                "pages/od-amount-deduction/index",
                "pages/feeds-582-live/index",
                "pages/feeds-multiple-card1/index",
                "pages/feeds-multiple-card2/index",
                "pages/feeds-multiple-card3/index",
                "pages/feeds-single-card1/index",
                "pages/feeds-single-card2/index",
                "pages/attention-prompt-dialog/index",
                "pages/feeds-fullImage-card1/index",
                "pages/channel-onesix-card1/index",
                "pages/my-follow-card/index",
                "pages/all-channel-page/index",
                "pages/interest-recently-card/index",
                "pages/interest-bottom-card/index",
                "pages/my-follow-recommend/index",
                "pages/limit-sale/index"
            ),
            "03087743e12bc8a503a9c3157294d277",
            "5.92.0",
            "1.8.0"
        ),
    };

    /**
     * Every field is final and assigned once in the constructor, and the class has no methods of
     * its own.
     */
    public static final class AppInfo {
        /**
         * getAppInfo compares this with String.equals, so the match is exact and case-sensitive; a
         * record built with null here would make that lookup throw once it reaches the record.
         */
        public final String appKey;
        /**
         * Takes the constructor's second argument, for example 585 for the first record.
         */
        public final int buildNumber;
        /**
         * Takes the third argument, for example 4043 for the first record once the sum is folded.
         */
        public final int packageSize;
        /**
         * This has no constructor parameter and is 0 in every record.
         */
        public final int reserved;
        /**
         * Stored as passed, not copied, so each record keeps the list from the array initializer.
         * Arrays.asList lists are fixed-size, and Collections.emptyList cannot be changed.
         */
        public final List<String> pages;
        /**
         * This field and the two below are stored as given; this class never reads, parses or
         * compares them.
         */
        public final String checksum;
        public final String appVersion;
        public final String minHostVersion;

        /**
         * Parameter order differs from field order: the fifth to seventh arguments go to checksum,
         * appVersion and minHostVersion, and reserved has no parameter. No argument is checked, so
         * nulls are stored as given.
         */
        public AppInfo(
            String appKey,
            int buildNumber,
            int packageSize,
            List<String> pages,
            String checksum,
            String appVersion,
            String minHostVersion
        ) {
            this.appKey = appKey;
            this.buildNumber = buildNumber;
            this.checksum = checksum;
            this.appVersion = appVersion;
            this.packageSize = packageSize;
            this.reserved = 0;
            this.minHostVersion = minHostVersion;
            this.pages = pages;
        }
    }

    /**
     * Returns the first of the six records whose key equals the argument, or null if none does.
     * For example, "HawkBaseLib" returns the first record, while "hawkbaselib" or null returns
     * null, because equals is case-sensitive and false for null.
     */
    public static AppInfo getAppInfo(String appKey) {
        for (AppInfo appInfo : APP_INFOS) {
            if (appInfo.appKey.equals(appKey)) {
                return appInfo;
            }
        }
        return null;
    }

    /**
     * Returns the first record whose list holds this exact path, or null. The trailing "/index" is
     * required: "pages/limit-sale/index" finds the last record, but "pages/limit-sale" finds
     * nothing. A null page also gives null, since no list holds null.
     */
    public static AppInfo getAppInfoByPage(String page) {
        for (AppInfo appInfo : APP_INFOS) {
            if (appInfo.pages.contains(page)) {
                return appInfo;
            }
        }
        return null;
    }
}
