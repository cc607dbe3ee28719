package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * Slimmer cashier binding than FragmentCashierBinding: it has no check box, amount binding,
 * frames, pay item or bottom tips.
 */
public final class FragmentObCashierBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final PlaceholderLayout placeholderLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    /**
     * textPrimary and textSecondary are adjacent parameters of the same type, so swapping them
     * compiles silently.
     */
    public FragmentObCashierBinding(@NonNull ShapeConstraintLayout rootView, @NonNull IconFontTextView iconText,
            @NonNull LinearLayout linearContainer, @NonNull PlaceholderLayout placeholderLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView textPrimary, @NonNull TextView textSecondary) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.linearContainer = linearContainer;
        this.placeholderLayout = placeholderLayout;
        this.recyclerView = recyclerView;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
