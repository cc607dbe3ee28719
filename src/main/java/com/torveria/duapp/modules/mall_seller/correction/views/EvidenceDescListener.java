/*
 * Keeps the evidence model's description in step with a description edit view by copying the
 * field's text into it on each change.
 */
package com.torveria.duapp.modules.mall_seller.correction.views;

import android.text.Editable;

import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionEvidenceModel;
import com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionDescEditView;

import org.jetbrains.annotations.Nullable;

public final class EvidenceDescListener implements ProductCorrectionDescEditView.DescChangeListener {
    public final ProductCorrectionEvidenceModel model;

    public EvidenceDescListener(ProductCorrectionEvidenceModel productCorrectionEvidenceModel) {
        this.model = productCorrectionEvidenceModel;
    }

    @Override
    public final void onTextChanged(@Nullable Editable editable) {
        // A null Editable sets the description to null rather than an empty string; otherwise the
        // whole current text replaces the stored value.
        this.model.getDesc().setDesc(editable != null ? editable.toString() : null);
    }
}
