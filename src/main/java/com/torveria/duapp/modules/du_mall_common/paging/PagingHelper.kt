/*
 * Loads a list page by page into LiveData for a RecyclerView, driven by refresh() and by a
 * load-more presenter that calls loadMore(). Each load runs in a main-thread coroutine that asks
 * the PagingSource for the page after the lastId cursor. handleResult then replaces or appends
 * items, stores the new cursor, hasMore and state, and may post another loadMore. The generation
 * counter and the loading flag keep one request current: refresh bumps the generation and cancels
 * the running job, so late answers from older loads are dropped. Failures go to handleError, which
 * publishes an Error state and, for refreshes, a retry placeholder.
 */
package com.torveria.duapp.modules.du_mall_common.paging

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.modules.du_mall_common.model.PagingResult
import com.torveria.duapp.modules.du_mall_common.utils.postSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.loadmore.LoadMorePresenter
import java.util.concurrent.CancellationException

/**
 * 统一分页器。自动管理加载更多、lastId 游标、空重试、并发保险。
 *
 * 使用方只需：实现 [PagingSource]，然后把数据绑到 RecyclerView。
 */
class PagingHelper<T : Any>(
    internal val recyclerView: RecyclerView,
    private val dataSource: PagingSource<T>,
    private val config: PagingConfig = PagingConfig(),
    private val placeholder: PlaceholderLayout? = null
) {

    // 内部状态
    internal val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Set before each launch and cleared only by the job that is still loadJob, so appends never
     * overlap.
     */
    @Volatile
    internal var loading = false
    /**
     * Null requests the first page; every result overwrites it with result.lastId, null included.
     */
    internal var lastId: String? = null
    /**
     * Counts consecutive empty append pages; refresh and any non-empty append reset it.
     */
    private var emptyRetries = 0
    /**
     * Each job captures this at launch and compares it after loadPage, so a superseded load
     * neither applies its page nor reports its error.
     */
    internal var generation: Long = 0L
    internal var loadJob: Job? = null

    // 可观察的列表数据（供 Adapter 观察）
    val itemsLiveData = MutableLiveData<List<T>>()

    // 对外暴露的列表数据
    val items: MutableLiveData<List<T>> = itemsLiveData

    // 可观察的分页状态
    val stateLiveData = MutableLiveData<PagingState>()

    // 是否还有更多数据
    val hasMoreLiveData = MutableLiveData<Boolean>()

    // 加载更多 Helper
    private var loadMoreHelper: LoadMorePresenter? = null

    init {
        // 绑定加载更多，触发时追加下一页
        loadMoreHelper = LoadMorePresenter.create({ loadMore() }, config.threshold)
        loadMoreHelper?.attach(recyclerView)
    }

    // ========== 公开方法 ==========

    /** 刷新：重置游标，重新加载第一页 */
    fun refresh() {
        lastId = null
        emptyRetries = 0
        generation++  // 废弃旧代的在途请求
        loadMoreHelper?.resetLoadMore()
        doLoad(isRefresh = true)
    }

    /** 加载更多（追加到末尾） */
    fun loadMore() {
        // hasMore is null until the first result, so only an explicit false stops an append.
        if (loading) return
        val hasMore = hasMoreLiveData.value
        if (hasMore == false) return
        doLoad(isRefresh = false)
    }

    // ========== 内部实现 ==========

    private fun doLoad(isRefresh: Boolean) {
        if (isRefresh) {
            // 取消旧代请求
            loadJob?.cancel()
        } else {
            if (loading) return
        }
        val targetGen = generation
        loading = true
        if (isRefresh) {
            stateLiveData.value = PagingState.Refreshing
            placeholder?.showLoading()
        } else {
            stateLiveData.value = PagingState.LoadingMore
        }
        loadJob = scope.launch {
            try {
                val startId = if (isRefresh) null else lastId
                val result = dataSource.loadPage(startId, config.pageSize)
                // Example: generation is 4 during an append, refresh raises it to 5, and the
                // append's page returning with targetGen 4 is dropped.
                if (targetGen != generation) {
                    // 旧代请求，直接丢弃
                    return@launch
                }
                handleResult(result, isRefresh)
            } catch (e: CancellationException) {
                e.printStackTrace()
            } catch (e: Exception) {
                if (targetGen != generation) return@launch
                handleError(e, isRefresh)
            } finally {
                // 只有仍是当前任务时才重置加载标志
                if (loadJob == coroutineContext[Job]) {
                    // refresh assigns the new job on the main thread before the cancelled job
                    // resumes, so the old job sees a different Job and leaves loading set for the
                    // new load.
                    loading = false
                }
            }
        }
    }

    private fun handleResult(result: PagingResult<T>, isRefresh: Boolean) {
        val list = result.list
        lastId = result.lastId
        val hasMore = result.hasMore
        hasMoreLiveData.value = hasMore
        if (hasMore) {
            // With more pages the presenter gets the new cursor, or "1" when it is null; otherwise
            // it is reset.
            loadMoreHelper?.updateHasMore(lastId ?: "1")
        } else {
            loadMoreHelper?.resetLoadMore()
        }

        if (isRefresh) {
            itemsLiveData.value = list
            if (list.isEmpty()) {
                stateLiveData.value = PagingState.Empty
                placeholder?.showEmpty()
            } else {
                stateLiveData.value = PagingState.Loaded
                placeholder?.showTargetView()
                if (hasMore && config.enableAutoLoadMore) {
                    // Posted, so it runs after this job's finally has cleared loading; a direct
                    // call would return early.
                    recyclerView.postSafely { loadMore() }
                }
            }
        } else { // append
            if (list.isEmpty()) {
                // 空重试
                emptyRetries++
                if (emptyRetries < config.maxEmptyRetryCount && hasMore) {
                    recyclerView.postSafely {
                        loadMore()
                    }
                } else {
                    stateLiveData.value = PagingState.NoMore
                }
            } else {
                emptyRetries = 0
                // A new list is built, so observers receive a fresh instance instead of a mutated
                // one.
                val currentList = itemsLiveData.value.orEmpty().toMutableList()
                currentList.addAll(list)
                itemsLiveData.value = currentList
                stateLiveData.value = PagingState.Loaded
                if (hasMore && config.enableAutoLoadMore) {
                    recyclerView.postSafely { loadMore() }
                }
            }
        }

        // Runs after the branches above, so any response with hasMore false ends in NoMore, except an empty refresh, which stays Empty.
        if (!hasMore && !(isRefresh && list.isEmpty())) {
            stateLiveData.value = PagingState.NoMore
        }
    }

    private fun handleError(e: Exception, isRefresh: Boolean) {
        // Fallback text when the exception has no message.
        val errMsg = e.message ?: "加载失败"
        stateLiveData.value = PagingState.Error(errMsg, isRefresh)
        if (isRefresh) {
            // Only refresh failures show the retry placeholder; append failures only publish the
            // Error state.
            placeholder?.showNetworkError {
                // append 失败重试 append，否则重新刷新
                val error = stateLiveData.value as? PagingState.Error
                if (error?.isRefresh == false) {
                    loadMore()
                } else {
                    refresh()
                }
                true
            }
        }
        // 加载失败也要通知 LoadMore
        loadMoreHelper?.updateHasMore("1")
    }
}
