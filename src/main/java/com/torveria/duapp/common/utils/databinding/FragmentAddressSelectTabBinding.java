/*
 * Typed view holder for the fragment_address_select_tab layout with a LinearLayout root, holding a
 * search container, search icon, edit box, record view and list. The inflate overloads create the
 * root and hand it to bind, which checks each required child by ID and throws before any binding
 * exists if one is absent. All fields are final and fixed in the constructor.
 */
package com.torveria.duapp.common.utils.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.helper.address.ProvinceSelectRecordView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class FragmentAddressSelectTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeLinearLayout searchContainer;

    @NonNull
    public final DuImageLoaderView iconSearch;

    @NonNull
    public final ProvinceSelectRecordView recordView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText etSearch;

    /**
     * Parameter names differ from field names: searchEditText fills etSearch, imageLoaderView
     * fills iconSearch and contentLayout fills searchContainer, so callers must match arguments by
     * position.
     */
    public FragmentAddressSelectTabBinding(@NonNull final LinearLayout rootView,
                                           @NonNull final EditText searchEditText,
                                           @NonNull final DuImageLoaderView imageLoaderView,
                                           @NonNull final ProvinceSelectRecordView recordView,
                                           @NonNull final RecyclerView recyclerView,
                                           @NonNull final ShapeLinearLayout contentLayout) {
        this.rootView = rootView;
        this.etSearch = searchEditText;
        this.iconSearch = imageLoaderView;
        this.recordView = recordView;
        this.recyclerView = recyclerView;
        this.searchContainer = contentLayout;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddressSelectTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so layout params from the root's XML are not applied, and
        // never attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddressSelectTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Any parent only supplies LayoutParams here; attaching is done afterwards by addView, and
        // attachToParent set to true with a null parent fails on that call.
        View root = inflater.inflate(com.melnetec.seller.R.layout.fragment_address_select_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddressSelectTabBinding bind(@NonNull View rootView) {
        // Checks run in the order etSearch, iconSearch, recordView, recyclerView, searchContainer.
        // The first absent view throws a NullPointerException carrying its resource name, so a
        // layout lacking iconSearch reports that ID even if later views are also missing.
        EditText etSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.etSearch);
        if (etSearch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.etSearch));
        }
        DuImageLoaderView iconSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconSearch);
        if (iconSearch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.iconSearch));
        }
        ProvinceSelectRecordView recordView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recordView);
        if (recordView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.recordView));
        }
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.recyclerView));
        }
        ShapeLinearLayout searchContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.searchContainer);
        if (searchContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.searchContainer));
        }
        // Casting the root to LinearLayout throws ClassCastException for any other root type; the
        // children are passed in constructor order, not field order.
        return new FragmentAddressSelectTabBinding((LinearLayout) rootView, etSearch, iconSearch, recordView, recyclerView, searchContainer);
    }
}
