/*
 * Permission-request callback that switches off the activity's auto-jump placeholder. It does the
 * same for any permission and whether the permission was granted or denied.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.modules.imagepicker.helper.ImagePickerPermissionsUtil

internal class RequestPermissionCallback(
    private val activity: RouteAuthFaceActivity
) : (ImagePickerPermissionsUtil, String, Boolean) -> Unit {

    override fun invoke(
        permissionUtil: ImagePickerPermissionsUtil, permission: String, result: Boolean
    ) {
        activity.setAutoJumpPlaceHolder(false)
    }
}
