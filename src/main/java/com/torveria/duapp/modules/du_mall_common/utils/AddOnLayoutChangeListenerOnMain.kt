package com.torveria.duapp.modules.du_mall_common.utils

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Registers the activity's layout listener on the main thread.
internal suspend fun AppCompatActivity.addOnLayoutChangeListenerOnMain(): Unit = withContext(Dispatchers.Main) {
    // withContext suspends the caller until registration completes on the main thread.
    with(LayoutSize) { this@addOnLayoutChangeListenerOnMain.addOnLayoutChangeListenerOnMain() }
}
