/*
 * Holds a bill-list row: a ConstraintLayout root, a FontText amount and three TextViews. The
 * constructor stores each view once and then points rootLayout at the same root, so getRoot,
 * rootView and rootLayout all yield one object. No inflate or bind method exists here.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

public final class ItemMallAccountBillListBinding implements ViewBinding {

    /** The name its callers read for rootView. */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FontText amountText;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    /**
     * The root comes fourth in the parameter list, after the three texts, so callers must not
     * assume it comes first.
     */
    public ItemMallAccountBillListBinding(@NonNull TextView textFirst, @NonNull TextView textSecond,
            @NonNull TextView textThird, @NonNull ConstraintLayout rootView, @NonNull FontText amountText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.rootLayout = this.rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
