package com.torveria.duapp.libs.du_finance_widgets.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one verification code row: an input field, a hint text and a countdown text. getRoot
 * returns the constraint layout root.
 */
public final class FinanceItemVerCodeCountDownBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView countDownView;

    /**
     * Arguments follow field order and are stored as given.
     */
    public FinanceItemVerCodeCountDownBinding(@NonNull ConstraintLayout root, @NonNull EditText codeInput, @NonNull TextView hintView, @NonNull TextView countDownView) {
        this.root = root;
        this.codeInput = codeInput;
        this.hintView = hintView;
        this.countDownView = countDownView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
