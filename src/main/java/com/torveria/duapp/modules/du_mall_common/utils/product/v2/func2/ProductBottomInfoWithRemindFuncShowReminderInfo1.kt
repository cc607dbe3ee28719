/*
 * Provides an optional function reference that takes a list of ReminderInfo; invoke always returns
 * null, so callers receive no such callback.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import kotlin.reflect.KFunction1

internal class ProductBottomInfoWithRemindFuncShowReminderInfo1 : Function0<KFunction1<List<ReminderInfo>, Unit>?> {
    override fun invoke(): KFunction1<List<ReminderInfo>, Unit>? {
        return null
    }
}
