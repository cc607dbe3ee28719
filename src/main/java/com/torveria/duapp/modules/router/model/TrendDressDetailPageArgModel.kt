package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description 穿搭商品详情页传参
 */
@Parcelize
class TrendDressDetailPageArgModel(
    override var dressCommonApiMallModel: DressCommonApiMallModel,
    var title: String = "",
    var position: Int = 0,
    var trendCoterieModelList: String = "",
    var starId: String? = null,
    var contentId: String = "",
    var contentType: Int = 0,
    override var lastId: String = "",
    var isFloating: Boolean = false,
    var isDrawer: Boolean = false,
    override var imagePosition: Int = 0,
    override var imageId: Long = 0,
    override var isMallSingle: Boolean = false
) : DressToTrendDetailArgModel(
    dressCommonApiMallModel,
    CommonParams(
        title = title,
        isFloating = isFloating,
        contentId = contentId,
        contentType = contentType,
        contentPosition = position,
        isDrawer = isDrawer
    ),
    trendCoterieModelList,
    lastId,
    imagePosition,
    imageId
), Parcelable
