/*
 * On each bind, replaces the item view's lifecycle owner. Any earlier RecyclerItemLifecycleOwner
 * stored in the view's tag is recycled later on the view's message queue, and a new one is tagged
 * and assigned. An observer on the new owner's registry then creates a ComponentAdder for that
 * owner and calls onBindItem when the create event arrives. The same tag is what
 * RecyclerViewRecycleListener reads on recycle.
 */
package com.torveria.duapp.libs.du_component.recyclerView

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.melnetec.seller.R
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.libs.du_component.base.ComponentAdder
import com.torveria.duapp.libs.du_component.base.LifecycleEventDispatcher

class CpDuViewHolder<Item>(
    view: View,
    private val holderKey: String
) : DuViewHolder<Item>(view) {
    @Suppress("UNCHECKED_CAST")
    override fun onBind(position: Int, item: Item) {
        // Views that are not a CpRvItemView, such as the adapter's blank fallback, are left
        // unbound.
        val rvItemView = containerView as? CpRvItemView<Item> ?: return
        (rvItemView.getTag(R.id.recyclerItemLifecycleOwnerTag)
            as? RecyclerItemLifecycleOwner)
            ?.run {
                // Deferred with post, so the old owner is recycled after the current bind has
                // finished.
                rvItemView.post {
                    this.recycle()
                }
            }
        val recyclerItemLifecycleOwner = RecyclerItemLifecycleOwner(rvItemView, true, holderKey)
        rvItemView.setTag(R.id.recyclerItemLifecycleOwnerTag, recyclerItemLifecycleOwner)
        rvItemView.lifecycleOwner = recyclerItemLifecycleOwner
        recyclerItemLifecycleOwner.lifecycleRegistry.addObserver(
            // Only the create listener is set (the other six are start, resume, pause, stop,
            // destroy and any-event).
            LifecycleEventDispatcher(
                { owner: Any? ->
                    rvItemView.componentManager = ComponentAdder(owner as LifecycleOwner)
                    // componentManager is assigned first because it is lateinit, and onBindItem
                    // would fail reading it unset.
                    rvItemView.onBindItem()
                },
                null, null, null, null, null, null
            )
        )
    }
}
