/*
 * Handles a pick in the first correction level, where the adapter's item 0 must be the
 * ProductCorrectionLevel1Model. That model records the pick and decides whether submitting is
 * allowed. It is then rebuilt into a fresh menu through ProductCorrectionMenuBuilder, and the
 * chosen entry's name is tracked.
 */
package com.torveria.duapp.modules.mall_seller.correction;

import com.torveria.duapp.common.component.module.NormalModuleAdapter;
import com.torveria.duapp.modules.du_mall_common.model.correction.NameAndCodeAndChildren;
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionLevel1Model;
import com.torveria.duapp.modules.mall_seller.correction.widget.OnItemSelectedListener;

import kotlin.collections.CollectionsKt;

public final class Level1PositionListener implements OnItemSelectedListener {
    public final NormalModuleAdapter adapter;
    public final CorrectionViewEngine viewEngine;

    public Level1PositionListener(NormalModuleAdapter adapter, CorrectionViewEngine viewEngine) {
        this.adapter = adapter;
        this.viewEngine = viewEngine;
    }

    @Override
    public final void onItemSelected(int position) {
        Object t = adapter.getItem(0);
        ProductCorrectionLevel1Model correctionLevel1Model =
                t instanceof ProductCorrectionLevel1Model ? (ProductCorrectionLevel1Model) t : null;
        // Anything else at index 0 makes the selection a no-op.
        if (correctionLevel1Model == null) return;

        correctionLevel1Model.setSelectedPosition(position);
        // Submit is enabled exactly when the model is not a commodity copy.
        viewEngine.viewModel.enableSubmitLiveData.setValue(!correctionLevel1Model.isCommodityCopy());
        viewEngine.submitItems(ProductCorrectionMenuBuilder.buildLevel1Menu(correctionLevel1Model,
                viewEngine.viewModel.primitiveInfo, viewEngine.viewModel.selectedLevel1Code));

        int size = correctionLevel1Model.getList() != null ? correctionLevel1Model.getList().size() : 0;
        String text = "";
        // Tracking fires only for a position inside the list. A null list counts as size 0, so
        // nothing is tracked, and a null item or name is sent as an empty string.
        if (size > position) {
            NameAndCodeAndChildren item = null;
            if (correctionLevel1Model.getList() != null) {
                item = CollectionsKt.getOrNull(correctionLevel1Model.getList(), position);
            }
            if (item != null) {
                text = item.getName();
            }
            viewEngine.trackButtonClick(text == null ? "" : text);
        }
    }
}
