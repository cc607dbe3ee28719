package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DepositServiceProgressInfo
import com.torveria.duapp.modules.depositv2.module.recaption.model.FeeDescModel
import com.torveria.duapp.modules.du_mall_common.model.MultiPackageInfo
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel
import kotlinx.android.parcel.Parcelize

/**
 * 寄存取回详情模型
 */
@Parcelize
data class DepositRetrieveDetailModel(
    var baseInfo: BaseInfoModel?,
    var stateDetail: StateDetailModel?,
    var outBoundBizType: String?,
    var agreementVO: AgreementVO?,
    var buttonList: List<OrderButtonModel>?,
    var createTime: Long?,
    var cancelTime: Long?,
    var deliverTrace: DeliverTrace?,
    var expressTip: String?,
    var fees: List<RetrieveFee>?,
    var payLogNum: String?,
    var payTime: Long?,
    var products: List<ProductModel>?,
    var receiveAddress: ReceiveAddress?,
    var showReturnAddressBtn: Boolean?,
    var retrieveNo: String?,
    var retrieveId: String?,
    var paymentOrderNo: String?,
    var paymentType: Int,
    var sendParkName: String?,
    var sendTime: Long?,
    var state: Int?,
    var stateInfo: String?,
    var stateName: String?,
    var retrieveCollectDesc: String?,
    var totalRetrieveNum: Int?,
    var totalRetrieveFee: Int?,
    var warehouseZoneCode: String?,
    var warehouseZoneName: String?,
    var remainPaySeconds: Long?,//待支付 状态下:剩余支付时间倒计时
    var timeDesc: String?,
    var customerServiceProcessItem: DepositServiceProgressInfo?,
    var showFeeDetail: Boolean,
    var feeDescUrl: String?,
    var feeDesc: FeeDescModel?,
    var remarks: String?,
    var detailInfoList: List<DetailInfoModel>?,
    var expressInfo: ExpressInfoModel?,
    var feeDetail: FeeDetailModel?,
    var editAddressStatus: EditAddressStatusModel?,
    var jfRetrieveBar: JfRetrieveBar?,
    var multiPackageInfo: MultiPackageInfo?,
    var nationalRetrieveFlag: Boolean,
    val remainCancelSeconds: Long?,//待确认 状态下:剩余取消时间倒计时
    val cancelConfirmResponse: RetrieveConfirmResponse?,//待寄件 状态下:取消请求信息
    val topTipInfo: TopTipInfoModel? = null
) : Parcelable
