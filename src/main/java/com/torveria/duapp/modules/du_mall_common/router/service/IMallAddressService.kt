package com.torveria.duapp.modules.du_mall_common.router.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.torveria.duapp.modules.du_mall_address.fragment.MerchantFillAddressNewFragment
import com.torveria.duapp.modules.du_mall_address.list_picker.fragment.AddressListFragment
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSAddressListCallback

/**
 * 地址相关服务接口
 */
interface IMallAddressService : IProvider {

    /**
     * 创建地址列表 Fragment
     */
    fun createAddressListFragment(routerParams: UserAddressPageParams, submitListener: WBSAddressListCallback?): AddressListFragment

    /**
     * 创建新增商家地址页 Fragment
     */
    fun createMerchantFillAddressFragment(): MerchantFillAddressNewFragment
}
