/*
 * Runs as a no-argument action: when location services are off it shows the enable-location tips,
 * otherwise it opens the map address picker and waits for its result.
 */
package com.torveria.duapp.modules.du_mall_address.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.location.LocationManagerV2
import com.torveria.duapp.modules.du_mall_address.helper.LocationServiceTipsHelper
import app.router.RouterHelper

/**
 * 定位服务未开启时提示开启，否则打开地图选点页
 */
internal class GpsSelectAction(
    private val receiver: MerchantFillAddressNewFragment
) : Function0<Unit> {
    override fun invoke() {
        if (!LocationManagerV2.isLocationEnabled()) {
            LocationServiceTipsHelper.show(receiver.context)
        } else {
            // The receiver's mapRequestCode tags this request, so the picked point comes back
            // through the fragment's onActivityResult map branch.
            RouterHelper.navigateForResult(
                receiver,
                receiver.mapRequestCode,
                ARouter.getInstance().build("/order/MapAddressPickerPage")
                    .withInt("pageType", 0)
            )
        }
    }
}
