/*
 * Holds the ResSource enum, which names where a resource came from when tracked.
 */
package com.torveria.duapp.libs.fenriria.track

import androidx.annotation.Keep

class FenririaTrack {

    @Keep
    enum class ResSource {
        //从本地加载
        LOCAL,
        //下载失败
        DOWNLOAD_FAILED,
        //下载成功
        DOWNLOAD_SUCCESS
    }
}
