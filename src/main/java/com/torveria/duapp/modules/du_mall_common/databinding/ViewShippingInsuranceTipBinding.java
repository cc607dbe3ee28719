/*
 * Holds the seven views of a shipping insurance tip, all passed to and stored by the constructor:
 * a constraint-layout root, a close icon, left and right images, a shaped inner layout, and title
 * and subtitle texts. There is no inflate or bind factory, so callers locate each view and pass it
 * in, and getRoot returns the root given first.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ViewShippingInsuranceTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final DuImageLoaderView leftImage;

    @NonNull
    public final DuImageLoaderView rightImage;

    @NonNull
    public final ShapeConstraintLayout tipLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The constructor stores each argument in the field with the same name and does no lookup or
     * check of its own.
     */
    public ViewShippingInsuranceTipBinding(@NonNull ConstraintLayout rootView, @NonNull IconFontTextView closeIcon, @NonNull DuImageLoaderView leftImage, @NonNull DuImageLoaderView rightImage, @NonNull ShapeConstraintLayout tipLayout, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = rootView;
        this.closeIcon = closeIcon;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.tipLayout = tipLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
