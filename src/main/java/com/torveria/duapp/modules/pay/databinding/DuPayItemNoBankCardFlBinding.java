package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Only the root, left image and title are bound. There is no tag, summary or add-card view.
 */
public final class DuPayItemNoBankCardFlBinding implements ViewBinding {
    @NonNull
    public final DuImageLoaderView imgLeft;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final ConstraintLayout rootView;

    public DuPayItemNoBankCardFlBinding(@NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView imgLeft, @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.imgLeft = imgLeft;
        this.itemTitle = itemTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
