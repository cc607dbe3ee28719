package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds views that the caller passes in; nothing is looked up here, so each field is only as right
 * as the argument given for it.
 */
public final class DialogNearbyStoreBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView distanceText;

    @NonNull
    public final IconFontTextView locationIcon;

    @NonNull
    public final PlaceholderLayout placeholderLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView storeRecyclerView;

    /**
     * Arguments bind by position and several share a type. The first ConstraintLayout is the root
     * and the second is contentLayout; the first AppCompatTextView is storeNameText and the second
     * is distanceText. Swapping same-typed arguments still compiles but wires the wrong views.
     */
    public DialogNearbyStoreBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2, @NonNull DuImageLoaderView duImageLoaderView,
            @NonNull PlaceholderLayout placeholderLayout2, @NonNull RecyclerView recyclerView,
            @NonNull View view, @NonNull AppCompatTextView appCompatTextView,
            @NonNull IconFontTextView iconFontTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.storeImage = duImageLoaderView;
        this.placeholderLayout = placeholderLayout2;
        this.storeRecyclerView = recyclerView;
        this.divider = view;
        this.storeNameText = appCompatTextView;
        this.locationIcon = iconFontTextView;
        this.distanceText = appCompatTextView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final DuImageLoaderView storeImage;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView storeNameText;
}
