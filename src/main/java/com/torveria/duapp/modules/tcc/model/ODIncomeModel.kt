package com.torveria.duapp.modules.tcc.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The income breakdown of a bill (BillDetailModel.incomeCompositionInfo): the sheet's title, the
 * income figure with its label, and the fee rows that ODIncomeDialog lists.
 */
@Parcelize
data class ODIncomeModel(
    val overlayTitle: String? = null,
    val feeDesc: String? = null,
    val feeAmountText: String? = null,
    val feeItemList: List<IncomeItem>? = null,
) : Parcelable
