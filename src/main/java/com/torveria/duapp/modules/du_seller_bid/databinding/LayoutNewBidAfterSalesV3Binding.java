/*
 * Binds an after-sales section. The ShapeConstraintLayout root has six required children (a
 * BidDetainmentEntryView, a divider View, a nested ShapeConstraintLayout, a RecyclerView, a
 * TextView and a DuIconsTextView) plus five views looked up without checks. bind verifies the
 * required ids in order, throwing on the first absent one, and builds the binding. It then sets
 * the unchecked fields, each null when its id is not under the root. Both inflate overloads end in
 * bind.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.du_seller_bid.common.view.BidDetainmentEntryView;

public final class LayoutNewBidAfterSalesV3Binding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    /**
     * detainmentEntry is required. The separate detainmentEntryView field is unchecked and uses
     * its own id, though both are BidDetainmentEntryView.
     */
    @NonNull
    public final BidDetainmentEntryView detainmentEntry;

    /**
     * Typed as plain View, so any view class with the divider id satisfies it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ShapeConstraintLayout listContainer;

    /**
     * This RecyclerView is required; the unchecked recyclerView field uses a different id and may
     * be null.
     */
    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final DuIconsTextView actionIcon;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.modules.du_seller_bid.common.view.BidDetainmentEntryView detainmentEntryView;

    /** Found by bind(); named as the callers use it. */
    public android.view.View line;

    /** Found by bind(); named as the callers use it. */
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvAllTitle;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvDec;

    /**
     * Stores only the required views; the five unchecked fields start null and are set by bind.
     */
    public LayoutNewBidAfterSalesV3Binding(@NonNull ShapeConstraintLayout rootView, @NonNull BidDetainmentEntryView detainmentEntry, @NonNull View divider, @NonNull ShapeConstraintLayout listContainer, @NonNull RecyclerView recyclerList, @NonNull TextView titleText, @NonNull DuIconsTextView actionIcon) {
        this.rootView = rootView;
        this.detainmentEntry = detainmentEntry;
        this.divider = divider;
        this.listContainer = listContainer;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.actionIcon = actionIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewBidAfterSalesV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passing no parent leaves the root's layout attributes unapplied and the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewBidAfterSalesV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters for the root. Attach is
        // false so the root, not the parent, goes to bind, and addView attaches when asked, which
        // requires a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_new_bid_after_sales_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewBidAfterSalesV3Binding bind(@NonNull View rootView) {
        // Each required id is checked as it is read. For example, a layout that lacks recyclerList
        // but has recyclerView still fails here, since only recyclerList is required.
        BidDetainmentEntryView detainmentEntry = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.detainmentEntry);
        if (detainmentEntry == null) throw new NullPointerException("Missing required view with ID: detainmentEntry");
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        ShapeConstraintLayout listContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.listContainer);
        if (listContainer == null) throw new NullPointerException("Missing required view with ID: listContainer");
        RecyclerView recyclerList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerList);
        if (recyclerList == null) throw new NullPointerException("Missing required view with ID: recyclerList");
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        DuIconsTextView actionIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionIcon);
        if (actionIcon == null) throw new NullPointerException("Missing required view with ID: actionIcon");
        // The root must be a ShapeConstraintLayout or the cast throws ClassCastException.
        LayoutNewBidAfterSalesV3Binding binding = new LayoutNewBidAfterSalesV3Binding((ShapeConstraintLayout) rootView, detainmentEntry, divider, listContainer, recyclerList, titleText, actionIcon);
        // These five never throw; an absent id simply stores null.
        binding.detainmentEntryView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.detainmentEntryView);
        binding.line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.line);
        binding.recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        binding.tvAllTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvAllTitle);
        binding.tvDec = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDec);
        return binding;
    }
}
