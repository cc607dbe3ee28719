/*
 * Binds the dialog_bid_rate_explain layout: a ShapeLinearLayout root with an icon text view, a
 * title, a RecyclerView of rates and a confirm button. Both inflate overloads end in bind. bind
 * checks that each of the four ids resolves under the root before the constructor stores the
 * views. Each child is also exposed under a second field, and each pair shares one object.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogBidRateExplainBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final RecyclerView rateList;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final TextView titleText;

    /** The same views under the ids their users read. */
    @NonNull
    public final IconFontTextView closeIcon;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final ShapeTextView tvSure;

    /**
     * The arguments follow the bind lookup order: icon, title, rate list, confirm button.
     */
    public DialogBidRateExplainBinding(@NonNull ShapeLinearLayout rootLayout,
                                       @NonNull IconFontTextView iconText,
                                       @NonNull TextView titleText,
                                       @NonNull RecyclerView rateList,
                                       @NonNull ShapeTextView confirmButton) {
        this.rootLayout = rootLayout;
        this.iconText = iconText;
        this.titleText = titleText;
        this.rateList = rateList;
        this.confirmButton = confirmButton;
        // closeIcon, dialogTitle, rvList and tvSure are the same objects as iconText, titleText,
        // rateList and confirmButton respectively.
        this.closeIcon = this.iconText;
        this.dialogTitle = this.titleText;
        this.rvList = this.rateList;
        this.tvSure = this.confirmButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogBidRateExplainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shortcut with no parent: the root comes back unattached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBidRateExplainBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns this layout's root rather than the parent, so
        // bind gets the view it expects. addView then attaches the root only when asked.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_bid_rate_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBidRateExplainBinding bind(@NonNull View rootView) {
        // A missing id stops binding with a NullPointerException whose message holds the resource
        // name, for example the iconText entry when that view is absent.
        View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.iconText));
        }
        View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        View rateListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rateList);
        if (rateListView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.rateList));
        }
        View confirmButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.confirmButton);
        if (confirmButtonView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.confirmButton));
        }
        // rootView must be a ShapeLinearLayout and each child must match its cast, or
        // ClassCastException is thrown.
        return new DialogBidRateExplainBinding((ShapeLinearLayout) rootView, (IconFontTextView) iconTextView, (TextView) titleTextView, (RecyclerView) rateListView, (ShapeTextView) confirmButtonView);
    }
}
