package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** 补偿信息 of a bid's status (StatusInfoModel.compensationInfo); no screen reads its members yet. */
@Parcelize
class BidDetailCompensationInfo : Parcelable
