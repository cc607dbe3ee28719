/*
 * Binds item_being_sell_foot_view, a LinearLayout root with one required TextView child found by
 * the id footText. inflate creates the root detached and hands it to bind, which looks up the
 * child, throws if it is absent, and builds the binding from the casts.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBeingSellFootViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView footText;

    /** The same views under the ids their users read. */
    @NonNull
    public final TextView tvTips;

    public ItemBeingSellFootViewBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView footText) {
        this.rootView = rootView;
        this.footText = footText;
        // tvTips is an alias, not a second view: it holds the same TextView reference as footText,
        // so text or visibility set through either name shows on one widget.
        this.tvTips = this.footText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBeingSellFootViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBeingSellFootViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_being_sell_foot_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBeingSellFootViewBinding bind(@NonNull View rootView) {
        View footTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.footText);
        if (footTextView == null) {
            // The message carries the resource name of the id, so a layout without footText fails
            // here before any cast is attempted.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.footText));
        }
        return new ItemBeingSellFootViewBinding((LinearLayout) rootView, (TextView) footTextView);
    }
}
