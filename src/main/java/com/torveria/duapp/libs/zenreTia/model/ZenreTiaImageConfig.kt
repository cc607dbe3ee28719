/*
 * Describes how an image is converted before use: per-channel mean and normal arrays, source and
 * target pixel formats, sampling filter and edge wrap mode.
 */
package com.torveria.duapp.libs.zenreTia.model

class ZenreTiaImageConfig (
    val mean: FloatArray = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f),
    val normal: FloatArray = floatArrayOf(1.0f, 1.0f, 1.0f, 1.0f),
    val source: Format = Format.RGBA,
    val dest: Format = Format.RGBA,
    val filter: Filter = Filter.NEAREST,
    val wrap: Wrap = Wrap.CLAMP_TO_EDGE
) {

    enum class Wrap(val type: Int) {
        CLAMP_TO_EDGE(0), ZERO(1), REPEAT(2)
    }

    enum class Filter(val type: Int) {
        NEAREST(0), BILINEAL(1), BICUBIC(2)
    }

    /**
     * Each format carries an explicit integer code in type, running 0 to 14 in declaration order.
     */
    enum class Format(val type: Int) {
        RGBA(0), RGB(1), BGR(2), GRAY(3), BGRA(4), YCrCb(5), YUV(6), HSV(7), XYZ(8),
        BGR555(9), BGR565(10), YUV_NV21(11), YUV_NV12(12), YUV_I420(13), HSV_FULL(14)
    }
}
