package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.nestedceiling.widget.NestedChildRecyclerView;

public final class DialogOverseaSelectRealNameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final ShapeTextView cancelButton;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final NestedChildRecyclerView countryRecyclerView;

    @NonNull
    public final View maskView;

    @NonNull
    public final PlaceholderLayout placeholderLayout;

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Same-typed arguments bind by position. The first ShapeTextView is confirmButton and the
     * second is cancelButton; the first TextView is titleText and the second is subtitleText.
     * maskView is the plain View argument, not the root.
     */
    public DialogOverseaSelectRealNameBinding(@NonNull ShapeLinearLayout shapeLinearLayout,
            @NonNull View view, @NonNull ShapeTextView shapeTextView, @NonNull ShapeTextView shapeTextView2,
            @NonNull IconFontTextView iconFontTextView, @NonNull FrameLayout frameLayout, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull NestedChildRecyclerView nestedChildRecyclerView,
            @NonNull PlaceholderLayout placeholderLayout2) {
        this.rootLayout = shapeLinearLayout;
        this.maskView = view;
        this.confirmButton = shapeTextView;
        this.cancelButton = shapeTextView2;
        this.closeIcon = iconFontTextView;
        this.frameContainer = frameLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.countryRecyclerView = nestedChildRecyclerView;
        this.placeholderLayout = placeholderLayout2;
    }

    /**
     * Returns the ShapeLinearLayout root, not frameContainer or maskView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
