/*
 * Binds the dialog_bid_more_benefit layout: a ShapeLinearLayout root holding an icon, a title, a
 * RecyclerView of benefits and a confirm button. inflate loads the layout and hands it to bind.
 * bind finds each of the four children by id, fails fast if one is absent, and then builds the
 * instance. Four extra fields alias the same four children, so each view has two names.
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

public final class DialogBidMoreBenefitBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final RecyclerView benefitList;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final TextView titleText;

    /** The same views under the names the dialog reads. */
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final IconFontTextView closeIcon;
    @NonNull
    public final ShapeTextView tvSure;
    @NonNull
    public final RecyclerView rvList;

    /**
     * The parameter order is icon, title, list, button, which is the order bind finds them in;
     * keep the two in step when adding a view.
     */
    public DialogBidMoreBenefitBinding(@NonNull ShapeLinearLayout rootLayout,
                                       @NonNull IconFontTextView iconText,
                                       @NonNull TextView titleText,
                                       @NonNull RecyclerView benefitList,
                                       @NonNull ShapeTextView confirmButton) {
        this.rootLayout = rootLayout;
        this.iconText = iconText;
        this.titleText = titleText;
        this.benefitList = benefitList;
        this.confirmButton = confirmButton;
        // The alias fields hold the very instances just stored, so a listener or adapter set
        // through either name affects one view.
        this.dialogTitle = titleText;
        this.closeIcon = iconText;
        this.tvSure = confirmButton;
        this.rvList = benefitList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogBidMoreBenefitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Returns a detached binding; the root has no parent and no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBidMoreBenefitBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the root itself. When attachToParent
        // is true the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_bid_more_benefit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBidMoreBenefitBinding bind(@NonNull View rootView) {
        // Each child is looked up within rootView's subtree. The first absent id throws a
        // NullPointerException naming its resource, so later ids are not checked.
        View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.iconText));
        }
        View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        View benefitListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.benefitList);
        if (benefitListView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.benefitList));
        }
        View confirmButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.confirmButton);
        if (confirmButtonView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.confirmButton));
        }
        // A view of an unexpected class fails here with ClassCastException, not at lookup.
        return new DialogBidMoreBenefitBinding((ShapeLinearLayout) rootView, (IconFontTextView) iconTextView, (TextView) titleTextView, (RecyclerView) benefitListView, (ShapeTextView) confirmButtonView);
    }
}
