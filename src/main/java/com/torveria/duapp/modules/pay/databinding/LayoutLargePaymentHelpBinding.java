package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Help row for large payments. Its root is a ShapeConstraintLayout, not a plain ConstraintLayout.
 */
public final class LayoutLargePaymentHelpBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final IconFontTextView iconFont;
    @NonNull
    public final DuImageLoaderView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View divider;

    /**
     * divider is typed as a plain View, so any view is accepted there without a compile error.
     */
    public LayoutLargePaymentHelpBinding(@NonNull ShapeConstraintLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull IconFontTextView iconFont, @NonNull DuImageLoaderView imageView, @NonNull TextView textView, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.iconFont = iconFont;
        this.imageView = imageView;
        this.textView = textView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
