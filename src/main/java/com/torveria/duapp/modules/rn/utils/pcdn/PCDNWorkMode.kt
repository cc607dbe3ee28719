package com.torveria.duapp.modules.rn.utils.pcdn

/**
 * 工作模式
 */
enum class PCDNWorkMode {
    /**
     * 视频点播模式
     */
    MODE_VOD_MODE,

    /**
     * 下载模式
     */
    MODE_DOWNLOAD_MODE,

    /**
     * 二级索引模式
     */
    MODE_HLS_MODE,

    /**
     * 主动预热模式
     */
    MODE_PRELOAD_MODE
}
