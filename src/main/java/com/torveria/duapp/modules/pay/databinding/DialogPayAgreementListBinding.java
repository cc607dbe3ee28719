/*
 * Binds dialog_pay_agreement_list, rooted in a ShapeConstraintLayout, resolving seven children by
 * id: two lists, two close controls, a confirm button, a title and an agree view. Both inflate
 * overloads route through bind, which throws NullPointerException on the first missing id. The
 * duplicate-sounding pairs are separate views, so callers must pick the one the layout actually
 * shows.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogPayAgreementListBinding implements ViewBinding {

    /**
     * A RecyclerView under id recyclerView, distinct from agreementRecyclerView; each list needs
     * its own adapter.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Typed as plain View and bound under id imgClose; closeIcon is a different view.
     */
    @NonNull
    public final android.view.View imgClose;
    /**
     * A plain View under id tvAgree, separate from confirmButton; a click listener on one does not
     * cover the other.
     */
    @NonNull
    public final android.view.View tvAgree;
    /**
     * Returned by getRoot; it is the view given to bind, cast to ShapeConstraintLayout.
     */
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final RecyclerView agreementRecyclerView;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final TextView titleText;

    /**
     * The four long-named views follow the root, and the three short-prefixed ones come last,
     * matching the order bind uses.
     */
    public DialogPayAgreementListBinding(
        @NonNull ShapeConstraintLayout rootView,
        @NonNull IconFontTextView closeIcon,
        @NonNull RecyclerView agreementRecyclerView,
        @NonNull ShapeTextView confirmButton,
        @NonNull TextView titleText, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.view.View imgClose, @NonNull android.view.View tvAgree) {
        this.recyclerView = recyclerView;
        this.imgClose = imgClose;
        this.tvAgree = tvAgree;
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.agreementRecyclerView = agreementRecyclerView;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayAgreementListBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPayAgreementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the root is returned unattached unless the
        // branch below adds it.
        View root = inflater.inflate(R.layout.dialog_pay_agreement_list, parent, false);
        // A true value requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPayAgreementListBinding bind(@NonNull View rootView) {
        // Lookups are checked one by one, so the message names the first missing id in this order.
        IconFontTextView closeIcon = ViewBindings.findChildViewById(rootView, R.id.closeIcon);
        if (closeIcon == null) throw new NullPointerException("Missing required view with ID: closeIcon");
        RecyclerView agreementRecyclerView = ViewBindings.findChildViewById(rootView, R.id.agreementRecyclerView);
        if (agreementRecyclerView == null) throw new NullPointerException("Missing required view with ID: agreementRecyclerView");
        ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirmButton);
        if (confirmButton == null) throw new NullPointerException("Missing required view with ID: confirmButton");
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View imgClose = ViewBindings.findChildViewById(rootView, R.id.imgClose);
        if (imgClose == null) throw new NullPointerException("Missing required view with ID: imgClose");
        android.view.View tvAgree = ViewBindings.findChildViewById(rootView, R.id.tvAgree);
        if (tvAgree == null) throw new NullPointerException("Missing required view with ID: tvAgree");
        // Throws ClassCastException if the layout root is not a ShapeConstraintLayout.
        return new DialogPayAgreementListBinding((ShapeConstraintLayout) rootView, closeIcon, agreementRecyclerView, confirmButton, titleText, recyclerView, imgClose, tvAgree);
    }
}
