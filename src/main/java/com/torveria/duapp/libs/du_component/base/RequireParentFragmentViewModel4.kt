/*
 * Finds the fragment for a recycler item: the owner must be a RecyclerItemLifecycleOwner whose
 * view is a CpRvItemView, otherwise a cast throws ClassCastException.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.libs.du_component.recyclerView.CpRvItemView
import com.torveria.duapp.libs.du_component.recyclerView.RecyclerItemLifecycleOwner

class RequireParentFragmentViewModel4(
    private val owner: LifecycleOwner,
) : (() -> Fragment?) {

    override fun invoke(): Fragment? =
        ((owner as RecyclerItemLifecycleOwner).view as CpRvItemView).findFragment()
}
