/*
 * Binds one recharge option: an amount row, unit, discount price and tag, validity period, a
 * ShimmerView and a remark text, under a ShapeConstraintLayout root. bind resolves each required
 * child and stops with an exception naming the first absent id. It passes the found views to the
 * constructor, which also looks up the remark view itself.
 */
package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.common_search.widget.ShimmerView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class ItemSearchRechargeOptionBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout root;

    @NonNull
    public final LinearLayout amountParent;

    /**
     * The same object as root, because bind passes the root view for both; changing either changes
     * that one view.
     */
    @NonNull
    public final ShapeConstraintLayout optionLayout;

    @NonNull
    public final ShimmerView shimmerView;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final TextView discountPriceText;

    @NonNull
    public final ShapeTextView discountTagText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView validityPeriodText;

    /** The option's remark line (shown for data-plan options). */
    @NonNull
    public final TextView comment;

    /**
     * Three parameters are plain TextViews and two are ShapeConstraintLayouts, all passed by
     * position, so this order must match bind's call.
     */
    public ItemSearchRechargeOptionBinding(@NonNull ShapeConstraintLayout root,
                                           @NonNull LinearLayout amountParent,
                                           @NonNull ShapeConstraintLayout optionLayout,
                                           @NonNull ShimmerView shimmerView,
                                           @NonNull AppCompatTextView amountText,
                                           @NonNull TextView discountPriceText,
                                           @NonNull ShapeTextView discountTagText,
                                           @NonNull TextView unitText,
                                           @NonNull TextView validityPeriodText) {
        this.root = root;
        this.amountParent = amountParent;
        this.optionLayout = optionLayout;
        this.shimmerView = shimmerView;
        this.amountText = amountText;
        this.discountPriceText = discountPriceText;
        this.discountTagText = discountTagText;
        this.unitText = unitText;
        this.validityPeriodText = validityPeriodText;
        // tv_comment is looked up here from root, not in bind, so it is not among the required
        // views. bind succeeds whether or not the layout contains it, and a direct constructor
        // call resolves it too.
        this.comment = root.findViewById(R.id.tv_comment);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemSearchRechargeOptionBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // A break at any check skips the constructor and carries the current id to the message
        // below. For example, if tv_unit and tvValidityPeriod are both missing, the break happens
        // at the sixth lookup and only tv_unit is reported.
        missingId: {
            id = R.id.amountParent;
            LinearLayout amountParent = ViewBindings.findChildViewById(rootView, id);
            if (amountParent == null) {
                break missingId;
            }

            // The root view itself serves as the option layout, cast instead of searched for,
            // since findChildViewById only looks below rootView and would never return it.
            ShapeConstraintLayout optionLayout = (ShapeConstraintLayout) rootView;

            id = R.id.shimmer_view;
            ShimmerView shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            // A view under tv_amount that is not an AppCompatTextView throws ClassCastException at
            // this assignment.
            AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.tv_discount_price;
            TextView discountPriceText = ViewBindings.findChildViewById(rootView, id);
            if (discountPriceText == null) {
                break missingId;
            }

            id = R.id.tv_discount_tag;
            ShapeTextView discountTagText = ViewBindings.findChildViewById(rootView, id);
            if (discountTagText == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.tvValidityPeriod;
            TextView validityPeriodText = ViewBindings.findChildViewById(rootView, id);
            if (validityPeriodText == null) {
                break missingId;
            }

            return new ItemSearchRechargeOptionBinding((ShapeConstraintLayout) rootView,
                    amountParent, optionLayout, shimmerView, amountText, discountPriceText,
                    discountTagText, unitText, validityPeriodText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
