/*
 * Samples pixels of a bitmap at a fixed stride, counts each exact ARGB value, and reports the most
 * frequent one. The result holds that color as a #AARRGGBB string, its share of the samples, and
 * whether that share passes a threshold.
 */
package app.monitor

import android.graphics.Bitmap
import android.util.SparseIntArray
import kotlin.math.min

object ColorExtractor {

    data class BlankResult(
        val result: Boolean,
        val color: String,
        val maxPercent: Float
    )

    /**
     * 提取 Bitmap 中的主色调
     * @param bitmap 输入图像
     * @param sampleRatio 采样比例（如 0.05f 表示图像 5%）
     * @param maxSamples 最大像素采样数
     * @param blackRatioThreshold 主色像素占比阈值（超过此值且未占满全部采样时 result 为 true）
     */
    fun extractDominantColor(
        bitmap: Bitmap,
        sampleRatio: Float,
        maxSamples: Int,
        blackRatioThreshold: Float
    ): BlankResult {
        val totalPixels = bitmap.width * bitmap.height
        val sampleCount = min(maxSamples, (totalPixels * sampleRatio).toInt())
        if (sampleRatio == 0f || sampleCount == 0) {
            return BlankResult(false, "", 0f)
        }

        /**
         * The stride spreads samples over the whole image in row-major order. For example, a
         * 100x100 bitmap with ratio 0.05 and maxSamples 200 gives min(200, 500) = 200 samples and
         * a step of 50.
         */
        val step = totalPixels / sampleCount
        val colorCountMap = SparseIntArray()

        for (i in 0 until sampleCount) {
            val x = (i * step) % bitmap.width
            val y = (i * step) / bitmap.width
            val pixel = bitmap.getPixel(x, y)
            colorCountMap.put(pixel, colorCountMap.get(pixel, 0) + 1)
        }

        var maxCount = 0
        var finalColor = 0

        for (i in 0 until colorCountMap.size()) {
            val color = colorCountMap.keyAt(i)
            val count = colorCountMap.valueAt(i)
            // The comparison is strict and SparseIntArray keeps its keys sorted, so on a tie the
            // smaller signed color int wins.
            if (count > maxCount) {
                maxCount = count
                finalColor = color
            }
        }

        /**
         * The flag is true only when the top color beats the threshold but does not fill every
         * sample, so a uniform bitmap gives false.
         */
        val result = (maxCount > (sampleCount * blackRatioThreshold).toInt()) && (maxCount < sampleCount)
        val maxPercent = maxCount / sampleCount.toFloat()

        return BlankResult(
            result = result,
            color = String.format("#%08X", finalColor),
            maxPercent = maxPercent
        )
    }
}
