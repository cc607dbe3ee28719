package com.torveria.duapp.modules.financialstagesdk.utils.exposure

import android.view.View
import androidx.lifecycle.LifecycleOwner

class FsMallViewsExposureHelper(
    owner: LifecycleOwner,
    private val view: View,
    tag: String?
) :
    IntExposureAdapter(owner, tag) {

    class ExposureItem(
        val view: View,
        val callback: (View) -> Unit
    )

    /**
     * Positions follow insertion order, because addItem only appends.
     */
    private val items = ArrayList<ExposureItem>()

    init {
        delegate.callback = {
            for (i in it.filterIsInstance<Int>()) {
                // Indices outside the item list are skipped rather than throwing.
                items.getOrNull(i)?.let { item ->
                    item.callback.invoke(item.view)
                }
            }
        }
    }

    override fun getItemView(position: Int): View? {
        return items.getOrNull(position)?.view
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The root is the view passed to the constructor, not an item view.
     */
    override fun getRootView(): View {
        return view
    }

    fun addItem(view: View, callback: (View) -> Unit) {
        items.add(ExposureItem(view, callback))
    }

}
