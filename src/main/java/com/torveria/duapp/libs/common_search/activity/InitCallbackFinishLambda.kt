/*
 * Casts the value to SearchBoxClickEvent, which throws for any other type, then closes the
 * activity through finishWithResult("1").
 */
package com.torveria.duapp.libs.common_search.activity

import com.torveria.duapp.libs.common_search.model.SearchBoxClickEvent

class InitCallbackFinishLambda<T>(private val activity: CommonSearchResultActivity) {
    suspend fun invoke(value: T){
        value as SearchBoxClickEvent
        activity.finishWithResult("1")
    }

}
