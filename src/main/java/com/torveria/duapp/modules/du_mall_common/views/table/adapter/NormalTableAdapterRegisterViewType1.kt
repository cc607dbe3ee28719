/*
 * Wraps a creator function that takes a parent ViewGroup and returns a TableViewHolder<Any>,
 * passing each invoke call on to it and returning its holder as TableViewHolder<*>.
 */
package com.torveria.duapp.modules.du_mall_common.views.table.adapter

import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

class NormalTableAdapterRegisterViewType1(function: Function1<ViewGroup, TableViewHolder<Any>>) :
    Lambda<TableViewHolder<*>>(1), Function1<ViewGroup, TableViewHolder<*>> {
    private val creator: Function1<ViewGroup, TableViewHolder<Any>> = function

    override fun invoke(group: ViewGroup): TableViewHolder<*> {
        return creator.invoke(group)
    }
}
