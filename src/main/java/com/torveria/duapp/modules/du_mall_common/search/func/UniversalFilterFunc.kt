/*
 * Connects the search result page's two filter views, an inline label bar and a popup side menu,
 * to the search view model. Each view gets its own UniversalFilterHelper, and one FilterSyncHelper
 * joins the two. Its select, confirm and reset callbacks rebuild the filter maps and sensor
 * parameters, then ask the view model for a new count or result list. Each screen payload from the
 * view model is turned into fresh filter groups. The temporary and confirmed selections are synced
 * onto those groups before they reach the helpers, and defaults are applied last. Flow bus events
 * open the menu popup, clear temporary selections on sort tab clicks and close the label popup.
 */
package com.torveria.duapp.modules.du_mall_common.search.func

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.StatusBarHeightCache
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.filter.model.IFilterGroupIdentity
import com.torveria.duapp.modules.du_mall_common.model.filter.FilterCountModel
import com.torveria.duapp.modules.du_mall_common.model.filter.FilterInfo
import com.torveria.duapp.modules.du_mall_common.search.filter.FilterSyncHelper
import com.torveria.duapp.modules.du_mall_common.search.filter.UniversalFilterHelper
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchFilterEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchFilterLabelEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchFilterLabelSensorEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchFilterMenuEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchSortTabClickEvent
import com.torveria.duapp.modules.du_mall_common.search.ui.UniversalSearchResultFragment
import com.torveria.duapp.modules.du_mall_common.search.vm.UniversalSRViewModel
import com.torveria.duapp.modules.du_mall_common.search.widget.FilterPopupWindow
import com.torveria.duapp.modules.du_mall_common.search.widget.UniversalFilterMenu
import com.torveria.duapp.modules.du_mall_common.search.widget.UniversalPopupFilterView
import com.torveria.duapp.modules.du_mall_common.utils.addToFrameLayout
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import com.torveria.duapp.modules.du_mall_common.utils.page.FragmentViewCallback
import filter.FilterGroupFactory
import app.display.KeyboardUtils
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.log2.AppLogger
import app.activity.fix.PopupWindowWrapper

