package com.torveria.duapp.modules.depositv2.module.manage.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel
import kotlinx.android.parcel.Parcelize

/**
 *
 *
@NAME BottomDTO
* @Description  结构体
*/
@Parcelize
data class BottomDTO(
    var buttons: List<OrderButtonModel>? = null,
    var minPrice: Int = 0,
    var priceDesc: String? = null,
    var subTitle: String? = null,
    var tipInfoDto: TipInfoDtoModel?
) : Parcelable
