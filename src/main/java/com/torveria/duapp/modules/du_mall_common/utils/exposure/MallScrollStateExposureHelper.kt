/*
 * Runs exposure over the children of a ViewGroup. By default this is the first child of
 * scrollView, so scrollView must be a ViewGroup whose first child is a ViewGroup, or the cast
 * fails. When scrolling reaches IDLE, the helper calls setEnabled(false), and other states are
 * ignored.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollListenerHolder
import com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollState
import com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollStateAdapter

class MallScrollStateExposureHelper<T>(
    owner: LifecycleOwner,
    val scrollView: ScrollListenerHolder,
    parent: ViewGroup? = null,
    keyProvider: (position: Int) -> T?
) : ExposureHelper<T>(owner, parent ?: (scrollView as ViewGroup).getChildAt(0) as ViewGroup, keyProvider) {
    override fun setupListeners() {
        scrollView.addScrollListener(ScrollStateAdapter({ _, s1 ->
            if (s1 == ScrollState.IDLE) {
                setEnabled(false)
            }
        }))

    }
}
