/*
 * Treats a ViewGroup's direct children as exposure items. The item count and the views come from
 * the child list, and each item is itemProvider's value for that index, wrapped together with the
 * index.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.exposure

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import kotlin.collections.IndexedValue

open class ViewGroupExposureSource<T>(
    owner: LifecycleOwner,
    val viewGroup: ViewGroup,
    val itemProvider: (Int) -> T?
) : ExposureAdapter<IndexedValue<T>>(owner, null) {

    override fun getItemView(position: Int): View? {
        return viewGroup.getChildAt(position)
    }

    override fun getItemCount(): Int {
        return viewGroup.childCount
    }

    /**
     * A null from itemProvider means there is no item at this index, and the exposure pass skips
     * it.
     */
    override fun getItem(index: Int): IndexedValue<T>? {
        return itemProvider.invoke(index)?.let { IndexedValue(index, it) }
    }

    override fun getRootView(): View {
        return viewGroup
    }

    /**
     * Compares only the wrapped values and ignores the index. Two arguments that are not
     * IndexedValue both become null and so compare as equal.
     */
    override fun areItemsSame(old: Any?, new: Any?): Boolean {
        return (old as? IndexedValue<*>)?.value == (new as? IndexedValue<*>)?.value
    }
}
