package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.modules.du_mall_common.views.DashedVerticalLineView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Keeps the dashed line, icon and content container of the more-history-nodes layout.
 */
public final class LayoutMoreHistoryNodesV3Binding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;
    @NonNull
    public final ShapeConstraintLayout contentLayout;
    @NonNull
    public final DashedVerticalLineView dashedLine;
    @NonNull
    public final DuIconsTextView iconText;

    /**
     * rootView and contentLayout are both ShapeConstraintLayout, so passing them in reverse still
     * compiles.
     */
    public LayoutMoreHistoryNodesV3Binding(@NonNull ShapeConstraintLayout rootView, @NonNull ShapeConstraintLayout contentLayout, @NonNull DashedVerticalLineView dashedLine, @NonNull DuIconsTextView iconText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dashedLine = dashedLine;
        this.iconText = iconText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
