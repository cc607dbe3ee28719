/*
 * Finds a Fragment for a recycler item: the owner must be a RecyclerItemLifecycleOwner whose view
 * is a CpRvItemView, and that view's findFragment gives the result.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.libs.du_component.recyclerView.CpRvItemView
import com.torveria.duapp.libs.du_component.recyclerView.RecyclerItemLifecycleOwner

/**
 * 通过外层LifecycleOwner获取ParentFragment
 */
internal class CpParentFragmentViewModel4(
    private val owner: LifecycleOwner,
) : () -> Fragment? {
    override fun invoke(): Fragment? {
        // Either cast throws ClassCastException when the owner or its view has another type.
        return ((owner as RecyclerItemLifecycleOwner).view as CpRvItemView).findFragment()
    }
}
