/*
 * Forwards the service switch's checked state to the sku view model's price-checked flag.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidSkuViewModelV2;

public final class SwitchListener implements ShSwitchView.OnCheckedChangeListener {
    public final BatchBidSkuServiceViewV3 serviceView;

    public SwitchListener(BatchBidSkuServiceViewV3 batchBidSkuServiceViewV3) {
        this.serviceView = batchBidSkuServiceViewV3;
    }

    @Override
    public final void onCheckedChanged(boolean z) {
        BatchBidSkuViewModelV2 vm = this.serviceView.getSkuViewModel();
        // With no sku view model attached, the change is dropped and nothing is stored.
        if (vm != null) {
            vm.setPriceChecked(z);
        }
    }
}
