/*
 * Binds item_bid_more_benefit: a ConstraintLayout root with a divider view and two TextViews. bind
 * looks up the divider, title and description children and throws a NullPointerException for the
 * first missing id. It then passes the views to a constructor whose parameter order differs from
 * the field order, with the root last. Two alias fields expose the text views under other names.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBidMoreBenefitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final View dividerView;

    /** The same views under the ids their users read. */
    @NonNull
    public final TextView tvButton;
    @NonNull
    public final TextView tvContent;

    /**
     * The root comes last and the divider first here. The two TextView parameters share a type, so
     * swapping titleText and descText would compile and exchange them without any error.
     */
    public ItemBidMoreBenefitBinding(@NonNull View dividerView,
                                     @NonNull TextView titleText,
                                      @NonNull TextView descText,
                                      @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descText = descText;
        this.dividerView = dividerView;
        // tvButton and tvContent point at the same objects as titleText and descText. They add no
        // views, and setting text through an alias changes the original.
        this.tvButton = this.titleText;
        this.tvContent = this.descText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBidMoreBenefitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBidMoreBenefitBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_bid_more_benefit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBidMoreBenefitBinding bind(@NonNull View rootView) {
        // dividerView is only required to exist; its type is plain View, so any widget with that
        // id is accepted.
        View dividerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerView);
        if (dividerViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.dividerView));
        }
        View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        View descTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descText);
        if (descTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.descText));
        }
        // Arguments follow the constructor's order (divider, title, description, root), not the
        // order of the field declarations.
        return new ItemBidMoreBenefitBinding((View) dividerViewView, (TextView) titleTextView, (TextView) descTextView, (ConstraintLayout) rootView);
    }
}
