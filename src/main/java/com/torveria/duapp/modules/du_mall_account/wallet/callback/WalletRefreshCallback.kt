/*
 * When the activity is created, sets up the page's smartLayout, makes its primary colour
 * transparent and registers a RealNameResultCallback built with this callback. Each time the page
 * resumes, it calls A(false) on the layout.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.callback

import android.graphics.Color
import android.os.Bundle
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityMyWalletV4Binding
import com.torveria.duapp.modules.du_mall_account.wallet.MyWalletV4Activity
import com.torveria.duapp.modules.du_mall_account.wallet.callback.base.WalletBaseViewCallback

class WalletRefreshCallback(
    activity: MyWalletV4Activity,
    private val binding: ActivityMyWalletV4Binding
) : WalletBaseViewCallback(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        binding.smartLayout.apply {
            this.B = true
            this.s(false)
            this.setPrimaryColor(Color.TRANSPARENT)
            this.u(RealNameResultCallback(this@WalletRefreshCallback))
        }
    }

    override fun onPageResume() {
        binding.smartLayout.A(false)
    }
}
