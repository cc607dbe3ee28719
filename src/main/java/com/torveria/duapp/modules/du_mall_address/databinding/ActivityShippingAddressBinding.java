/*
 * Holds typed references to the shipping address page: a top notice, an address list inside a
 * refresh layout, a content layout with a divider, an add button and hint text, plus a right-hand
 * TextView. inflate creates the tree and bind looks up the views by id for the constructor. The
 * constructor also fills several alias fields and finds tvRight itself.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.smartlayout.DuSmartLayout;

public final class ActivityShippingAddressBinding implements ViewBinding {

    /** The name its callers read for divider. */
    @NonNull
    public final View topDivider;

    /** The name its callers read for addButton. */
    @NonNull
    public final ShapeTextView tvAddNewAddress;

    /** The name its callers read for addressRecyclerView. */
    @NonNull
    public final RecyclerView recyclerView;

    /** The right-hand text of the page, looked up by its id. */
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final RecyclerView addressRecyclerView;
    @NonNull
    public final ShapeTextView addButton;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final DuSmartLayout smartLayout;
    /**
     * A nested binding for the top notice, built in bind from the view with the topNotify id.
     */
    @NonNull
    public final LayoutAddressManagerTopNotifyBinding topNotify;

    /** The same views under the ids their users read. */
    @NonNull
    public final RelativeLayout rlBottom;

    /**
     * tvRight is not a parameter, so every construction path, including direct calls, looks it up
     * from the root.
     */
    public ActivityShippingAddressBinding(@NonNull LinearLayout rootView, @NonNull LayoutAddressManagerTopNotifyBinding topNotify, @NonNull RecyclerView addressRecyclerView, @NonNull RelativeLayout contentLayout, @NonNull DuSmartLayout smartLayout, @NonNull View divider, @NonNull ShapeTextView addButton, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.topNotify = topNotify;
        this.addressRecyclerView = addressRecyclerView;
        this.contentLayout = contentLayout;
        this.smartLayout = smartLayout;
        this.divider = divider;
        this.addButton = addButton;
        this.hintText = hintText;
        // Each alias points at the same object as its source, so either name may be used; rlBottom
        // is contentLayout.
        this.rlBottom = this.contentLayout;
        this.topDivider = this.divider;
        this.tvAddNewAddress = this.addButton;
        this.recyclerView = this.addressRecyclerView;
        // findViewById is generic here, so the result is treated as a TextView without a cast. It
        // is null if the layout lacks the id.
        this.tvRight = rootView.findViewById(com.melnetec.seller.R.id.tvRight);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityShippingAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent false lets parent supply layout params without adding the view; adding is
        // done by hand below.
        View root = inflater.inflate(com.melnetec.seller.R.layout.activity_shipping_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds activity_shipping_address's views (ids are the field names). */
    @NonNull
    public static ActivityShippingAddressBinding bind(@NonNull View rootView) {
        // rootView must be a LinearLayout. The divider is kept as a plain View, and none of the
        // lookups is checked for null here.
        return new ActivityShippingAddressBinding((LinearLayout) rootView,
                LayoutAddressManagerTopNotifyBinding.bind(rootView.findViewById(com.melnetec.seller.R.id.topNotify)),
                (RecyclerView) rootView.findViewById(com.melnetec.seller.R.id.addressRecyclerView),
                (RelativeLayout) rootView.findViewById(com.melnetec.seller.R.id.contentLayout),
                (DuSmartLayout) rootView.findViewById(com.melnetec.seller.R.id.smartLayout),
                rootView.findViewById(com.melnetec.seller.R.id.divider),
                (ShapeTextView) rootView.findViewById(com.melnetec.seller.R.id.addButton),
                (TextView) rootView.findViewById(com.melnetec.seller.R.id.hintText));
    }
}
