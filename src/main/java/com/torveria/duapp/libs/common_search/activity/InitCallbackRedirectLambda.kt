/*
 * Takes the model from a SearchRedirectRouterEvent and runs doRedirectRouter1 in a new coroutine
 * on the activity's lifecycleScope, so invoke returns before the redirect completes.
 */
package com.torveria.duapp.libs.common_search.activity

import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.libs.common_search.model.SearchRedirectRouterEvent
import kotlinx.coroutines.launch

class InitCallbackRedirectLambda<T>(private val activity: CommonSearchResultActivity) {

    suspend fun invoke(it: T) {
        val model = (it as SearchRedirectRouterEvent).model
        activity.lifecycleScope.launch {
            doRedirectRouter1(model, activity)
        }
    }
}
