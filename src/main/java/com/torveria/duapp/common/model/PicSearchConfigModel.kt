package com.torveria.duapp.common.model

/**
 * Description:图搜配置信息
 * @property frequents : PhotoSearchGuideFrequentsModel  引导弹窗频率
 * @property newerGuide :PopGuideModel  新手引导弹窗
 * @property sceneGuide :List<PicSearchGuideModel>  场景引导图
 */
data class PicSearchConfigModel constructor(
    val frequents: PhotoSearchGuideFrequentsModel? = null,
    val newerGuide: PopGuideModel? = null,
    val sceneGuide: List<PicSearchGuideModel>? = null
)
