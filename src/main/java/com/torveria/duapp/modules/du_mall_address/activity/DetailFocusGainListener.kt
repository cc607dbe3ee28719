/*
 * On focus of the detail address field, logs the tap and tells the POI popup helper, if present,
 * that focus arrived.
 */
package com.torveria.duapp.modules.du_mall_address.activity

internal class DetailFocusGainListener(
    private val activity: AddressEditActivityV2
) : () -> Unit {

    override fun invoke() {
        activity.trackButtonClick("", "详细地址")
        activity.poiPopupHelper?.onFocusChanged(true)
    }
}
