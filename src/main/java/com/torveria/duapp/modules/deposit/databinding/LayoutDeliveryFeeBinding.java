/*
 * Inflates one delivery fee row and gathers its child views into a single object. inflate looks up
 * each required child by ID in a fixed order, and if any is absent it throws a
 * NullPointerException naming that ID; it calls the constructor only when all of them are found.
 * The divider is found afterwards with no check, so it is the only field that can remain null.
 * getRoot returns the inflated root, the same object stored in rootLayout.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutDeliveryFeeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout returnFreightSubsidyLayout;
    @NonNull
    public final IconFontTextView questionIcon;
    @NonNull
    public final DuImageLoaderView subsidyIcon;
    @NonNull
    public final TextView discountLabel;
    @NonNull
    public final TextView oriPrice;
    @NonNull
    public final TextView realPrice;
    @NonNull
    public final TextView returnFreightSubsidyDesc;
    @NonNull
    public final TextView returnFreightSubsidyLabel;
    @NonNull
    public final TextView title;

    /** The row's bottom line (DeliveryDetailDeliveryFeeView hides it inside the fee detail list). */
    public View divider;

    public LayoutDeliveryFeeBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout returnFreightSubsidyLayout, @NonNull IconFontTextView questionIcon, @NonNull DuImageLoaderView subsidyIcon, @NonNull TextView discountLabel, @NonNull TextView oriPrice, @NonNull TextView realPrice, @NonNull TextView returnFreightSubsidyDesc, @NonNull TextView returnFreightSubsidyLabel, @NonNull TextView title) {
        this.rootLayout = rootLayout;
        this.returnFreightSubsidyLayout = returnFreightSubsidyLayout;
        this.questionIcon = questionIcon;
        this.subsidyIcon = subsidyIcon;
        this.discountLabel = discountLabel;
        this.oriPrice = oriPrice;
        this.realPrice = realPrice;
        this.returnFreightSubsidyDesc = returnFreightSubsidyDesc;
        this.returnFreightSubsidyLabel = returnFreightSubsidyLabel;
        this.title = title;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout_ attributes are not turned
     * into layout params here, and the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static LayoutDeliveryFeeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(2131493882, null, false);
        // i always holds the ID of the lookup in progress, so the throw at the end can name the
        // view that was missing.
        int i = R.id.clFirstLine;
        // the first-line container is required but not kept as a field
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, i) != null) {
            i = R.id.clReturnFreightSubsidy;
            // The explicit casts mean that a view found under the right ID but of another class
            // throws ClassCastException here, not the missing-view error.
            ConstraintLayout returnFreightSubsidyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (returnFreightSubsidyLayout != null) {
                i = R.id.iconQuestion;
                IconFontTextView questionIcon = (IconFontTextView) ViewBindings.findChildViewById(view, i);
                if (questionIcon != null) {
                    i = R.id.ivReturnFreightSubsidyIcon;
                    DuImageLoaderView subsidyIcon = (DuImageLoaderView) ViewBindings.findChildViewById(view, i);
                    if (subsidyIcon != null) {
                        i = R.id.tvDiscountLabel;
                        TextView discountLabel = (TextView) ViewBindings.findChildViewById(view, i);
                        if (discountLabel != null) {
                            i = R.id.tvOriPrice;
                            TextView oriPrice = (TextView) ViewBindings.findChildViewById(view, i);
                            if (oriPrice != null) {
                                i = R.id.tvRealPrice;
                                TextView realPrice = (TextView) ViewBindings.findChildViewById(view, i);
                                if (realPrice != null) {
                                    i = R.id.tvReturnFreightSubsidyDesc;
                                    TextView returnFreightSubsidyDesc = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (returnFreightSubsidyDesc != null) {
                                        i = R.id.tvReturnFreightSubsidyLabel;
                                        TextView returnFreightSubsidyLabel = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (returnFreightSubsidyLabel != null) {
                                            i = R.id.tvTitle;
                                            TextView title = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (title != null) {
                                                // The inflated root becomes rootLayout, so the
                                                // layout's top-level element must be a
                                                // ConstraintLayout or this cast throws.
                                                LayoutDeliveryFeeBinding binding = new LayoutDeliveryFeeBinding((ConstraintLayout) view, returnFreightSubsidyLayout, questionIcon, subsidyIcon, discountLabel, oriPrice, realPrice, returnFreightSubsidyDesc, returnFreightSubsidyLabel, title);
                                                // Set after construction because the constructor
                                                // takes no divider; findViewById gives null when no
                                                // view has this ID, and nothing checks it, so uses
                                                // of divider must allow for null.
                                                binding.divider = view.findViewById(R.id.divider);
                                                return binding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, if tvOriPrice is absent, i was last set
        // to R.id.tvOriPrice, and the message ends with that ID's full name from getResourceName,
        // in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the root view that inflate created, which is the view a caller attaches to a parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
