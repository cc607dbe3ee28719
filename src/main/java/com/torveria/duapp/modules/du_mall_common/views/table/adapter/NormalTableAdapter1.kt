/*
 * Builds a new DefaultTableItem for any parent ViewGroup; it reads the group's context but does
 * not use it.
 */
package com.torveria.duapp.modules.du_mall_common.views.table.adapter

import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

internal class NormalTableAdapter1 : Lambda<DefaultTableItem>(1), Function1<ViewGroup, DefaultTableItem> {

    override fun invoke(group: ViewGroup): DefaultTableItem {
        group.context
        return DefaultTableItem()
    }
}
