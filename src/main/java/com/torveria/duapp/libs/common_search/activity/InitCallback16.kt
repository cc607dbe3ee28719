/*
 * Reacts to the deletion of an image filter option. Option type 0 rebuilds the keyword from the
 * remaining options and starts a new search with the image filters cleared; option type 1 closes
 * the page; any other type does nothing.
 */
package com.torveria.duapp.libs.common_search.activity

import android.os.Handler
import android.os.Looper
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.isNotEmpty
import com.torveria.duapp.libs.common_search.model.SearchImageFilterClickDeleteEvent

class InitCallback16(private val activity: CommonSearchResultActivity) {
    operator fun invoke(it: SearchImageFilterClickDeleteEvent) {
        val filterOptionItemModel = it.filterOptionItemModel
        if (filterOptionItemModel.optionType == 0) {
            // 删除搜索条件
            val newKeyword = activity.getViewModel().pageInputParams.imageFilterOptions
                ?.filter { item -> item.optionContent.isNotEmpty() && item.optionContent != it.filterOptionItemModel.optionContent }
                ?.joinToString(" ") { item -> item.optionContent.orEmpty() }

            newKeyword?.let {
                activity.startNewSearch(
                    newKeyword,
                    activity.getViewModel().pageInputParams.copy(imageFilterOptions = null),
                    activity.getViewModel().searchKeySource,
                    isFromVoiceInput = false,
                    addHistory = false
                )
            }

            // Runs ActivityRunnable(activity, 0) on the main thread 100 ms later, whether or not a
            // new search was started.
            Handler(Looper.getMainLooper()).postDelayed(ActivityRunnable(activity, 0), 100)
        } else if (filterOptionItemModel.optionType == 1) {
            // The pending finish is reported to ActivityAop before finish() is called.
            ActivityAop.onPreFinish(
                activity,
                "com.torveria.duapp.libs.common_search.activity.CommonSearchResultActivity\$initCallback\$16",
                "invokeSuspend"
            )
            activity.finish()
        }
    }
}
