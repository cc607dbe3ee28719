/*
 * Exposes the address module as a routable service through which callers get the address list and
 * merchant address form fragments; init hands this service and the context to ModuleInitializer.
 */
package com.torveria.duapp.modules.du_mall_address.service

import android.content.Context
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.du_mall_address.fragment.MerchantFillAddressNewFragment
import com.torveria.duapp.modules.du_mall_address.list_picker.fragment.AddressListFragment
import com.torveria.duapp.modules.du_mall_common.router.service.IMallAddressService
import com.torveria.duapp.modules.du_mall_common.router.service.UserAddressPageParams
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSAddressListCallback
import initializer.ModuleInitializer

@Route(path = "/mall_address/mall_address_service")
class MallAddressServiceImpl : IMallAddressService {
    override fun createAddressListFragment(params: UserAddressPageParams, callback: WBSAddressListCallback?): AddressListFragment {
        // The callback becomes the fragment's viewLifecycleListener, and params travel in the
        // arguments bundle under "pageParams", so the fragment must read them back with that same
        // key.
        return AddressListFragment().apply {
            this.viewLifecycleListener = callback
            arguments = bundleOf(
                "pageParams" to params,
            )
        }
    }

    override fun createMerchantFillAddressFragment(): MerchantFillAddressNewFragment {
        return MerchantFillAddressNewFragment()
    }

    override fun init(context: Context?) {
        ModuleInitializer.init(this, context)
    }
}
