/*
 * On phone focus, logs the tap, turns on edit tracking, clears a phone containing '*' when
 * editMode is 1, then calls the contact popup helper, if any, with the phone edit view and 2.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormPhoneItemView

internal class PhoneFocusGainListener(
    private val activity: AddressEditActivityV2,
    private val phoneItemView: AddressFormPhoneItemView
) : () -> Unit {

    override fun invoke() {
        activity.trackButtonClick("", "手机号码")
        activity.isClipboardChecked = true // 获得焦点后才记录手机号的修改
        if (activity.editMode == 1 && phoneItemView.phone.contains('*')) {
            phoneItemView.setPhone("", false)
        }
        activity.contactPopupHelper?.show(phoneItemView.getPhoneEditView(), 2)
    }
}
