package com.torveria.duapp.modules.financialstagesdk.utils.exposure

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.financialstagesdk.ui.view.scrollview.ScrollEventListener
import com.torveria.duapp.modules.financialstagesdk.ui.view.scrollview.ScrollState
import com.torveria.duapp.modules.financialstagesdk.ui.view.scrollview.ScrollStateListenerAdapter

/**
 * scrollView must be a ViewGroup whose first child is a ViewGroup. Otherwise the constructor
 * throws ClassCastException.
 */
class FsMallScrollStateExposureHelper<T>(
    owner: LifecycleOwner,
    val scrollView: ScrollEventListener,
    onExposedCallback: (List<T>) -> Unit
): ViewGroupExposureSource<T>(
    owner,
    (scrollView as ViewGroup).getChildAt(0) as ViewGroup,
    onExposedCallback
) {
    override fun onAttached() {
        // Only the IDLE state is acted on. Other scroll states are ignored.
        scrollView.onScrollEvent (
            ScrollStateListenerAdapter(
                onScrollState = { _, newState ->
                    if (newState == ScrollState.IDLE) {
                        setVisibleState(false)
                    }
                }
            )
        )
    }
}
