/*
 * Holds one answer image for the detail page, with flags for the last item, a count of images not
 * shown, the source page and optional media.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import com.torveria.duapp.hunter.GeneratePathType
import com.torveria.duapp.hunter.annotations.Mark
import com.torveria.duapp.hunter.annotations.StartPoint

@StartPoint(type = GeneratePathType.MERGED_PATH)
data class QaDetailAnswerImageModel(
    // 预取原始图片链接
    @Mark(alias = "_preloadUrl")
    val imageUrl: String,
    val isLast: Boolean,
    val noShowCount: Int,
    val sourcePage: Int,

    val mediaItem: MediaItem? = null
) {
    /**
     * Null media gives false, so the result is true only when a media item exists and reports a
     * live photo.
     */
    fun isLivePhoto(): Boolean = mediaItem?.hasLivePhoto() == true
}
