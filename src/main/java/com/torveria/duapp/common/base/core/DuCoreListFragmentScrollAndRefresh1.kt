/*
 * Property reference whose get casts its receiver to DuCoreListFragment and returns recyclerView,
 * and whose set casts the value to RecyclerView.
 */
package com.torveria.duapp.common.base.core

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class DuCoreListFragmentScrollAndRefresh1 : MutablePropertyReference0Impl(null, null, null, 0) {
    override fun get() = (this.receiver as DuCoreListFragment).recyclerView
    override fun set(value: Any?) {
        (this.receiver as DuCoreListFragment).recyclerView = value as RecyclerView
    }
}
