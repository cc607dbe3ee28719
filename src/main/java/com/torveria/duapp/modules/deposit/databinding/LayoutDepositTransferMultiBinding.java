/*
 * Holds the views of a multi-item transfer row: a RecyclerView for the items, a title, a divider
 * and a pair of left and right texts, all stored once by the constructor without checks; getRoot
 * returns the root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutDepositTransferMultiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatTextView leftText;
    @NonNull
    public final AppCompatTextView rightText;

    /**
     * Takes six views in field order; only rootLayout is returned by getRoot, and the rest are
     * reached through their fields.
     */
    public LayoutDepositTransferMultiBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull TextView titleText, @NonNull AppCompatTextView leftText, @NonNull AppCompatTextView rightText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
