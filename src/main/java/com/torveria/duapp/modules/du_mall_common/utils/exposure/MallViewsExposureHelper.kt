/*
 * Tracks exposure for views added by hand under one parent view. The children are the added views,
 * and when the delegate reports exposed indices, each matching entry's callback runs with its
 * view.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import android.view.View
import androidx.lifecycle.LifecycleOwner

class MallViewsExposureHelper(
    owner: LifecycleOwner,
    val view: View,

    trackingKey: String? = null
) : BaseIntExposureHelper(owner, trackingKey){

    class ViewEntry(val view: View, val callback: (View) -> Unit)

    /**
     * A view's position in this list is its child index, so entries keep the order of addView
     * calls.
     */
    val views = arrayListOf<ViewEntry>()

    /**
     * 多View只是为了方便管理，实际上还是使用同一个delegate
     */
    init {
        /**
         * Indices with no matching entry are skipped instead of failing.
         */
        exposureDelegate.exposureCallback = {
            it.forEach { index ->
                views.getOrNull(index.toInt())?.let {
                    it.callback.invoke(it.view)
                }
            }
        }
    }

    override fun getParent(): View {
        return view
    }

    override fun getChildCount(): Int {
        return views.size
    }

    override fun getChildAt(index: Int): View? {
        return views.getOrNull(index)?.view
    }

    fun addView(view: View, callback: (View) -> Unit) {
        views.add(ViewEntry(view, callback))
    }
}
