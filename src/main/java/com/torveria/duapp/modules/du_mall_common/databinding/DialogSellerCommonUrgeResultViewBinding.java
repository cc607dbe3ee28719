/*
 * Holds views of a LinearLayout root under two sets of names, and offers only its constructor and
 * getRoot, so a caller supplies the views. The frame is stored as both iconFrame and flTopRoot,
 * and the first AppCompatTextView as both messageText and tvConfirm.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogSellerCommonUrgeResultViewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final LinearLayout rootLayout;

    /** The views under their layout ids (the ctor takes them in id order), as the dialog reads them. */
    @NonNull
    public final FrameLayout flTopRoot;
    @NonNull
    public final DuImageLoaderView ivTopImage;
    @NonNull
    public final AppCompatTextView tvConfirm;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The three AppCompatTextView arguments bind by position: the first goes to messageText and
     * tvConfirm, the second to tvContent, and the third to tvTitle.
     */
    public DialogSellerCommonUrgeResultViewBinding(@NonNull LinearLayout linearLayout,
            @NonNull FrameLayout frameLayout, @NonNull DuImageLoaderView duImageLoaderView,
            @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2,
            @NonNull AppCompatTextView appCompatTextView3) {
        this.rootLayout = linearLayout;
        this.iconFrame = frameLayout;
        this.messageText = appCompatTextView;
        this.flTopRoot = frameLayout;
        this.ivTopImage = duImageLoaderView;
        this.tvConfirm = appCompatTextView;
        this.tvContent = appCompatTextView2;
        this.tvTitle = appCompatTextView3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
