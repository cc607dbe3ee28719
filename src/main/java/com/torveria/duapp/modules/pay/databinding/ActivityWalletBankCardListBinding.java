/*
 * Binds the activity_wallet_bank_card_list layout, whose root is a LinearLayout, to a divider view
 * and a RecyclerView of cards. inflate creates the tree and optionally attaches it, then bind
 * checks both children and builds the binding.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityWalletBankCardListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * A plain View from id dividerView, so any widget class under that id is accepted.
     */
    @NonNull
    public final View dividerView;
    /**
     * A RecyclerView from id cardList; a view of another class under that id fails bind's
     * assignment with ClassCastException.
     */
    @NonNull
    public final RecyclerView cardList;

    /**
     * Stores the root and both children without checks; bind ensures their presence.
     */
    public ActivityWalletBankCardListBinding(@NonNull LinearLayout rootLayout,
                                             @NonNull View dividerView,
                                             @NonNull RecyclerView cardList) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.cardList = cardList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityWalletBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletBankCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wallet_bank_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletBankCardListBinding bind(@NonNull View rootView) {
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        RecyclerView cardList = ViewBindings.findChildViewById(rootView, R.id.cardList);
        if (cardList == null) throw new NullPointerException("Missing required view with ID: cardList");
        return new ActivityWalletBankCardListBinding((LinearLayout) rootView, dividerView, cardList);
    }
}
