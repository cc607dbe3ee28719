/*
 * Holds the chosen payment details and the optional list of logistics companies.
 * sortLogisticsCompanies marks the company whose productCode matches the payment's productCode as
 * selected. If the list has more than six entries and the first selected one sits at index 5 or
 * later, it moves that company to the front. toMutableList copies only the list, so the selected
 * flags are set on the same objects that logisticsCompanyList holds.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointPaymentDTO
import com.torveria.duapp.modules.seller_order.module.delivery.model.SellerLogisticsCompany

@IsNotNetModel
data class AppointPaymentSellerModel(
    val paymentModel: AppointPaymentDTO? = null,
    val logisticsCompanyList: List<SellerLogisticsCompany>? = null,
) {

    /**
     * 返回排序后的物流列表；物流数超过6个且选中的下标不小于5时，将选中的物流移到首位
     */
    fun sortLogisticsCompanies(): ArrayList<SellerLogisticsCompany> {
        val tempLogisticsCompanyList = logisticsCompanyList.orEmpty().toMutableList()
        val result = arrayListOf<SellerLogisticsCompany>()
        //选中物流
        tempLogisticsCompanyList.forEach {
            // Every item is reassigned, so a flag left over from an earlier call is cleared unless
            // the item still matches.
            it.selected = it.productCode == paymentModel?.productCode
        }
        //物流数不超过6个时，保持原有顺序
        if (tempLogisticsCompanyList.size <= 6) {
            result.addAll(tempLogisticsCompanyList)
            return result
        }
        //获取已选择的下标
        val selectIndex =
            tempLogisticsCompanyList.indexOfFirst { item -> item.selected }
        //下标小于5或未选中时，不需要调整顺序
        if (selectIndex < 5) {
            result.addAll(tempLogisticsCompanyList)
            return result
        }
        //查询已选择的物流信息
        val selectCompany =
            tempLogisticsCompanyList.firstOrNull { item -> item.selected }
        //选择的物流信息不为空，并移除原有的物流
        selectCompany?.let {
            result.add(it)
            tempLogisticsCompanyList.remove(it)
        }
        result.addAll(tempLogisticsCompanyList)
        return result
    }
}
