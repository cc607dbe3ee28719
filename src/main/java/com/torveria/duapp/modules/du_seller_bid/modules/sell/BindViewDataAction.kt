/*
 * When invoked, closes the sell dialog and hands its SellNewModel to a new SellerValidHelper on
 * the host activity, which shows the UPC validation tips and gets a SellDialogLauncher as its
 * callback.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.os.Parcelable
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellNewModel
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.utils.SellerValidHelper

internal class BindViewDataAction(
    private val dialog: SellerSellNewDialog
): Function0<Unit> {
    override fun invoke() {
        // Nothing happens, and the dialog stays open, if the header view is no longer attached to
        // an activity.
        dialog.binding.spuHeaderView.findActivity()?.let {
            dialog.dismissAllowingStateLoss()
            val model = dialog.arguments?.getParcelable<Parcelable>("KEY_MODEL") as? SellNewModel
            SellerValidHelper(
                activity = it,
                spuId = model?.spuId ?: 0L
            ).apply {
                SellerValidHelper.showUpcOptimizeValidTips(this)
                callback = SellDialogLauncher(
                    model,
                    it,
                )
            }
        }
    }
}
