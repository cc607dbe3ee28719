package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ClearEditText;
import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Holds the input widget's views. clearIcon and inputEdit are separate fields, and all fields are
 * set once at construction.
 */
public final class LayoutTccDuInputViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ClearEditText inputEdit;
    @NonNull
    public final IconFontTextView clearIcon;
    @NonNull
    public final View underline;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;

    /**
     * Arguments follow field order. divider and underline are both View, and labelText, hintText
     * and errorText are all TextView, so a swap within either group compiles silently.
     */
    public LayoutTccDuInputViewBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View divider,
            @NonNull ClearEditText inputEdit,
            @NonNull IconFontTextView clearIcon,
            @NonNull View underline,
            @NonNull TextView labelText,
            @NonNull TextView hintText,
            @NonNull TextView errorText
    ) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.inputEdit = inputEdit;
        this.clearIcon = clearIcon;
        this.underline = underline;
        this.labelText = labelText;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
