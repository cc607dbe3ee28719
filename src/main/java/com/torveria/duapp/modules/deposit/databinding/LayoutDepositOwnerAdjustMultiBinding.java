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

/**
 * Holds the views of the multi-item owner adjust block. No field is null once constructed.
 */
public final class LayoutDepositOwnerAdjustMultiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    /**
     * Views referenced by this Group follow its visibility setting.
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

    /**
     * Same-typed parameters sit side by side (two dividers, two TextViews, two
     * AppCompatTextViews), so the compiler will not catch a swapped argument.
     */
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

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutDepositOwnerAdjustMultiBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositOwnerAdjustMultiBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_deposit_owner_adjust_multi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositOwnerAdjustMultiBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View topDividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.topDivider);
        if (topDividerView == null) throw new NullPointerException("Missing required view with ID: topDivider");
        android.view.View bottomDividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomDivider);
        if (bottomDividerView == null) throw new NullPointerException("Missing required view with ID: bottomDivider");
        android.view.View groupView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.group);
        if (groupView == null) throw new NullPointerException("Missing required view with ID: group");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View subtitleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleTextView == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        android.view.View priceTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceTextView == null) throw new NullPointerException("Missing required view with ID: priceText");
        android.view.View leftTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftText);
        if (leftTextView == null) throw new NullPointerException("Missing required view with ID: leftText");
        android.view.View rightTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightText);
        if (rightTextView == null) throw new NullPointerException("Missing required view with ID: rightText");
        return new LayoutDepositOwnerAdjustMultiBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.view.View) topDividerView, (android.view.View) bottomDividerView, (androidx.constraintlayout.widget.Group) groupView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView, (android.widget.TextView) titleTextView, (android.widget.TextView) subtitleTextView, (com.torveria.duapp.common.widget.font.FontText) priceTextView, (androidx.appcompat.widget.AppCompatTextView) leftTextView, (androidx.appcompat.widget.AppCompatTextView) rightTextView);
    }
}
