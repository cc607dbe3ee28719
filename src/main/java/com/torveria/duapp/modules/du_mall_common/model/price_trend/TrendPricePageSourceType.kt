/*
 * Names the page a price trend view is opened from, with helpers that test for the
 * recent-purchase, favourites and product-detail sources.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

enum class TrendPricePageSourceType {
    /**
     * 最近购买
     */
    TYPE_RECENT_BUY,

    /**
     * 收藏
     */
    TYPE_FAV_PRICE_TREND,

    /**
     * 商详
     */
    TYPE_PRODUCT_DETAIL,

    /**
     * 商详分享弹窗-大图
     */
    TYPE_PRODUCT_DETAIL_SHARE,

    /**
     * 商详分享弹窗-小图
     */
    TYPE_PRODUCT_DETAIL_SHARE_SMALL;

    /**
     * The two share variants have no helper here, so all three checks return false for them.
     */
    fun isInRecentBuy() = this == TYPE_RECENT_BUY

    fun isInFav() = this == TYPE_FAV_PRICE_TREND

    fun isProductDetail() = this == TYPE_PRODUCT_DETAIL
}
