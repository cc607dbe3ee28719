/*
 * Exposes the subjects of a WebViewState as observable values for view binding, plus a few derived
 * values built from them. refreshingValue holds the latest refreshing value so that refreshState
 * can let refresh emissions through only while loading is true, and showProgressBarState combines
 * visibility with progress.
 */
package com.torveria.duapp.modules.web.component

import androidx.lifecycle.MutableLiveData
import com.torveria.duapp.modules.web.mvvm.CoupleLiveData
import com.torveria.duapp.modules.web.mvvm.ListHolderImpl
import com.torveria.duapp.modules.web.mvvm.LiveDataValue
import com.torveria.duapp.modules.web.mvvm.ViewModel
import com.torveria.duapp.modules.web.mvvm.filter
import com.torveria.duapp.modules.web.mvvm.toLiveData

class WebViewModel(state: WebViewState) : ViewModel<WebEvent>() {
    val bottomSheetEnable = state.pageFinishSubject.toLiveData()
    val verticalScrollBarEnabled = state.errorSubject.toLiveData()
    val duNestedEnable = state.pageStartSubject.toLiveData()
    val nestedScrollXInViewPager = MutableLiveData(true)
    val refreshing = state.loadingSubject.toLiveData()
    /**
     * Passed to addDisposable; refreshState's filter reads its current value.
     */
    val refreshingValue = LiveDataValue(refreshing).also { addDisposable(it) }
    val refreshState =
        state.refreshSubject.toLiveData().filter { refreshingValue.value == true }
    val backgroundColor = state.titleSubject.toLiveData()
    val progress = state.progressSubject.toLiveData()
    /**
     * True only while visible and progress is not 100: visible with 60 gives true, visible with
     * 100 gives false.
     */
    val showProgressBarState = CoupleLiveData(
        state.visibleSubject.toLiveData(),
        progress
    ) { visible, progress ->
        visible && progress != 100
    }
    @JvmField val liveEvent = ListHolderImpl<Unit>()
}
