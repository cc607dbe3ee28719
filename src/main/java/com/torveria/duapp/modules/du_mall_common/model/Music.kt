/*
 * Describes an audio clip by path, start and end time; volume defaults to 100.
 */
package com.torveria.duapp.modules.du_mall_common.model

data class Music(
        //路径
        var path: String,
        //开始时间
        var startTime: Int,
        //结束时间
        var endTime: Int,
        //音量
        var volume: Int = 100
)
