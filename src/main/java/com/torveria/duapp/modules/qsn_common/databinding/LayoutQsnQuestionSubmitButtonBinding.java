package com.torveria.duapp.modules.qsn_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutQsnQuestionSubmitButtonBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView submitButton;

    public LayoutQsnQuestionSubmitButtonBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.submitButton = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
