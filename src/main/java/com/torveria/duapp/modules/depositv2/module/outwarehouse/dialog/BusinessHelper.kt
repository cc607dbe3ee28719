package com.torveria.duapp.modules.depositv2.module.outwarehouse.dialog

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The seller's address choice from the address-change notice: opens the address page in select
 * mode (/account/ShippingAddressPage, whose rows report a tap as result code 125, as the other
 * seller pickers open it) and runs the given action once it reports a picked address; going back
 * from the picker runs nothing.
 */
object BusinessHelper {

    private const val ADDRESS_PICKED = 125

    private var launchCount = 0

    @JvmStatic
    fun sellerChooseAddress(activity: FragmentActivity, onChosen: Runnable) {
        val postcard = ARouter.getInstance().build("/account/ShippingAddressPage")
            .withBoolean("isSelectAddress", true)
            .withBoolean("showDefaultSelect", true)
        LogisticsCenter.completion(postcard)
        val intent = Intent(activity, postcard.destination).putExtras(postcard.extras)
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = activity.activityResultRegistry.register(
            "sellerChooseAddress#" + launchCount++,
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher.unregister()
            if (result.resultCode == ADDRESS_PICKED) {
                onChosen.run()
            }
        }
        launcher.launch(intent)
    }
}
