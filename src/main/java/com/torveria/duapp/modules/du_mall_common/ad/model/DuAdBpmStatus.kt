/*
 * Lists ad full-chain result outcomes, each pairing a string code from "0" to "5" with a short
 * description.
 */
package com.torveria.duapp.modules.du_mall_common.ad.model

/**
 * 广告全链路结果
 */
enum class DuAdBpmStatus(val value: String,val desc:String) {
    SUCCESS("0", "全链路成功"),
    DATACHECKERROR("1", "数据校验失败"),
    DATACOMPRESSERROR("2", "数据压缩失败"),
    REQUESTFAILEDANDRETURY("3", "请求失败,但是重试"),
    REQUESTFAILED("4", "彻底请求失败"),
    OTHERDAY("5", "隔天数据")
}
