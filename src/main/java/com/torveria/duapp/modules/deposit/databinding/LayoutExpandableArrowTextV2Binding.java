package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Binding of layout_expandable_arrow_text_v2 (a merge layout), inflated into and found in
 * ExpandableArrowTextViewV2 itself, which builds it through this constructor.
 */
public final class LayoutExpandableArrowTextV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DuImageLoaderView collapseBtn;

    @NonNull
    public final DuImageLoaderView expandBtn;

    @NonNull
    public final AppCompatTextView tvContent;

    public LayoutExpandableArrowTextV2Binding(@NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView collapseBtn,
            @NonNull DuImageLoaderView expandBtn, @NonNull AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.collapseBtn = collapseBtn;
        this.expandBtn = expandBtn;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
