/*
 * Holds mutable timing and failure details for one image network request. Each phase cost defaults
 * to -1 until assigned, and connection attempts and exceptions accumulate in lists that start
 * empty.
 */
package com.torveria.duapp.libs.whiteCyneZa.infoProvider.model

import androidx.annotation.Keep

@Keep
data class ImgNetDetail(
        var errorDetail: String = "",                   //请求失败时的错误信息
        var waitDispatchCost: Long = -1L,               //task开始前耗时
        var dnsCost: Long = -1L,                        //dns总耗时
        var sslCost: Long = -1L,                        //ssl总耗时
        var socketCost: Long = -1L,                     //socket总耗时
        var connectDetail: MutableList<ConnectDetailInfo> = mutableListOf(),
        var requestHeaderCost: Long = -1L,              //请求头总耗时
        var requestBodyCost: Long = -1L,                //请求体总耗时
        var respHeaderCost: Long = -1L,                 //响应头总耗时
        var respBodyCost: Long = -1L,                   //响应体总耗时
        var releaseWorkCost: Long = -1L,
        var imageRequestDetail: Any? = null,            //下载的这个图片信息
        var curTime: Long = -1L,
        var reqFailList: MutableList<ExceptionDetail> = mutableListOf(), //请求数据阶段异常信息
        var respFailList: MutableList<ExceptionDetail> = mutableListOf() //读取响应数据阶段异常信息

) {
    /**
     * One entry of connectDetail: an IP string with its cost, and a result code that defaults to
     * 0.
     */
    data class ConnectDetailInfo(
            var ip: String = "",
            var cost: Long = -1L,
            var res: Int = 0
    )

    /**
     * Element type of both reqFailList and respFailList, holding an exception's text, its cost and
     * a state string.
     */
    data class ExceptionDetail(var exception: String = "", var cost: Long = -1L, var curState: String = "")
}
