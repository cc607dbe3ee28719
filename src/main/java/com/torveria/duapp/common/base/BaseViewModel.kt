/*
 * Gives each view model a lifecycle of its own, so it can act as a LifecycleOwner. The lifecycle
 * is marked created and started on construction, and stopped and destroyed when the view model is
 * cleared. launch and async forward to viewModelScope with the immediate main dispatcher as
 * default, so their coroutines end with the view model.
 */
package com.torveria.duapp.common.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.safety.SafetyCheckable

abstract class BaseViewModel : ViewModel(), LifecycleOwner,SafetyCheckable {
  /**
   * Created lazily on first use, which is the init block below, so the registry exists before any
   * subclass initializer runs.
   */
  private val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

  init {
    //模拟Activity的状态
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
  }

  fun launch(
    context: CoroutineContext = Dispatchers.Main.immediate,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
  ): Job {
    return viewModelScope.launch(context, start, block)
  }

  fun async(
    context: CoroutineContext = Dispatchers.Main.immediate,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
  ): Deferred<Unit> {
    return viewModelScope.async(context, start, block)
  }


  override val lifecycle: Lifecycle
    get() = lifecycleRegistry

  override fun isSafety(): Boolean {
    // DESTROYED ranks below CREATED, so this is true from construction and turns false once
    // onCleared has run.
    return lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
  }

  override fun onCleared() {
    super.onCleared()
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  }

}
