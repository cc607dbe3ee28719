package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * Guide banner rooted at a ShapeConstraintLayout from the dark-theme shape view library, holding a
 * title and a description TextView.
 */
public final class LayoutAlpGuideBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final TextView guideTitleText;

    @NonNull
    public final TextView guideDescText;

    public LayoutAlpGuideBinding(@NonNull ShapeConstraintLayout rootLayout,
            @NonNull TextView guideTitleText,
            @NonNull TextView guideDescText) {
        this.rootLayout = rootLayout;
        this.guideTitleText = guideTitleText;
        this.guideDescText = guideDescText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The field keeps the ShapeConstraintLayout type, but here it is returned as a plain View.
        return rootLayout;
    }
}
