/*
 * Binds a form layout whose ConstraintLayout root holds an input EditText and a label TextView,
 * plus a second EditText and TextView under other ids. inflate builds the tree without attaching
 * it, adds it to the parent if asked, then calls bind. bind resolves all four children in a fixed
 * order and throws on the first absent one, so one missing id hides any others that are also
 * missing.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutApplySaleFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final TextView labelText;
    /**
     * bind sets etInput and tvTitle after the constructor returns. They are therefore not final,
     * and they stay null on an instance built by hand.
     */
    @androidx.annotation.NonNull
    public android.widget.EditText etInput;
    @androidx.annotation.NonNull
    public android.widget.TextView tvTitle;

    public LayoutApplySaleFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText inputEdit,
            @NonNull TextView labelText) {
        this.rootView = rootView;
        this.inputEdit = inputEdit;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutApplySaleFormBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // With no parent the inflater has nothing to generate LayoutParams from, so the root's
        // layout attributes from XML are not applied until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutApplySaleFormBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_apply_sale_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutApplySaleFormBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View inputEditView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.inputEdit);
        if (inputEditView == null) throw new NullPointerException("Missing required view with ID: inputEdit");
        android.view.View labelTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.labelText);
        if (labelTextView == null) throw new NullPointerException("Missing required view with ID: labelText");
        // These casts assume the root is a ConstraintLayout and that the two ids point at an
        // EditText and a TextView. Any other type fails here with ClassCastException.
        LayoutApplySaleFormBinding binding = new LayoutApplySaleFormBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.EditText) inputEditView, (android.widget.TextView) labelTextView);
        binding.etInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.etInput);
        if (binding.etInput == null) throw new NullPointerException("Missing required view with ID: etInput");
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (binding.tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        return binding;
    }
}
