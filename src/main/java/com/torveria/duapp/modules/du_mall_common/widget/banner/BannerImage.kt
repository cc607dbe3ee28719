/*
 * Describes one banner image: URL, type, container and ratio types, and optional explicit size and
 * top margin, plus ImageSizes, which derives item sizes from the screen width and grid size.
 */
package com.torveria.duapp.modules.du_mall_common.widget.banner

import com.blankj.utilcode.util.ActivityUtils
import com.torveria.duapp.modules.du_mall_common.utils.scaleWidthDefault
import com.torveria.duapp.modules.du_mall_common.utils.DeviceUtils2

data class BannerImage(
    val imgUrl: String? = "",
    val imageType: Int = 0,
    val imageTag: String? = "",
    val enlargeRatio: Float = 1.0f,
    val containerRatioType: Int = 0,
    val imageId: Long = 0,
    val imageRatioType: Int = IMAGE_RATIO_TYPE_SQUARE,
    val imageW: Int = 0,
    val imageH: Int = 0,
    val imageTopMarin: Int = 0,
) {

    companion object {
        const val IMAGE_TYPE_MEDIUM = 3

        const val CONTAINER_RATIO_TYPE_SQUARE = 2

        // 1:1
        const val IMAGE_RATIO_TYPE_SQUARE = 1
        // 4:3
        const val IMAGE_RATIO_TYPE_RECTANGLE = 2

    }

    /**
     * get all image size
     */
    object ImageSizes {

        /**
         * banner比例图高度，为宽度的4/3
         */
        fun getRatioHeight(use375: Boolean): Int {
            // Four thirds of the item width, truncated: 300 gives 400, 301 gives 401.
            return (4 * getItemWidth() * 1.0f / 3).toInt()
        }

        /**
         * banner比例图宽度，gridSize2,所以一半减去间距即可，也就是正方形的边长
         */
        fun getItemWidth(): Int {
            // Screen width over the grid size (at least 2) minus a scaled gap: on 1080 px with 2
            // columns and a 20 px gap this is 540 - 20 = 520.
            val gridColumn = scaleWidthDefault(10, 3, false)
            return (DeviceUtils2.getScreenWidthPx(null)  * 1.0f / DeviceUtils2.getGridSizeByWidth(
                ActivityUtils.getTopActivity()).coerceAtLeast(2) - gridColumn).toInt()
        }

    }

    /**
     * True only for a 4:3 image (type 2) in a square container (type 2).
     */
    fun isLargeContainer(): Boolean = imageRatioType == IMAGE_RATIO_TYPE_RECTANGLE && containerRatioType == CONTAINER_RATIO_TYPE_SQUARE

}
