/*
 * Binds a layout whose root is a TextView to a second TextView field, labelText. inflate creates
 * the layout and delegates to bind. bind looks up labelText among the root's children and throws
 * with its resource name when it cannot be found.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.melnetec.seller.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemBillChannelFilterViewBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView labelText;

    /**
     * Stores both views as given; no lookup or cast happens here.
     */
    public LayoutItemBillChannelFilterViewBinding(
            @NonNull TextView rootView,
            @NonNull TextView labelText
    ) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemBillChannelFilterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that bind receives the layout's own root; attaching, when
        // requested, happens afterwards.
        View rootView = inflater.inflate(R.layout.layout_item_bill_channel_filter_view, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /** Binds layout_item_bill_channel_filter_view; throws naming the first missing view. */
    @NonNull
    public static LayoutItemBillChannelFilterViewBinding bind(@NonNull View rootView) {
        // With a single id the loop runs once, and views[0] becomes labelText.
        int[] ids = {R.id.labelText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root is cast to TextView for rootView; a root of another type throws
        // ClassCastException.
        return new LayoutItemBillChannelFilterViewBinding((TextView) rootView, (TextView) views[0]);
    }
}
