/*
 * Loads the asset bundle map on IO and the MMKV bundle map on Default at the same time. It awaits
 * both and returns them as a Pair (asset, mmkv).
 */
package com.torveria.duapp.libs.du_hawk.bundle

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadInitialBundles(context: Context) = run {
    val assetTask = async(Dispatchers.IO) { HawkBundleManagerWrapper.getAssetBundleMap() }
    val mmkvTask = async(Dispatchers.Default) { HawkBundleManagerWrapper.loadMmkvBundleMap(context) }
    assetTask.await() to mmkvTask.await()
}
