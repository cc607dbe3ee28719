/*
 * A singleton object implementing () -> Boolean, so one shared instance can be passed as a lambda;
 * an absent value defaults to "0" and gives false.
 */
package com.torveria.duapp.modules.du_mall_common.ai_thought

import com.torveria.duapp.common.helper.AbTestManager

/**
 * 589_AI_unfold 实验值是否为 "1"
 */
internal object AiThoughtUnfoldValueLambda : () -> Boolean {
    override fun invoke(): Boolean {
        return AbTestManager.getStringValue("589_AI_unfold", "0") == "1"
    }
}
