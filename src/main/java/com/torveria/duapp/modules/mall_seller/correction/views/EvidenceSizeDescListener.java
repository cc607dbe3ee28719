/*
 * Copies the text of a description edit view into the size-evidence model's description on each
 * change, keeping the model in step with the field.
 */
package com.torveria.duapp.modules.mall_seller.correction.views;

import android.text.Editable;

import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionEvidenceSizeModel;
import com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionDescEditView;

import org.jetbrains.annotations.Nullable;

public final class EvidenceSizeDescListener implements ProductCorrectionDescEditView.DescChangeListener {
    public final ProductCorrectionEvidenceSizeModel model;

    public EvidenceSizeDescListener(ProductCorrectionEvidenceSizeModel productCorrectionEvidenceSizeModel) {
        this.model = productCorrectionEvidenceSizeModel;
    }

    @Override
    public final void onTextChanged(@Nullable Editable editable) {
        // A null Editable sets the description to null instead of an empty string; otherwise the
        // entire current text is stored.
        this.model.getDesc().setDesc(editable != null ? editable.toString() : null);
    }
}
