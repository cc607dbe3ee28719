package com.torveria.duapp.modules.du_mall_common.model.filter

/**
 * tab折扣信息
 * @param leftTitle 左（主）文案
 * @param rightTitle 右（副）文案
 * @param iconUrl 图标
 * @param spuTagIds tag id
 */
data class TabDiscountInfo(
        val leftTitle: String? = null,
        val rightTitle: String? = null,
        val iconUrl : String? = null,
        val spuTagIds: String? = null,
        val discountType: Int = 0,
        val iconWidth: Int = 0,// icon 宽度
        val iconHeight: Int = 0,// icon 高度
    @Transient
        var isSelected: Boolean = false
) {
    /**
     * Needs both sizes above zero and a non-empty iconUrl. The default 0 width or height alone
     * makes this false.
     */
    fun isShowIconType(): Boolean {
        return iconWidth > 0 && iconHeight > 0 && !iconUrl.isNullOrEmpty()
    }
}
