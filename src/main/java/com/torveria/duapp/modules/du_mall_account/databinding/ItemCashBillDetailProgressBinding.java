/*
 * Holds a ConstraintLayout root, an inner LinearLayout and a TextView, with the LinearLayout also
 * exposed as llProgressNode. There is no inflate or bind: the constructor stores the three views
 * it is given, and getRoot returns the first.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCashBillDetailProgressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView;

    /** The same views under the ids their users read. */
    @NonNull
    public final LinearLayout llProgressNode;

    public ItemCashBillDetailProgressBinding(@NonNull ConstraintLayout rootLayout,
                                             @NonNull LinearLayout linearLayout,
                                             @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
        this.textView = textView;
        // llProgressNode and linearLayout are one reference, so children added through either
        // appear in the same container.
        this.llProgressNode = this.linearLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
