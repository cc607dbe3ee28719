/*
 * Face verification channels, each pairing a channel name with a description; H5 names the Volcano
 * cloud H5 channel.
 */
package com.torveria.duapp.modules.financialstagesdk.helper.bm

enum class FaceChannel(
    /*渠道名称*/
    val channelName: String,
    /*渠道描述*/
    val desc: String
) {
    /*face++云*/
    CHANNEL_NAME_FACE("face++", "face++"),

    /*腾讯云*/
    CHANNEL_NAME_WB_CLOUD("wbCloud", "腾讯云"),

    /*旷视H5*/
    CHANNEL_NAME_MEG_H5("megH5", "旷视H5"),

    /*火山云*/
    CHANNEL_NAME_H5("H5", "火山云"),
}
