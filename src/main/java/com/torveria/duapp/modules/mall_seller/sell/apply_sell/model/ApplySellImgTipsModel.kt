package com.torveria.duapp.modules.mall_seller.sell.apply_sell.model

/**
 * 描述：发品 - 提交照片拍摄模板类
 */
data class ApplySellImgTipsModel(
        /**
         * images icon
         */
        val imgTips: List<ApplySellImgTipsItemModel>?,
        /**
         * 其他启示
         */
        val otherImgTip: ApplySellImgTipsItemModel?,
        /**
         * 网页链接
         */
        val sopUrl: String?,
        /**
         * 最多拍照图标数
         */
        val maxImgCount: Int,
        /**
         * 提示语
         */
        val specificationTips: String?,
        /**
         * 提交照片页-顶部显示的描述文案
         */
        val imgTopText: String?,
        /**
         * 示例图片 - 描述文案
         */
        val imgExampleText: String?,
        /**
         * 示例图片
         */
        val imgExample: List<String>?
)
