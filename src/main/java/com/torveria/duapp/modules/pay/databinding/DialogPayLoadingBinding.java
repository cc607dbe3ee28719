package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds this dialog's views. Every field is final and set once.
 */
public final class DialogPayLoadingBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeView maskView;

    @NonNull
    public final ShapeView progressView;

    @NonNull
    public final ShapeView backgroundView;

    @NonNull
    public final DuImageLoaderView imageLoader;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView messageText;

    /**
     * maskView, progressView and backgroundView are all ShapeView, so swapping them compiles but
     * binds the wrong views.
     */
    public DialogPayLoadingBinding(
        @NonNull FrameLayout rootView,
        @NonNull ShapeView maskView,
        @NonNull ShapeView progressView,
        @NonNull ShapeView backgroundView,
        @NonNull DuImageLoaderView imageLoader,
        @NonNull FrameLayout contentFrame,
        @NonNull TextView messageText
    ) {
        this.rootView = rootView;
        this.maskView = maskView;
        this.progressView = progressView;
        this.backgroundView = backgroundView;
        this.imageLoader = imageLoader;
        this.contentFrame = contentFrame;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
