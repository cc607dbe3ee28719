/*
 * Loads the address form config and, when editing, the saved address, then keeps the form's values
 * and item list in line with whichever config is applied. `loadInitData` runs in `viewModelScope`
 * and moves `uiState` from Loading to Success or Error. Along the way it fills `formState` from an
 * address and hands the config to `applyConfig`. `refreshConfig` fetches a config for new country
 * or scope arguments, applies it and emits it on `event`. `applyConfig` is the one place that
 * stores `configModel`, decides whether the default-address item appears, clears values of fields
 * the config lacks and publishes `formItems`.
 */
package com.torveria.duapp.modules.du_mall_address.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torveria.duapp.modules.du_mall_address.model.AddressConfigItem
import com.torveria.duapp.modules.du_mall_address.model.AddressFormItemModel
import com.torveria.duapp.modules.du_mall_address.model.BaiduAddressInfo
import com.torveria.duapp.modules.du_mall_address.model.FormFieldKey
import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel
import com.torveria.duapp.modules.du_mall_address.net.AddressFacadeV2
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.dialog.address_preference.model.AddressPreferenceModel
import com.torveria.model.UsersAddressModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AddressEditViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Success carries an address only on the edit path; the new-address path reports null even
     * when `initialAddress` filled the form.
     */
    sealed class UiState {
        object Error : UiState()
        object Loading : UiState()
        data class Success(
            val config: UserAddressConfigModel,
            val address: UsersAddressModel?
        ) : UiState()
    }

    var configModel: UserAddressConfigModel? = null
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * With no replay and no extra buffer, a collector that subscribes later misses configs emitted
     * before it, and an emit with no collectors is dropped.
     */
    private val _event = MutableSharedFlow<UserAddressConfigModel>(0)
    val event: SharedFlow<UserAddressConfigModel> = _event.asSharedFlow()

    val preference = MutableLiveData<AddressPreferenceModel>()

    /** Addresses recognized from pasted text; the screen fills its form from each one. */
    val recognizeInfoFlow = MutableSharedFlow<BaiduAddressInfo>(extraBufferCapacity = 1)

    /**
     * Shared holder of field values that the form views read and write and that `applyConfig`
     * prunes.
     */
    val formState = AddressFormHolder()

    private val _formItems = MutableStateFlow<List<AddressFormItemModel>>(emptyList())
    val formItems: StateFlow<List<AddressFormItemModel>> = _formItems.asStateFlow()

    /**
     * Remembers the last default-address item seen in any applied config, so it can be put back
     * when a later config leaves it out.
     */
    var defaultItem: AddressConfigItem? = null

    /**
     * When false, the default-address item is removed from every applied config, even if the
     * config contains it.
     */
    var includeDefaultItem: Boolean = true

    /** True when the page was opened from the previous page's address (set by the activity from its intent). */
    var isFromPreviousPage: Boolean = false

    fun loadInitData(
        isEdit: Boolean,
        addressId: Long?,
        countryCode: String?,
        regionScope: String?,
        language: String?,
        initialAddress: UsersAddressModel?
    ) {
        viewModelScope.launch {
            _uiState.value = UiState.Loading

            val address = when {
                // Edit path: a silent error falls back to `initialAddress`. Any other failure, or
                // missing data, ends in Error before any config is fetched.
                isEdit && addressId != null -> {
                    val result = AddressFacadeV2.queryByUserAddressId(addressId)
                    val address = (if (result is ApiResult.ErrorResult && result.isSilent) {
                        initialAddress
                    } else {
                        result.dataOrNull()
                    }) ?: run {
                        _uiState.value = UiState.Error
                        return@launch
                    }

                    // The config is fetched for the saved address's country code, not the
                    // `countryCode` argument.
                    val cfgResult = AddressFacadeV2.getUserAddressConfig(
                        address.countryCode,
                        regionScope,
                        language,
                        addressId
                    )
                    val cfg = cfgResult.dataOrNull()
                        ?: run { _uiState.value = UiState.Error; return@launch }

                    // The address is loaded before `applyConfig` so that `applyConfig` can clear
                    // loaded values for fields the config does not contain.
                    formState.loadFromModel(address)
                    applyConfig(cfg)

                    _uiState.value = UiState.Success(cfg, address)
                    // Returning here skips the new-address path below, which would fetch a second
                    // config.
                    return@launch
                }
                else -> initialAddress
            }

            // Used for new addresses and for edits without an id, with the caller's country code.
            val cfgResult = AddressFacadeV2.getUserAddressConfig(
                countryCode,
                regionScope,
                language,
                addressId
            )
            val cfg = cfgResult.dataOrNull()
                ?: run { _uiState.value = UiState.Error; return@launch }

            address?.let { formState.loadFromModel(it) }
            applyConfig(cfg)

            _uiState.value = UiState.Success(cfg, null)
        }
    }

    suspend fun refreshConfig(
        countryCode: String?,
        regionScope: String?,
        language: String?
    ): Boolean {
        // Passes no address id; on failure it returns false and leaves the current config, form
        // and items untouched.
        val model = AddressFacadeV2.getUserAddressConfig(countryCode, regionScope, language, null).dataOrNull()
        if (model == null) return false
        applyConfig(model)
        // Emitted only after `applyConfig`, so collectors already see the pruned form values and
        // the new items.
        _event.emit(model)
        return true
    }

    fun applyConfig(model: UserAddressConfigModel) {
        configModel = model
        var items = model.items ?: emptyList()
        // Recorded before any filtering, so the item is remembered even when `includeDefaultItem`
        // then removes it.
        items.find { it.modularId == "default_address" }?.let { defaultItem = it }
        if (!includeDefaultItem) {
            items = items.filterNot { it.modularId == "default_address" }
        } else if (items.none { it.modularId == "default_address" }) {
            defaultItem?.let { items = items + it }
        }

        // Clear the values of fields that the config no longer contains
        val activeIds = items.mapNotNull { it.modularId }.toSet()
        if (!activeIds.contains("email")) {
            formState.setFieldValue(FormFieldKey.EMAIL, null)
        }
        if (!activeIds.contains("zip_code")) {
            formState.setFieldValue(FormFieldKey.ZIP_CODE, null)
        }
        if (!activeIds.contains("tags")) {
            formState.setFieldValue(FormFieldKey.TAG, null)
        }
        if (!activeIds.contains("receiving_preferences")) {
            formState.receivingPreferences.clear()
        }
        if (!activeIds.contains("default_address")) {
            // The default flag is reset to "0" rather than null when its item is absent.
            formState.setFieldValue(FormFieldKey.IS_DEFAULT, "0")
        }
        if (!activeIds.contains("region")) {
            formState.setFieldValue(FormFieldKey.PROVINCE, null)
            formState.setFieldValue(FormFieldKey.PROVINCE_CODE, null)
            formState.setFieldValue(FormFieldKey.CITY, null)
            formState.setFieldValue(FormFieldKey.CITY_CODE, null)
            formState.setFieldValue(FormFieldKey.DISTRICT, null)
            formState.setFieldValue(FormFieldKey.DISTRICT_CODE, null)
            formState.setFieldValue(FormFieldKey.STREET, null)
            formState.setFieldValue(FormFieldKey.STREET_CODE, null)
            formState.setFieldValue(FormFieldKey.COUNTRY_CODE, null)
            formState.setFieldValue(FormFieldKey.COUNTRY_NAME, null)
        }
        if (!activeIds.contains("recipient_name")) {
            formState.setFieldValue(FormFieldKey.RECIPIENT_NAME, null)
        }
        if (!activeIds.contains("mobile")) {
            // Dropping the mobile item also clears the country dialing code along with the number.
            formState.setFieldValue(FormFieldKey.PHONE, null)
            formState.setFieldValue(FormFieldKey.COUNTRY_TEL_CODE, null)
        }
        if (!activeIds.contains("detail_address")) {
            formState.setFieldValue(FormFieldKey.DETAIL_ADDRESS, null)
        }
        // Published last, after all clearing, so observers of `formItems` see the new list only
        // once the values match it.
        _formItems.value = AddressFormItemModel.buildFormModels(items)
    }
}
