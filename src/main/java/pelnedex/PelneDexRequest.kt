package pelnedex

import java.io.File

/**
 * 小程序资源下载请求
 */
data class PelneDexRequest(
    // 请求标识
    val requestId: String,
    // 小程序 ID
    val miniId: String,
    // 下载地址
    val url: String,
    // 目标文件路径
    val targetFile: File
)
