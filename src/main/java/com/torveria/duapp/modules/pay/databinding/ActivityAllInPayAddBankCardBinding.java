package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DuInputView;

/**
 * Holds the four input fields and submit text of its layout. The LinearLayout root is what getRoot
 * hands out.
 */
public final class ActivityAllInPayAddBankCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final DuInputView nameInput;
    @NonNull
    public final DuInputView cardNoInput;
    @NonNull
    public final DuInputView phoneInput;
    @NonNull
    public final DuInputView idCardInput;
    @NonNull
    public final TextView submitText;

    /**
     * The four DuInputView parameters share one type. Their order (name, card number, phone, ID
     * card) is checked by the reader, not the compiler.
     */
    public ActivityAllInPayAddBankCardBinding(@NonNull LinearLayout rootLayout,
                                              @NonNull DuInputView nameInput,
                                              @NonNull DuInputView cardNoInput,
                                              @NonNull DuInputView phoneInput,
                                              @NonNull DuInputView idCardInput,
                                              @NonNull TextView submitText
    ) {
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.cardNoInput = cardNoInput;
        this.phoneInput = phoneInput;
        this.idCardInput = idCardInput;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
