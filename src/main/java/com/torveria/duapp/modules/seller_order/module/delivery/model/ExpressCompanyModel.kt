package com.torveria.duapp.modules.seller_order.module.delivery.model

import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointExpressCompanyItemView

/**
 * 快递公司列表实体对象
 */
data class ExpressCompanyModel(

    /** 快递公司编码 **/
    val companyCode: String?,

    /** 快递公司名称  **/
    val companyName: String?,

    /** 快递公司利润比 **/
    val discountRatio: Int?,

    /** 物流产品业务信息  可能为空 **/
    var productList: List<LogisticsProductModel>?,
) {

    /** 是否选中**/
    var isSelected: Boolean? = false

    /** 点击事件回调（不保存，始终为空） **/
    var onItemSelectListener: AppointExpressCompanyItemView.CompanySelectCallback?
        get() = null
        set(value) {}
}
