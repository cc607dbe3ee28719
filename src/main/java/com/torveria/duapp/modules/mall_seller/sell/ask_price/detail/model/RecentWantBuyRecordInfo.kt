package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.RecordModel
import kotlinx.android.parcel.Parcelize

/**
 * <p>
 * 最近求购记录信息类
 *
 */
@Parcelize
data class RecentWantBuyRecordInfo constructor(
    val wantBuyRangeTipsText:String? = null,
    val latelyBuyRangeTipsText:String? = null,
    val wantBuyRangeList: List<WantBuyRange>? = null,
    val dealBuyRangeList: List<RecordModel>? = null,
    val wantBuyRecordButton: String? = null,
    val wantBuyRecordTitle: String? = null,
) : Parcelable
