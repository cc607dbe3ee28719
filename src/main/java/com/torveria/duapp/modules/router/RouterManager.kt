package com.torveria.duapp.modules.router

import android.os.Parcelable
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Seller pages' route helper (the merchant centre's dialogs). Other pages reach app.router.RouterHelper;
 * only the calls that it has no form of stand here.
 */
object RouterManager {

    /** The merchant agreement page, where the merchant signs its protocols (the protocol list's route). */
    const val ACTIVITY_MALL_AGREEMENT_SIGN = "/product/MerchantProtocolListActivity"

    /** Opens the address edit page with no address, i.e. to add a new one. */
    @JvmStatic
    fun goAddressAdd() {
        ARouter.getInstance().build("/account/AddressEditPage")
            .withParcelable("addressModel", null as Parcelable?)
            .navigation()
    }
}
