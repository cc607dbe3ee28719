/*
 * Binds the views of the layout_batch_bid_defect_mfs_v3 layout into one object rooted at a
 * ShapeLinearLayout. inflate builds the tree and passes its root to bind(). bind() looks up nine
 * views in a fixed order and throws on the first one missing. It then constructs the binding and
 * fills eight more fields through lookups that can leave them null. Callers can rely on the final
 * fields but must null-check the later ones.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

public final class LayoutBatchBidDefectMfsV3Binding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    /** Found by bind(); named as the callers use it. */
    public android.view.View line;

    /** Found by bind(); named as the callers use it. */
    public android.widget.LinearLayout llBenefint;

    /** Found by bind(); named as the callers use it. */
    public android.widget.LinearLayout llEnter;

    /** Found by bind(); named as the callers use it. */
    public android.widget.LinearLayout llToWhInv;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.ShSwitchView switchWhInv;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvEnter;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTitle;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvWhInvTitle;

    /**
     * Arguments must follow the declared order. firstRow, secondRow and tipsRow are all
     * LinearLayout, and titleText and descriptionText are both TextView, so a swapped pair still
     * compiles and wires the wrong view.
     */
    public LayoutBatchBidDefectMfsV3Binding(@NonNull ShapeLinearLayout rootView, @NonNull View divider, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow, @NonNull ShapeLinearLayout switchContainer, @NonNull LinearLayout tipsRow, @NonNull ShSwitchView switchView, @NonNull IconFontTextView iconText, @NonNull TextView titleText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.divider = divider;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.switchContainer = switchContainer;
        this.tipsRow = tipsRow;
        this.switchView = switchView;
        this.iconText = iconText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Narrows the return type to ShapeLinearLayout, so callers get the root with its shape type
     * and need no cast.
     */
    @Override
    @NonNull
    public final ShapeLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    /**
     * Has the same ShapeLinearLayout type as the root, but it is a separate child found under the
     * switchContainer id.
     */
    @NonNull
    public final ShapeLinearLayout switchContainer;

    @NonNull
    public final LinearLayout tipsRow;

    /**
     * Required ShSwitchView under the switchView id. The optional switchWhInv field has the same
     * type but comes from its own unchecked lookup.
     */
    @NonNull
    public final ShSwitchView switchView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public static LayoutBatchBidDefectMfsV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false): there is no parent, and the root comes
        // back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBidDefectMfsV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the new root. A non-null parent still supplies
        // layout params. Attaching is done by hand below, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_defect_mfs_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The nine required lookups run in the order below, and each is checked immediately, so the
     * message names the first missing id. For example, with both firstRow and tipsRow absent it
     * reads "Missing required view with ID: firstRow". No binding object exists until all nine
     * pass.
     */
    @NonNull
    public static LayoutBatchBidDefectMfsV3Binding bind(@NonNull View rootView) {
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        LinearLayout firstRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstRow);
        if (firstRow == null) throw new NullPointerException("Missing required view with ID: firstRow");
        LinearLayout secondRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondRow);
        if (secondRow == null) throw new NullPointerException("Missing required view with ID: secondRow");
        ShapeLinearLayout switchContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchContainer);
        if (switchContainer == null) throw new NullPointerException("Missing required view with ID: switchContainer");
        LinearLayout tipsRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tipsRow);
        if (tipsRow == null) throw new NullPointerException("Missing required view with ID: tipsRow");
        ShSwitchView switchView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchView);
        if (switchView == null) throw new NullPointerException("Missing required view with ID: switchView");
        IconFontTextView iconText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView descriptionText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descriptionText);
        if (descriptionText == null) throw new NullPointerException("Missing required view with ID: descriptionText");
        // The cast throws ClassCastException if rootView is not a ShapeLinearLayout.
        LayoutBatchBidDefectMfsV3Binding binding = new LayoutBatchBidDefectMfsV3Binding((ShapeLinearLayout) rootView, divider, firstRow, secondRow, switchContainer, tipsRow, switchView, iconText, titleText, descriptionText);
        // From here the lookups are unchecked. Each of these eight fields becomes null when its id
        // is not found, while the required views are already bound.
        binding.line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.line);
        binding.llBenefint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llBenefint);
        binding.llEnter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llEnter);
        binding.llToWhInv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llToWhInv);
        binding.switchWhInv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchWhInv);
        binding.tvEnter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvEnter);
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        binding.tvWhInvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvWhInvTitle);
        return binding;
    }
}
