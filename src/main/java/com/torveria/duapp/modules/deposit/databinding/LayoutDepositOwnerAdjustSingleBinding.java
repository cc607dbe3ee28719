package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.FontText;

/**
 * Holds the views of the single-item owner adjust block, all required at construction.
 */
public final class LayoutDepositOwnerAdjustSingleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    /**
     * Visibility set on this Group is applied to every view it references.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final ProductImageLoaderView productImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView specText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final FontText tagText;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView extraText;

    /**
     * Five AppCompatTextView parameters; only their order tells name, spec, label, value and extra
     * apart.
     */
    public LayoutDepositOwnerAdjustSingleBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull Group group, @NonNull ProductImageLoaderView productImage, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView specText, @NonNull TextView priceText, @NonNull FontText tagText, @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView extraText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.group = group;
        this.productImage = productImage;
        this.nameText = nameText;
        this.specText = specText;
        this.priceText = priceText;
        this.tagText = tagText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.extraText = extraText;
    }

    /**
     * Returns the ConstraintLayout that contains the other fields.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutDepositOwnerAdjustSingleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositOwnerAdjustSingleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_deposit_owner_adjust_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositOwnerAdjustSingleBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        android.view.View groupView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.group);
        if (groupView == null) throw new NullPointerException("Missing required view with ID: group");
        android.view.View productImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productImage);
        if (productImageView == null) throw new NullPointerException("Missing required view with ID: productImage");
        android.view.View nameTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.nameText);
        if (nameTextView == null) throw new NullPointerException("Missing required view with ID: nameText");
        android.view.View specTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.specText);
        if (specTextView == null) throw new NullPointerException("Missing required view with ID: specText");
        android.view.View priceTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceTextView == null) throw new NullPointerException("Missing required view with ID: priceText");
        android.view.View tagTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagText);
        if (tagTextView == null) throw new NullPointerException("Missing required view with ID: tagText");
        android.view.View labelTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.labelText);
        if (labelTextView == null) throw new NullPointerException("Missing required view with ID: labelText");
        android.view.View valueTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.valueText);
        if (valueTextView == null) throw new NullPointerException("Missing required view with ID: valueText");
        android.view.View extraTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.extraText);
        if (extraTextView == null) throw new NullPointerException("Missing required view with ID: extraText");
        return new LayoutDepositOwnerAdjustSingleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.view.View) dividerView, (androidx.constraintlayout.widget.Group) groupView, (com.torveria.duapp.common.ui.view.ProductImageLoaderView) productImageView, (androidx.appcompat.widget.AppCompatTextView) nameTextView, (androidx.appcompat.widget.AppCompatTextView) specTextView, (android.widget.TextView) priceTextView, (com.torveria.duapp.common.widget.font.FontText) tagTextView, (androidx.appcompat.widget.AppCompatTextView) labelTextView, (androidx.appcompat.widget.AppCompatTextView) valueTextView, (androidx.appcompat.widget.AppCompatTextView) extraTextView);
    }
}
