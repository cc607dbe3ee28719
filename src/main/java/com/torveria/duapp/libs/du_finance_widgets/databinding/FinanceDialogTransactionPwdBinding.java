/*
 * Holds the views of a password dialog layout and exposes the outer FrameLayout as the root. Every
 * field is final and set once in the constructor, so a binding stays tied to the one view tree it
 * was built from. The class has only the constructor, so the caller must find each view and pass
 * it in.
 */
package com.torveria.duapp.libs.du_finance_widgets.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.du_finance_widgets.view.FinanceKeyboardView;
import com.torveria.duapp.libs.du_finance_widgets.view.FinancePasswordView;

public final class FinanceDialogTransactionPwdBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final FinancePasswordView passwordView;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final FinanceKeyboardView keyboardView;
    @NonNull
    public final FrameLayout passwordContainer;
    @NonNull
    public final TextView titleView;

    /**
     * The parameters come in a different order from the fields: subtitleView is the sixth argument
     * and titleView the seventh. Swapping them still compiles but binds the wrong text view.
     */
    public FinanceDialogTransactionPwdBinding(@NonNull FrameLayout root, @NonNull FinancePasswordView passwordView, @NonNull ImageView closeIcon, @NonNull FinanceKeyboardView keyboardView, @NonNull FrameLayout passwordContainer, @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.root = root;
        this.subtitleView = subtitleView;
        this.passwordView = passwordView;
        this.closeIcon = closeIcon;
        this.keyboardView = keyboardView;
        this.passwordContainer = passwordContainer;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
