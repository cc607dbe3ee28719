package com.torveria.duapp.libs.videoplayer.track

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 播放器时间戳相关
 */
@Parcelize
data class PlayerTsInfo(
    var createPlayerEndTs: Long = -1,
    var createPlayerStartTs: Long = -1, // 开始创建 player
    var setVideoUrlTs: Long = -1, // 设置 player url
    var setSurfaceTs: Long = -1, // 设置 player surface
    var corePrepareTs: Long = -1, // prepare
    var prepareTs: Long = -1, // av player prepare
    var beforePrepareTs: Long = -1, // 进入底层 player 的 prepare 前
    var prepareEndTs: Long = -1, // 底层 player prepare 完成
    var startInvokedTs: Long = -1, // 调用 start
    var renderStartTs: Long = -1, // 画面开始渲染
    var renderStartPerfTs: Long = -1, // 画面开始渲染 上报数据
    var playerReleaseTs: Long = -1, // 开始释放 player
    var playerReleaseEndTs: Long = -1, // 释放 player 结束
    var openInputTs: Long = -1,// 底层检测到openInput
    var findStreamsInfoTs: Long = -1,// 底层检测到findStreamsInfo
    var openComponentTs: Long = -1,//底层检测到openComponent
    var decoderOpenTs: Long = -1,//底层检测到decoderOpen

    var decodeFirstFrameTs: Long = -1,//底层检测到decodeFirstFrame
    var preRenderFirstFrameTs: Long = -1,//底层检测到preRenderFirstFrame

    //http connect
    var dnsAnalysisStartTs: Long = -1,//dns开始解析
    var dnsAnalysisEndTs: Long = -1,//dns结束解析
    var tcpConnectStartTs: Long = -1,//tcp连接开始
    var tcpConnectEndTs: Long = -1,//tcp连接成功
    var httpConnectStartTs: Long = -1,//http连接开始
    var httpConnectEndTs: Long = -1,//http连接成功


    var secondFrameRenderTs: Long = -1,//播放第二帧
    var urlProtectReplaceTs: Long = -1, //自定义协议，本地url解析成功 ts

    //===== 以下为其他使用字段 =====
    var urlProtectPosition: Long = -1,


    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
