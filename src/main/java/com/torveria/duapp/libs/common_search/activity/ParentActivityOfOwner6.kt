/*
 * Supplies the parent activity of an owner that must be a RecyclerItemLifecycleOwner.
 */
package com.torveria.duapp.libs.common_search.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.libs.du_component.recyclerView.RecyclerItemLifecycleOwner

private class ParentActivityOfOwner6(private val owner: LifecycleOwner) : () -> FragmentActivity? {
    /**
     * The property is read on each call; any other owner type throws ClassCastException, and the
     * result may be null.
     */
    override fun invoke(): FragmentActivity? = (owner as RecyclerItemLifecycleOwner).parentActivity
}
