/*
 * Handles the confirm button of a bidding-service prompt by passing applyType, the service's
 * bidding option and the selected flag to the dialog's updateAgreement. It then closes the prompt.
 * Its follow-up is an UncheckRowAction that gets only the dialog and the row position, not the
 * service.
 */
package com.torveria.duapp.modules.du_mall_common.noback.dialog;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.modules.du_mall_common.noback.model.BiddingServiceDTO;

public final class BiddingServiceThirdConfirmListener implements CommonDialog2.CommonDialogButtonListener {
    public final ProtocolDetailsDialog dialog;
    public final int applyType;
    public final BiddingServiceDTO biddingService;
    public final boolean selected;
    public final int position;

    public BiddingServiceThirdConfirmListener(ProtocolDetailsDialog protocolDetailsDialog, int applyType, BiddingServiceDTO biddingServiceDTO, boolean selected, int position) {
        this.dialog = protocolDetailsDialog;
        this.applyType = applyType;
        this.biddingService = biddingServiceDTO;
        this.selected = selected;
        this.position = position;
    }

    @Override
    public final void onButtonClick(CommonDialog2 commonDialog2) {
        // The service is used here only for its bidding option, which is read at click time.
        this.dialog.updateAgreement(this.applyType, this.biddingService.getBiddingOption(), this.selected, new UncheckRowAction(this.dialog, this.position));
        commonDialog2.dismiss();
    }
}
