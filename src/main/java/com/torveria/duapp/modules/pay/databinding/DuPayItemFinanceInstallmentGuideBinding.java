package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Takes views that were already found. Nothing in this class looks them up or checks them for
 * null, so callers must pass the root FrameLayout, contentFrame and imageLoader.
 */
public final class DuPayItemFinanceInstallmentGuideBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final DuImageLoaderView imageLoader;
    @NonNull
    public final FrameLayout rootView;

    public DuPayItemFinanceInstallmentGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame, @NonNull DuImageLoaderView imageLoader) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.imageLoader = imageLoader;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
