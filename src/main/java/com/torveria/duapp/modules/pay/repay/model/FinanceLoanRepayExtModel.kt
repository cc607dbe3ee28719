package com.torveria.duapp.modules.pay.repay.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * Extra parameters that the H5 page hands the repay cashier; payAmount is the amount shown on it.
 */
@Parcelize
data class FinanceLoanRepayExtModel(
    val payAmount: BigDecimal? = null
) : Parcelable
