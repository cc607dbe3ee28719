/*
 * Binds the cashier bottom tips layout, a ShapeConstraintLayout root with a tip text, a shaped
 * action button and two more texts, tvUse and tvContent. inflate builds the layout and calls bind.
 * bind looks up all four children and hands them to the constructor. Any missing child raises an
 * exception naming it, and the later lookups are skipped.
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
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class ViewCashierBottomTipsBinding implements ViewBinding {
    /**
     * Found under its own id tvUse, separate from tipText and tvContent, though all three are
     * TextViews.
     */
    @NonNull
    public final TextView tvUse;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final ShapeTextView actionButton;
    @NonNull
    public final TextView tipText;

    /**
     * The order is root, tipText, actionButton, tvUse, tvContent, as in bind. The three TextViews
     * could be swapped without a compile error.
     */
    public ViewCashierBottomTipsBinding(@NonNull ShapeConstraintLayout rootLayout, @NonNull TextView tipText, @NonNull ShapeTextView actionButton, @NonNull TextView tvUse, @NonNull TextView tvContent) {
        this.tvUse = tvUse;
        this.tvContent = tvContent;
        this.rootLayout = rootLayout;
        this.tipText = tipText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewCashierBottomTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCashierBottomTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added with addView only when asked, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.view_cashier_bottom_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCashierBottomTipsBinding bind(@NonNull View rootView) {
        // Checked in order tipText, actionButton, tvUse, tvContent. Example: if actionButton and
        // tvContent are both missing, only actionButton is reported.
        TextView tipText = ViewBindings.findChildViewById(rootView, R.id.tipText);
        if (tipText == null) throw new NullPointerException("Missing required view with ID: tipText");
        ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: actionButton");
        TextView tvUse = ViewBindings.findChildViewById(rootView, R.id.tvUse);
        if (tvUse == null) throw new NullPointerException("Missing required view with ID: tvUse");
        TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
        if (tvContent == null) throw new NullPointerException("Missing required view with ID: tvContent");
        // The cast throws ClassCastException if the layout's root is not a ShapeConstraintLayout.
        return new ViewCashierBottomTipsBinding((ShapeConstraintLayout) rootView, tipText, actionButton, tvUse, tvContent);
    }
}
