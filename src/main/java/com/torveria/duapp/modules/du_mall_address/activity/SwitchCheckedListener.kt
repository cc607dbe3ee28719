/*
 * Logs each default address toggle, sending 选中 when checked and 取消选中 when unchecked as the first
 * tracking value.
 */
package com.torveria.duapp.modules.du_mall_address.activity

internal class SwitchCheckedListener(
    private val activity: AddressEditActivityV2
) : Function1<Boolean, Unit> {

    override fun invoke(checked: Boolean) {
        val position = if (checked) "选中" else "取消选中"
        activity.trackButtonClick(position, "默认地址")
    }
}
