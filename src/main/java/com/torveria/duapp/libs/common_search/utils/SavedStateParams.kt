@file:JvmName("SavedStateParams")

package com.torveria.duapp.libs.common_search.utils

import androidx.lifecycle.SavedStateHandle

/** SearchResourceUtils.getSavedStateParam typed as the asked class, for Kotlin callers. */
@Suppress("UNCHECKED_CAST")
fun <T> getSavedStateParam(paramName: String, paramType: Class<T>, handle: SavedStateHandle): T? =
    SearchResourceUtils.getSavedStateParam(paramName, paramType, handle) as T?
