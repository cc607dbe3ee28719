/*
 * Holds a ConstraintLayout root, a RecyclerView and two TextViews of one layout. The type has no
 * inflate or bind method, so instances are created only through the constructor with views found
 * elsewhere.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutMtDetailPrizeTransactionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Parameter order differs from field order: both text views come first and rootView third, so
     * callers must pass arguments in this exact sequence.
     */
    public LayoutMtDetailPrizeTransactionBinding(@NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recordList) {
        this.rootView = rootView;
        this.recordList = recordList;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
