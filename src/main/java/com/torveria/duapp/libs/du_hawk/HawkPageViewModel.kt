/*
 * Restores a hawk page's appKey, path and params arguments from saved state once, at construction,
 * through UriArgumentResolver. Each one falls back to an empty string when it is missing.
 */
package com.torveria.duapp.libs.du_hawk

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import app.zennoria.UriArgumentResolver

class HawkPageViewModel(application: Application, stateHandle: SavedStateHandle) :
    AndroidViewModel(application) {
    
    val appKey = UriArgumentResolver.restoreArgument(
        "appKey", String::class.java, stateHandle
    ) as String? ?: ""
    
    val pagePath = UriArgumentResolver.restoreArgument(
        "path", String::class.java, stateHandle
    ) as String? ?: ""
    
    val pageParams = UriArgumentResolver.restoreArgument(
        "params", String::class.java, stateHandle
    ) as String? ?: ""
    
}
