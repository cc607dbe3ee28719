package com.torveria.duapp.libs.smartlayout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.refresh2.RefreshContainer
import app.refresh2.RefreshFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import listeners.PageStateListener
import listeners.RefreshListener
import pullrefresh.PullRefreshListener

/**
 * The app's pull-to-refresh / load-more layout, on the SmartRefreshLayout kernel. Its short members
 * are the names the list screens call it by.
 */
open class DuSmartLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    /** What the layout hands its listeners: itself, and its footer where that can take the no-more-data mark. */
    private val container = object : RefreshContainer {
        override fun getRefreshLayout(): SmartRefreshLayout = this@DuSmartLayout
        override fun getLayout(): ViewGroup = this@DuSmartLayout
        override fun getRefreshFooter(): RefreshFooter? = this@DuSmartLayout.refreshFooter as? RefreshFooter
    }

    /** Set by setErrorState / showErrorState after a failed request, cleared by the next refresh. */
    var isErrorState = false
        private set

    /** Load more on or off. */
    var B: Boolean
        get() = mEnableLoadMore
        set(value) {
            setEnableLoadMore(value)
        }

    /** One primary colour for the header and footer (SmartRefreshLayout's setPrimaryColors). */
    fun setPrimaryColor(color: Int) {
        setPrimaryColors(color)
    }

    /** Pull-to-refresh on or off. */
    fun s(enable: Boolean) {
        setEnableRefresh(enable)
    }

    /** Marks (true) or clears (false) the no-more-data state. */
    fun t(noMoreData: Boolean) {
        setNoMoreData(noMoreData)
    }

    /** Ends a refresh. */
    fun a() {
        finishRefresh()
    }

    /** Ends a refresh, failed when success is false. */
    fun A(success: Boolean) {
        finishRefresh(success)
    }

    /** Ends a page load, failed when success is false. */
    fun z(success: Boolean) {
        finishLoadMore(success)
    }

    /** Ends a page load. */
    fun j() {
        finishLoadMore()
    }

    /** Ends the refresh (isRefresh) or the page load that ran, and marks whether more pages follow. */
    fun B(isRefresh: Boolean, hasMore: Boolean) {
        if (isRefresh) finishRefresh() else finishLoadMore()
        setNoMoreData(!hasMore)
    }

    fun finishLoading(isRefresh: Boolean, hasMore: Boolean) = B(isRefresh, hasMore)

    /** Ends both a refresh and a page load, and marks whether more pages follow. */
    fun finishRefreshAndLoad(hasMore: Boolean) {
        finishRefresh()
        finishLoadMore()
        setNoMoreData(!hasMore)
    }

    /** The pull-to-refresh listener: a pull goes to onDismiss. */
    fun setDuRefreshListener(listener: RefreshListener) {
        setOnRefreshListener {
            isErrorState = false
            listener.onDismiss(container)
        }
    }

    /** The page-load listener: the next page loads through it. */
    fun setDuLoadMoreListener(listener: PageStateListener) {
        setOnLoadMoreListener { listener.onShow(container) }
    }

    /** The retry listener: a pull after an error refreshes through it. */
    fun u(listener: PullRefreshListener) {
        setOnRefreshListener {
            isErrorState = false
            listener.onPullRefresh(container)
        }
    }

    /**
     * One listener for both, a VisibilityAdapter (setVisible(true) refreshes, false loads the next
     * page): refresh goes to onShow, the next page to onDismiss.
     */
    fun <T> setDuRefreshLoadMoreListener(listener: T) where T : RefreshListener, T : PageStateListener {
        setOnRefreshListener {
            isErrorState = false
            listener.onShow(container)
        }
        setOnLoadMoreListener { listener.onDismiss(container) }
    }

    /** Starts (true) or ends (false) a refresh. */
    fun setRefreshing(refreshing: Boolean) {
        if (refreshing) autoRefresh() else finishRefresh()
    }

    /** After a request: false ends whatever refresh or page load runs as failed. */
    fun setLoadSuccess(success: Boolean) {
        when (state) {
            RefreshState.Refreshing -> finishRefresh(success)
            RefreshState.Loading -> finishLoadMore(success)
            else -> {}
        }
    }

    fun setErrorState(error: Boolean) {
        isErrorState = error
        if (error) setNoMoreData(false)
    }

    fun showErrorState(error: Boolean) {
        setErrorState(error)
    }

    /** A failed request: ends what runs as failed and enters the error state. */
    fun onError() {
        setLoadSuccess(false)
        setErrorState(true)
    }
}
