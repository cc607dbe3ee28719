package com.torveria.duapp.modules.qsn_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutQsnViewCheckOneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout optionOneContainer;
    @NonNull
    public final TextView optionOneText;
    @NonNull
    public final FrameLayout optionTwoContainer;
    @NonNull
    public final TextView optionTwoText;
    @NonNull
    public final Space spacer;

    public LayoutQsnViewCheckOneBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull FrameLayout frameLayout2, @NonNull TextView textView2, @NonNull Space space) {
        this.rootView = linearLayout;
        this.optionOneContainer = frameLayout;
        this.optionOneText = textView;
        this.optionTwoContainer = frameLayout2;
        this.optionTwoText = textView2;
        this.spacer = space;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
