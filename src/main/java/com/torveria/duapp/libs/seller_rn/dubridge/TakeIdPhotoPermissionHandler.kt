/*
 * Whatever the permission result, fails the module's pending id-photo callback with -1 and
 * "permission denied", then clears it so that callback cannot fire again.
 */
package com.torveria.duapp.libs.seller_rn.dubridge

import com.torveria.duapp.common.utils.RxPermissionsHelper
import com.torveria.duapp.modules.rn.utils.ReactUtils

class TakeIdPhotoPermissionHandler constructor(private val module: MiniBBridgeModule): Function3<RxPermissionsHelper?, String?, Boolean, Unit> {
    override fun invoke(permissionHelper: RxPermissionsHelper?, permission: String?, result: Boolean) {
        module.idPhotoCallback?.let {
            ReactUtils.invokeResult(-1, "permission denied", it)
        }
        module.idPhotoCallback = null
    }
}
