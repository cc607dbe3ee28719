package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description 穿搭列表页传参
 */
@Parcelize
data class TrendDressListPageArgModel(
    var dressCommonApiMallModel: DressCommonApiMallModel,
    var product: String,
    var title: String,
    var isShow: Int,
    var bizType: Int,
    var sourcePage: Int,
    var isActivityFloating: Boolean,
    var categoryTitle: String,
    var selectedSubTagId: String? = "",
    var fromPosition: Int = 0,
    var searchId: String? = "",
    var searchKeyWords: ArrayList<String>? = null,
    var isMultiSpu: Boolean = false,
    var isActivityDrawer: Boolean = false,
    val abTestMap: Map<String, String>? = null
) : Parcelable
