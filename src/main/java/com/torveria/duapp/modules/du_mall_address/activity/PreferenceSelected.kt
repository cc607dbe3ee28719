/*
 * Handles a chosen address preference. It applies the model to the activity with false as the
 * second argument, then opens a new preference dialog that carries that model with reverse not
 * forbidden. The dialog's result goes to an AddressPreferenceResultCallback that holds the
 * activity, the model and this new dialog.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.os.Bundle
import com.torveria.duapp.modules.du_mall_common.dialog.address_preference.AddressPreferenceDialog
import com.torveria.duapp.modules.du_mall_common.dialog.address_preference.model.AddressPreferenceModel

internal class PreferenceSelected(
    private val activity: AddressEditActivityV2
) : (AddressPreferenceModel) -> Unit {
    override fun invoke(model: AddressPreferenceModel) {
        activity.applySelectedPreferences(model, false)
        val newDialog = AddressPreferenceDialog()
        // Every callback of a new dialog starts null, and only resultCallback is assigned below.
        val bundle = Bundle()
        bundle.putParcelable(
            "preference_info",
            model
        )
        bundle.putBoolean(
            "forbid_reverse",
            false
        )
        newDialog.arguments = bundle
        newDialog.resultCallback = AddressPreferenceResultCallback(
            activity,
            model,
            newDialog
        )
        newDialog.showInActivity(activity)
    }
}
