package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 回购费用明细
 */
@Parcelize
data class RetrieveFeeModel(
    var checkFee: Int,

    var depotDesc: String?,

    var depotFee: Int,

    var dispatcherChannel: String?,

    var dispatcherChannelId: Int,

    var expressFee: Int,

    var identifyFee: Long,

    var liquidatedDesc: String?,

    var liquidatedFee: Long,

    var prepaidFee: Long,
) : Parcelable
