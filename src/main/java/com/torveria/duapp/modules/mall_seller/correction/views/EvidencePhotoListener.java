/*
 * Passes the photo grid's list of photo file paths into the evidence model's add-photo section
 * each time the grid reports that its photos changed.
 */
package com.torveria.duapp.modules.mall_seller.correction.views;

import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionEvidenceModel;
import com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionPhotoGridView;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class EvidencePhotoListener implements ProductCorrectionPhotoGridView.PhotoChangeListener {
    public final ProductCorrectionEvidenceModel model;

    public EvidencePhotoListener(ProductCorrectionEvidenceModel productCorrectionEvidenceModel) {
        this.model = productCorrectionEvidenceModel;
    }

    @Override
    public final void onPhotosChanged(@Nullable ArrayList arrayList) {
        // The received list reference goes through unchanged, and a null list is passed on as
        // null.
        this.model.getAddPhoto().setPhotoFilePaths(arrayList);
    }
}
