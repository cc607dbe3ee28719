/*
 * Holds a ConstraintLayout root with an image loader view and a name TextView. The type has no
 * inflate or bind method, so its constructor supplies every value.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutSellerGradeDuLogoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuImageLoaderView logoImage;

    @NonNull
    public final TextView nameText;

    /**
     * Stores the three references as passed; getRoot returns rootView.
     */
    public LayoutSellerGradeDuLogoBinding(@NonNull ConstraintLayout rootView,
            @NonNull DuImageLoaderView logoImage, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
