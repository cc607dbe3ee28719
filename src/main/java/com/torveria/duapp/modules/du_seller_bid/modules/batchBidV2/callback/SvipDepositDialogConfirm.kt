/*
 * Dialog confirm handler that ignores both arguments and runs onConfirm only when the deposit
 * toast's jump flag is true; otherwise the click does nothing.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.SvipDepositToastDTO

class SvipDepositDialogConfirm(
    private val depositToastDto: SvipDepositToastDTO,
    private val onConfirm: () -> Unit,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        if (depositToastDto.jump) {
            onConfirm()
        }
    }
}
