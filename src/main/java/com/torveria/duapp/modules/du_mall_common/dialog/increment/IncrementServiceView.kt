/*
 * Shows one value-added service: its name, a description that can open a link, and a list of
 * options that keeps at most one selected. The init block registers IncrementServiceItemView for
 * IncrementServiceItemModel and attaches the adapter and its layout manager to the recycler view;
 * update then fills the header and gives the options to the adapter. Selecting an option clears
 * every option in the current IncrementServiceModel, toggles the tapped one, refreshes the list
 * and reports to onItemSelect, while a click is passed to onItemClick. An exposure helper is built
 * lazily on the first update.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.increment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.display.ScreenUtils
import app.router.RouterHelper
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.ItemSpace
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.ViewIncrementServiceBinding
import com.torveria.duapp.modules.du_mall_common.order.model.IncrementServiceItemModel
import com.torveria.duapp.modules.du_mall_common.order.model.IncrementServiceModel
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.melnetec.seller.R

class IncrementServiceView @JvmOverloads constructor(
    context: Context,
    val onItemSelect: (item: IncrementServiceItemModel, service: IncrementServiceModel?) -> Unit,
    val onItemClick: (item: IncrementServiceItemModel, service: IncrementServiceModel?) -> Unit
) : AbsModuleView<Any?>(context, null, 0) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: ViewIncrementServiceBinding

    /**
     * Field initializers and init blocks run in declaration order, so the adapter already exists
     * when the init block below uses it.
     */
    private val adapter = NormalModuleAdapter(false, DEFAULT_INDEX)

    init {
        // Each IncrementServiceItemModel in the adapter is shown by an IncrementServiceItemView,
        // with its ItemSpace values converted from dp to pixels.
        adapter.delegate.registerView(
            IncrementServiceItemModel::class.java,
            2,
            null,
            -1,
            true,
            null,
            null,
            null,
            ItemSpace(ScreenUtils.dp2px(7), ScreenUtils.dp2px(8), 0)
        ) {
            IncrementServiceItemView(it.context, {
                // Read before the loop because the loop also clears the tapped item. Tapping a
                // selected item gives true, then false after clearing, so it ends deselected.
                // Tapping an unselected item gives false, then true, with every other item
                // cleared.
                val selected = it.selected
                // Only one service item may be selected at a time
                (data as IncrementServiceModel?)?.item?.forEach {
                    it.selected = false
                }
                it.selected = !selected
                // A full refresh is needed because other rows may have lost their selection.
                adapter.notifyDataSetChanged()
                // The cast is nullable, so the callbacks receive null when no model is bound.
                onItemSelect(it, data as IncrementServiceModel?)
            }, {
                onItemClick(it, data as IncrementServiceModel?)
            })
        }
        // binding must already have been assigned by createViewBinding, or this lateinit read
        // throws.
        binding.serviceRecyclerView.adapter = adapter
        binding.serviceRecyclerView.layoutManager = adapter.createLayoutManager(context)
    }

    /**
     * Lazy, so it is built on the first access in update, after the binding and the adapter exist.
     */
    private val exposureHelper by lazy {
        MallModuleExposureHelper(
            ViewLifecycleHelper.findLifecycleOwner(this),
            binding.serviceRecyclerView,
            adapter,
            false
        )
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        val view = inflater.inflate(2131494516, parent, false)
        // Look up each required child; the id of the first missing one is reported
        var missingId = R.id.barrier
        // The barrier is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) != null) {
            missingId = R.id.serviceRecyclerView
            val serviceRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.serviceRecyclerView)
            if (serviceRecyclerView != null) {
                missingId = R.id.tvServiceDesc
                val serviceDesc = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.tvServiceDesc)
                if (serviceDesc != null) {
                    missingId = R.id.tvServiceName
                    val serviceName = ViewBindings.findChildViewById<TextView>(view, R.id.tvServiceName)
                    if (serviceName != null) {
                        binding = ViewIncrementServiceBinding(
                            view as ConstraintLayout,
                            serviceRecyclerView,
                            serviceDesc,
                            serviceName
                        )
                        return binding
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun update(data: Any?) {
        val item = data as IncrementServiceModel
        super.update(item)
        binding.run {
            tvServiceName.text = item.serviceName
            tvServiceDesc.text = item.desc
            // The icon appears only when linkUrl is neither null nor empty.
            tvServiceDesc.showIcon = !item.linkUrl.isNullOrEmpty()
            tvServiceDesc.setDefaultClickListener {
                RouterHelper.openBrowser(context, item.linkUrl)
            }
            // A null list becomes an empty one, so the options from an earlier model are cleared.
            adapter.setItems(item.item ?: mutableListOf())
        }
        // The first update to reach this line also creates the helper.
        exposureHelper.setDelay(500L)
        exposureHelper.setSuspended(true)
    }
}
