package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.PaymentSettingModel
import kotlinx.android.parcel.Parcelize

/**
 * 卖家竞价提交
 */
@Parcelize
data class SellerBiddingSubmitDtoModel(
    var resultType: Int? = null,
    var message: String? = null,
    // 第一步失败错误码
    var firstErrorCode: Int? = null,
    // 卖家竞价编号
    var sellerBiddingNo: String? = null,
    // 竞价保证金总支付金额
    var deposit: Long? = null,

    /**
     * 当前竞价订单交易状态
     */
    var tradeStatus: Int? = null,

    var toastInfo: ToastInfo? = null,
    var personalProtocolResult: PersonalProtocolResult? = null,
    var commonToastDTO: PaymentSettingModel? = null,
    var commonAlertDTO: CommonAlertDto? = null,
    // 态度协议内容
    val agreementToastInfo: AgreementModel? = null,
    // 续费弹窗内容
    val svipDepositToastDTO: SvipDepositToastDTO? = null,
    val successToast: String? = null,
    // 高价标:态度协议内容
    val highPriceSignToastDTO: HighPriceSignProtocolResult? = null,
    val bidResults: List<BatchBidResult>? = null,
    //合并支付信息
    val bidCombinePayDTO: BidCombinePayDto? = null,
) : Parcelable
