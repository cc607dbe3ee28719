/*
 * Handles the result of the address preference dialog. It turns the chosen preference maps into
 * UserAddressPreferenceInfoModel entries. If they differ from the activity's current selection, it
 * replaces that selection, re-applies it and refreshes the hint. The dialog is dismissed in every
 * case.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import com.torveria.duapp.modules.du_mall_common.dialog.address_preference.AddressPreferenceDialog
import com.torveria.duapp.modules.du_mall_common.dialog.address_preference.model.AddressPreferenceModel
import com.torveria.duapp.modules.du_mall_common.dialog.address_preference.model.AddressPreferenceResultModel
import com.torveria.model.UserAddressPreferenceInfoModel

internal class AddressPreferenceResultCallback(
    private val activity: AddressEditActivityV2,
    private val model: AddressPreferenceModel,
    private val dialog: AddressPreferenceDialog,
) : Function1<AddressPreferenceResultModel?, Unit> {
    override fun invoke(resultModel: AddressPreferenceResultModel?) {
        val list = arrayListOf<UserAddressPreferenceInfoModel>()
        // A null result counts as no preference selected.
        resultModel?.preferences.orEmpty().map {
            // Each entry is read by its type code and option code keys.
            UserAddressPreferenceInfoModel(
                it["preferenceTypeCode"],
                it["preferenceOptionCode"]
            )
        }.forEach {
            list.add(it)
        }
        // List inequality compares elements in order using their equals, so the same choices in a
        // different order count as a change.
        if (list != activity.selectedPreferences) {
            // Refilled in place, so the activity keeps the same list object.
            activity.selectedPreferences.run {
                clear()
                addAll(list)
            }
            activity.applySelectedPreferences(model, dispatch = true)
            activity.updatePreferenceHint()
        }
        // Runs whether or not the selection changed.
        dialog.dismiss()
    }
}
