/*
 * Binds layout_address_preference_dialog: a LinearLayout root holding a title LinearLayout, a
 * MarqueeTextView and a RecyclerView of addresses. inflate creates the root detached and passes it
 * to bind. bind resolves the three children in order, throws for the first missing id, and then
 * casts them into the constructor. Two alias fields repeat the title layout and the list under
 * other names.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.MarqueeTextView;

public final class LayoutAddressPreferenceDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final MarqueeTextView marqueeText;

    @NonNull
    public final RecyclerView addressList;

    /** The same views under the ids their users read. */
    @NonNull
    public final LinearLayout llTopTips;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * rootView and titleLayout are adjacent LinearLayout parameters, so swapping them compiles;
     * bind passes the root first.
     */
    public LayoutAddressPreferenceDialogBinding(@NonNull LinearLayout rootView,
                                                 @NonNull LinearLayout titleLayout,
                                                 @NonNull MarqueeTextView marqueeText,
                                                 @NonNull RecyclerView addressList) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.marqueeText = marqueeText;
        this.addressList = addressList;
        // llTopTips is titleLayout and recyclerView is addressList, the same objects; an adapter
        // set through recyclerView is the adapter of addressList.
        this.llTopTips = this.titleLayout;
        this.recyclerView = this.addressList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddressPreferenceDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes no parent, so the root is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddressPreferenceDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater returns the new root because attachToRoot is false; a supplied parent only
        // provides layout params.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_address_preference_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddressPreferenceDialogBinding bind(@NonNull View rootView) {
        View titleLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleLayout);
        if (titleLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleLayout));
        }
        View marqueeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.marqueeText);
        if (marqueeTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.marqueeText));
        }
        View addressListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.addressList);
        if (addressListView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.addressList));
        }
        // A marqueeText child of another TextView class, or a root that is not a LinearLayout,
        // raises ClassCastException after all three lookups passed.
        return new LayoutAddressPreferenceDialogBinding((LinearLayout) rootView, (LinearLayout) titleLayoutView, (MarqueeTextView) marqueeTextView, (RecyclerView) addressListView);
    }
}