class UniversalFilterFunc(
    private val resultFragment: UniversalSearchResultFragment<*>,
) : FragmentViewCallback(resultFragment, true) {

    private val filterLabel = resultFragment.binding.filterLabel
    private val filterContainer = resultFragment.binding.contentFrame
    private val searchFilterView = resultFragment.binding.searchFilterView
    /**
     * Resolved through the fragment's ViewModelStore, so it is the same instance the fragment gets
     * when it asks for this type.
     */
    private val viewModel by fragment.viewModels<UniversalSRViewModel>()

    /**
     * NONE skips locking: these values are only reached from LiveData observers, view callbacks
     * and lifecycleScope coroutines, all of which run on the main thread.
     */
    private val filterMenuWindowLazy =
        lazy(LazyThreadSafetyMode.NONE) { FilterPopupWindow(fragment.requireActivity()) }
    private val filterMenuLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            filterMenuWindowLazy.value.binding.menuFilterView
        }
    private val menuHelperLazy = lazy(LazyThreadSafetyMode.NONE) { UniversalFilterHelper(filterMenuLazy.value, false) }
    private val labelHelperLazy = lazy(LazyThreadSafetyMode.NONE) { UniversalFilterHelper(filterLabel, true) }
    private val syncHelperLazy = lazy(LazyThreadSafetyMode.NONE) {
        FilterSyncHelper(menuHelperLazy.value, labelHelperLazy.value)
    }
    /**
     * The first read builds the whole chain: the sync helper needs both helpers, the menu helper
     * needs the menu view, and the menu view needs the popup window.
     */
    private val syncHelper: FilterSyncHelper get() = syncHelperLazy.value


    override fun initView(bundle: Bundle?) {
        // Each call makes a new popup view and adds it to the content frame.
        filterLabel.filterPopupViewCreator = {
            UniversalPopupFilterView(fragment.requireContext()).also {
                filterContainer.addToFrameLayout(it)
            }
        }
        // Item texts are joined with commas, so items "A" and "B" are reported as "A,B". If
        // flowBusCore is null, nothing is posted.
        filterLabel.onFilterLabelClick = { title, items ->
            val subListName = items.joinToString(",") { it.text }
            viewModel.flowBusCore?.post(UniSearchFilterLabelSensorEvent(viewModel.sortName, title, subListName, true))
        }
        filterLabel.onLabelFilterExposure = { _, data ->
            viewModel.flowBusCore?.post(UniSearchFilterLabelSensorEvent(viewModel.sortName, data?.title ?: "", isClick = false))
        }
        // Any dismissal drops the menu's unconfirmed choices and resets its snapshot. It then
        // requests a count with false, so the shown count follows the restored state.
        filterMenuWindowLazy.value.onDismiss = {
            syncHelper.menuHelper?.revertSelections()
            syncHelper.updateSnapshot(null, "menu")
            UniversalSRViewModel.requestCount(viewModel, false)
        }
        // A pick only rebuilds the scheduled map (selectedFilterData) and refreshes the count; the
        // list is reloaded only on confirm.
        syncHelper.itemSelectCallback = { filterItemModel, type ->
            refreshFilterMap(true)
            updateSensorParams(type)
            UniversalSRViewModel.requestCount(viewModel, true)
        }
        // Confirm writes the default filter map and records sensor parameters under both the given
        // type and "all". It then reloads the list and restyles the filter button from the menu's
        // confirmed selections.
        syncHelper.confirmCallback = { _, type ->
            refreshFilterMap(false)
            updateSensorParams(type)
            updateSensorParams("all")
            UniversalSRViewModel.requestList(viewModel, true)
            val selected = UniversalFilterHelper.hasSelected(menuHelperLazy.value.confirmedSelections)
            searchFilterView.updateSelectedStyle(selected)
            KeyboardUtils.toggleKeyboard(fragment.requireActivity())
            if (filterMenuWindowLazy.value.isShowing) {
                // Dismissing here also runs the dismiss handler set above, so a confirm issues a
                // count request as well as the list request.
                filterMenuWindowLazy.value.dismiss()
            }
            postFilterEvent(type, "确认")
        }
        // Same steps as confirm, plus a count request, but the popup is left open.
        syncHelper.resetCallback = { _, type ->
            AppLogger.info("UniversalFilterFunc fragment=${fragment} activity=${fragment.activity}onFilterReset")
            refreshFilterMap(false)
            updateSensorParams(type)
            updateSensorParams("all")
            UniversalSRViewModel.requestCount(viewModel, false)
            UniversalSRViewModel.requestList(viewModel, true)
            val selected = UniversalFilterHelper.hasSelected(menuHelperLazy.value.confirmedSelections)
            searchFilterView.updateSelectedStyle(selected)
            postFilterEvent(type, "重置")
        }
        syncHelper.exposureCallback = { index, filterGroupDtoModel ->
            viewModel.flowBusCore?.post(UniSearchFilterLabelSensorEvent(viewModel.sortName, filterGroupDtoModel?.title ?: "", isClick = false))
        }
    }

    /**
     * Only "label" maps to 2; "menu", "all" and any other type map to 1. If pendingParams has no
     * list under the type, an empty list is serialized instead.
     */
    private fun postFilterEvent(type: String, operate: String) {
        val typeInt = if (type == "label") 2 else 1
        viewModel.flowBusCore?.post(
            UniSearchFilterEvent(
                typeInt,
                viewModel.sortName,
                GsonHelper.toJson((viewModel.pendingParams[type] as? List<*>).orEmpty()),
                operate,
                true,
            )
        )
    }


    override fun initData() {
        // Each new screen payload replaces both helpers' groups; groups the factory returns null
        // for are dropped.
        viewModel.screenLiveDataAlias.observe(this) {
            val filterInfo = FilterInfo(it.screenViews, it.screenTabs)
            val menuGroups = ArrayList<Any>()
            filterInfo.screenViews?.forEach {
                FilterGroupFactory.buildFilterGroup(it)?.let { menuGroups.add(it) }
            }
            // Both request maps are synced against the fresh groups before the helpers receive
            // them, so the groups carry the current selections.
            FilterSyncHelper.syncSelections(syncHelper.confirmedRequest, menuGroups)
            FilterSyncHelper.syncSelections(syncHelper.tempRequest, menuGroups)
            val labelGroups = ArrayList<Any>()
            filterInfo.screenTabs?.forEach {
                FilterGroupFactory.buildFilterGroup(it)?.let { labelGroups.add(it) }
            }
            FilterSyncHelper.syncSelections(syncHelper.confirmedRequest, labelGroups)
            FilterSyncHelper.syncSelections(syncHelper.tempRequest, labelGroups)
            syncHelper.menuHelper?.setFilterGroups(menuGroups)
            syncHelper.labelHelper?.setFilterGroups(labelGroups)
            // Snapshots are reset only after the new groups are set, so they reflect the rebuilt
            // state.
            syncHelper.updateSnapshot(null, "menu")
            syncHelper.updateSnapshot(null, "label")
            // Defaults are applied after syncing, with access to both the temporary and the
            // confirmed request maps.
            FilterSyncHelper.applyDefaults(
                syncHelper.tempRequest,
                syncHelper.confirmedRequest,
                syncHelper.defaultSelections
            )
        }
        // The same count model goes to both views.
        viewModel.countLiveDataAlias.observe(this) { countModel ->
            val filterCountModel = FilterCountModel(countModel.requestId, countModel.total, countModel.totalText)
            syncHelper.menuHelper?.filterView?.setCountModel(filterCountModel)
            syncHelper.labelHelper?.filterView?.setCountModel(filterCountModel)
            // The toast needs a total of exactly zero and at least one selection; a zero count
            // with nothing selected shows no toast.
            if (countModel.total == 0L && syncHelper.hasAnySelection(true)) {
                val tip = resultFragment.getString(2131757617)
                if (!resultFragment.isDetached) {
                    ToastUtils.showToast(tip)
                }
            }
        }
        val flowBus = viewModel.ownFlowBus
        // Hide events are ignored here. All three collections run in the fragment's lifecycleScope
        // and stop when the fragment is destroyed.
        flowBus.getOrCreateFlow(UniSearchFilterMenuEvent::class.java, UniSearchFilterMenuEvent::class.java.name).flow
            .filter { it.isShow }
            .onEach {
                val filterView = filterMenuLazy.value
                val pop = filterMenuWindowLazy.value
                // Full size on both axes; the visible menu height is set separately just below.
                pop.width = ViewGroup.LayoutParams.MATCH_PARENT
                pop.height = ViewGroup.LayoutParams.MATCH_PARENT
                val binding = pop.binding
                val activity = pop.activity
                binding.menuContainer.layoutParams.height = FilterPopupWindow.calculateContentHeight(activity)
                // The status bar height is looked up once and cached
                var statusBarHeight = StatusBarHeightCache.height
                // -1 means the height has not been measured yet, so only the first opening asks
                // StatusBarUtil, and later openings reuse the cached value.
                if (statusBarHeight == -1) {
                    statusBarHeight = StatusBarUtil.getStatusBarHeight(activity)
                    StatusBarHeightCache.height = statusBarHeight
                }
                val menuLayout = binding.menuLayout
                // Only the top padding changes, to the status bar height; the other three paddings
                // keep their current values.
                menuLayout.setPadding(
                    menuLayout.paddingLeft,
                    statusBarHeight,
                    menuLayout.paddingRight,
                    menuLayout.paddingBottom
                )
                RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(binding.menuBackground, 0, 0)
                PopupWindowCompat.setWindowLayoutType(pop, WindowManager.LayoutParams.TYPE_APPLICATION)
                // Called on every opening, after the layout changes above and before the window is
                // shown.
                pop.prepareShow()
                // Anchored to the filter button, with END gravity and no offset.
                PopupWindowWrapper.showPopupSafely(pop, searchFilterView, Gravity.END, 0, 0)
            }.launchIn(resultFragment.lifecycleScope)
        // A sort tab click throws away pending menu choices, rebuilds the default map from what
        // remains and refreshes the "all" sensor parameters.
        flowBus.getOrCreateFlow(UniSearchSortTabClickEvent::class.java, UniSearchSortTabClickEvent::class.java.name).flow
            .onEach {
                syncHelper.tempRequest.clear()
                refreshFilterMap(false)
                updateSensorParams("all")
            }.launchIn(resultFragment.lifecycleScope)
        // Only hide events pass; showing is handled by the label view itself.
        flowBus.getOrCreateFlow(UniSearchFilterLabelEvent::class.java, UniSearchFilterLabelEvent::class.java.name).flow
            .filter { !it.isShow }
            .onEach {
                filterLabel.dismissFilterPopup()
            }.launchIn(resultFragment.lifecycleScope)
    }

    /**
     * true fills selectedFilterData and false fills defaultFilterData. The target map is cleared
     * before refilling, so a filter that is deselected also leaves the map. The result of
     * hasAnySelection is not used here.
     */
    private fun refreshFilterMap(schedule: Boolean) {
        val collected = syncHelper.buildRequestParams(schedule)
        (if (schedule) viewModel.selectedFilterData else viewModel.defaultFilterData).let {
            it.clear()
            it.putAll(collected)
        }
        syncHelper.hasAnySelection(false)
    }

    /**
     * Only "label" and "menu" get their own parameters; any other type is built as "all" but
     * stored under its own key. For example, "foo" stores the "all" parameters under "foo".
     * postFilterEvent later reads these back by type.
     */
    private fun updateSensorParams(type: String) {
        val pendingParams = when (type) {
            "label", "menu" -> syncHelper.buildSensorParams(type)
            else -> syncHelper.buildSensorParams("all")
        }
        AppLogger.tag("UniversalFilterFunc")
            .error("filter sensor params : $pendingParams   type:$type")
        viewModel.pendingParams.put(type, pendingParams)
    }
}
