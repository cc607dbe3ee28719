/*
 * Carries one page of product search results: main and recommended item lists, search identifiers,
 * 0/1 flags and paging counts. fetchRectList marks each recommended item before returning it, and
 * the flag methods count only a value of exactly 1 as true.
 */
package com.torveria.duapp.modules.du_mall_common.model

import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel

/**
 * 商品搜索结果
 */
data class ProductSearchResultModel constructor(

        /**
         * 商品列表
         */
        val productList: List<BaseProductItemModel>? = null,
        /**
         * 推荐商品列表
         */
        val recList: List<BaseProductItemModel>? = null,

        /*中间通用参数*/
        val requestId: String? = null,
        val searchId: String? = null,
        val lastId: String? = null,
        val allowOriginSearch: Int = 0,
        val showHotProduct: Int = 0,
        val noResultQueryRec: String? = null,

        /*分页请求的参数*/
        val start: Int = 0,
        val hits: Int = 0,
        val total: Int = 0,
        val totalText: String? = null,
) {
        /**
         * 获取推荐商品列表，并将其中的商品标记为推荐
         */
        fun fetchRectList(): List<BaseProductItemModel> {
                // Changes the items in place, so repeated calls just set the flag again.
                recList?.let {
                        it.forEach { model ->
                                model.recommend = true
                        }
                }
                // A null recList yields an empty list, never null.
                return recList ?: emptyList()
        }

        fun isAllowOriginSearch(): Boolean {
                return allowOriginSearch == 1
        }

        fun isShowHotProduct(): Boolean {
                return showHotProduct == 1
        }
}
