package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeView;

/**
 * Holds the task progress views under a FrameLayout root. The fields are final and assigned once.
 */
public final class LayoutImcNewTaskProgressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ShapeView progressShape;

    /**
     * progressShape comes before contentLayout here, the reverse of the field order.
     */
    public LayoutImcNewTaskProgressBinding(@NonNull FrameLayout rootLayout,
                                           @NonNull ShapeView progressShape, @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.progressShape = progressShape;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
