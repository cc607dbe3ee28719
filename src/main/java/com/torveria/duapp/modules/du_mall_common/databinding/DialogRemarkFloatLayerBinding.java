package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * The views of dialog_remark_float_layer that RemarkFloatLayerDialog looks up itself before building this binding
 * (its arguments come in that order; the root comes first).
 */
public final class DialogRemarkFloatLayerBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final IconFontTextView closeIcon;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final EditText etRemarkText;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final FrameLayout headerView;
    @NonNull
    public final DuImageLoaderView ivRemarkIcon;
    @NonNull
    public final DuImageLoaderView ivSeeMore;
    @NonNull
    public final ConstraintLayout remarkContainer;
    @NonNull
    public final FrameLayout seeMoreContainerView;
    @NonNull
    public final LinearLayout submitView;
    @NonNull
    public final TextView tvExplanationTitle;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvWordCount;
    @NonNull
    public final TextView tvWordTotalCount;

    public DialogRemarkFloatLayerBinding(@NonNull ShapeConstraintLayout rootView, @NonNull View bottomDivider, @NonNull TextView btnConfirm, @NonNull IconFontTextView closeIcon, @NonNull TextView dialogTitle, @NonNull EditText etRemarkText, @NonNull View headerDivider, @NonNull FrameLayout headerView, @NonNull DuImageLoaderView ivRemarkIcon, @NonNull DuImageLoaderView ivSeeMore, @NonNull ConstraintLayout remarkContainer, @NonNull FrameLayout seeMoreContainerView, @NonNull LinearLayout submitView, @NonNull TextView tvExplanationTitle, @NonNull TextView tvTips, @NonNull TextView tvWordCount, @NonNull TextView tvWordTotalCount) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.btnConfirm = btnConfirm;
        this.closeIcon = closeIcon;
        this.dialogTitle = dialogTitle;
        this.etRemarkText = etRemarkText;
        this.headerDivider = headerDivider;
        this.headerView = headerView;
        this.ivRemarkIcon = ivRemarkIcon;
        this.ivSeeMore = ivSeeMore;
        this.remarkContainer = remarkContainer;
        this.seeMoreContainerView = seeMoreContainerView;
        this.submitView = submitView;
        this.tvExplanationTitle = tvExplanationTitle;
        this.tvTips = tvTips;
        this.tvWordCount = tvWordCount;
        this.tvWordTotalCount = tvWordTotalCount;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }
}
