/*
 * Drives the edit screen from each view model UI state. Loading shows the loader and hides the
 * scroll container. Success may take the loaded address, seeds the region picker, applies the
 * config with a forced reset, hands the state to the form list and shows the container. Error
 * calls onRefresh2 and keeps the container hidden.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import androidx.core.view.isVisible
import com.torveria.duapp.common.helper.address.model.AddressSelectedModel
import com.torveria.duapp.modules.du_mall_address.vm.AddressEditViewModel
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import kotlinx.coroutines.flow.FlowCollector

internal class AddressStateCollector(private val activity: AddressEditActivityV2) : FlowCollector<AddressEditViewModel.UiState> {
    override suspend fun emit(value: AddressEditViewModel.UiState) {
        when (value) {
            is AddressEditViewModel.UiState.Loading -> {
                activity.showLoading()
                activity.binding.scrollContainer.isVisible = false
            }

            is AddressEditViewModel.UiState.Success -> {
                // Only edit mode 1 takes the loaded address, and a null address leaves the current
                // editingAddress unchanged.
                if (activity.editMode == 1) {
                    value.address?.let { activity.editingAddress = it }
                }
                // Skipped when nothing is being edited; with no dialog launcher the model is built
                // and dropped.
                activity.editingAddress?.let { address ->
                    activity.addressDialogLauncher?.selectedModel =
                        AddressSelectedModel(
                            province = address.province,
                            provinceCode = address.provinceCode,
                            city = address.city,
                            cityCode = address.cityCode,
                            district = address.district,
                            districtCode = address.districtCode,
                            street = address.street,
                            streetCode = address.streetCode,
                            country = address.countryName,
                            countryCode = address.countryCode
                        )
                }
                // Reset here, while config events from the other collector apply without one.
                activity.applyAddressConfig(value.config, forceReset = true)
                // Handed to ViewTouchUtils with the form list and a 0 ms delay, after the config
                // above is applied.
                ViewTouchUtils.postDelayedSafely(activity.binding.rvAddressForm, AddressEditDataRunnable(0, activity, value), 0L)
                activity.onLoadMore()
                activity.binding.scrollContainer.isVisible = true
            }

            is AddressEditViewModel.UiState.Error -> {
                // The container stays hidden, as it does while loading.
                activity.onRefresh2()
                activity.binding.scrollContainer.isVisible = false
            }
        }
    }
}
