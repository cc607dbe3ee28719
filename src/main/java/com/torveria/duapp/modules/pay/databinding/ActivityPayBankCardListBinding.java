/*
 * Binds the activity_pay_bank_card_list layout, whose root is a ConstraintLayout, to a header, a
 * bank logo, a divider, name and tip texts, and an add-card image and button. inflate creates the
 * tree and optionally attaches it. bind resolves the seven children by id, throwing on the first
 * one absent, and passes them with the root to the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ActivityPayBankCardListBinding implements ViewBinding {
    /**
     * Declared with the fully qualified DuImageLoaderView, the same class as bankLogoImage, but
     * filled from its own id imgAddBankCard.
     */
    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgAddBankCard;
    /**
     * btnAddBankCard is typed as a TextView, so the view under that id must be a TextView or a
     * subclass.
     */
    @NonNull
    public final TextView btnAddBankCard;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * headerView is a plain View, so any widget class under that id is accepted.
     */
    @NonNull
    public final View headerView;
    @NonNull
    public final DuImageLoaderView bankLogoImage;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView tipText;

    /**
     * The parameter order puts imgAddBankCard and btnAddBankCard last, after tipText, unlike the
     * field declarations.
     */
    public ActivityPayBankCardListBinding(@NonNull ConstraintLayout rootLayout,
                                          @NonNull View headerView,
                                          @NonNull DuImageLoaderView bankLogoImage,
                                          @NonNull View dividerView,
                                          @NonNull TextView nameText,
                                          @NonNull TextView tipText, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgAddBankCard, @NonNull TextView btnAddBankCard) {
        this.imgAddBankCard = imgAddBankCard;
        this.btnAddBankCard = btnAddBankCard;
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.bankLogoImage = bankLogoImage;
        this.dividerView = dividerView;
        this.nameText = nameText;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityPayBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayBankCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pay_bank_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayBankCardListBinding bind(@NonNull View rootView) {
        View headerView = ViewBindings.findChildViewById(rootView, R.id.headerView);
        if (headerView == null) throw new NullPointerException("Missing required view with ID: headerView");
        DuImageLoaderView bankLogoImage = ViewBindings.findChildViewById(rootView, R.id.bankLogoImage);
        if (bankLogoImage == null) throw new NullPointerException("Missing required view with ID: bankLogoImage");
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        TextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
        if (nameText == null) throw new NullPointerException("Missing required view with ID: nameText");
        TextView tipText = ViewBindings.findChildViewById(rootView, R.id.tipText);
        if (tipText == null) throw new NullPointerException("Missing required view with ID: tipText");
        com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgAddBankCard = ViewBindings.findChildViewById(rootView, R.id.imgAddBankCard);
        if (imgAddBankCard == null) throw new NullPointerException("Missing required view with ID: imgAddBankCard");
        TextView btnAddBankCard = ViewBindings.findChildViewById(rootView, R.id.btnAddBankCard);
        if (btnAddBankCard == null) throw new NullPointerException("Missing required view with ID: btnAddBankCard");
        // The cast requires the layout root to be a ConstraintLayout.
        return new ActivityPayBankCardListBinding((ConstraintLayout) rootView, headerView, bankLogoImage, dividerView, nameText, tipText, imgAddBankCard, btnAddBankCard);
    }
}
