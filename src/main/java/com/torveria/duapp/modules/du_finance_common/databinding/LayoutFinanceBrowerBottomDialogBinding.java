package com.torveria.duapp.modules.du_finance_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout root plus a frame, image, divider and text view. Each is declared non-null
 * and assigned once in the constructor.
 */
public final class LayoutFinanceBrowerBottomDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView text;

    public LayoutFinanceBrowerBottomDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameView, @NonNull ImageView imageView, @NonNull View dividerView, @NonNull TextView textView) {
        this.root = rootView;
        this.frame = frameView;
        this.image = imageView;
        this.divider = dividerView;
        this.text = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayout root, not the frame.
        return root;
    }
}
