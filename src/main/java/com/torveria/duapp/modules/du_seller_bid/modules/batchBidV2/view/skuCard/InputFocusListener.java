/*
 * Reacts only to the focus flag and ignores the view it is given. Each call reads the binding
 * again from the price view.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

import android.view.View;

import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidInputPriceV2Binding;

/**
 * Shows iconClear (the clear button) while the price input has focus and hides it with GONE, which frees its space,
 * once focus leaves.
 */
public final class InputFocusListener implements View.OnFocusChangeListener {
    public final BatchBidSkuInputPriceViewNewV2 priceView;

    public InputFocusListener(BatchBidSkuInputPriceViewNewV2 batchBidSkuInputPriceViewNewV2) {
        this.priceView = batchBidSkuInputPriceViewNewV2;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        LayoutBatchBidInputPriceV2Binding binding = null;
        if (z) {
            LayoutBatchBidInputPriceV2Binding layoutBatchBidInputPriceV2Binding = this.priceView.binding;
            if (layoutBatchBidInputPriceV2Binding != null) {
                binding = layoutBatchBidInputPriceV2Binding;
            }
            // 0 is View.VISIBLE. The return keeps the hide step below from also running.
            binding.iconClear.setVisibility(0);
            return;
        }
        LayoutBatchBidInputPriceV2Binding layoutBatchBidInputPriceV2Binding2 = this.priceView.binding;
        if (layoutBatchBidInputPriceV2Binding2 != null) {
            binding = layoutBatchBidInputPriceV2Binding2;
        }
        // Runs only when focus leaves; 8 is View.GONE.
        binding.iconClear.setVisibility(8);
    }
}
