/*
 * Builds a new UniversalSearchResultFragment on each invoke. The fragment's arguments carry the
 * helper's tabId as "searchSource" and its keyword as "uniqueId".
 */
package com.torveria.duapp.modules.du_mall_common.search

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.torveria.duapp.modules.du_mall_common.search.ui.UniversalSearchResultFragment
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel

class SearchFragmentCreator(
    private val helper: UniversalSearchHelper<BaseProductItemModel>
) : () -> Fragment{
    override fun invoke(): Fragment {
        return UniversalSearchResultFragment<BaseProductItemModel>().apply {
            // Both values are read from the helper when invoke runs, not when the creator is
            // built.
            arguments = bundleOf(
                "searchSource" to helper.tabId,
                "uniqueId" to helper.keyword
            )
        }
    }
}
