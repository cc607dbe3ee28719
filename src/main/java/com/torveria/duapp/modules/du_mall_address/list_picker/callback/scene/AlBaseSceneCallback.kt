/*
 * Builds the address list once the fragment's view exists, then turns each loaded
 * UsersAddressListModel into adapter rows through the subclass hooks registerViews, buildItems and
 * renderList. Row actions from AddressActionListener either open the edit page or call
 * AddressFacade, then refetch through the view model or patch adapter items in place, while
 * edit-page results come back through onActivityResult. Item clicks, edits, deletes and default
 * changes all end in setAddressSelection, which writes into the view model's cacheMap and hands
 * that map to the fragment's lifecycle listener.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.callback.scene

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.address.AddressActionListener
import app.display.ScreenUtils
import tracking.AddressTrackHelper
import events.EventDispatcher
import app.dialog.DialogHelper
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_address.list_picker.callback.AlBaseViewCallback
import com.torveria.duapp.modules.du_mall_address.list_picker.fragment.AddressListFragment
import com.torveria.duapp.modules.du_mall_address.list_picker.model.AlAddressWidgetModel
import com.torveria.duapp.modules.du_mall_address.list_picker.vm.UsersAddressCallback
import com.torveria.duapp.modules.du_mall_address.model.UsersAddressListModel
import com.torveria.duapp.modules.du_mall_address.net.AddressFacade
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.model.UsersAddressModel

/**
 * Base callback for different address list picker scenes/pages.
 * Provides shared functionality for building adapter items, handling address actions,
 * and managing address selection and caching.
 */
