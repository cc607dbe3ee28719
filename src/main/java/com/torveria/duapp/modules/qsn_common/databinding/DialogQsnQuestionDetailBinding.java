package com.torveria.duapp.modules.qsn_common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogQsnQuestionDetailBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ShapeFrameLayout shapeContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final DuImageLoaderView imageView;
    @NonNull
    public final FrameLayout bottomFrame;

    public DialogQsnQuestionDetailBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ShapeFrameLayout shapeFrameLayout, @NonNull View view, @NonNull DuImageLoaderView duImageLoaderView, @NonNull FrameLayout frameLayout3) {
        this.rootView = frameLayout;
        this.contentFrame = frameLayout2;
        this.shapeContainer = shapeFrameLayout;
        this.divider = view;
        this.imageView = duImageLoaderView;
        this.bottomFrame = frameLayout3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
