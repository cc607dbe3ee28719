/*
 * Data holder for a push guide switch, which is null when absent, and an A/B experiment group
 * value that defaults to 0.
 */
package com.torveria.duapp.modules.jpush.model

data class MessageTestValueModel(
    /**
     * 引导开关
     */
    val guideSwitch: Boolean? = null,
    /**
     * 实验组
     */
    val abTestValue: Int = 0
) {

}
