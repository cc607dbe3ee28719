/*
 * Handles a selection in the right-holder list by storing the chosen position in the right-holder
 * model, then passing it to the position listener the right-holder view currently exposes.
 */
package com.torveria.duapp.modules.mall_seller.correction.views;

import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionRightHolderModel;
import com.torveria.duapp.modules.mall_seller.correction.widget.OnItemSelectedListener;

public final class RightHolderSelectListener implements OnItemSelectedListener {
    public final ProductCorrectionRightHolderModel model;
    public final ProductCorrectionRightHolderView rightHolderView;

    public RightHolderSelectListener(ProductCorrectionRightHolderModel productCorrectionRightHolderModel, ProductCorrectionRightHolderView productCorrectionRightHolderView) {
        this.model = productCorrectionRightHolderModel;
        this.rightHolderView = productCorrectionRightHolderView;
    }

    @Override
    public final void onItemSelected(int i) {
        // Set before forwarding, so the notified listener can rely on the model already holding
        // the new position.
        this.model.setSelectedPosition(i);
        // Fetched through the getter on every call, so a listener installed or removed later is
        // honoured; if it is null, only the model is updated.
        OnItemSelectedListener listener = this.rightHolderView.getPositionListener();
        if (listener != null) {
            listener.onItemSelected(i);
        }
    }
}
