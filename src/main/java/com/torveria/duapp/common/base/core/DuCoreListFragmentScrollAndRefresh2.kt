/*
 * Property reference whose get casts its receiver to DuCoreListFragment and returns smartLayout,
 * and whose set casts the value to DuSmartLayout.
 */
package com.torveria.duapp.common.base.core

import com.torveria.duapp.libs.smartlayout.DuSmartLayout
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class DuCoreListFragmentScrollAndRefresh2 : MutablePropertyReference0Impl(null, null, null, 0) {
    override fun get() = (this.receiver as DuCoreListFragment).smartLayout
    override fun set(value: Any?) {
        (this.receiver as DuCoreListFragment).smartLayout = value as DuSmartLayout
    }
}
