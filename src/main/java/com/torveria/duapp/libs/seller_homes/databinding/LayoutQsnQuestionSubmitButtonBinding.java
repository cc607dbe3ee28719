package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.View;
import android.widget.TextView;

import com.torveria.duapp.libs.seller_homes.R;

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

    /**
     * The submit button is the layout's root (or a submitBtn inside it); it is both texts, and
     * rightText is the one the dialogs enable and click.
     */
    @NonNull
    public static LayoutQsnQuestionSubmitButtonBinding bind(@NonNull View rootView) {
        TextView submit = rootView instanceof TextView ? (TextView) rootView : rootView.findViewById(R.id.submitBtn);
        return new LayoutQsnQuestionSubmitButtonBinding(submit, submit);
    }
}
