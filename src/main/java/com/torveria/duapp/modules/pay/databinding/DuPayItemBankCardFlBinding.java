/*
 * Wraps a pay item's LinearLayout root as a ViewBinding. The constructor takes the root plus two
 * nested bindings for the no-card and new-style card layouts and stores the root, which getRoot
 * returns.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DuPayItemBankCardFlBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public DuPayItemBankCardFlBinding(@NonNull LinearLayout rootView, @NonNull DuPayItemNoBankCardFlBinding noBankCardFl, @NonNull LayoutBankCardNewStyleNormalFlBinding bankCardNewStyleNormalFl) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
