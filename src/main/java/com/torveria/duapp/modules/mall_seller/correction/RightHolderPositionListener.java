/*
 * Handles a pick in the right-holder section of the correction menu. Adapter index 0 must hold the
 * first-level model, and index 1 may hold the right-holder model. The menu is rebuilt with the
 * first-level model kept at its head.
 */
package com.torveria.duapp.modules.mall_seller.correction;

import com.torveria.duapp.common.component.module.NormalModuleAdapter;
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionLevel1Model;
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionRightHolderModel;
import com.torveria.duapp.modules.mall_seller.correction.widget.OnItemSelectedListener;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RightHolderPositionListener implements OnItemSelectedListener {
    public final NormalModuleAdapter adapter;
    public final CorrectionViewEngine viewEngine;

    public RightHolderPositionListener(NormalModuleAdapter adapter, CorrectionViewEngine viewEngine) {
        this.adapter = adapter;
        this.viewEngine = viewEngine;
    }

    @Override
    public final void onItemSelected(int position) {
        Object levelAny = adapter.getItem(0);
        ProductCorrectionLevel1Model level1 =
                levelAny instanceof ProductCorrectionLevel1Model ? (ProductCorrectionLevel1Model) levelAny : null;
        if (level1 == null) return;

        Object rightHolderAny = adapter.getItem(1);
        ProductCorrectionRightHolderModel rightHolder =
                rightHolderAny instanceof ProductCorrectionRightHolderModel ? (ProductCorrectionRightHolderModel) rightHolderAny : null;
        // A missing right-holder model is tolerated: no position is stored, submit is disabled,
        // and the menu is built from null.
        if (rightHolder != null) rightHolder.setSelectedPosition(position);

        viewEngine.viewModel.enableSubmitLiveData
                .setValue((rightHolder != null && rightHolder.isNotRightHolder()));
        // Keeping level1 as the first element lets the next selection in either listener find it
        // again through getItem(0).
        List<Object> items = CollectionsKt.mutableListOf(level1);
        items.addAll(ProductCorrectionMenuBuilder.buildRightHolderMenu(rightHolder));
        viewEngine.submitItems(items);
    }
}
