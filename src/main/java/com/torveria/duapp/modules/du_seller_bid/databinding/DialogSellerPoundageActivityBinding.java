/*
 * Gives typed access to the dialog_seller_poundage_activity layout, rooted at a ShapeLinearLayout.
 * bind requires four child views by id and builds the binding from them. It then stores four more
 * lookups as found, null included. Both inflate overloads end in bind, and getRoot returns the
 * root.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogSellerPoundageActivityBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final IconFontTextView closeIcon;

    /**
     * Required and found under titleText; tvTitle is a separate optional field under its own id.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ShapeTextView confirmButton;

    /** Found by bind(); named as the callers use it. */
    public android.widget.ImageView ivMore;

    /** Found by bind(); named as the callers use it. */
    public android.view.View lyAccess;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvContent;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTitle;

    /**
     * Takes the root and the four required views only; ivMore, lyAccess, tvContent and tvTitle
     * stay null until bind sets them.
     */
    public DialogSellerPoundageActivityBinding(@NonNull ShapeLinearLayout rootView,
                                                @NonNull IconFontTextView closeIcon, @NonNull TextView titleText,
                                                @NonNull LinearLayout contentLayout, @NonNull ShapeTextView confirmButton) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false).
     */
    @NonNull
    public static DialogSellerPoundageActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent gives the root its layout params. Attaching is done by hand only when asked, and
     * throws NullPointerException with a null parent.
     */
    @NonNull
    public static DialogSellerPoundageActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_seller_poundage_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks closeIcon, titleText, contentLayout, confirmButton in that order; the first one not
     * found is named. For example, a layout without titleText or confirmButton reports titleText.
     */
    @NonNull
    public static DialogSellerPoundageActivityBinding bind(@NonNull View rootView) {
        IconFontTextView closeIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.closeIcon);
        if (closeIcon == null) throw new NullPointerException("Missing required view with ID: closeIcon");
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        LinearLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        ShapeTextView confirmButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.confirmButton);
        if (confirmButton == null) throw new NullPointerException("Missing required view with ID: confirmButton");
        DialogSellerPoundageActivityBinding binding = new DialogSellerPoundageActivityBinding((ShapeLinearLayout) rootView, closeIcon, titleText, contentLayout, confirmButton);
        // Cast to ImageView on assignment: a view of another class under ivMore throws
        // ClassCastException, while no view leaves it null.
        binding.ivMore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivMore);
        // Typed as View, so any view under lyAccess is accepted; only absence gives null.
        binding.lyAccess = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.lyAccess);
        binding.tvContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvContent);
        // The two TextView-typed optional fields are set independently, so one may be found while
        // the other is null.
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        return binding;
    }
}
