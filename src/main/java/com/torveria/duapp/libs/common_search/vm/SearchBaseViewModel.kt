/*
 * A base view model that reports itself as unsafe once it is cleared. onCleared sets cleared, and
 * isSafety returns its negation.
 */
package com.torveria.duapp.libs.common_search.vm

import android.app.Application
import androidx.annotation.CallSuper
import androidx.lifecycle.AndroidViewModel
import app.safety.SafetyCheckable
import com.torveria.duapp.common.helper.net.facade.ToastCapable
import java.util.concurrent.ConcurrentHashMap

open class SearchBaseViewModel(application: Application) : AndroidViewModel(application), SafetyCheckable,
    ToastCapable {
    private val jobMap = ConcurrentHashMap<Any, Any>(2)

    /**
     * onCleared 之后为 true，此时 isSafety 返回 false
     */
    var cleared = false
    /**
     * Final, so subclasses cannot change how safety follows cleared.
     */
    final override fun isSafety(): Boolean = !cleared
    @CallSuper
    final override fun onCleared() {
        super.onCleared()
        // Set after super.onCleared, and never reset to false.
        cleared = true
    }
}
