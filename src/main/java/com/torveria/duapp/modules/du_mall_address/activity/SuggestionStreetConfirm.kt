package com.torveria.duapp.modules.du_mall_address.activity

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.du_mall_address.model.UsersAddressSuggestStreetModel

/**
 * Confirm callback for the suggestion dialog (its negative button, which takes the suggestion):
 * only the model's suggested street and code are applied.
 */
internal class SuggestionStreetConfirm(
    private val activity: AddressEditActivityV2,
    private val model: UsersAddressSuggestStreetModel
) : () -> Unit {
    override fun invoke() {
        activity.updateStreet(
            model.suggestedStreetDTO?.street,
            model.suggestedStreetDTO?.streetCode
        )
    }
}
