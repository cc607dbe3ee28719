/*
 * Carries per-instance init settings: the forward type as a raw Int that defaults to the CPU code
 * 0, plus optional tensor-name arrays.
 */
package com.torveria.duapp.libs.zenreTia.execute.engine.mnn.model

import keys.InstanceInitConfig

class MnnModelInstanceInitConfig(
    /**
     * 前向类型, 默认是 CPU
     */
    val forwardType: Int = MnnForwardType.FORWARD_CPU.type,
    /**
     * 保存哪些输入构造器 name
     */
    val saveTensors: Array<String>? = null,
    /**
     * 明确声明相应输出 name
     */
    val outputTensors: Array<String>? = null
) : InstanceInitConfig
