/*
 * A view-model base that tracks coroutines by tag, so launching under a tag replaces the previous
 * job, and that cancels every tracked job when cleared. It also offers a lazily built lifecycle
 * owner that is driven to destroyed on clearing. It reports itself unsafe once cleared.
 */
package com.torveria.duapp.modules.du_mall_common.utils.vm

import android.app.Application
import androidx.annotation.CallSuper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.safety.SafetyCheckable
import com.torveria.duapp.common.helper.net.facade.ToastCapable
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * @description：基类VM
 */
open class AbsViewModel(application: Application) : AndroidViewModel(application), SafetyCheckable,
    ToastCapable {

    var isCleared: Boolean = false
        private set

    /**
     * Maps each tag to its running job; entries drop out when the job completes, and an empty tag
     * is never stored.
     */
    private val mJobOfTags = ConcurrentHashMap<String, Job>(2)

    private fun cancelJobs() {
        (mJobOfTags.keys).forEach {
            maybeCancelJob(it)
        }
    }

    private var lifecycleHelper: ViewLifecycleOwner? = null

    /**
     * 懒创建的生命周期，VM被清除时依次分发ON_PAUSE与ON_DESTROY
     */
    val viewModelLifecycleOwner: LifecycleOwner
        get() {
            // Built only on first access; if it is never read, onCleared dispatches no events.
            var lc: ViewLifecycleOwner? = lifecycleHelper
            if (null == lc) {
                lc = ViewLifecycleOwner()
                this.lifecycleHelper = lc
            }
            return lc
        }


    @CallSuper
    override fun onCleared() {
        super.onCleared()
        isCleared = true
        lifecycleHelper?.let { it ->
            it.lifecycleRegistry.apply {
                handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            }
        }
        // Runs after isCleared is set, so isSafety already reports false while the jobs are being
        // cancelled.
        cancelJobs()
    }

    /**
     * 是否是安全的
     */
    override fun isSafety(): Boolean {
        return !isCleared
    }


    /**
     * 当前job是否处于激活的状态
     */
    fun jobIsActive(tag: String) = mJobOfTags[tag]?.run { isActive } == true

    /**
     * 执行内容
     */
    fun launch(tag: String = "", block: suspend CoroutineScope.() -> Unit): Job {
        // Any job under the same tag is cancelled first: calling launch("search") twice leaves
        // only the second job running. An empty tag cancels nothing and is not tracked.
        maybeCancelJob(tag)
        return viewModelScope.launch {
            block()
        }.let { job ->
            if (tag.isNotEmpty()) {
                mJobOfTags[tag] = job
                job.invokeOnCompletion {
                    // The two-argument remove drops the entry only if it still maps to this job,
                    // so an older job finishing late can't evict a newer job launched under the
                    // same tag.
                    mJobOfTags.remove(tag, job)
                }
            }
            job
        }
    }

    fun maybeCancelJob(tag: String) {
        if (tag.isNotEmpty()) {
            mJobOfTags[tag]?.run {
                cancel()
                mJobOfTags.remove(tag)
            }
        }
    }

    fun maybeCancelJob(vararg tags: String) {
        tags.forEach { maybeCancelJob(it) }
    }

}
