package com.torveria.duapp.modules.financialstagesdk.utils.exposure

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.financialstagesdk.ui.view.scrollview.ScrollEventListener
import com.torveria.duapp.modules.financialstagesdk.ui.view.scrollview.ScrollState
import com.torveria.duapp.modules.financialstagesdk.ui.view.scrollview.ScrollStateListenerAdapter

/**
 * scrollView must be a ViewGroup whose first child is a ViewGroup. Otherwise the constructor
 * throws ClassCastException.
 */
class FsMallScrollStateExposureHelper(
    owner: LifecycleOwner,
    val scrollView: ScrollEventListener,
    onExposedCallback: (List<IndexedValue<View>>) -> Unit
): ViewGroupExposureSource<View>(
    owner,
    contentOf(scrollView),
    { index -> contentOf(scrollView).getChildAt(index) }
) {
    init {
        @Suppress("UNCHECKED_CAST")
        delegate.callback = { onExposedCallback(it as List<IndexedValue<View>>) }
        // Only the IDLE state is acted on. Other scroll states are ignored.
        scrollView.onScrollEvent (
            ScrollStateListenerAdapter { _, newState ->
                if (newState == ScrollState.IDLE) {
                    setVisibleState(false)
                }
            }
        )
    }
}

/** The scroll view's first child, whose children are the exposed items. */
private fun contentOf(scrollView: ScrollEventListener): ViewGroup =
    (scrollView as ViewGroup).getChildAt(0) as ViewGroup
