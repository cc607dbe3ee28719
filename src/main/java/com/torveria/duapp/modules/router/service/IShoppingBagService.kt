/*
 * Declares an ARouter provider interface whose only content is nested Parcelable data types for
 * the shopping bag: page entry parameters, a product reference, a customizable bag model and the
 * group-type enum. It has no methods or state, and @Parcelize generates the parcel code for each
 * data class.
 */
package com.torveria.duapp.modules.router.service

import android.os.Parcelable
import com.alibaba.android.arouter.facade.template.IProvider
import kotlinx.android.parcel.Parcelize

interface IShoppingBagService : IProvider {

    //购物袋页面进入参数
    @Parcelize
    data class ShoppingBagParam(
        val title: String,
        val shoppingBagGroupType: ShoppingBagGroupType,
        val shoppingBagGroupId: String
    ) : Parcelable

    /**
     * Every field is nullable with a default, so callers may omit any of them; the three numeric
     * ids default to 0, not null.
     */
    @Parcelize
    data class ShoppingBagProductParam(
        val skuId: Long? = 0,  //商品skuId
        val spuId: Long? = 0,  //商品spuId
        val bidType: Int? = 0,  //竞价类型
        val saleInvNo: String? = null,  //商品编号
    ) : Parcelable

    /**
     * Refresh defaults to off and load-more to on; a null selectedGoodsList is the default.
     */
    @Parcelize
    data class ShoppingBagCustomModel(
        //自定义标题
        val title: String,
        //自定义购物袋分组
        val shoppingBagGroupType: ShoppingBagGroupType,
        //自定义购物袋分组id
        val shoppingBagGroupId: String,
        //自定义商品总件数
        val shoppingBagCount: Int = 0,
        //自定义已选商品列表
        val selectedGoodsList: List<ShoppingBagGoodModel>? = null,
        //自定义外部标识
        val sourceName: String? = null,
        //是否允许刷新数据
        val permitRefreshData: Boolean = false,
        //是否允许加载更多
        val permitLoadMoreData: Boolean = true
    ) : Parcelable

    /**
     * Holds the same product identity as ShoppingBagProductParam, but its ids are non-nullable.
     */
    @Parcelize
    data class ShoppingBagGoodModel(
        val spuId: Long = 0,  //商品spuId
        val skuId: Long = 0,  //商品skuId
        val biddingType: Int = 0,  //竞价类型
        val saleInventoryNo: String? = null, //商品编号
    ) : Parcelable

    //购物袋分组类型
    enum class ShoppingBagGroupType {
        ALL, // 全部
        LIFE_HALL, // 生活馆
        FULL_REDUCE // 满减
    }
}
