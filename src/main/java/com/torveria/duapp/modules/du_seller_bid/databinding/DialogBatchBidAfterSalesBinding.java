/*
 * Gives typed access to the views of the dialog_batch_bid_after_sales layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and hand the root to bind. bind
 * finds eight child views by id, throws if any is absent, and passes them with the root to the
 * constructor. The fields are final and set once, and getRoot returns the root so a dialog can
 * show it.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.du_seller_bid.common.view.BidDetainmentEntryView;

public final class DialogBatchBidAfterSalesBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout, not a child found by id; getRoot returns
     * this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BidDetainmentEntryView detainmentEntryView;

    @NonNull
    public final IconFontTextView iconClose;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as plain View, so whatever view the layout has under the divider id passes the
     * lookup's cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvDec;

    @NonNull
    public final DuIconsTextView iconTextView;

    @NonNull
    public final ShapeTextView tvSure;

    @NonNull
    public final TextView tvTitle;

    /**
     * tvDec and tvTitle are both TextView and matched by position only. Passing them in
     * swapped order still compiles and binds each field to the other's view.
     */
    public DialogBatchBidAfterSalesBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull BidDetainmentEntryView detainmentEntryView, @NonNull IconFontTextView iconClose,
                                            @NonNull RecyclerView recyclerView, @NonNull View divider,
                                            @NonNull TextView tvDec, @NonNull DuIconsTextView iconTextView,
                                            @NonNull ShapeTextView tvSure, @NonNull TextView tvTitle) {
        // Each argument is stored as given and nothing here checks for null, so the @NonNull
        // promise on the fields rests on bind or on whoever calls this constructor directly.
        this.rootView = rootView;
        this.detainmentEntryView = detainmentEntryView;
        this.iconClose = iconClose;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.tvDec = tvDec;
        this.iconTextView = iconTextView;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * The parent goes to the inflater so the root gets layout params generated by it, but
     * attachment is always refused there and done by hand afterwards. With attachToParent true and
     * a null parent, parent.addView throws NullPointerException. Because bind runs after addView,
     * a missing child view throws while the root is already attached to parent.
     */
    @NonNull
    public static DialogBatchBidAfterSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_batch_bid_after_sales, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root is built without a
     * container to generate its layout params and is attached nowhere.
     */
    @NonNull
    public static DialogBatchBidAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Looks up the children in field order and stops at the first id not found, so a layout
     * lacking both iconClose and tvTitle reports only iconClose. A view of the wrong class under
     * an id throws ClassCastException at its lookup, before the null check runs.
     */
    @NonNull
    public static DialogBatchBidAfterSalesBinding bind(@NonNull View rootView) {
        BidDetainmentEntryView detainmentEntryView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.detainmentEntryView);
        if (detainmentEntryView == null) throw new NullPointerException("Missing required view with ID: detainmentEntryView");
        IconFontTextView iconClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconClose);
        if (iconClose == null) throw new NullPointerException("Missing required view with ID: iconClose");
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        TextView tvDec = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDec);
        if (tvDec == null) throw new NullPointerException("Missing required view with ID: tvDec");
        DuIconsTextView iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconTextView);
        if (iconTextView == null) throw new NullPointerException("Missing required view with ID: iconTextView");
        ShapeTextView tvSure = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSure);
        if (tvSure == null) throw new NullPointerException("Missing required view with ID: tvSure");
        TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        // The root is cast only after all eight lookups succeed; a root that is not a
        // ConstraintLayout then throws ClassCastException.
        return new DialogBatchBidAfterSalesBinding((ConstraintLayout) rootView, detainmentEntryView, iconClose, recyclerView, divider, tvDec, iconTextView, tvSure, tvTitle);
    }
}
