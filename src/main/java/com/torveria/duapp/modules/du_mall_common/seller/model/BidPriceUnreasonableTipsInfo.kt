package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 修改价格不合理提示 (tips shown when a changed bid price is unreasonable). No field of it is read on the client yet.
 */
@Parcelize
class BidPriceUnreasonableTipsInfo : Parcelable
