package com.torveria.duapp.modules.du_mall_common.model.product

 /**
 * @Description 真实价格第二行“千人团”促销标签，该类不能为非空
 */
 data class BuyPriceLabelSecondActionModel (
    /**
     * 标签类型：STATION(千人团标签)，SUPPLEMENT_OF_STOCK(补货中)，TAG_SHORT_OF_INVENTORY(库存紧张)，自定义
     */
    val code: String? = null,
    /**
     * 折扣比例，充当标签url的key点位上报操作
     */
    val proportion: Int = 0
){

}
