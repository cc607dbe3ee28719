package com.torveria.duapp.modules.du_mall_address.list_picker.callback

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.modules.du_mall_address.databinding.FragmentMallAddressListBinding
import com.torveria.duapp.modules.du_mall_address.list_picker.fragment.AddressListFragment
import com.torveria.duapp.modules.du_mall_address.list_picker.vm.AddressListViewModel
import com.torveria.duapp.modules.du_mall_address.model.UsersAddressListModel
import com.torveria.duapp.modules.du_mall_common.utils.page.FragmentViewCallback

/**
 * Base callback for address list picker view lifecycle.
 * Provides access to [AddressListFragment]'s binding and ViewModel
 * for concrete callback implementations.
 */
open class AlBaseViewCallback(
    val fragment2: AddressListFragment
) : FragmentViewCallback(fragment2, false) {

    /**
     * Read once when the callback is constructed, so the fragment's binding must already exist by
     * then.
     */
    val binding: FragmentMallAddressListBinding = fragment2.binding

    /**
     * Scoped to the fragment, so every callback shares the fragment's own AddressListViewModel
     * instance, created on first access.
     */
    val viewModel: AddressListViewModel by fragment2.viewModels()

    /**
     * Made with the fragment's view (its initData), so this callback does not follow later views
     * (false above): the fragment's onCreate dispatch, right after, is its view's creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val first = !created
        super.onCreate(savedInstanceState)
        if (first) onViewCreated(savedInstanceState)
    }

    open fun onAddClick() {}

    open fun onDataLoaded(data: UsersAddressListModel) {}

    open fun onRefreshStart() {}

    open fun onRefreshEnd() {}

    /** An EventBus event that reached the list fragment (AddressListFragment.onReceiverEvent). */
    open fun onReceiverEvent(event: SCEvent) {}
}
