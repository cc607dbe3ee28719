package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root, a divider and the card RecyclerView. This class only stores
 * references and sets up no adapter.
 */
public final class ActivityWalletBankCardListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView cardList;

    public ActivityWalletBankCardListBinding(@NonNull LinearLayout rootLayout,
                                             @NonNull View dividerView,
                                             @NonNull RecyclerView cardList
    ) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.cardList = cardList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
