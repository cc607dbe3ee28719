package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DarkThemeDuImageLoaderView;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds the twenty-two views of the identity info layout. All fields are final and set only in
 * this constructor.
 */
public final class LayoutImcIdentityInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout sectionOne;
    @NonNull
    public final ConstraintLayout sectionThree;
    @NonNull
    public final ConstraintLayout sectionTwo;
    @NonNull
    public final ImageView image;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final IconFontTextView iconText;
    @NonNull
    public final DuImageLoaderView loaderOne;
    @NonNull
    public final DuImageLoaderView loaderThree;
    @NonNull
    public final DuImageLoaderView loaderTwo;
    @NonNull
    public final DarkThemeDuImageLoaderView imageOne;
    @NonNull
    public final DarkThemeDuImageLoaderView imageThree;
    @NonNull
    public final DarkThemeDuImageLoaderView imageTwo;
    @NonNull
    public final ShapeFrameLayout shapeFrame;
    @NonNull
    public final ShapeTextView shapeText;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ShapeLinearLayout shapeLayout;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwo;

    /**
     * This signature, not the field list, fixes the argument order. Many slots share a type: four
     * ConstraintLayouts (the root and three sections), three DuImageLoaderViews, three
     * DarkThemeDuImageLoaderViews and five TextViews. A swap among them compiles silently. Note
     * where the odd ones sit: iconImage between loaderTwo and loaderThree, shapeLayout between
     * sectionTwo and sectionThree, and shapeText between textThree and textFour.
     */
    public LayoutImcIdentityInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull ShapeFrameLayout shapeFrame,
                                        @NonNull IconFontTextView iconText, @NonNull DarkThemeDuImageLoaderView imageOne,
                                        @NonNull DarkThemeDuImageLoaderView imageTwo, @NonNull DarkThemeDuImageLoaderView imageThree,
                                        @NonNull DuImageLoaderView loaderOne, @NonNull DuImageLoaderView loaderTwo,
                                        @NonNull AppCompatImageView iconImage, @NonNull DuImageLoaderView loaderThree,
                                        @NonNull ImageView image, @NonNull LinearLayout linearLayout,
                                        @NonNull ConstraintLayout sectionOne, @NonNull ConstraintLayout sectionTwo,
                                        @NonNull ShapeLinearLayout shapeLayout, @NonNull ConstraintLayout sectionThree,
                                        @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
                                        @NonNull ShapeTextView shapeText, @NonNull TextView textFour,
                                        @NonNull TextView textFive) {
        this.rootLayout = rootLayout;
        this.shapeFrame = shapeFrame;
        this.iconText = iconText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.loaderOne = loaderOne;
        this.loaderTwo = loaderTwo;
        this.iconImage = iconImage;
        this.loaderThree = loaderThree;
        this.image = image;
        this.linearLayout = linearLayout;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.shapeLayout = shapeLayout;
        this.sectionThree = sectionThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.shapeText = shapeText;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer ConstraintLayout passed first, not one of the three section layouts.
        return this.rootLayout;
    }
}
