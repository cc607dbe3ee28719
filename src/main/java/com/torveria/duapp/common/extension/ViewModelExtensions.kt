@file:JvmName("ViewModelExtensionsKt")

package com.torveria.duapp.common.extension

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@JvmName("getViewModelFrom")
fun <T : ViewModel> ViewModelStore.getViewModel(
    cls: Class<T>, factory: ViewModelProvider.Factory? = null, key: String? = null
): T = ViewModelUtilKt.getViewModel(this, cls, factory, key)

@JvmName("getViewModelOf")
fun <T : ViewModel> getViewModel(
    store: ViewModelStore, cls: Class<T>, factory: ViewModelProvider.Factory? = null, key: String? = null
): T = ViewModelUtilKt.getViewModel(store, cls, factory, key)

@Suppress("UNCHECKED_CAST")
fun <T : ViewModel> FragmentActivity.getActivityViewModel(cls: Class<T>): T =
    ViewModelUtilKt.getActivityViewModel(this, cls) as T

@JvmName("getActivityViewModelOf")
fun <T : ViewModel> getActivityViewModel(activity: FragmentActivity, cls: Class<T>): T =
    activity.getActivityViewModel(cls)

fun ViewModelStoreOwner.getViewModelFactory(): ViewModelProvider.Factory =
    ViewModelFactoryKt.getViewModelFactory(this)

@JvmName("getViewModelFactoryOf")
fun getViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory =
    ViewModelFactoryKt.getViewModelFactory(owner)

/** The fragment's own ViewModel, made through the app's factory on first use. */
inline fun <reified VM : ViewModel> Fragment.duViewModel(): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { viewModelStore.getViewModel(VM::class.java, getViewModelFactory()) }

/** The hosting activity's ViewModel, shared with the activity and its other fragments. */
inline fun <reified VM : ViewModel> Fragment.duActivityViewModel(): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { requireActivity().getActivityViewModel(VM::class.java) }

/** The ViewModel of the activity that shows this view. */
inline fun <reified VM : ViewModel> View.activityViewModels(): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { requireActivity().getActivityViewModel(VM::class.java) }
