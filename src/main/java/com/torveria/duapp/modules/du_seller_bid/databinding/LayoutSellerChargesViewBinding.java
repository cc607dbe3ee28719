/*
 * Binds a layout with a ConstraintLayout root, three AppCompatTextViews and two divider views. Its
 * single inflate method inflates the layout and may add it to a parent. It then finds each child
 * in a fixed order and builds the binding from them. getRoot returns the stored root.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

public final class LayoutSellerChargesViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvCharges;
    @NonNull
    public final AppCompatTextView tvChargesName;
    @NonNull
    public final AppCompatTextView tvPoundageCountDown;
    @NonNull
    public final View viewCountDownDivider;
    @NonNull
    public final View viewPoundageDivider;

    /**
     * Argument order sets the fields: the three AppCompatTextViews, and likewise the two Views,
     * can be swapped without a compile error. inflate avoids this by passing them in lookup order.
     */
    public LayoutSellerChargesViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull View view, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.tvCharges = appCompatTextView;
        this.tvChargesName = appCompatTextView2;
        this.tvPoundageCountDown = appCompatTextView3;
        this.viewCountDownDivider = view;
        this.viewPoundageDivider = view2;
    }

    // Inflates the layout, attaches it to the parent if one is given and binds the required child views.
    @NonNull
    public static LayoutSellerChargesViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // The view is inflated with attachToRoot false and then, when a parent is given, added to
        // it as its last child. Because it is added before the lookups, it stays in the parent even when a
        // required child is missing and the method throws.
        View inflate = layoutInflater.inflate(2131494226, viewGroup, false);
        if (viewGroup != null) {
            viewGroup.addView(inflate);
        }
        // i always holds the id of the latest lookup, so when any check fails, the throw below can
        // name exactly that id.
        int i = R.id.tvCharges;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
        // Each lookup is nested in the previous success, so the first null skips all later lookups
        // and falls through to the single throw. For example, if tvChargesName is absent, i is
        // R.id.tvChargesName and tvPoundageCountDown is never looked up.
        if (appCompatTextView != null) {
            i = R.id.tvChargesName;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
            if (appCompatTextView2 != null) {
                i = R.id.tvPoundageCountDown;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                if (appCompatTextView3 != null) {
                    i = R.id.viewCountDownDivider;
                    View findViewById = ViewBindings.findChildViewById(inflate, i);
                    if (findViewById != null) {
                        i = R.id.viewPoundageDivider;
                        View findViewById2 = ViewBindings.findChildViewById(inflate, i);
                        if (findViewById2 != null) {
                            // The root is cast only here, after all five children exist; a root
                            // that is not a ConstraintLayout throws ClassCastException.
                            return new LayoutSellerChargesViewBinding((ConstraintLayout) inflate, appCompatTextView, appCompatTextView2, appCompatTextView3, findViewById, findViewById2);
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name for the message; this line is
        // reached only through a failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
