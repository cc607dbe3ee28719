package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

/** The views of view_address_form_recognize_item (a merge layout inflated into its form item view), by the names the view uses. */
public final class ViewAddressFormRecognizeItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final android.widget.EditText etPaste;
    @NonNull
    public final android.widget.LinearLayout llPasteOptions;
    @NonNull
    public final android.widget.TextView tvClear;
    @NonNull
    public final android.widget.TextView tvRecognize;

    private ViewAddressFormRecognizeItemBinding(@NonNull View rootView, @NonNull android.widget.TextView tvLabel, @NonNull android.widget.EditText etPaste, @NonNull android.widget.LinearLayout llPasteOptions, @NonNull android.widget.TextView tvClear, @NonNull android.widget.TextView tvRecognize) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
        this.etPaste = etPaste;
        this.llPasteOptions = llPasteOptions;
        this.tvClear = tvClear;
        this.tvRecognize = tvRecognize;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout into [parent], which becomes the root. */
    @NonNull
    public static ViewAddressFormRecognizeItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_address_form_recognize_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewAddressFormRecognizeItemBinding bind(@NonNull View rootView) {
        android.widget.TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tvLabel);
        if (tvLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvLabel));
        }
        android.widget.EditText etPaste = ViewBindings.findChildViewById(rootView, R.id.etPaste);
        if (etPaste == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.etPaste));
        }
        android.widget.LinearLayout llPasteOptions = ViewBindings.findChildViewById(rootView, R.id.llPasteOptions);
        if (llPasteOptions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llPasteOptions));
        }
        android.widget.TextView tvClear = ViewBindings.findChildViewById(rootView, R.id.tvClear);
        if (tvClear == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvClear));
        }
        android.widget.TextView tvRecognize = ViewBindings.findChildViewById(rootView, R.id.tvRecognize);
        if (tvRecognize == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvRecognize));
        }
        return new ViewAddressFormRecognizeItemBinding(rootView, tvLabel, etPaste, llPasteOptions, tvClear, tvRecognize);
    }
}
