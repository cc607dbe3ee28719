package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.noback.model.ServiceInfoV3
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerDefectMfsModel
import kotlinx.android.parcel.Parcelize

/**
 * 服务售后信息模型
 */
@Parcelize
data class ServiceInfoDTOModel(
    var serviceInfoV3: ServiceInfoV3? = null,
    //mfs信息
    val defectToMfsInfo: SellerDefectMfsModel? = null,
    val goodsFlowInfo: SellerDefectMfsModel? = null,
    val goodsFlowFlag : Boolean? = null,
    ) : Parcelable
