package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.ProductModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RetrieveStatusModel(
    var products: List<ProductModel>?,

    /**
     * 取回单号  retrieveNo
     */
    var retrieveNo: String?,

    /**
     * 取回订单ID  retrieveId
     */
    var retrieveId: Long,

    /**
     * 交易订单号  paymentOrderNo
     */
    var paymentOrderNo: String?,

    /**
     * 交易方式  paymentType
     */
    var paymentType: Int,

    /**
     * 状态   status
     */
    var status: Int,

    /**
     * 失败原因说明   errorDesc
     */
    var errorDesc: String?,

    /**
     * 退款方式名       retrieveCollectDesc
     */
    var retrieveCollectDesc: String?,

    /**
     * 总取回件数    totalRetrieveNum
     */
    var totalRetrieveNum: Int,

    /**
     * 总取回金额  totalRetrieveFee
     */
    var totalRetrieveFee: Int
) : Parcelable
