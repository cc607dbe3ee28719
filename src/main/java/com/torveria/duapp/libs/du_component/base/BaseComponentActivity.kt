/*
 * Base activity that makes its create, start, resume and activity-result callbacks final. It times
 * the first three around the superclass calls and sends the timings to UIComponentDispatcher. A
 * ComponentAdder is built inside onCreate, and addComponent passes it a component class, its owner
 * and a view. Each activity result is wrapped in an ActivityResultModel and written to busLiveData
 * of an ExtraLifecycleViewModel obtained through viewModelLazy. That view model comes from the
 * activity's ViewModelStore, or from a reflective no-arg instance or ViewModelFallback when that
 * is not possible.
 */
package com.torveria.duapp.libs.du_component.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import boost.UIComponentDispatcher
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.ui.BaseActivity
import com.torveria.duapp.common.extension.getViewModelFactory

abstract class BaseComponentActivity : BaseActivity() {
    /**
     * Set only in performCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var componentRegistry: ComponentAdder

    private fun performCreate(bundle: Bundle?) {
        // Assigned before super.onCreate, so the registry is already set while the superclass
        // create path runs.
        componentRegistry = ComponentAdder(this)
        super.onCreate(bundle)
    }

    private fun performStart() {
        super.onStart()
    }

    private fun performResume() {
        super.onResume()
    }

    inline fun <reified T : BaseComponent> addComponent(
        view: View,
    ) {
        // The reified T lets the caller name the component type alone; for example,
        // addComponent<X>(view) passes X::class.java together with the registry's own owner.
        componentRegistry.addComponent(T::class.java, componentRegistry.owner, view)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The first result forces the lazy to build the view model; the cast relies on every
        // branch producing an ExtraLifecycleViewModel.
        val viewModel = viewModelLazy.value as ExtraLifecycleViewModel
        viewModel.busLiveData.value = ActivityResultModel(requestCode, resultCode, data)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is only ever switched on here, never off.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        // Wall-clock milliseconds bracket only performCreate, so the dispatcher call below is not
        // included in the measured span.
        val startTime = System.currentTimeMillis()
        performCreate(savedInstanceState)
        val endTime = System.currentTimeMillis()
        // Timing is only reported when the runtime class is exactly this class
        if (javaClass.canonicalName == "com.torveria.duapp.libs.du_component.base.BaseComponentActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(this, startTime, endTime)
        }
    }

    final override fun onResume() {
        val startTime = System.currentTimeMillis()
        performResume()
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.libs.du_component.base.BaseComponentActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(this, startTime, endTime)
        }
    }

    final override fun onStart() {
        val startTime = System.currentTimeMillis()
        performStart()
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.libs.du_component.base.BaseComponentActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(this, startTime, endTime)
        }
    }

    /**
     * ownerProducer returns this activity, so the owner passed on is the activity itself.
     */
    internal val viewModelLazy = run {
        val ownerProducer: () -> LifecycleOwner? = { this }
        val requireTargetViewModel = ownerProducer()
        if (requireTargetViewModel == null) {
            lazy(mode = LazyThreadSafetyMode.NONE) {
                ViewModelFallback.create(
                    ExtraLifecycleViewModel::class.java,
                    "target LifecycleOwner is Null",
                    null,
                    null
                ) as ViewModel
            }
        } else {
            ViewModelLifecycleAwareLazy(requireTargetViewModel) {
                if (requireTargetViewModel is ViewModelStoreOwner) {
                    // A failed store lookup is printed and reported under
                    // "viewmodel_create_exception", and then a reflective no-arg instance is used
                    // instead.
                    runCatching {
                        requireTargetViewModel.viewModelStore.getViewModel(
                            ExtraLifecycleViewModel::class.java,
                            getViewModelFactory(requireTargetViewModel),
                            null
                        )
                    }.apply {
                        onFailure {
                            it.printStackTrace()
                            reportError(it, "viewmodel_create_exception", null)
                        }
                    }.getOrNull()
                        ?: ExtraLifecycleViewModel::class.java.getDeclaredConstructor().newInstance()
                } else {
                    // An owner without a ViewModelStore gets a fallback created with a reason
                    // message.
                    ViewModelFallback.create(
                        ExtraLifecycleViewModel::class.java,
                        "target LifecycleOwner not ViewModelStoreOwner",
                        null,
                        null
                    ) as ViewModel
                }
            }
        }
    }
}
