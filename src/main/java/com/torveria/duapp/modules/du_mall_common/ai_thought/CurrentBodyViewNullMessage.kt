/*
 * A stateless singleton that supplies a fixed log string wherever a () -> String is accepted.
 */
package com.torveria.duapp.modules.du_mall_common.ai_thought

/**
 * currentBodyViewV3 为空时的日志内容
 */
internal object CurrentBodyViewNullMessage : () -> String {
    override fun invoke(): String {
        return "currentBodyViewV3 is null !"
    }
}
