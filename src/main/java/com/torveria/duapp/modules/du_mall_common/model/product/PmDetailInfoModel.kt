/*
 * Holds one product's detail fields, each with a default, and carries them between Android
 * components as a Parcelable. detailTitle builds a display title. isShoe, isCar and isLease each
 * compare goodsType with the type code of one GoodsType constant.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.constant.GoodsType
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PmDetailInfoModel(
    val spuId: Long = 0,//spu_id
    val goodsType: Int = 0, //spu类型
    val categoryId: Int = 0,                     // 商品类目Id
    val level1CategoryId: Int = 0,               //一级类目ID
    val level2CategoryId: Int = 0,               //二级类目ID
    val brandId: Long = 0,//品牌ID
    val sellStatus: Int = 0,                  //销售状态
    val logoUrl: String? = null,//商品封面url
    val titleTag: String? = null,                      //标题标签
    val title: String? = null,//商品标题
    val subTitle: String? = null,//商品副标题
    val desc: String? = null,//商品文描
    val sourceName: String? = null,                     //商品来源
    val isSelf: Int = 0,                            //是否自营
    val isShow: Int = 0,                            //商品是否显示
    val soldNum: Int = 0,//销量
    val sellDate: String? = null,//上架时间
    val articleNumber: String? = null,//货号
    val authPrice: Long = 0,
    val bizType: Int = 0,
    val categoryName: String? = null,                    // 商品类型描述
) : Parcelable {
    /** 标题，副标题不为空时以空格拼接在后面 */
    fun detailTitle() =
        "$title${if (subTitle.isNullOrBlank()) "" else " $subTitle"}"


    /** 是否为鞋类 */
    fun isShoe() = goodsType == GoodsType.TYPE_SHOE.type

    /** 是否为汽车 */
    fun isCar() = goodsType == GoodsType.TYPE_CAR.type

    /**是否是租赁商品*/
    fun isLease() = goodsType == GoodsType.TYPE_LEASE.type

}
