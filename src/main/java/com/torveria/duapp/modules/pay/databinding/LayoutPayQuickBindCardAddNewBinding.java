package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Add-new-card entry. The constructor takes bankIcon before addText, the reverse of the field
 * order.
 */
public final class LayoutPayQuickBindCardAddNewBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final TextView addText;
    @NonNull
    public final DuImageLoaderView bankIcon;

    public LayoutPayQuickBindCardAddNewBinding(@NonNull ShapeConstraintLayout rootLayout, @NonNull DuImageLoaderView bankIcon, @NonNull TextView addText) {
        this.rootLayout = rootLayout;
        this.bankIcon = bankIcon;
        this.addText = addText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
