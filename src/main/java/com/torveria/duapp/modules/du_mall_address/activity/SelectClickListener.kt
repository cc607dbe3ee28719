/*
 * On a tap of the region row, logs the click and opens the activity's province selection dialog.
 */
package com.torveria.duapp.modules.du_mall_address.activity

internal class SelectClickListener(
    private val activity: AddressEditActivityV2
) : Function0<Unit> {

    override fun invoke() {
        activity.trackButtonClick("", "所在地区")
        activity.showProvinceSelectDialog()
    }
}