abstract class AlBaseSceneCallback(
    fragment2: AddressListFragment
) : AlBaseViewCallback(fragment2), AddressActionListener {

    /**
     * One adapter instance is shared by the RecyclerView, the exposure helper and the row actions
     * below, which read and mutate its items by position.
     */
    val adapter = NormalModuleAdapter(false, 0)

    /**
     * Lazy, so binding.recyclerView is first touched on the first startExposure call in
     * onDataLoaded, after the view has been set up.
     */
    private val exposureHelper by lazy {
        MallModuleExposureHelper(this, binding.recyclerView, adapter, false).also { helper ->
            helper.reportOnChange = false
        }
    }

    abstract fun registerViews(adapter: NormalModuleAdapter)
    abstract fun buildItems(data: UsersAddressListModel): List<Any>
    abstract fun renderList(data: UsersAddressListModel)

    /**
     * Called with true when the list is first set up. Example: true with an empty message gives
     * includeEnd true, while any non-empty message gives false whatever the argument.
     */
    fun updateDivider(needShowLastDivider: Boolean) {
        val pageParams = viewModel.pageParams
        val message = pageParams.message
        val isNullMessage = message.isNullOrEmpty()
        val context = binding.recyclerView.context
        val rv = binding.recyclerView
        // Drops every existing decoration first, so repeated calls replace the divider instead of
        // stacking extra gaps.
        while (rv.itemDecorationCount > 0) {
            rv.removeItemDecorationAt(0)
        }
        // The 8dp gap after the last item is drawn only when the caller asks for it and no top
        // message is shown.
        // An 8dp gap under every row (none above the first); the last row's gap is the one asked
        // for above.
        val divider = DuLinearDividerDecoration(
            context,
            color = ContextCompat.getColor(context, 2131099798),
            dividerSize = ScreenUtils.dpToPx(8),
            includeStart = false,
            includeEnd = needShowLastDivider && isNullMessage
        )
        rv.addItemDecoration(divider)
    }

    /**
     * registerViews must register its item types before the adapter is attached to the list.
     */
    final override fun onViewCreated(savedInstanceState: Bundle?) {
        // Runs once per fragment view, reached through the base onCreate on its first dispatch.
        val context = binding.recyclerView.context
        // Setup adapter
        registerViews(adapter)
        // The divider is added before the adapter is attached, so the first layout already shows
        // the gaps.
        updateDivider(needShowLastDivider = true)
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = this@AlBaseSceneCallback.adapter
        }
    }

    /**
     * Records the click, then opens the edit page with mode 0 and no address; onEditClick passes
     * mode 1 with the row's address.
     */
    override fun onAddClick() {
        reportAddPageView()
        val pageParams = viewModel.pageParams
        val showDefaultSelect = pageParams.showDefaultSelect
        val pageTypes = pageParams.pageType
        MallRouteNavigator.openAddressEditPage(null, fragment, 0, null, showDefaultSelect, pageTypes, false)
    }

    /**
     * showLoading and hideLoading use the same tag, so hideLoading closes the dialog opened here;
     * onRetry and the request callbacks rely on this pairing.
     */
    final override fun showLoading() {
        DialogHelper.showLoading(fragment.context, "", "EditAddressLoading", false, 0f)
    }

    final override fun hideLoading() {
        DialogHelper.hideLoading(fragment.context, "EditAddressLoading")
    }

    /**
     * Reports true, the same value an empty result reports, until onDataLoaded decides otherwise.
     */
    final override fun onRefreshStart() {
        fragment2.viewLifecycleListener?.onDefaultChanged(true)
    }

    /**
     * An empty item list switches the fragment to its retry state and leaves the adapter's old
     * items untouched. Exposure starts and renderList receives the raw data in both cases.
     */
    final override fun onDataLoaded(data: UsersAddressListModel) {
        val list = buildItems(data)
        val hasContent = list.isNotEmpty()
        if (hasContent) {
            fragment2.showDataView()
            adapter.setItems(list)
            fragment2.viewLifecycleListener?.onDefaultChanged(false)
        } else {
            fragment2.showRetryState()
            fragment2.viewLifecycleListener?.onDefaultChanged(true)
        }
        exposureHelper.startExposure(true)
        renderList(data)
    }

    fun reportAddPageView() {
        val pageParams = viewModel.pageParams
        // A null or empty title is reported as an empty string.
        val pageTitle = if (pageParams.pageTitle.isNullOrEmpty()) "" else pageParams.pageTitle
        val referrerSource = pageParams.referrerSource
        val pageType = pageParams.sensorPageType
        val subOrderNo = pageParams.subOrderNo
        AddressTrackHelper.trackClick(
            "", "", "",
            pageTitle ?: "",
            "添加新地址",
            referrerSource,
            pageType,
            subOrderNo ?: ""
        )
    }

    fun onRetry() {
        hideLoading()
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any request code with result 100 triggers a refetch; only request 124 also updates the
        // cached selection.
        if (resultCode == 100) {
            viewModel.fetchData()
        }
        if (resultCode == 100 && requestCode == 124) {
            // A returned parcelable address wins over the key_address_id extra. Since getLongExtra
            // falls back to -1, addressId is null only when the intent itself is null.
            val usersAddressModel = data?.getParcelableExtra<UsersAddressModel>("address_model")
            var addressId: Long? = data?.getLongExtra("key_address_id", -1L)
            val processType = data?.getIntExtra("key_process_type", 0)
            if (usersAddressModel != null) {
                addressId = usersAddressModel.userAddressId
            }
            if (addressId != null) {
                // Process type 2 stores no address for the id, the same outcome
                // setAddressSelection gives a deleted address.
                if (processType != null && processType == 2){
                    setAddressSelection(addressId, null)
                }else {
                    setAddressSelection(addressId, usersAddressModel)
                }
            }
        }
    }

    /**
     * The clicked row's own model is cached, not a refetched copy.
     */
    final override fun onItemClick(model: AlAddressWidgetModel) {
        setAddressSelection(model.data.userAddressId, model.data)
    }

    final override fun onDeleteClick(model: AlAddressWidgetModel, position: Int) {
        // Without an attached activity no confirmation dialog is shown and nothing is deleted.
        val activity = fragment.activity ?: return
        MallDialogFactory.createDialogWithTag(
            activity,
            MallDialogBasicModel(
                title = 2131756118.getStringRes(),
                positiveContent = 2131756110.getStringRes(),
                negativeContent = 2131756101.getStringRes(),
                positiveCallback = { _, _ ->
                    AddressFacade.editAddress(
                        model.data.userAddressId,
                        typeId = 2,
                        callback = UsersAddressCallback(
                            activity,
                            { showLoading() },
                            {
                                // The row is read again by position from the current adapter
                                // items, and only an AlAddressWidgetModel at that slot is posted
                                // on the event bus.
                                ToastUtils.showToast(2131756119.getStringRes())
                                val items = adapter.items
                                val target = items.getOrNull(position) as? AlAddressWidgetModel
                                target?.let {
                                    EventDispatcher.getInstance().post(it.data)
                                }
                                // After the refetch is requested, the deleted id is cached with a
                                // null address, which setAddressSelection turns into a
                                // placeholder.
                                viewModel.fetchData()
                                setAddressSelection(model.data.userAddressId, null)
                            },
                            { hideLoading() }
                        )
                    )
                }
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    final override fun onSetDefaultClick(model: AlAddressWidgetModel, position: Int) {
        // typeId 3 is the set-default request here, as typeId 2 is the delete request above.
        val activity = fragment.activity
        AddressFacade.editAddress(
            model.data.userAddressId,
            typeId = 3,
            callback = UsersAddressCallback(
                activity,
                { showLoading() },
                {
                    ToastUtils.showToast(2131756120.getStringRes())
                    val items = adapter.items
                    // Clear old default
                    items.forEach {
                        if (it is AlAddressWidgetModel) {
                            it.data.isDefault = 0
                        }
                    }
                    // Set new default
                    val target = items.getOrNull(position) as? AlAddressWidgetModel
                    target?.data?.isDefault = 1
                    // Refresh adapter
                    adapter.notifyDataSetChanged()
                    val currentId = model.data.userAddressId
                    // The cached address is taken from the view model's last loaded list; if the
                    // id is not there, newDefault is null and a placeholder is cached.
                    val newDefault = viewModel.addressListLiveData.value?.list
                        ?.firstOrNull { it.userAddressId == model.data.userAddressId }
                    setAddressSelection(currentId, newDefault)
                },
                { hideLoading() }
            )
        )
    }

    override fun onEditClick(model: AlAddressWidgetModel) {
        val data = model.data
        val pageParams = viewModel.pageParams
        val showDefaultSelect = pageParams.showDefaultSelect
        val pageTypes = pageParams.pageType
        MallRouteNavigator.openAddressEditPage(null, fragment, 1, data, showDefaultSelect, pageTypes, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    final override fun onPlainTextToggle(model: AlAddressWidgetModel) {
        // Flips only the mobile display flag of this row, then redraws the whole list.
        model.data.showPlainTextMobile = !model.data.showPlainTextMobile
        adapter.notifyDataSetChanged()
    }

    override fun onSelectClick(model: AlAddressWidgetModel) {
        val pageParams = viewModel.pageParams
        // Both the row's canSelect and the page's isSelectAddress must be true; otherwise the
        // click does nothing.
        if (model.data.canSelect && pageParams.isSelectAddress) {
            // The row is tagged with the page key before it is handed to the listener.
            model.data.orderConfirmRefreshScene = viewModel.pageKey
            fragment2.viewLifecycleListener?.onAddressSelected(model.data)
        }
    }

    /**
     * Update the cached address selection and notify lifecycle listener.
     */
    fun setAddressSelection(addressId: Long, address: UsersAddressModel?) {
        val prePageAddressIds = viewModel.pageParams.prePageAddressIdList
        // Ids not listed in prePageAddressIdList are ignored and the listener is not called.
        if (addressId in prePageAddressIds) {
            // A null address is stored as a placeholder whose userAddressId is -1. Example: id 42
            // in the list with null gives cacheMap[42].userAddressId == -1, and the listener
            // receives the whole map.
            viewModel.cacheMap[addressId] = address ?: UsersAddressModel().apply { userAddressId = -1L }
            fragment2.viewLifecycleListener?.onParamsChanged(viewModel.cacheMap)
        }
    }
}
