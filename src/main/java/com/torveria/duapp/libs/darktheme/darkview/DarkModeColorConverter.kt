package com.torveria.duapp.libs.darktheme.darkview

/**
 * 深色模式下的背景以及内容颜色策略
 **/
internal object DarkModeColorConverter {
    /**
     * 深色模式
     */
    enum class DarkModeStrategy {
        /**
         * 默认的系统色策略
         */
        SYSTEM_DEFAULT,

        /**
         * 高对比度
         */
        HIGH_CONTRAST,

        /**
         * 柔和
         */
        SOFT,

        /**
         * 自定色值策略
         */
        CUSTOM
    }

}
