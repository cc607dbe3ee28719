/*
 * Sets up the result page's filter tab bar and turns tab taps into sort changes, list reloads and
 * UniSearchSortEvent posts on the view model's flowBusCore. The binding and view model come from
 * the fragment, and the binding must be non-null when this object is built. Each tap first posts
 * UniSearchFilterLabelEvent(false) on ownFlowBus and then acts by the tab's funcType.
 * onViewCreated ends by setting the general tab as the current sort tab without requesting a list.
 * sendSortEvents posts a false sort event for each default tab.
 */
package com.torveria.duapp.modules.du_mall_common.search.func

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.torveria.duapp.modules.du_mall_common.databinding.FragmentUniversalSearchResultBinding
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchFilterLabelEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchFilterMenuEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchSortEvent
import com.torveria.duapp.modules.du_mall_common.search.ui.UniversalSearchResultFragment
import com.torveria.duapp.modules.du_mall_common.search.vm.UniversalSRViewModel
import com.torveria.duapp.modules.du_mall_common.utils.page.FragmentViewCallback
import com.torveria.duapp.modules.du_mall_common.widget.search.SearchFilterNewView

class UniversalSortFunc(fragment: UniversalSearchResultFragment<*>) :
    FragmentViewCallback(fragment, true) {

    private val viewModelLazy: Lazy<UniversalSRViewModel>
    private val binding: FragmentUniversalSearchResultBinding
    /**
     * Resolved through the viewModels lazy, so the first read needs the fragment to be attached.
     */
    private val viewModel: UniversalSRViewModel
        get() = viewModelLazy.value

    init {
        viewModelLazy = fragment.viewModels<UniversalSRViewModel>()
        // Throws if the fragment's binding is still null at construction.
        binding = fragment.binding!!
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.searchFilterView.apply {
            this.isDarkMode = true
            // the default tabs hold the bar until the page's answer brings its own tabs, which replace them
            this.setItem(SearchFilterNewView.DefaultTabProvider.getDefaultTabs(), false)
            // The handler receives the tapped tab model; its second argument is ignored.
            this.onFilterTabClickListener = { sortBean, _ ->
                viewModel.ownFlowBus.post(UniSearchFilterLabelEvent(false))
                when (sortBean.funcType) {
                    // A filter tab opens the filter menu and posts a sort event, but it neither
                    // changes the sort tab nor reloads the list.
                    SearchFilterNewView.FilterFuncType.Filter.type -> {
                        viewModel.ownFlowBus.post(UniSearchFilterMenuEvent(true))
                        // A null sortName is sent as an empty string. The same holds for every
                        // sort event here.
                        viewModel.flowBusCore?.post(
                            UniSearchSortEvent(
                                sortBean.sortName ?: "",
                                sortBean.index,
                                true
                            )
                        )
                    }
                    // The comparison uses equals, so tapping the tab that is already current does
                    // nothing at all.
                    SearchFilterNewView.FilterFuncType.Normal.type -> {
                        // A normal tab only reloads when it differs from the current one
                        if (viewModel.sortTabModel != sortBean) {
                            viewModel.setSortTab(sortBean)
                            UniversalSRViewModel.requestList(viewModel, true)
                            viewModel.flowBusCore?.post(
                                UniSearchSortEvent(
                                    sortBean.sortName ?: "",
                                    sortBean.index,
                                    true
                                )
                            )
                        }
                    }
                    // Unlike a normal tab, a sort tab reloads on every tap, even when it is
                    // already current.
                    SearchFilterNewView.FilterFuncType.Sort.type -> {
                        viewModel.setSortTab(sortBean)
                        // Runs after setSortTab, so the list request uses the tab that was just
                        // tapped.
                        UniversalSRViewModel.requestList(viewModel, true)
                        viewModel.flowBusCore?.post(
                            UniSearchSortEvent(
                                sortBean.sortName ?: "",
                                sortBean.index,
                                true
                            )
                        )
                    }
                }
            }
            this.onFilterTabExposureCallback = {

            }
        }
        // Only the model is set, with no request. A later normal tap equal to tabGeneral is
        // therefore skipped by the check above.
        viewModel.setSortTab(SearchFilterNewView.tabGeneral)
    }

    override fun onViewDestroyed() {

    }

    /** The tab bar, which selects a tab by its model. */
    fun getTabSelector(): SearchFilterNewView = binding.searchFilterView

    /**
     * Posts one event for each tab from getDefaultTabs, the same provider that setItem used, each
     * with false and a null sortName sent as an empty string.
     */
    fun sendSortEvents() {
        SearchFilterNewView.DefaultTabProvider.getDefaultTabs().forEach {
            viewModel.flowBusCore?.post(
                UniSearchSortEvent(it.sortName?:"",it.index,false)
            )
        }
    }
}
