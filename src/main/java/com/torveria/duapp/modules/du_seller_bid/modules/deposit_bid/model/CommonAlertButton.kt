package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 出价弹窗公共参数Model
 */
@Parcelize
data class CommonAlertButton(
    val buttonType: Int?, //1-icon，2-图片
    val buttonDesc: String?, //按钮文案
    val buttonUrl: String?, //调至链接
    val quantity: Int?, //现货库存
    val value: String?, //出价or购风险金额
    val skuStocks: List<SkuStocksModel>?
) : Parcelable
