/*
 * Keeps a LifecycleViewModel's owner in step with lifecycle events. While the lifecycle is active,
 * each event writes the resolved owner into the view model. On ON_DESTROY the observer removes
 * itself, then either rebinds the view model to a Fragment parent and, if that parent is still
 * alive, leaves a FragmentDestroyObserver on it, or rebinds to the destroyed owner itself when
 * that owner is a Fragment or ComponentActivity.
 */
package com.torveria.duapp.libs.network.request.extension.du

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 观察Fragment/Activity生命周期变化并将所属模块存储到ViewModel中*/
internal class LifecycleViewModelAttachObserver(private val lifecycle: Lifecycle) :
    LifecycleEventObserver {

    private val viewModelLazy: Lazy<LifecycleViewModel>? = null
    private val parentOwner: LifecycleOwner? = null

    /**
     * Returns null unless the lazy exists and is already initialized, so reading it never creates
     * the view model.
     */
    private val viewModel: LifecycleViewModel?
        get() {
            val localLazy = viewModelLazy ?: return null
            return if (localLazy.isInitialized())
                localLazy.value
            else null
        }

    /**
     * Prefers the parent when the event's owner is not a Fragment but the parent is, so a
     * fragment's view lifecycle maps to the fragment itself.
     */
    private fun resolveOwner(from: LifecycleOwner): LifecycleOwner {
        var owner: LifecycleOwner = from
        val parentOwner = parentOwner
        if (owner !is Fragment && parentOwner is Fragment) {
            owner = parentOwner
        }
        return owner
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_RESUME,
            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_STOP -> {
                //把当前的LifecycleOwner更新到ViewModel
                viewModel?.owner = resolveOwner(owner)
            }
            Lifecycle.Event.ON_DESTROY -> {
                lifecycle.removeObserver(this)
                when (parentOwner) {
                    is Fragment -> {
                        //如果parentOwner还在，则更新viewModel到parentOwner绑定的实体
                        viewModel?.owner = (parentOwner as? Fragment ?: parentOwner as? ComponentActivity)
                        parentOwner.lifecycle.run {
                            val state = currentState
                            // DESTROYED is the lowest state, so this test holds only when the
                            // parent is already destroyed; then nothing more is registered.
                            if (state <= Lifecycle.State.DESTROYED) {
                                if (viewModelLazy != null && viewModelLazy.isInitialized()) {
                                    viewModelLazy.value.javaClass
                                }
                                return
                            } else {
                                //设置Fragment的DESTROYED观察者
                                addObserver(FragmentDestroyObserver(state))
                            }
                        }
                    }
                    else -> {
                        //如果parentOwner没了，则使用自己，自己如果类型不支持的话自己也没了
                        viewModel?.owner = (owner as? Fragment ?: owner as? ComponentActivity)
                        //仅读取ViewModel，结果不使用
                        viewModel
                    }
                }
            }
            else -> {
            }
        }
    }
}
