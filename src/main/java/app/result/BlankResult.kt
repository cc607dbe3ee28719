/*
 * Describes a blank-image check: the flag, the hex colour and the maximum blank share.
 */
package app.result

data class BlankResult(
        val result: Boolean,              // 是否小概率空白图片
        val color: String,                // 空白图16进制色值
        val maxPercent: Float,            // 空白区域占最大比例
)
