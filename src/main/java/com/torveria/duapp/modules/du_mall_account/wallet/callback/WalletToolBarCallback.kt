/*
 * Sets up the wallet page header in onCreate. It colours the toolbar title from the color_ffffff
 * resource, loads the header background from MallAccountConstants.walletHeaderBgUrl, and turns the
 * text view into the payment settings entry. Clicking that entry first sends a click event, then
 * opens the /account/PaySetting route through ARouter with the activity as context.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.callback

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants
import com.torveria.duapp.modules.du_mall_account.R
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityMyWalletV4Binding
import com.torveria.duapp.modules.du_mall_account.wallet.MyWalletV4Activity
import com.torveria.duapp.modules.du_mall_account.wallet.callback.base.WalletBaseViewCallback
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

/**
 * toolbar
 */
class WalletToolBarCallback(
    activity: MyWalletV4Activity,
    private val binding: ActivityMyWalletV4Binding
) : WalletBaseViewCallback(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        val context = activity
        binding.toolbar.let {
            val color = ContextCompat.getColor(context, R.color.color_ffffff)
            it.setTitleTextColor(color)
        }

        binding.imageLoaderView.let {
            val url = MallAccountConstants.walletHeaderBgUrl
            it.load(url).start()
        }

        val text = getStringRes(R.string.pay_setting)
        binding.textView.let {
            it.text = text
            it.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
            // page_version is read when the click happens, so it uses the merchant flag at that
            // moment, not the one at onCreate.
            it.setDefaultClickListener {
                SensorTracker.track(
                    "common_wallet_block_content_click",
                    "246",
                    "1033",
                    ViewHelper.createArrayMap(8, "is_new_version", "1", "page_version", viewModel.getMerchantFlag())
                )

                // Runs after the tracking call, so the click event is recorded before the route is
                // opened.
                ARouter.getInstance()
                    .build("/account/PaySetting")
                    .navigation(context)
            }
        }
    }
}
