package com.torveria.duapp.common.widget.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ClearEditText;
import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Binding of layout_du_input_view; DuInputView finds the views and builds it.
 */
public final class LayoutDuInputViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View bottomDividerLine;
    @NonNull
    public final ClearEditText etContent;
    @NonNull
    public final IconFontTextView rightIcon;
    @NonNull
    public final View topDividerLine;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvErrorHint;
    @NonNull
    public final TextView tvTitle;

    public LayoutDuInputViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDividerLine,
                                    @NonNull ClearEditText etContent, @NonNull IconFontTextView rightIcon,
                                    @NonNull View topDividerLine, @NonNull TextView tvContent,
                                    @NonNull TextView tvErrorHint, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bottomDividerLine = bottomDividerLine;
        this.etContent = etContent;
        this.rightIcon = rightIcon;
        this.topDividerLine = topDividerLine;
        this.tvContent = tvContent;
        this.tvErrorHint = tvErrorHint;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
