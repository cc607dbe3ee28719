package com.torveria.duapp.modules.du_mall_common.model

/**
 * 拍照搜索ab结果和数据类
 */
data class PhotoAbResult(
    val abResult: PhotoSearchABModel? = null,
    val searchGuideInfo: SearchGuideInfo? = null
)
