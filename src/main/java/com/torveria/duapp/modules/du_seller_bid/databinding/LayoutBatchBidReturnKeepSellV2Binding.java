/*
 * Binds the layout_batch_bid_return_keep_sell_v2 layout to a ShapeConstraintLayout root. inflate
 * builds the tree for bind(). bind() finds six required children in order, throws on the first
 * missing one, and constructs the binding. It then fills five more fields by unchecked lookups.
 * The final fields are always set on a bound instance, while the other five may be null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class LayoutBatchBidReturnKeepSellV2Binding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    /** Found by bind(); named as the callers use it. */
    public android.view.View icQuestion;

    /** Found by bind(); named as the callers use it. */
    public android.view.View line;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.ShSwitchView switchKeepSell;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvDesc;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTitle;

    /**
     * titleText and descriptionText are both TextView, and switchContainer shares the root's
     * ShapeConstraintLayout type. Swapping either pair compiles, so keep the declared order.
     */
    public LayoutBatchBidReturnKeepSellV2Binding(@NonNull ShapeConstraintLayout rootView, @NonNull IconFontTextView iconText, @NonNull View divider, @NonNull ShapeConstraintLayout switchContainer, @NonNull ShSwitchView switchView, @NonNull TextView titleText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.divider = divider;
        this.switchContainer = switchContainer;
        this.switchView = switchView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Narrowed to ShapeConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public final ShapeConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final View divider;

    /**
     * A child of the same ShapeConstraintLayout type as the root, found by the switchContainer id.
     */
    @NonNull
    public final ShapeConstraintLayout switchContainer;

    /**
     * Required ShSwitchView under the switchView id. The optional switchKeepSell field is a
     * separate lookup by its own id and may be null.
     */
    @NonNull
    public final ShSwitchView switchView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public static LayoutBatchBidReturnKeepSellV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBidReturnKeepSellV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false returns the root rather than the parent. attachToParent true needs a non-null
        // parent for the addView below.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_return_keep_sell_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The required ids are checked in the order iconText, divider, switchContainer, switchView,
     * titleText, descriptionText. If divider and titleText are both absent, the message names
     * divider.
     */
    @NonNull
    public static LayoutBatchBidReturnKeepSellV2Binding bind(@NonNull View rootView) {
        IconFontTextView iconText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        ShapeConstraintLayout switchContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchContainer);
        if (switchContainer == null) throw new NullPointerException("Missing required view with ID: switchContainer");
        ShSwitchView switchView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchView);
        if (switchView == null) throw new NullPointerException("Missing required view with ID: switchView");
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView descriptionText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descriptionText);
        if (descriptionText == null) throw new NullPointerException("Missing required view with ID: descriptionText");
        // The cast throws ClassCastException unless the root is a ShapeConstraintLayout.
        LayoutBatchBidReturnKeepSellV2Binding binding = new LayoutBatchBidReturnKeepSellV2Binding((ShapeConstraintLayout) rootView, iconText, divider, switchContainer, switchView, titleText, descriptionText);
        // From here on there are no checks. icQuestion and line are typed only as View, and each
        // of these five fields is null when its id is not under the root.
        binding.icQuestion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.icQuestion);
        binding.line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.line);
        binding.switchKeepSell = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchKeepSell);
        binding.tvDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDesc);
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        return binding;
    }
}
