/*
 * Fund-channel states, where each status string equals its constant name and desc describes it.
 */
package com.torveria.duapp.modules.financialstagesdk.model

enum class FUNDCHANNEL(val status: String, val desc:String) {
    HISTORY("HISTORY", "历史老资方"),     //历史老资方
    IN_TRANSITION("IN_TRANSITION", "过渡阶段"),    //过渡阶段
    EFFECTIVE("EFFECTIVE", "有效资方"),     //有效资方
}
