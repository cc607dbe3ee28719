/*
 * Treats each direct child of a ViewGroup as an exposure target, keying it by its index paired
 * with the item the provider returns for that index.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import kotlin.collections.IndexedValue

/**
 * ViewGroup 子 View 曝光
 */
open class ExposureHelper<T>(
    owner: LifecycleOwner,
    val container: ViewGroup,
    val provider: (index: Int) -> T?
) : BaseExposureHelper<Any>(owner, null) {

    override fun getChildAt(index: Int): View? {
        return container.getChildAt(index)
    }

    override fun getChildCount(): Int {
        return container.childCount
    }

    override fun getItemKey(position: Int, view: View): Any? {
        val item = provider.invoke(position)
        // A null from the provider leaves the child untracked, so it is never counted as visible.
        return if (item == null) null else IndexedValue(position, item)
    }

    override fun isSameItem(a: Any, b: Any): Boolean {
        // Only the values are compared, so the same item at a different index counts as already
        // seen.
        return (a as IndexedValue<*>).value == (b as IndexedValue<*>).value
    }

    override fun getParent(): View {
        return container
    }
}
