package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemApplyPhotoAddBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout photoFrame;
    @NonNull
    public final TextView addText;

    /**
     * Arguments match field order. rootLayout and photoFrame are both FrameLayout, so the compiler
     * cannot catch them passed in the wrong order.
     */
    public ItemApplyPhotoAddBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull FrameLayout photoFrame,
            @NonNull TextView addText
    ) {
        this.rootLayout = rootLayout;
        this.photoFrame = photoFrame;
        this.addText = addText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
