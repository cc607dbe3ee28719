/*
 * Holds the views of an express-product dialog, all passed in through the constructor: a
 * ConstraintLayout root, a FontText, a MallCheckBox, two text views and a ShapeTextView. There is
 * no inflate or bind here, so the caller locates the views, and getRoot returns the root.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBox;

public final class DialogAppointExpressProductBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FontText fontText;
    @NonNull
    public final MallCheckBox mallCheckBox;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final ShapeTextView shapeTextView;

    /**
     * Two parameters share the TextView type. Swapping firstTextView and secondTextView at a call
     * site still compiles, but it puts each view in the other's field.
     */
    public DialogAppointExpressProductBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MallCheckBox mallCheckBox, @NonNull FontText fontText, @NonNull TextView firstTextView,
            @NonNull ShapeTextView shapeTextView, @NonNull TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.fontText = fontText;
        this.mallCheckBox = mallCheckBox;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.shapeTextView = shapeTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
