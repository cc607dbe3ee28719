package com.torveria.duapp.modules.du_mall_common.model.order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** A report of a new inspection (NewInspectionModel.qualityInspectReportList). No client code reads its fields, so it keeps none. */
@Parcelize
class QualityInspectReportList : Parcelable
