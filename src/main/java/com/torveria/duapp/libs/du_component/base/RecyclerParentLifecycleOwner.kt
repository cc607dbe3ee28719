package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.libs.du_component.recyclerView.RecyclerItemLifecycleOwner

private class RecyclerParentLifecycleOwner(private val owner: LifecycleOwner) : Function0<LifecycleOwner?> {

	override fun invoke(): LifecycleOwner? {
		// The owner must be a RecyclerItemLifecycleOwner; the result is null if neither the parent
		// nor the activity is a LifecycleOwner.
		return (owner as RecyclerItemLifecycleOwner).parentLifecycleOwner
			?: owner.parentActivity as? LifecycleOwner
	}
}

/** Where a recycler item component's parent view model lives: the item's parent owner. */
internal fun cpParentOwnerSourceRecyclerItem(owner: LifecycleOwner): () -> LifecycleOwner? = RecyclerParentLifecycleOwner(owner)
