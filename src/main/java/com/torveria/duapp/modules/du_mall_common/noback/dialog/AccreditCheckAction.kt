/*
 * Action that switches one dialog agreement row on and marks the DTO's bidding option as
 * accredited, throwing if that option is null.
 */
package com.torveria.duapp.modules.du_mall_common.noback.dialog

import com.torveria.duapp.modules.du_mall_common.noback.model.BiddingServiceDTO

internal class AccreditCheckAction(private val dialog: ProtocolDetailsDialog, private val index: Int, private val dto: BiddingServiceDTO) : Function0<Unit> {
    override operator fun invoke() {
        dialog.agreementRows[index].switchView.isChecked = true
        dto.biddingOption!!.isAccredit = true
    }
}
