package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds the root ConstraintLayout plus header, logo, divider and two text views. headerView and
 * dividerView are plain Views, so any view type fits those slots.
 */
public final class ActivityPayBankCardListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View headerView;
    @NonNull
    public final DuImageLoaderView bankLogoImage;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView tipText;

    public ActivityPayBankCardListBinding(@NonNull ConstraintLayout rootLayout,
                                          @NonNull View headerView,
                                          @NonNull DuImageLoaderView bankLogoImage,
                                          @NonNull View dividerView,
                                          @NonNull TextView nameText,
                                          @NonNull TextView tipText
    ) {
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.bankLogoImage = bankLogoImage;
        this.dividerView = dividerView;
        this.nameText = nameText;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
