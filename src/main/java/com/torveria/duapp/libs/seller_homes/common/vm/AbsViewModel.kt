/*
 * Wraps coroutine launching and clearing for a view model that can outlive its screens. Each
 * launch with a non-empty tag goes into a concurrent map and is removed when it completes, and
 * launching again with the same tag first cancels the old job. When the view model is cleared, it
 * marks itself destroyed, pushes pause and then destroy through its lazily made lifecycle owner,
 * and cancels every tagged job. The safety check reports true only until clearing.
 */
package com.torveria.duapp.libs.seller_homes.common.vm

import android.app.Application
import androidx.annotation.CallSuper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.safety.SafetyCheckable
import com.torveria.duapp.common.helper.net.facade.ToastCapable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * AbsViewModel
 *
 * 1.继承自AndroidViewModel,只要ApplicationContext可用,则多数情况该ViewModel可用
 * 2.持有[SellerLifecycleOwner]对象, 在[onCleared]时依次派发[Lifecycle.Event.ON_PAUSE]和[Lifecycle.Event.ON_DESTROY]
 * 2.1. [getViewModelLifecycleOwner]方法返回该对象,注意,注册到其中的Callback必须及时反注册,否则会造成内存泄漏
 */
open class AbsViewModel(application: Application) : AndroidViewModel(application), SafetyCheckable, ToastCapable{

    private var mIsDestroyed: Boolean = false
    private var mLifecycleHelper: SellerLifecycleOwner? = null

    /**
     * Holds at most one tracked job per non-empty tag; untagged jobs are never stored here.
     */
    internal val mJobOfTags: MutableMap<String, Job> = ConcurrentHashMap(2)
    fun launch(tag:String = "",block: suspend CoroutineScope.() -> Unit):Job {
        // Runs before the new launch, so a repeated tag replaces its earlier job instead of
        // running two side by side.
        maybeCancelJob(tag)
        val job = viewModelScope.launch {
            block()
        }
        if (tag.isNotEmpty()){
            mJobOfTags[tag] = job
            job.invokeOnCompletion {
                // The two-argument remove deletes the entry only if it still maps to this job, so
                // a newer job stored under the same tag is not evicted when an older one finishes.
                mJobOfTags.remove(tag, job)
            }
        }
        return job
    }

    /**
     * 手动取消Job
     */
    fun maybeCancelJob(tag: String){
        if (tag.isNotEmpty()){
            mJobOfTags[tag]?.run {
                cancel()
                mJobOfTags.remove(tag)
            }
        }
    }

    fun maybeCancelJob(vararg tags: String){
        for (tag in tags) {
            maybeCancelJob(tag)
        }
    }

    /**
     * 取消所有job
     */
    private fun cancelJobs(){
        // ConcurrentHashMap iteration tolerates the removals that maybeCancelJob makes during the
        // loop.
        for (tag in mJobOfTags.keys.iterator()){
            maybeCancelJob(tag)
        }
    }

    /**
     * 获取安全的ViewModel的Lifecycle,这个Lifecycle不会因Fragment/Activity销毁而回收,但是会因ViewModel注销而回收
     */
    fun getViewModelLifecycleOwner():LifecycleOwner{
        // Created on first request only; if it was never requested, onCleared skips the lifecycle
        // events.
        if (mLifecycleHelper == null){
            mLifecycleHelper = SellerLifecycleOwner()
        }
        return mLifecycleHelper!!
    }

    fun isCleared(): Boolean = mIsDestroyed

    @CallSuper
    override fun onCleared() {
        super.onCleared()
        mIsDestroyed = true
        mLifecycleHelper?.run {
            // Pause is sent before destroy, so observers see the normal teardown order.
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
        cancelJobs()
    }

    override fun isSafety() = !mIsDestroyed


}
