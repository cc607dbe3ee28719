package com.torveria.duapp.libs.du_finance_widgets.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One keyboard key. The key text sits inside keyContainer, and getRoot returns root.
 */
public final class FinanceKeyboardItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final FrameLayout keyContainer;
    @NonNull
    public final TextView keyText;

    public FinanceKeyboardItemBinding(@NonNull FrameLayout root, @NonNull FrameLayout keyContainer, @NonNull TextView keyText) {
        this.root = root;
        this.keyContainer = keyContainer;
        this.keyText = keyText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
