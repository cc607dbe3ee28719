/*
 * Node codes that trace a marketing popup from API response, through popup presence and frequency
 * control, to display.
 */
package com.torveria.duapp.modules.financialstagesdk.helper.bm

enum class MarketTransformNodeType(
    /*节点名称*/
    val node: String,
    /*节点描述*/
    val desc: String
) {
    /*接口数据返回*/
    NODE_API_BACK("apiBack", "接口数据返回"),

    /*有营销弹窗信息*/
    NODE_EXIST_MARKET_POP("existMarketPop", "有营销弹窗信息"),

    /*频控*/
    NODE_PASS_CONTROL("passControl", "频控"),

    /*弹出弹窗*/
    NODE_SHOW_MARKET_POP("showMarketPop", "弹出弹窗"),
}
