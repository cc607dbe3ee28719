/*
 * Binds a layout holding a title TextView and a description TextView under a root typed only as
 * View. inflate builds the tree and hands it to bind. bind finds tvTitle and then tvDesc by id,
 * throws a NullPointerException naming the first one missing, and builds the binding.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutLabelV2Binding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDesc;

    /**
     * Both texts are TextView, so the compiler does not check their order; tvTitle comes first.
     */
    public LayoutLabelV2Binding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLabelV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Returns a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLabelV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_label_v2, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLabelV2Binding bind(@NonNull View rootView) {
        // If tvTitle is absent, tvDesc is never looked up.
        View tvTitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (tvTitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvTitle));
        }
        View tvDescView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDesc);
        if (tvDescView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvDesc));
        }
        // The root is stored as View, so any root type passes; the children must be TextViews or
        // the casts throw ClassCastException.
        return new LayoutLabelV2Binding((View) rootView, (TextView) tvTitleView, (TextView) tvDescView);
    }
}
