/*
 * Supplies a dialog-fragment base that passes activity results to observers through a shared
 * ExtraLifecycleViewModel and times lifecycle callbacks for UIComponentDispatcher. The owner for
 * that view model comes from cpViewModelOwnerSource when the fragment is constructed, but the view
 * model itself is built lazily. A failure at any step falls back to a substitute instance instead
 * of throwing. Each timed callback records wall-clock readings around the super call and reports
 * them only when the runtime class's canonical name equals the given string.
 */
package com.torveria.duapp.libs.du_component.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import boost.UIComponentDispatcher
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

/**
 *<pre>
 *     1. 通过Bus传递 onActivityResult。
 *     2. viewModel支持: [cpViewModelTarget]指定目标[LifecycleOwner]，viewModels将会走目标[LifecycleOwner]的lazy获取流程
 *</pre>
 */
internal abstract class BaseComponentDialogFragment : BaseDialogFragment() {
    //hold一个viewModel作为事件传递。
    private val viewModel: Lazy<ExtraLifecycleViewModel> =
        (cpViewModelOwnerSource(this)() as LifecycleOwner?)?.run {
            // The owner lookup runs during field initialization, before onCreate. The view model
            // is created only on the first read of viewModel.value, which in this class happens in
            // onActivityResult.
            ViewModelLifecycleAwareLazy<ExtraLifecycleViewModel>(this) {
                return@ViewModelLifecycleAwareLazy if (this is ViewModelStoreOwner) {
                    // If getViewModel throws, the error is printed and reported under
                    // viewmodel_create_exception. A plain instance is then built through the
                    // no-argument constructor, and that instance is not held in the owner's store.
                    runCatching {
                        getViewModel(
                            viewModelStore,
                            ExtraLifecycleViewModel::class.java,
                            getViewModelFactory(this),
                            null
                        )
                    }.onFailure {
                        it.printStackTrace()
                        reportError(it, "viewmodel_create_exception", null)
                    }.getOrNull() ?: ExtraLifecycleViewModel::class.java.getDeclaredConstructor().newInstance()
                } else {
                    // An owner without a ViewModelStore cannot hold the view model, so
                    // ViewModelFallback supplies one and is given a reason message.
                    ViewModelFallback.create(ExtraLifecycleViewModel::class.java,
                        "target LifecycleOwner not ViewModelStoreOwner", null, null) as ExtraLifecycleViewModel
                }
            }
        }
            ?: lazy(LazyThreadSafetyMode.NONE) {
                // This path is used when cpViewModelOwnerSource yields null. NONE adds no locking
                // around the first access.
                ViewModelFallback.create(
                    ExtraLifecycleViewModel::class.java,
                    "target LifecycleOwner is Null",
                    null,
                    null
                ) as ExtraLifecycleViewModel
            }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result is published as an ActivityResultModel on busLiveData, so observers of the
        // shared view model receive it. Assigning LiveData.value must happen on the main thread.
        viewModel.value.busLiveData.value = ActivityResultModel(requestCode, resultCode, data)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // start and end enclose only the super call, so the reported span covers only the
        // superclass work.
        val start = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        val end = System.currentTimeMillis()
        // The check compares the runtime class, so a subclass reports only if its own canonical
        // name equals this exact string.
        if (javaClass.canonicalName == "com.torveria.duapp.libs.du_component.base.BaseComponentDialogFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(this, start, end)
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val start = System.currentTimeMillis()
        // The superclass view is returned unchanged; only timing is added around it.
        val onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        val end = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.libs.du_component.base.BaseComponentDialogFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(this, start, end)
        }
        return onCreateView
    }

    /**
     * Unlike the other timed callbacks, onResume and onViewCreated are left open for subclasses to
     * override. An override that skips super also skips this timing.
     */
    override fun onResume() {
        val start = System.currentTimeMillis()
        super.onResume()
        val end = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.libs.du_component.base.BaseComponentDialogFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(this, start, end)
        }
    }

    final override fun onStart() {
        val start = System.currentTimeMillis()
        super.onStart()
        val end = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.libs.du_component.base.BaseComponentDialogFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(this, start, end)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val start = System.currentTimeMillis()
        super.onViewCreated(view, savedInstanceState)
        val end = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.libs.du_component.base.BaseComponentDialogFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(this, start, end)
        }
    }
}
