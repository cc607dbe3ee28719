/*
 * No-argument function object whose invoke always throws NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.views

internal class ExpandStageViewSetStage1 : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
