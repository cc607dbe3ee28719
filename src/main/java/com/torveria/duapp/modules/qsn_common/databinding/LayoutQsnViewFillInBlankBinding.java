package com.torveria.duapp.modules.qsn_common.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutQsnViewFillInBlankBinding implements ViewBinding {
    @NonNull
    public final EditText rootView;
    @NonNull
    public final EditText inputEditText;

    public LayoutQsnViewFillInBlankBinding(@NonNull EditText editText, @NonNull EditText editText2) {
        this.rootView = editText;
        this.inputEditText = editText2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
