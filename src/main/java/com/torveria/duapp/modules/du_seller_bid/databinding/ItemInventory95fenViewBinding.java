/*
 * Gives typed access to the item_inventory95fen_view layout, rooted at a ConstraintLayout with a
 * button list, a divider and four text views. bind requires those six children by id and builds
 * the binding. It then stores four optional lookups that may be null. Both inflate overloads end
 * in bind, and getRoot returns the root.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonListViewV2;

public final class ItemInventory95fenViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final OrderButtonListViewV2 buttonListView;

    /**
     * Typed as plain View, so any view class under divider passes.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    /**
     * Required FontText under priceText; the optional tvPrice is also FontText but sits under its
     * own id and may be null.
     */
    @NonNull
    public final FontText priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvCountNum;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.font.FontText tvPrice;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvSkuPro;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTime;

    /**
     * titleText, countText and statusText all take TextView, so only their position keeps them
     * apart. tvCountNum, tvPrice, tvSkuPro and tvTime stay null here.
     */
    public ItemInventory95fenViewBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull OrderButtonListViewV2 buttonListView, @NonNull View divider,
                                          @NonNull TextView titleText, @NonNull FontText priceText,
                                          @NonNull TextView countText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.buttonListView = buttonListView;
        this.divider = divider;
        this.titleText = titleText;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false).
     */
    @NonNull
    public static ItemInventory95fenViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent gives layout params only. Attaching is done by hand when asked and throws
     * NullPointerException with a null parent.
     */
    @NonNull
    public static ItemInventory95fenViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_inventory95fen_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required lookups run buttonListView, divider, titleText, priceText, countText, statusText. A
     * layout missing both countText and statusText reports countText.
     */
    @NonNull
    public static ItemInventory95fenViewBinding bind(@NonNull View rootView) {
        OrderButtonListViewV2 buttonListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.buttonListView);
        if (buttonListView == null) throw new NullPointerException("Missing required view with ID: buttonListView");
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        FontText priceText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceText == null) throw new NullPointerException("Missing required view with ID: priceText");
        TextView countText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.countText);
        if (countText == null) throw new NullPointerException("Missing required view with ID: countText");
        TextView statusText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.statusText);
        if (statusText == null) throw new NullPointerException("Missing required view with ID: statusText");
        // The ConstraintLayout cast on the root happens only after all six required children are
        // found.
        ItemInventory95fenViewBinding binding = new ItemInventory95fenViewBinding((ConstraintLayout) rootView, buttonListView, divider, titleText, priceText, countText, statusText);
        binding.tvCountNum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCountNum);
        // Cast to FontText on assignment; a view of another class under tvPrice throws
        // ClassCastException, while no view leaves it null.
        binding.tvPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPrice);
        binding.tvSkuPro = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSkuPro);
        // tvCountNum, tvSkuPro and tvTime are set with no null check, and each is null if the
        // layout lacks its id.
        binding.tvTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTime);
        return binding;
    }
}
