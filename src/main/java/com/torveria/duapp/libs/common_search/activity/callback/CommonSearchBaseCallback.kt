/*
 * Base for search result page callbacks, giving each subclass lazy access to the hosting
 * activity's CommonSearchResultViewModel.
 */
package com.torveria.duapp.libs.common_search.activity.callback

import androidx.lifecycle.ViewModelLazy
import com.torveria.duapp.libs.common_search.activity.CommonSearchResultActivity
import com.torveria.duapp.modules.du_mall_common.utils.page.ActivityViewCallback
import com.torveria.duapp.libs.common_search.vm.CommonSearchResultViewModel

open class CommonSearchBaseCallback(activity: CommonSearchResultActivity) : ActivityViewCallback(activity) {
    /**
     * Resolved on first value access from the activity's viewModelStore and default factory, so
     * every callback of one activity gets the instance held in that store.
     */
    val viewModel: ViewModelLazy<CommonSearchResultViewModel> = ViewModelLazy(
        CommonSearchResultViewModel::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory }
    )
}
