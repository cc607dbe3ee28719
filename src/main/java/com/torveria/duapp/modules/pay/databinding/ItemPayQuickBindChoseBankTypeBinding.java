/*
 * Binds the item_pay_quick_bind_chose_bank_type layout on a ConstraintLayout root. inflate
 * produces the root detached, appends it to a parent only on request, and calls bind. bind
 * resolves six children in order and throws a NullPointerException naming the first absent id. Two
 * MallCheckBoxView fields, checkBox and checkbox, differ only in letter case and come from two
 * different ids.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

public final class ItemPayQuickBindChoseBankTypeBinding implements ViewBinding {
    @NonNull
    public final android.widget.TextView tvCardType;
    @NonNull
    public final android.widget.TextView tvBankTip;
    /**
     * Bound from the lowercase checkbox id, while checkBox below comes from the checkBox id. Use
     * the field whose id matches the intended box.
     */
    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView checkbox;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MallCheckBoxView checkBox;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    /**
     * Takes rootView, checkBox, textPrimary and textSecondary, then tvCardType, tvBankTip and
     * checkbox. The two check boxes share a type, so swapping them compiles without complaint.
     */
    public ItemPayQuickBindChoseBankTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MallCheckBoxView checkBox, @NonNull TextView textPrimary,
            @NonNull TextView textSecondary, @NonNull android.widget.TextView tvCardType, @NonNull android.widget.TextView tvBankTip, @NonNull com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView checkbox) {
        this.tvCardType = tvCardType;
        this.tvBankTip = tvBankTip;
        this.checkbox = checkbox;
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayQuickBindChoseBankTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root to parent only when attachToParent is true, in which case parent must not be
     * null; the inflater is told not to attach.
     */
    @NonNull
    public static ItemPayQuickBindChoseBankTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pay_quick_bind_chose_bank_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is checked before the next is searched: with textSecondary and checkbox both absent,
     * the message names textSecondary.
     */
    @NonNull
    public static ItemPayQuickBindChoseBankTypeBinding bind(@NonNull View rootView) {
        MallCheckBoxView checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
        if (checkBox == null) throw new NullPointerException("Missing required view with ID: checkBox");
        TextView textPrimary = ViewBindings.findChildViewById(rootView, R.id.textPrimary);
        if (textPrimary == null) throw new NullPointerException("Missing required view with ID: textPrimary");
        TextView textSecondary = ViewBindings.findChildViewById(rootView, R.id.textSecondary);
        if (textSecondary == null) throw new NullPointerException("Missing required view with ID: textSecondary");
        android.widget.TextView tvCardType = ViewBindings.findChildViewById(rootView, R.id.tvCardType);
        if (tvCardType == null) throw new NullPointerException("Missing required view with ID: tvCardType");
        android.widget.TextView tvBankTip = ViewBindings.findChildViewById(rootView, R.id.tvBankTip);
        if (tvBankTip == null) throw new NullPointerException("Missing required view with ID: tvBankTip");
        // The lowercase checkbox id is looked up last, after checkBox, and both must exist for
        // bind to succeed.
        com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
        if (checkbox == null) throw new NullPointerException("Missing required view with ID: checkbox");
        return new ItemPayQuickBindChoseBankTypeBinding((ConstraintLayout) rootView, checkBox, textPrimary, textSecondary, tvCardType, tvBankTip, checkbox);
    }
}
