/*
 * Binds a filter section whose linear-layout root holds a list, an icon text and a title. inflate
 * builds the layout and hands the root to bind, which looks up the ids list, iconText and
 * titleText in that order. bind throws NullPointerException naming the first missing id and
 * otherwise casts each view into the constructor, where the list is stored as recyclerViewFilter.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class ViewSellNormalFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final TextView titleText;

    /** The filter list (layout id list), under the name its user reads. */
    @NonNull
    public final RecyclerView recyclerViewFilter;

    /**
     * The list comes second among the parameters, matching the order of bind's lookups, while its
     * field is assigned last.
     */
    public ViewSellNormalFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull DuIconsTextView iconText, @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.iconText = iconText;
        this.titleText = titleText;
        this.recyclerViewFilter = list;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewSellNormalFilterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSellNormalFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root the parent's layout parameters without
        // adding it; addView below does the attaching and needs parent to be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_sell_normal_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSellNormalFilterBinding bind(@NonNull View rootView) {
        // The list is looked up first, so a layout missing several ids names list in the exception
        // message.
        View listView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.list);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.list));
        }
        View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.iconText));
        }
        View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        // The root must be a LinearLayout and the list a RecyclerView; any other types throw
        // ClassCastException.
        return new ViewSellNormalFilterBinding((LinearLayout) rootView, (RecyclerView) listView, (DuIconsTextView) iconTextView, (TextView) titleTextView);
    }
}
