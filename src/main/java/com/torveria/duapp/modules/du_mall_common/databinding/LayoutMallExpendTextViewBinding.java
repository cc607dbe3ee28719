/*
 * Holds a root view, two icon-font views for left and right, and a text view, all passed in by the
 * caller. There is no inflate or bind method, so the caller must find these views itself.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class LayoutMallExpendTextViewBinding implements ViewBinding {
    @NonNull
    public final IconFontTextView leftIcon;
    @NonNull
    public final IconFontTextView rightIcon;
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView textView;

    /**
     * Stores each argument as given. Nothing checks that the three child views sit under rootView.
     */
    public LayoutMallExpendTextViewBinding(@NonNull View rootView, @NonNull IconFontTextView leftIcon, @NonNull IconFontTextView rightIcon, @NonNull TextView textView) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
