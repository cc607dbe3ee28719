/*
 * Inflates a layout whose FrameLayout root holds a ShapeConstraintLayout, two dividers, a close
 * icon, a RecyclerView and a select-all TextView, and binds them. inflate hands the root to
 * bind(). bind() requires six children and throws NullPointerException naming the first one
 * missing. After constructing the binding, it fills three non-final fields by id, one of which is
 * the RecyclerView looked up again.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class LayoutSellerSelectAllSkuBinding implements ViewBinding {
    /**
     * rootLayout is the inflated root itself, cast to FrameLayout in bind; contentLayout is a
     * child found by id inside it.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    /**
     * topDivider and bottomDivider are typed View, so any view class under those ids passes the
     * lookup.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView selectAllText;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView clRootContent;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.font.IconFontTextView iconClose;

    /** Found by bind(); named as the callers use it. */
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Arguments must come in the order bind passes them; because topDivider and bottomDivider
     * share the View type, swapping them would compile but store the wrong dividers.
     */
    public LayoutSellerSelectAllSkuBinding(@NonNull FrameLayout rootLayout,
                                           @NonNull ShapeConstraintLayout contentLayout,
                                           @NonNull View topDivider, @NonNull IconFontTextView closeIcon,
                                           @NonNull View bottomDivider, @NonNull RecyclerView recyclerView,
                                           @NonNull TextView selectAllText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.selectAllText = selectAllText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutSellerSelectAllSkuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the view is inflated detached and without layout parameters derived from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellerSelectAllSkuBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Attach is false in this call; the parent only supplies layout parameters, and the
        // following branch performs the one attach.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_select_all_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSellerSelectAllSkuBinding bind(@NonNull View rootView) {
        // Required lookups run in constructor order. The first absent id throws with its literal
        // name, so later absent ids go unreported in that call.
        ShapeConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        View topDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.topDivider);
        if (topDivider == null) throw new NullPointerException("Missing required view with ID: topDivider");
        IconFontTextView closeIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.closeIcon);
        if (closeIcon == null) throw new NullPointerException("Missing required view with ID: closeIcon");
        View bottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomDivider);
        if (bottomDivider == null) throw new NullPointerException("Missing required view with ID: bottomDivider");
        // recyclerView is required here and is looked up again after construction for the
        // non-final field.
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        TextView selectAllText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.selectAllText);
        if (selectAllText == null) throw new NullPointerException("Missing required view with ID: selectAllText");
        LayoutSellerSelectAllSkuBinding binding = new LayoutSellerSelectAllSkuBinding((FrameLayout) rootView, contentLayout, topDivider, closeIcon, bottomDivider, recyclerView, selectAllText);
        // clRootContent and iconClose are optional: ids missing from this layout leave them null
        // with no exception.
        binding.clRootContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clRootContent);
        binding.iconClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconClose);
        // This second lookup uses the same id as the required one above, so the field holds the
        // same RecyclerView already found non-null.
        binding.recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        return binding;
    }
}
