package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * Holds the keep-selling-on-return row, which has a switch, an icon font text and two text views.
 */
public final class LayoutNewBidReturnKeepSellV3Binding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;
    @NonNull
    public final IconFontTextView iconFontTextView;
    @NonNull
    public final View view;
    @NonNull
    public final ShapeConstraintLayout shapeConstraintLayout;
    @NonNull
    public final ShSwitchView switchView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * Two ShapeConstraintLayout arguments are taken. The first becomes rootView and the second
     * becomes the inner shapeConstraintLayout, so their order must not be swapped.
     */
    public LayoutNewBidReturnKeepSellV3Binding(@NonNull ShapeConstraintLayout shapeConstraintLayout, @NonNull IconFontTextView iconFontTextView, @NonNull View view, @NonNull ShapeConstraintLayout shapeConstraintLayout2, @NonNull ShSwitchView shSwitchView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = shapeConstraintLayout;
        this.iconFontTextView = iconFontTextView;
        this.view = view;
        this.shapeConstraintLayout = shapeConstraintLayout2;
        this.switchView = shSwitchView;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
