package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The views of activity_tcc_we_chat_apply_result, found by hand in TccWeChatApplyResultActivity.kt. */
public final class ActivityTccWeChatApplyResultBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView imgQRCode;
    @NonNull
    public final android.widget.ImageView imgStatus;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.TextView tvSaveQRCode;
    @NonNull
    public final android.widget.TextView tvSaveTip;
    @NonNull
    public final android.widget.TextView tvSignDesc;
    @NonNull
    public final android.widget.TextView tvSubTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvToAliPayBound;
    @NonNull
    public final android.widget.TextView tvToReApply;

    public ActivityTccWeChatApplyResultBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.cardview.widget.CardView cardView, @NonNull android.widget.ImageView imgQRCode, @NonNull android.widget.ImageView imgStatus, @NonNull android.widget.TextView tvBack, @NonNull android.widget.TextView tvSaveQRCode, @NonNull android.widget.TextView tvSaveTip, @NonNull android.widget.TextView tvSignDesc, @NonNull android.widget.TextView tvSubTitle, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvToAliPayBound, @NonNull android.widget.TextView tvToReApply) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imgQRCode = imgQRCode;
        this.imgStatus = imgStatus;
        this.tvBack = tvBack;
        this.tvSaveQRCode = tvSaveQRCode;
        this.tvSaveTip = tvSaveTip;
        this.tvSignDesc = tvSignDesc;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvToAliPayBound = tvToAliPayBound;
        this.tvToReApply = tvToReApply;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
