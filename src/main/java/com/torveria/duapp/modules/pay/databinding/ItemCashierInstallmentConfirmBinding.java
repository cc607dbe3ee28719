/*
 * Binds the item_cashier_installment_confirm layout on a ConstraintLayout root. inflate makes the
 * root detached, adds it to a parent only when asked, and passes it to bind. bind finds eight
 * children in turn, stops with a NullPointerException naming the first absent id, and passes the
 * views to the constructor; getRoot later returns the root. Two check boxes are held, checkBox and
 * iftvCheckbox, each under its own id.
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

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class ItemCashierInstallmentConfirmBinding implements ViewBinding {
    @NonNull
    public final android.widget.TextView tvFeeDesc;
    @NonNull
    public final android.widget.TextView tagView;
    /**
     * Found under the iftvCheckbox id, not the checkBox id, so it is a different MallCheckBoxView
     * from checkBox.
     */
    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView iftvCheckbox;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MallCheckBoxView checkBox;

    @NonNull
    public final ShapeTextView shapeText;

    /**
     * Typed DuIconsTextView here, whereas the cashier fragment bindings use IconFontTextView for
     * iconText. A view of another class under this id makes bind fail with ClassCastException.
     */
    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final TextView textPrimary;

    /**
     * Takes rootView, the four generic views, then tvFeeDesc, tagView, iftvCheckbox and tvTitle,
     * and stores them unchecked; bind is the path that guarantees each one is present.
     */
    public ItemCashierInstallmentConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull MallCheckBoxView checkBox, @NonNull ShapeTextView shapeText,
            @NonNull DuIconsTextView iconText, @NonNull TextView textPrimary, @NonNull android.widget.TextView tvFeeDesc, @NonNull android.widget.TextView tagView, @NonNull com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView iftvCheckbox, @NonNull android.widget.TextView tvTitle) {
        this.tvFeeDesc = tvFeeDesc;
        this.tagView = tagView;
        this.iftvCheckbox = iftvCheckbox;
        this.tvTitle = tvTitle;
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.shapeText = shapeText;
        this.iconText = iconText;
        this.textPrimary = textPrimary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCashierInstallmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adding to parent happens only when attachToParent is true, and then requires parent to be
     * non-null. The inflater itself never attaches, because attachToRoot is false.
     */
    @NonNull
    public static ItemCashierInstallmentConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cashier_installment_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is checked before the next, so with shapeText and tvTitle both absent, the
     * exception names shapeText. The views are searched among the root's descendants, not the root
     * itself.
     */
    @NonNull
    public static ItemCashierInstallmentConfirmBinding bind(@NonNull View rootView) {
        MallCheckBoxView checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
        if (checkBox == null) throw new NullPointerException("Missing required view with ID: checkBox");
        ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, R.id.shapeText);
        if (shapeText == null) throw new NullPointerException("Missing required view with ID: shapeText");
        DuIconsTextView iconText = ViewBindings.findChildViewById(rootView, R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        TextView textPrimary = ViewBindings.findChildViewById(rootView, R.id.textPrimary);
        if (textPrimary == null) throw new NullPointerException("Missing required view with ID: textPrimary");
        android.widget.TextView tvFeeDesc = ViewBindings.findChildViewById(rootView, R.id.tvFeeDesc);
        if (tvFeeDesc == null) throw new NullPointerException("Missing required view with ID: tvFeeDesc");
        android.widget.TextView tagView = ViewBindings.findChildViewById(rootView, R.id.tagView);
        if (tagView == null) throw new NullPointerException("Missing required view with ID: tagView");
        com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView iftvCheckbox = ViewBindings.findChildViewById(rootView, R.id.iftvCheckbox);
        if (iftvCheckbox == null) throw new NullPointerException("Missing required view with ID: iftvCheckbox");
        android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        // A root that is not a ConstraintLayout fails here with ClassCastException, after all
        // eight children have been found.
        return new ItemCashierInstallmentConfirmBinding((ConstraintLayout) rootView, checkBox, shapeText, iconText, textPrimary, tvFeeDesc, tagView, iftvCheckbox, tvTitle);
    }
}
