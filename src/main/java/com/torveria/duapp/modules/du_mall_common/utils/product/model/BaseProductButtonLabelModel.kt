/*
 * Parcelable product-button label: type code defaulting to 1, with optional text, icon, tips,
 * redirect and font style, all null by default.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class BaseProductButtonLabelModel(
  val labelType: Int = 1,
  val labelContent: String? = null,
  val iconUrl: String? = null,
  val tipsContent: String? = null,
  val redirect: String? = null,
  val fontStyle: BaseProductLabelFontStyleModel? = null) : Parcelable
