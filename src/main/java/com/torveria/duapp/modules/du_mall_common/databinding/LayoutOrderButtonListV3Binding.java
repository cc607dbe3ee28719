package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Button list variant with a DuImageLoaderView image and a second LinearLayout, listContainer,
 * beside buttonContainer.
 */
public final class LayoutOrderButtonListV3Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final TextView titleView;

    /**
     * buttonContainer and listContainer share a type, so swapping them compiles silently and binds
     * the wrong container.
     */
    public LayoutOrderButtonListV3Binding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleView, @NonNull LinearLayout buttonContainer,
            @NonNull DuImageLoaderView imageView, @NonNull LinearLayout listContainer) {
        this.rootLayout = rootView;
        this.buttonContainer = buttonContainer;
        this.imageView = imageView;
        this.listContainer = listContainer;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
