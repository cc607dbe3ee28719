package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView;

/**
 * Binding for updating the reserve phone number: four FsDuInputView fields plus a toolbar and a
 * submit text.
 */
public final class ActivityFsUpdateReservePhoneNumberBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FsDuInputView oldPhoneInput;

    @NonNull
    public final FsDuInputView newPhoneInput;

    @NonNull
    public final FsDuInputView codeInput;

    @NonNull
    public final FsDuInputView confirmInput;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView submitText;

    /**
     * oldPhoneInput, newPhoneInput, codeInput and confirmInput are the same type, so a swap
     * compiles. Callers must pass them in this order.
     */
    public ActivityFsUpdateReservePhoneNumberBinding(@NonNull LinearLayout rootLayout,
            @NonNull FsDuInputView oldPhoneInput, @NonNull FsDuInputView newPhoneInput,
            @NonNull FsDuInputView codeInput, @NonNull FsDuInputView confirmInput,
            @NonNull Toolbar toolbar, @NonNull TextView submitText) {
        this.rootLayout = rootLayout;
        this.oldPhoneInput = oldPhoneInput;
        this.newPhoneInput = newPhoneInput;
        this.codeInput = codeInput;
        this.confirmInput = confirmInput;
        this.toolbar = toolbar;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
