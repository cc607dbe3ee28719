/*
 * Binds the dialog_postal_station_ship layout, whose root is itself a PlaceholderLayout containing
 * a second PlaceholderLayout and a RecyclerView. bind finds the two children by id and throws
 * NullPointerException naming the first missing one. It then passes the root as the first
 * constructor argument. The RecyclerView is reachable as both stationRecyclerView and
 * recyclerView.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;

public final class DialogPostalStationShipBinding implements ViewBinding {

    /**
     * Holds the root view that bind passes in, not a child found by id; getRoot returns it.
     */
    @NonNull
    public final PlaceholderLayout firstPlaceholder;

    @NonNull
    public final PlaceholderLayout secondPlaceholder;

    @NonNull
    public final RecyclerView stationRecyclerView;

    /** The same views under the ids their users read. */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The two PlaceholderLayout arguments bind by position: the root first, then the child found
     * under secondPlaceholder.
     */
    public DialogPostalStationShipBinding(@NonNull PlaceholderLayout placeholderLayout,
            @NonNull PlaceholderLayout placeholderLayout2, @NonNull RecyclerView recyclerView) {
        this.firstPlaceholder = placeholderLayout;
        this.secondPlaceholder = placeholderLayout2;
        this.stationRecyclerView = recyclerView;
        this.recyclerView = this.stationRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.firstPlaceholder;
    }

    @NonNull
    public static DialogPostalStationShipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPostalStationShipBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. A true attachToParent adds the root afterwards and
        // needs parent to be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_postal_station_ship, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPostalStationShipBinding bind(@NonNull View rootView) {
        View placeholderLayout2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondPlaceholder);
        if (placeholderLayout2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.secondPlaceholder));
        }
        View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.stationRecyclerView);
        if (recyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.stationRecyclerView));
        }
        return new DialogPostalStationShipBinding((PlaceholderLayout) rootView, (PlaceholderLayout) placeholderLayout2View, (RecyclerView) recyclerViewView);
    }
}
