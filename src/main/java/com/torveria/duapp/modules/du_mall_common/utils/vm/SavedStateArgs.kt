package com.torveria.duapp.modules.du_mall_common.utils.vm

import androidx.lifecycle.SavedStateHandle

/**
 * Typed reads of page arguments from a view model's SavedStateHandle, falling back to the query
 * of the page URL stored there (see loadArgFromUri).
 */
object SavedStateArgs {
    @Suppress("UNCHECKED_CAST")
    fun <T> getArg(argName: String, clazz: Class<T>, handle: SavedStateHandle): T? =
        loadArgFromUri(argName, clazz, handle) as T?

    fun <T> load(argName: String, clazz: Class<T>, handle: SavedStateHandle): T? = getArg(argName, clazz, handle)
}

/** The name under which the address pages read SavedStateArgs. */
typealias SavedStateUtils = SavedStateArgs

fun <T> getSavedStateArg(argName: String, clazz: Class<T>, handle: SavedStateHandle): T? =
    SavedStateArgs.getArg(argName, clazz, handle)
