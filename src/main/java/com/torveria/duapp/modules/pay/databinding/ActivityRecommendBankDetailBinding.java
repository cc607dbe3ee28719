/*
 * Binds the activity_recommend_bank_detail layout, rooted in a ConstraintLayout, to eleven fields:
 * the root and ten children covering a header, a bank logo, a divider, a container, title,
 * description and hint texts, and an add-card image, button and text. The inflate overloads create
 * and optionally attach the tree. bind looks up the ten children in order and passes them to the
 * constructor.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ActivityRecommendBankDetailBinding implements ViewBinding {
    /**
     * tvHint is a TextView from the id of the same name, declared with its fully qualified class.
     */
    @NonNull
    public final android.widget.TextView tvHint;
    /**
     * imgAddBankCard and bankLogoImage are both DuImageLoaderView, but they come from different
     * ids and are distinct views.
     */
    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgAddBankCard;
    /**
     * btnAddBankCard is a plain View here, while tvAddBankCard is a TextView from its own id. Text
     * for the button area goes through tvAddBankCard unless btnAddBankCard is cast.
     */
    @NonNull
    public final android.view.View btnAddBankCard;
    @NonNull
    public final android.widget.TextView tvAddBankCard;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * headerView and dividerView are plain Views, so any widget class under those ids passes.
     */
    @NonNull
    public final View headerView;
    @NonNull
    public final DuImageLoaderView bankLogoImage;
    @NonNull
    public final View dividerView;
    /**
     * A FrameLayout found by id containerLayout below the root.
     */
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;

    /**
     * The parameter order puts tvHint, imgAddBankCard, btnAddBankCard and tvAddBankCard after
     * descriptionText, unlike the field declarations; positional callers must follow it.
     */
    public ActivityRecommendBankDetailBinding(@NonNull ConstraintLayout rootLayout,
                                              @NonNull View headerView,
                                              @NonNull DuImageLoaderView bankLogoImage,
                                              @NonNull View dividerView,
                                              @NonNull FrameLayout containerLayout,
                                              @NonNull TextView titleText,
                                              @NonNull TextView descriptionText, @NonNull android.widget.TextView tvHint, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgAddBankCard, @NonNull android.view.View btnAddBankCard, @NonNull android.widget.TextView tvAddBankCard) {
        this.tvHint = tvHint;
        this.imgAddBankCard = imgAddBankCard;
        this.btnAddBankCard = btnAddBankCard;
        this.tvAddBankCard = tvAddBankCard;
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.bankLogoImage = bankLogoImage;
        this.dividerView = dividerView;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityRecommendBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecommendBankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_recommend_bank_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecommendBankDetailBinding bind(@NonNull View rootView) {
        View headerView = ViewBindings.findChildViewById(rootView, R.id.headerView);
        if (headerView == null) throw new NullPointerException("Missing required view with ID: headerView");
        DuImageLoaderView bankLogoImage = ViewBindings.findChildViewById(rootView, R.id.bankLogoImage);
        if (bankLogoImage == null) throw new NullPointerException("Missing required view with ID: bankLogoImage");
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, R.id.containerLayout);
        if (containerLayout == null) throw new NullPointerException("Missing required view with ID: containerLayout");
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.descriptionText);
        if (descriptionText == null) throw new NullPointerException("Missing required view with ID: descriptionText");
        android.widget.TextView tvHint = ViewBindings.findChildViewById(rootView, R.id.tvHint);
        if (tvHint == null) throw new NullPointerException("Missing required view with ID: tvHint");
        com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgAddBankCard = ViewBindings.findChildViewById(rootView, R.id.imgAddBankCard);
        if (imgAddBankCard == null) throw new NullPointerException("Missing required view with ID: imgAddBankCard");
        android.view.View btnAddBankCard = ViewBindings.findChildViewById(rootView, R.id.btnAddBankCard);
        if (btnAddBankCard == null) throw new NullPointerException("Missing required view with ID: btnAddBankCard");
        android.widget.TextView tvAddBankCard = ViewBindings.findChildViewById(rootView, R.id.tvAddBankCard);
        if (tvAddBankCard == null) throw new NullPointerException("Missing required view with ID: tvAddBankCard");
        // The cast requires the layout root to be a ConstraintLayout.
        return new ActivityRecommendBankDetailBinding((ConstraintLayout) rootView, headerView, bankLogoImage, dividerView, containerLayout, titleText, descriptionText, tvHint, imgAddBankCard, btnAddBankCard, tvAddBankCard);
    }
}
