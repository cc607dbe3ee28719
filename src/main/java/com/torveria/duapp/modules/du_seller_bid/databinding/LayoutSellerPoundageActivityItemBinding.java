/*
 * Inflates an item layout holding two required TextViews and returns a binding over its
 * LinearLayout root. Attaching follows the parent: a non-null parent gets the view added and a
 * null one does not.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

public final class LayoutSellerPoundageActivityItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    public LayoutSellerPoundageActivityItemBinding(@NonNull LinearLayout rootLayout,
                                                   @NonNull TextView contentText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutSellerPoundageActivityItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent) {
        // Inflating with the parent but with attach false lets the inflater read layout parameters
        // from it; the addView below then attaches exactly once.
        View root = inflater.inflate(R.layout.layout_seller_poundage_activity_item, parent, false);
        if (parent != null) {
            parent.addView(root);
        }

        // id tracks the lookup in progress. If tvContent is absent, the exception reports
        // tvContent; tvTitle is reported only when tvContent was found.
        int id = R.id.tvContent;
        TextView contentText = ViewBindings.findChildViewById(root, id);
        if (contentText != null) {
            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText != null) {
                // The root is cast to LinearLayout only after both children are found, so a wrong
                // root type surfaces as ClassCastException rather than as the missing-view error.
                return new LayoutSellerPoundageActivityItemBinding((LinearLayout) root, contentText,
                        titleText);
            }
        }
        // id holds the first required child that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
