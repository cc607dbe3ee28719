package com.torveria.duapp.modules.router

import android.os.Parcelable
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Seller pages' route helper (the merchant centre's dialogs). Other pages reach app.router.RouterHelper;
 * only the calls that it has no form of stand here.
 */
object RouterManager {

    /** Opens the address edit page with no address, i.e. to add a new one. */
    @JvmStatic
    fun goAddressAdd() {
        ARouter.getInstance().build("/account/AddressEditPage")
            .withParcelable("addressModel", null as Parcelable?)
            .navigation()
    }
}
