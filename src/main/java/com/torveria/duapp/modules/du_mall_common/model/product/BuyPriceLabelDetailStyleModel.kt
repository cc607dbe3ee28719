/*
 * Holds a price label's size and text style, and derives an aspect ratio and a validity check from
 * its width and height.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

 /**
 * @Description : 第三行标签文字样式，非图片样式，该类一定非空
 */
 data class BuyPriceLabelDetailStyleModel (
    /**
     * 图标宽度
     */
    val width: Int = 0,
    /**
     * 图标高度
     */
    val height: Int = 0,
    /**
     * 文字颜色
     */
    val color: String? = null,
    /**
     * 文字加粗
     */
    val bold: Boolean = false,
){

    fun getImageRatio(): Float{
        // Height is floored at 1 to avoid dividing by zero, so width 30 with height 0 gives 30.0.
        return width.toFloat() / kotlin.math.max(1, height).toFloat()
    }

     /**
      * 是否图片的宽高有效
      */
    fun isImageValid(): Boolean{
        return width > 0 && height > 0
    }
}
