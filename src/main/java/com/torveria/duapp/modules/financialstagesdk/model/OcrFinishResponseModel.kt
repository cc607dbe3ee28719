/*
 * Parcelable holder for the three nullable text fields an OCR finish call returns.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OcrFinishResponseModel(
    val authResult:String?,
    val errorMsg:String?,
    val errorMsgTip:String?
): Parcelable
