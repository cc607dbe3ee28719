/*
 * Bundles five nullable strings and two required Ints; @Parcelize generates the Parcelable code,
 * so instances can travel in Bundles or Intents.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

@IsNotNetModel
@Parcelize
data class BrandTalentWidgetModel(
  val talentPhoto: String?,
  val talentName: String?,
  val brandLogo: String?,
  val brandName: String?,
  val simpleTitle: String?,
  val talentBottom: Int,
  val talentImgBottom: Int
) : Parcelable
