package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the two text views of the submit-button layout.
 */
public final class LayoutQsnQuestionSubmitButtonBinding implements ViewBinding {
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;

    public LayoutQsnQuestionSubmitButtonBinding(@NonNull TextView leftTextView,
                                                @NonNull TextView rightTextView) {
        this.leftText = leftTextView;
        this.rightText = rightTextView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // leftText serves as the root view.
        return this.leftText;
    }
}
