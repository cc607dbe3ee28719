package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Add-card row made of a ConstraintLayout root plus a single TextView, both final and fixed at
 * construction.
 */
public final class ItemPayQuickBindCardAddBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textPrimary;

    public ItemPayQuickBindCardAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textPrimary) {
        this.rootView = rootView;
        this.textPrimary = textPrimary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
