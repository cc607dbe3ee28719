/*
 * A no-argument callback that returns a nullable value.
 */
package com.torveria.duapp.modules.du_mall_common.helper

internal class ArrivalReminderSubscribeBlock : Function0<Any?> {
    override operator fun invoke(): Any? {
        throw NullPointerException()
    }
}
