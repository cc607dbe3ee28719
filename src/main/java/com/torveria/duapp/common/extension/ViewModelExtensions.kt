@file:JvmName("ViewModelExtensionsKt")

package com.torveria.duapp.common.extension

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
