/*
 * Wraps a dialog button callback that ignores the dialog and its view and opens the app's settings
 * screen.
 */
package com.torveria.duapp.modules.du_mall_address.helper

import android.view.View
import app.device.AppSettings
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

/**
 * 收货地址编辑页面: 权限操作
 */
internal class AddressEditV2PermissionAction protected constructor() :
    Function2<CommonDialog2, View, Unit> {
    override fun invoke(dialog: CommonDialog2, view: View) {
        AppSettings.openAppSettings(null)
    }
}
