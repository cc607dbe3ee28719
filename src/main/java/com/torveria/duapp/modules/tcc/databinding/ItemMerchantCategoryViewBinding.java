package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds the views of one merchant category item.
 */
public final class ItemMerchantCategoryViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final DuImageLoaderView iconView;
    @NonNull
    public final TextView nameText;

    /**
     * iconView comes second in the argument list. countText, descText and nameText are all
     * TextView and must be passed in that order; any other order still compiles.
     */
    public ItemMerchantCategoryViewBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull DuImageLoaderView iconView,
            @NonNull TextView countText,
            @NonNull TextView descText,
            @NonNull TextView nameText
    ) {
        this.rootLayout = rootLayout;
        this.countText = countText;
        this.descText = descText;
        this.iconView = iconView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
