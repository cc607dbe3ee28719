package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * Add-SKU entry: one TextView inside a ShapeConstraintLayout root. getRoot returns the root, not
 * the text view.
 */
public final class LayoutBatchBidAddSkuV2Binding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final TextView addSkuText;

    public LayoutBatchBidAddSkuV2Binding(@NonNull ShapeConstraintLayout rootLayout,
            @NonNull TextView addSkuText) {
        this.rootLayout = rootLayout;
        this.addSkuText = addSkuText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
