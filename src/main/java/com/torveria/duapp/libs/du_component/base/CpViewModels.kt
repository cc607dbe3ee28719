package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

/**
 * A component's view model of type T on this owner, made once the owner is created (or on first
 * read), as OwnerViewModelCreator does for one type: from the owner's store (with factory, else
 * the owner's default factory, and key), a fresh instance when that fails (reported), or a
 * reflectively built one when the owner has no store.
 */
internal inline fun <reified T : ViewModel> LifecycleOwner.cpViewModel(
    noinline factory: (() -> ViewModelProvider.Factory?)? = null,
    noinline key: (() -> String?)? = null
): Lazy<T> {
    val owner = this
    return ViewModelLifecycleAwareLazy(owner) {
        createCpViewModel(owner, T::class.java, factory?.invoke(), key?.invoke())
    }
}

@PublishedApi
internal fun <T : ViewModel> createCpViewModel(
    owner: LifecycleOwner,
    cls: Class<T>,
    factory: ViewModelProvider.Factory?,
    key: String?
): T {
    if (owner !is ViewModelStoreOwner) {
        @Suppress("UNCHECKED_CAST")
        return ReflectionHelper.findConstructor(
            "target LifecycleOwner not ViewModelStoreOwner", 4, "VM", cls, null
        ).newInstance() as T
    }
    return runCatching {
        owner.viewModelStore.getViewModel(cls, factory ?: owner.getViewModelFactory(), key)
    }.onFailure {
        it.printStackTrace()
        it.reportError("viewmodel_create_exception", null)
    }.getOrNull() ?: cls.getDeclaredConstructor().newInstance()
}

/**
 * The view model of type T on the activity that hosts this owner (shared by its components); a
 * reflectively built one, not kept, when the owner has no activity.
 */
internal inline fun <reified T : ViewModel> LifecycleOwner.cpActivityViewModel(): Lazy<T> {
    val owner = this
    return ViewModelLifecycleAwareLazy(owner) {
        val activity = LifecycleOwnerKt2.findFragmentActivity(owner)
        if (activity == null) {
            @Suppress("UNCHECKED_CAST")
            ReflectionHelper.findConstructor("target LifecycleOwner is Null", 4, "VM", T::class.java, null)
                .newInstance() as T
        } else {
            createCpViewModel(activity, T::class.java, null, null)
        }
    }
}

/**
 * The view model of type T on this owner's parent (a fragment's parent fragment or activity, a
 * recycler item's parent owner); null when there is no live parent with a store.
 */
internal inline fun <reified T : ViewModel> LifecycleOwner.cpParentViewModel(): Lazy<T?> {
    val owner = this
    val parentSource: () -> LifecycleOwner? = when (owner) {
        is androidx.fragment.app.Fragment -> cpParentOwnerSourceFragment(owner)
        is com.torveria.duapp.libs.du_component.recyclerView.RecyclerItemLifecycleOwner ->
            cpParentOwnerSourceRecyclerItem(owner)
        else -> cpParentOwnerSourceActivity(owner)
    }
    return ViewModelLifecycleAwareLazy(owner) {
        val parent = parentSource()
        if (parent == null || !parent.isOwnerAlive() || parent !is ViewModelStoreOwner) {
            null
        } else {
            createCpViewModel(parent, T::class.java, null, null)
        }
    }
}
