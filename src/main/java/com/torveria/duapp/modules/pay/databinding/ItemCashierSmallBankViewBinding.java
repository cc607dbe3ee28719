/*
 * Binds the item_cashier_small_bank_view layout, whose root is a FrameLayout holding two
 * RecyclerViews found under the recyclerView and rvBankCardList ids. inflate inflates it detached,
 * optionally appends it to a parent, and passes it to bind. bind checks each id in turn and throws
 * a NullPointerException naming the first one absent.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemCashierSmallBankViewBinding implements ViewBinding {
    /**
     * Comes from the rvBankCardList id, so it is a different list from recyclerView.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBankCardList;
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public ItemCashierSmallBankViewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull androidx.recyclerview.widget.RecyclerView rvBankCardList) {
        this.rvBankCardList = rvBankCardList;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCashierSmallBankViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ItemCashierSmallBankViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cashier_small_bank_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * recyclerView is checked first, so if both ids are absent, the message names recyclerView;
     * the FrameLayout cast comes after both checks.
     */
    @NonNull
    public static ItemCashierSmallBankViewBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        androidx.recyclerview.widget.RecyclerView rvBankCardList = ViewBindings.findChildViewById(rootView, R.id.rvBankCardList);
        if (rvBankCardList == null) throw new NullPointerException("Missing required view with ID: rvBankCardList");
        return new ItemCashierSmallBankViewBinding((FrameLayout) rootView, recyclerView, rvBankCardList);
    }
}
