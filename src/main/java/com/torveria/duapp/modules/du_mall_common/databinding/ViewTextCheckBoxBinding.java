package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Pairs a check icon with its label under one ConstraintLayout root.
 */
public final class ViewTextCheckBoxBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final IconFontTextView checkIcon;

    @NonNull
    public final TextView labelText;

    public ViewTextCheckBoxBinding(@NonNull ConstraintLayout rootView, @NonNull IconFontTextView checkIcon, @NonNull TextView labelText) {
        this.rootLayout = rootView;
        this.checkIcon = checkIcon;
        this.labelText = labelText;
    }

    /**
     * Returns the rootView given to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
