/*
 * Shows the saved address-search history panel and lets the user reuse or clear it. Construction
 * inflates the layout into this view, loads the stored history through PoiSearchHistoryCache and
 * hands it to PoiSearchHistoryRenderer, whose item clicks go to onHistoryClick. Clearing goes
 * through a confirm dialog that empties both the in-memory list and the persisted entry. Both the
 * clear path and the history-click path set searchFocused on the activity-scoped
 * MapAddressViewModel.
 */
package com.torveria.duapp.modules.du_mall_address.locate.view

import app.address.picker.AddressConfirmListener
import app.address.picker.AddressPickedListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.locationsearch.TencentLocationSearch
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressPoiSearchHistoryBinding
import com.torveria.duapp.modules.du_mall_address.locate.helper.PoiSearchHistoryCache
import com.torveria.duapp.modules.du_mall_address.locate.helper.PoiSearchHistoryRenderer
import com.torveria.duapp.modules.du_mall_address.locate.vm.MapAddressViewModel
import com.torveria.duapp.modules.du_mall_address.model.PoiSearchHistoryModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import app.dialog.DialogHelper

class PoiSearchHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the loaded history list and the key it is persisted under, and the clear action reads
     * both from here.
     */
    @JvmField internal val historyStore: PoiSearchHistoryCache
    internal val viewHelper: PoiSearchHistoryRenderer

    /**
     * Activity-scoped, so any other view of the same activity that observes searchFocused sees the
     * changes made here.
     */
    val viewModel by requireActivity().viewModels<MapAddressViewModel>()

    init {
        // Inflating with this as the root attaches the layout to this view, and that is what lets
        // bind(this) find its children on the next line.
        LayoutInflater.from(context).inflate(R.layout.layout_address_poi_search_history, this)
        val binding = LayoutAddressPoiSearchHistoryBinding.bind(this)
        historyStore = PoiSearchHistoryCache()
        viewHelper = PoiSearchHistoryRenderer(binding)
        viewHelper.onItemClick = { _, model -> onHistoryClick(model) }
        viewHelper.renderHistory(historyStore.loadHistory())
        binding.imgClearHistory.setDefaultClickListener {
            // Focus is dropped with a synchronous setValue before the dialog is shown, and the
            // dismiss callback restores it.
            viewModel.searchFocused.value = false
            val dialog = MallDialogFactory.createDialog(
                context,
                MallDialogBasicModel(
                    title = getStringRes(R.string.mall_is_clear_all_history_search_addr),
                    positiveContent = getStringRes(R.string.mall_confirm),
                    positiveCallback = { _, _ ->
                        // drop the cached history, then hide and empty the history panel
                        historyStore.cache.second.clear()
                        MmkvUtils.put(null, historyStore.historyKey, null)
                        val historyBinding = viewHelper.binding
                        historyBinding?.root?.visibility = View.GONE
                        historyBinding?.historyFlow?.removeAllViews()
                    },
                    negativeContent = getStringRes(R.string.mall_think_again)
                )
            )
            dialog.dismissListener = object : CommonDialog2.CommonDialogListener {
                override fun onDismiss() {
                    // postValue queues the update onto the main thread instead of applying it at
                    // once, unlike the setValue calls elsewhere in this view.
                    viewModel.searchFocused.postValue(true)
                }

            }
            dialog.show()
        }
    }

    private fun onHistoryClick(model: PoiSearchHistoryModel) {
        // Each safe cast yields null when the context does not implement that interface, so a host
        // can implement one or both.
        val pickedListener = context as? AddressPickedListener
        val confirmListener = context as? AddressConfirmListener
        // only a host that implements one of the listeners handles the click
        if (pickedListener != null || confirmListener != null) {
            viewModel.searchFocused.value = false
            // DialogHelper is shown before the request is sent. HistoryLocationCallback gets this
            // view, the clicked model and both listeners, and either listener may be null.
            DialogHelper.show(context)
            TencentLocationSearch(context).geo2Address(
                "search_history_click",
                model.lat,
                model.lng,
                HistoryLocationCallback(this, model, pickedListener, confirmListener),
                false
            )
        }
    }
}
