/*
 * Holds the views of a multi-item owner adjustment row, which carries a RecyclerView for its item
 * list and dividers above and below. Nothing here inflates or looks up views, so every field holds
 * exactly the view the constructor receives, and getRoot hands back the root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

public final class LayoutDepositOwnerAdjustMultiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    /**
     * A ConstraintLayout Group: its visibility applies to every view it references in the layout.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FontText priceText;
    @NonNull
    public final AppCompatTextView leftText;
    @NonNull
    public final AppCompatTextView rightText;

    public LayoutDepositOwnerAdjustMultiBinding(@NonNull ConstraintLayout rootLayout, @NonNull View topDivider, @NonNull View bottomDivider, @NonNull Group group, @NonNull RecyclerView recyclerView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull FontText priceText, @NonNull AppCompatTextView leftText, @NonNull AppCompatTextView rightText) {
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.group = group;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * Returns rootLayout, the view to add to a parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
