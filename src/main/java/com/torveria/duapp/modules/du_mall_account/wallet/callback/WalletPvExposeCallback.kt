/*
 * Reports the wallet block-content exposure event. The first report comes from an action
 * registered in onPageStop, and once that action has run, every later resume reports again.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.callback

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_account.wallet.callback.base.WalletBaseViewCallback
import com.torveria.duapp.modules.du_mall_common.extension.observeLifecycle
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

class WalletPvExposeCallback(
    activity: AppCompatActivity
) : WalletBaseViewCallback(activity) {

    /**
     * Stays false until the onPageStop action has reported; while it is false, onResume reports
     * nothing.
     */
    private var exposed: Boolean = false
    override fun onResume() {
        if (exposed) {
            reportExposure()
        }
    }

    override fun onPageStop() {
        observeLifecycle(action = {
            // 阻塞内容曝光 不受埋点处理逻辑处理 会触发上报多次
            if (!exposed) {
                reportExposure()
                exposed = true
            }
        })
    }


    /**
     * page_version is read from the view model on each call, so it reflects the current merchant
     * flag.
     */
    fun reportExposure() {
        SensorTracker.track(
            "common_wallet_block_content_exposure",
            "246",
            "1033",
            ViewHelper.createArrayMap(8, "is_new_version", "1", "page_version", viewModel.getMerchantFlag())
        )
    }


}
