package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** An option of a quality-flaw inquiry (OpQualityFlawInquiriesModel.radios). No client code reads its fields, so it keeps none. */
@Parcelize
class QualityRadioModel : Parcelable
