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

/**
 * Binding for an address selection tab. getRoot returns the outer LinearLayout.
 */
public final class FragmentAddressSelectTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeLinearLayout contentLayout;

    @NonNull
    public final DuImageLoaderView imageLoaderView;

    @NonNull
    public final ProvinceSelectRecordView recordView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText searchEditText;

    /**
     * Parameter order differs from field order: searchEditText comes second and contentLayout
     * last. Callers must follow this signature, not the field list.
     */
    public FragmentAddressSelectTabBinding(@NonNull final LinearLayout rootView,
                                           @NonNull final EditText searchEditText,
                                           @NonNull final DuImageLoaderView imageLoaderView,
                                           @NonNull final ProvinceSelectRecordView recordView,
                                           @NonNull final RecyclerView recyclerView,
                                           @NonNull final ShapeLinearLayout contentLayout) {
        this.rootView = rootView;
        this.searchEditText = searchEditText;
        this.imageLoaderView = imageLoaderView;
        this.recordView = recordView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return rootView;
    }
}
