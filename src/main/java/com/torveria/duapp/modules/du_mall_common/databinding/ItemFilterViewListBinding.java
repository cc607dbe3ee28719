/*
 * Binds item_filter_view_list: a LinearLayout root with an icon, an inner content layout, a
 * RecyclerView and two text views. inflate produces a detached root and passes it to bind. bind
 * resolves the five children in a fixed order, throws for the first absent id, and casts them into
 * the constructor. The constructor then fills alias fields with the same references, so every
 * child is reachable under two names.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemFilterViewListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;


    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /** The same views under the ids their users read. */
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final LinearLayout layHeader;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvDefault;
    @NonNull
    public final TextView tvHeader;

    /**
     * titleText and subtitleText are adjacent TextView parameters, so an argument swap compiles;
     * bind supplies title before subtitle.
     */
    public ItemFilterViewListBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView iconImage,
                                      @NonNull LinearLayout contentLayout,
                                      @NonNull RecyclerView itemList,
                                      @NonNull TextView titleText,
                                      @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // Each alias copies a reference already stored above and creates no view. Reading a final
        // field before its assignment would not compile, so these lines must follow the originals.
        this.ivMore = this.iconImage;
        this.layHeader = this.contentLayout;
        this.recyclerView = this.itemList;
        // tvHeader follows titleText and tvDefault follows subtitleText; the alias names do not
        // map to the originals in declaration order.
        this.tvDefault = this.subtitleText;
        this.tvHeader = this.titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterViewListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the caller places getRoot in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterViewListBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_filter_view_list, parent, false);
        // Attachment is done here rather than by the inflater, so bind still receives the new
        // root. A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterViewListBinding bind(@NonNull View rootView) {
        // If several ids are absent, only the first in this sequence is named in the exception:
        // iconImage, contentLayout, itemList, titleText, subtitleText.
        View iconImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconImage);
        if (iconImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.iconImage));
        }
        View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentLayout));
        }
        View itemListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemList);
        if (itemListView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.itemList));
        }
        View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        View subtitleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.subtitleText));
        }
        // All casts run after the five lookups. iconImage must be an ImageView and itemList a
        // RecyclerView, or the call ends with ClassCastException.
        return new ItemFilterViewListBinding((LinearLayout) rootView, (ImageView) iconImageView, (LinearLayout) contentLayoutView, (RecyclerView) itemListView, (TextView) titleTextView, (TextView) subtitleTextView);
    }
}
