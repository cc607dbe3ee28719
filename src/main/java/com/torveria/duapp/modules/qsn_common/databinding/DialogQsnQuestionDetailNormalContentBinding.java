package com.torveria.duapp.modules.qsn_common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogQsnQuestionDetailNormalContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    public DialogQsnQuestionDetailNormalContentBinding(@NonNull LinearLayout linearLayout, @NonNull LayoutQsnQuestionSubmitButtonBinding layoutQsnQuestionSubmitButtonBinding, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
