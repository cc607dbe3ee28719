/*
 * Holds the ask-price detail response as five optional sections, each null by default; @Parcelize
 * generates the Parcelable code so the model can travel in a Bundle or Intent.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AskPriceDetailModelV2(var wantBuyDetailBasicDTO: WantBuyDetailBasicDTO? = null,
                                 var guideInfoDTO: GuideInfoDTO? = null,
                                 var extraDTO: ExtraDTO? = null,
                                 var spuBasicDTO: SpuBasicDTO? = null,
                                 var bottomInfoDTO: BottomInfoDTO? = null) : Parcelable
