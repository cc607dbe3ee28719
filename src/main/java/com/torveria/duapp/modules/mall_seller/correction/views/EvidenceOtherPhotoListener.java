/*
 * Forwards the photo grid's current list of photo file paths into the other-evidence model's
 * add-photo section whenever the grid reports a change.
 */
package com.torveria.duapp.modules.mall_seller.correction.views;

import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionEvidenceOtherModel;
import com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionPhotoGridView;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class EvidenceOtherPhotoListener implements ProductCorrectionPhotoGridView.PhotoChangeListener {
    public final ProductCorrectionEvidenceOtherModel model;

    public EvidenceOtherPhotoListener(ProductCorrectionEvidenceOtherModel productCorrectionEvidenceOtherModel) {
        this.model = productCorrectionEvidenceOtherModel;
    }

    @Override
    public final void onPhotosChanged(@Nullable ArrayList arrayList) {
        // The list is handed over exactly as received, null included, with no check or conversion.
        this.model.getAddPhoto().setPhotoFilePaths(arrayList);
    }
}
