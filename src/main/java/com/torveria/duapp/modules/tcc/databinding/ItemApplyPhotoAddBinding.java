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
    public final FrameLayout addText;
    @NonNull
    public final TextView photoFrame;

    /**
     * Arguments match field order. rootLayout and addText are both FrameLayout, so the compiler
     * cannot catch them passed in the wrong order.
     */
    public ItemApplyPhotoAddBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull FrameLayout addText,
            @NonNull TextView photoFrame
    ) {
        this.rootLayout = rootLayout;
        this.addText = addText;
        this.photoFrame = photoFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
