/*
 * Bundles the root ShapeConstraintLayout of a layout with a switch, an icon text view, a line
 * view, an inner ShapeConstraintLayout and two text views. The caller supplies every view to the
 * constructor, which stores them as given. getRoot returns the root in its concrete type.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class LayoutNewBidReturnKeepSellV3Binding implements ViewBinding {
    @NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout rootView;

    @NonNull
    public final com.torveria.duapp.common.widget.font.IconFontTextView icQuestion;

    @NonNull
    public final android.view.View line;

    /**
     * Same class as rootView but a separate field; passing the root here too would make both
     * fields point to one view, and the constructor does not prevent that.
     */
    @NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout layout;

    @NonNull
    public final com.torveria.duapp.common.widget.ShSwitchView switchKeepSell;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvTitle;

    /** The callers build this binding from the views they find, in this order. */
    public LayoutNewBidReturnKeepSellV3Binding(@NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout rootView, @NonNull com.torveria.duapp.common.widget.font.IconFontTextView icQuestion, @NonNull android.view.View line, @NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout layout, @NonNull com.torveria.duapp.common.widget.ShSwitchView switchKeepSell, @NonNull android.widget.TextView tvDesc, @NonNull android.widget.TextView tvTitle) {
        // Fields follow parameter order; tvDesc and tvTitle are both TextView, so swapped
        // arguments compile and cross them.
        this.rootView = rootView;
        this.icQuestion = icQuestion;
        this.line = line;
        this.layout = layout;
        this.switchKeepSell = switchKeepSell;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout getRoot() {
        return rootView;
    }
}
