/*
 * Handles a selection in the level-one correction menu by recording the chosen position in the
 * level-one model, then notifying whatever listener the menu view holds at that moment.
 */
package com.torveria.duapp.modules.mall_seller.correction.views;

import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionLevel1Model;
import com.torveria.duapp.modules.mall_seller.correction.widget.OnItemSelectedListener;

public final class Level1MenuSelectListener implements OnItemSelectedListener {
    public final ProductCorrectionLevel1Model model;
    public final ProductCorrectionLevel1MenuView menuView;

    public Level1MenuSelectListener(ProductCorrectionLevel1Model productCorrectionLevel1Model, ProductCorrectionLevel1MenuView productCorrectionLevel1MenuView) {
        this.model = productCorrectionLevel1Model;
        this.menuView = productCorrectionLevel1MenuView;
    }

    @Override
    public final void onItemSelected(int i) {
        // The model is updated before forwarding, so a listener that reads it sees the new
        // position.
        this.model.setSelectedPosition(i);
        // The field is read on every call, so a listener set or cleared after construction takes
        // effect; when it is null, only the model changes.
        OnItemSelectedListener listener = this.menuView.listener;
        if (listener != null) {
            listener.onItemSelected(i);
        }
    }
}
