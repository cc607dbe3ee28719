package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the identity item's two frames.
 */
public final class ItemTccAggregateIdentityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout identityFrame;

    /**
     * rootLayout and identityFrame are both FrameLayout; swapping them compiles without error.
     */
    public ItemTccAggregateIdentityBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull FrameLayout identityFrame
    ) {
        this.rootLayout = rootLayout;
        this.identityFrame = identityFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
