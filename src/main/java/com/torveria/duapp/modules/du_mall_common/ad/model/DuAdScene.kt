/*
 * Describes one ad placement as a Parcelable value: a pid, page and block codes held as strings,
 * and a readable title for each code. @Parcelize generates the Parcel read and write code, so a
 * scene can be put into a Bundle or Intent. The companion object holds one ready-made instance per
 * placement. The class does not override equals, so == compares identity, and a scene rebuilt from
 * a Parcel is not equal to the constant it was written from.
 */
package com.torveria.duapp.modules.du_mall_common.ad.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @description: 广告场景标识模版
 */
@Parcelize
class DuAdScene(
    val pid: String,
    val currentPage: String,
    val blockType: String,
    val blockTypeTitle: String,
    val currentPageTitle: String
) : Parcelable {
    /**
     * Each constant is a plain val created once when the companion initializes, so every use
     * shares that one instance. Page and block codes repeat across scenes: page "300000" serves
     * two scenes, blockType "35" appears under two different pages, and page "400000" carries
     * blocks "12" and "14". Only pid is unique in this list.
     */
    companion object {
        //======================首页推荐
        val SCENE_SHOPPING_RECOMMEND = DuAdScene(pid = "trans_home_recommend", currentPage = "300000", blockType = "9", currentPageTitle = "推荐", blockTypeTitle = "首页推荐瀑布流")

        //======================商品无尽流
        val SCENE_SHOPPING_TAB = DuAdScene(pid = "trans_home_guide", currentPage = "300000", blockType = "35", currentPageTitle = "商品无尽流", blockTypeTitle = "分类tab")

        //======================搜索瀑布流
        val SCENE_SEARCH = DuAdScene(pid = "trans_product", currentPage = "36", blockType = "72", currentPageTitle = "商品搜索结果页", blockTypeTitle = "搜索瀑布流")

        //======================三级类目落地页
        val SCENE_THIRD_CATEGORY_LANDING = DuAdScene(pid = "trans_third_category_landing", currentPage = "2245", blockType = "35", currentPageTitle = "三级类目落地页", blockTypeTitle = "商品双列流")

        //======================商品浮层
        val SCENE_PRODUCT_RELATION_FLOAT = DuAdScene(pid = "product_relation_floating", currentPage = "48", blockType = "", currentPageTitle = "商品详情页", blockTypeTitle = "相关推荐浮层")

        //======================交易订单列表页
        val SCENE_QC_ORDER_ALL = DuAdScene(pid = "qc_order_all", currentPage = "69", blockType = "57", currentPageTitle = "订单列表页", blockTypeTitle = "全部")
        /**
         * These order-list tabs share page "69" and block "57" with SCENE_QC_ORDER_ALL, and only
         * pid and blockTypeTitle tell them apart.
         */
        val SCENE_QC_ORDER_WAIT_EVALUATE = DuAdScene(pid = "qc_order_wait_evaluate", currentPage = "69", blockType = "57", currentPageTitle = "订单列表页", blockTypeTitle = "待评价")
        val SCENE_QC_ORDER_WAIT_DELIVERY = DuAdScene(pid = "qc_order_wait_delivery", currentPage = "69", blockType = "57", currentPageTitle = "订单列表页", blockTypeTitle = "待发货")
        val SCENE_QC_ORDER_WAIT_RECEIVE = DuAdScene(pid = "qc_order_wait_receive", currentPage = "69", blockType = "57", currentPageTitle = "订单列表页", blockTypeTitle = "待收货")

        //======================交易订单详情页
        val SCENE_QC_ORDER_DETAIL = DuAdScene(pid = "qc_order_detail", currentPage = "1387", blockType = "57", currentPageTitle = "订单详情页", blockTypeTitle = "为你推荐")

        //======================支付成功页
        val SCENE_QC_PAY_SUCCESS = DuAdScene(pid = "qc_pay_success", currentPage = "400003", blockType = "25", currentPageTitle = "支付完成页", blockTypeTitle = "热搭商品推荐")

        //======================商品详情页
        val SCENE_QC_PRODUCT_DETAIL = DuAdScene(pid = "qc_product_detail", currentPage = "400000", blockType = "12", currentPageTitle = "商品详情页", blockTypeTitle = "猜你喜欢")

        //======================商品详情页
        val SCENE_PRODUCT_RELATION = DuAdScene(pid = "product_relation", currentPage = "400000", blockType = "14", currentPageTitle = "商品详情页", blockTypeTitle = "相关推荐")
        //======================想要页
        val SCENE_QC_FAVORITE = DuAdScene(pid = "qc_favorite", currentPage = "46", blockType = "57", currentPageTitle = "想要页", blockTypeTitle = "可能喜欢")
    }
}
