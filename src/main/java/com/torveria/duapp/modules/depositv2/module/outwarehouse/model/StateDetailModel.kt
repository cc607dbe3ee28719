package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

//状态信息
@Parcelize
data class StateDetailModel(var state: Int?, var stateInfo: String?, var stateName: String?) :
    Parcelable
