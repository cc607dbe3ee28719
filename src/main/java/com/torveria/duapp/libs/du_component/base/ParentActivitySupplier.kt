/*
 * Returns the parent activity of a recycler item lifecycle owner, read on each call.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.torveria.duapp.libs.du_component.recyclerView.RecyclerItemLifecycleOwner

class ParentActivitySupplier(private val owner: LifecycleOwner) : () -> FragmentActivity? {
    override fun invoke(): FragmentActivity? {
        // The cast throws when the owner is any other LifecycleOwner.
        return (owner as RecyclerItemLifecycleOwner).parentActivity;
    }
}
