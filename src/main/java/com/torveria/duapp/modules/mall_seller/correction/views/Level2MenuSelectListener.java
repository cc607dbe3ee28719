/*
 * Handles a selection in the level-two correction menu by storing the chosen position in the
 * level-two model, then passing the same position to the menu view's current listener.
 */
package com.torveria.duapp.modules.mall_seller.correction.views;

import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionLevel2Model;
import com.torveria.duapp.modules.mall_seller.correction.widget.OnItemSelectedListener;

public final class Level2MenuSelectListener implements OnItemSelectedListener {
    public final ProductCorrectionLevel2Model model;
    public final ProductCorrectionLevel2MenuView menuView;

    public Level2MenuSelectListener(ProductCorrectionLevel2Model productCorrectionLevel2Model, ProductCorrectionLevel2MenuView productCorrectionLevel2MenuView) {
        this.model = productCorrectionLevel2Model;
        this.menuView = productCorrectionLevel2MenuView;
    }

    @Override
    public final void onItemSelected(int i) {
        // Updating the model first means the forwarded listener already finds the new position
        // there.
        this.model.setSelectedPosition(i);
        // Read at call time rather than captured, so later changes to the menu view's listener
        // apply; a null listener leaves only the model updated.
        OnItemSelectedListener listener = this.menuView.listener;
        if (listener != null) {
            listener.onItemSelected(i);
        }
    }
}
