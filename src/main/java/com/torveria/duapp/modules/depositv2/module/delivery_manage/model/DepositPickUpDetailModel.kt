/*
 * Bundles everything a deposit pick-up detail needs (appointment, fees, addresses, orders,
 * buttons, copy texts, and collection or consignment details) into one immutable value with no
 * logic of its own. Each consumer reads only the parts it needs and must handle any of them being
 * null.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.du_mall_common.model.CopywritingModelDetail
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel

/**
 * Every property is nullable, yet only exceedQuantityInfo has a default, so construction must
 * supply all the others.
 */
@IsNotNetModel
data class DepositPickUpDetailModel(
    val appointmentOrder: AppointmentOrderBean?,
    val freight: FreightBean?,
    val sellerAddress: SellerAddressBean?,
    val receiverAddress: ReceiveAddressBean?,
    val orderList: List<OrderListBean>?,
    val copywritingDetail: CopywritingModelDetail?,
    val twiceFreight: TwiceFreightBean?,
    val buttonList: List<OrderButtonModel>?,
    /* 保险费描述 */
    val insurancePriceItemTextDTO: InsurancePriceItemTextDTO?,
    /* 运费描述 */
    val freightPriceItemTextDTO: FreightPriceItemTextDTO?,
    /* 费用总计描述 */
    val totalFeeTextDTO: TotalFeeTextDTO?,
    /* 动态文案 */
    val commonTextDTO: CommonTextDTO?,
    /*集货方式*/
    val collectionType: String?,
    /*集货信息*/
    val collectionOrderDetail: CollectionOrderDetailModel?,
    /*委托一件代发相关信息*/
    val consignment: ConsignmentModel?,
    /*是否为增值服务 true 增值服务*/
    val valueAddedService: Boolean?,
    /*获取发货数量不符的原因*/
    val exceedQuantityInfo: ExceedQuantityInfoModel? = null
)
