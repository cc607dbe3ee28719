package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 出价销售价筛选信息 (the sale-price filter of a spu's bids). No field of it is read on the client yet.
 */
@Parcelize
class BidSalePriceFilterInfo : Parcelable
