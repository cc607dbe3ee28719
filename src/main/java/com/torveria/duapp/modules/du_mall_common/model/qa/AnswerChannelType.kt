/*
 * Gives each answer channel a string code; the listed codes skip 6, 8 and 9.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

enum class AnswerChannelType(val type: String) {
    //商详页
    ProductDetail("1"),

    //消息推送
    Push("2"),

    //消息中心
    Msg("3"),

    Aurora("4"),

    MineQA("5"),

    QABox("7"),

    //树状结构h5入口
    H5Trees("10");
}
