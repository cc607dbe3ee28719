/*
 * Gives typed access to the dialog_batch_bid_select_sku layout, rooted at a ConstraintLayout. bind
 * requires seven child views by id and throws when one is absent, then constructs the binding from
 * them. After that it fills three mutable fields by further lookups that are never null-checked.
 * Both inflate overloads end in bind, and getRoot returns the root.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.view.BidSelectSkuIncomeAndSellView;

public final class DialogBatchBidSelectSkuBinding implements ViewBinding {
    /**
     * The view bind was given, cast to ConstraintLayout; it is not searched for by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final PlaceholderLayout placeholderLayout;

    /**
     * Found under the skuRecyclerView id. The mutable recyclerView field is a separate lookup
     * under its own id and may be null, while this one may not.
     */
    @NonNull
    public final RecyclerView skuRecyclerView;

    /**
     * Required ShapeTextView; tvConfirm is looked up under another id and can be absent without
     * failing bind.
     */
    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final BidSelectSkuIncomeAndSellView incomeAndSellView;

    /** Found by bind(); named as the callers use it. */
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    /** Found by bind(); named as the callers use it. */
    public androidx.appcompat.widget.AppCompatTextView tvConfirm;

    /** Found by bind(); named as the callers use it. */
    public android.view.View viewIncome;

    /**
     * Takes only the root and the seven required views. recyclerView, tvConfirm and viewIncome
     * stay null here, so a binding made by calling this directly has none of them.
     */
    public DialogBatchBidSelectSkuBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull FrameLayout containerLayout, @NonNull IconFontTextView closeIcon,
                                           @NonNull PlaceholderLayout placeholderLayout,
                                           @NonNull RecyclerView skuRecyclerView,
                                           @NonNull ShapeTextView confirmButton, @NonNull TextView tipText,
                                           @NonNull BidSelectSkuIncomeAndSellView incomeAndSellView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.closeIcon = closeIcon;
        this.placeholderLayout = placeholderLayout;
        this.skuRecyclerView = skuRecyclerView;
        this.confirmButton = confirmButton;
        this.tipText = tipText;
        this.incomeAndSellView = incomeAndSellView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): no parent and no attachment.
     */
    @NonNull
    public static DialogBatchBidSelectSkuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout params but attaches by hand, and only when asked.
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static DialogBatchBidSelectSkuBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_batch_bid_select_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The seven required lookups run in field order, and the first missing id is the one named in
     * the exception. The three optional lookups come after construction, so a missing optional
     * view never stops bind.
     */
    @NonNull
    public static DialogBatchBidSelectSkuBinding bind(@NonNull View rootView) {
        FrameLayout containerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.containerLayout);
        if (containerLayout == null) throw new NullPointerException("Missing required view with ID: containerLayout");
        IconFontTextView closeIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.closeIcon);
        if (closeIcon == null) throw new NullPointerException("Missing required view with ID: closeIcon");
        PlaceholderLayout placeholderLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.placeholderLayout);
        if (placeholderLayout == null) throw new NullPointerException("Missing required view with ID: placeholderLayout");
        RecyclerView skuRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.skuRecyclerView);
        if (skuRecyclerView == null) throw new NullPointerException("Missing required view with ID: skuRecyclerView");
        ShapeTextView confirmButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.confirmButton);
        if (confirmButton == null) throw new NullPointerException("Missing required view with ID: confirmButton");
        TextView tipText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tipText);
        if (tipText == null) throw new NullPointerException("Missing required view with ID: tipText");
        BidSelectSkuIncomeAndSellView incomeAndSellView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.incomeAndSellView);
        if (incomeAndSellView == null) throw new NullPointerException("Missing required view with ID: incomeAndSellView");
        DialogBatchBidSelectSkuBinding binding = new DialogBatchBidSelectSkuBinding((ConstraintLayout) rootView, containerLayout, closeIcon, placeholderLayout, skuRecyclerView, confirmButton, tipText, incomeAndSellView);
        // No null check follows: if the layout lacks this id, recyclerView stays null and needs a
        // null test before use.
        binding.recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        // The result is cast to AppCompatTextView on assignment. A view of another class under
        // tvConfirm therefore throws ClassCastException, even though absence of the view would
        // not.
        binding.tvConfirm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvConfirm);
        // Typed as View, so any view under viewIncome is accepted and only absence leaves it null.
        binding.viewIncome = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.viewIncome);
        return binding;
    }
}
