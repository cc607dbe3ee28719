/*
 * Callback that applies the street name and code it was built with to the activity.
 */
package com.torveria.duapp.modules.du_mall_address.activity

internal class SuggestionStreetSelection(
    private val activity: AddressEditActivityV2,
    private val street: String,
    private val streetCode: String
) : () -> Unit {
    override fun invoke() {
        activity.updateStreet(street, streetCode)
    }
}
