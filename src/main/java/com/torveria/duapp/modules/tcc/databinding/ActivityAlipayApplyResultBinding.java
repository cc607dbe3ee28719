package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The views of activity_alipay_apply_result, found by hand in AlipayApplyResultActivity.kt. */
public final class ActivityAlipayApplyResultBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivResult;
    @NonNull
    public final android.widget.LinearLayout llBindWeChat;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.TextView tvBindWeChat;
    @NonNull
    public final android.widget.TextView tvModify;
    @NonNull
    public final android.widget.TextView tvReason;
    @NonNull
    public final android.widget.TextView tvStatus;

    public ActivityAlipayApplyResultBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivResult, @NonNull android.widget.LinearLayout llBindWeChat, @NonNull android.widget.TextView tvBack, @NonNull android.widget.TextView tvBindWeChat, @NonNull android.widget.TextView tvModify, @NonNull android.widget.TextView tvReason, @NonNull android.widget.TextView tvStatus) {
        this.rootView = rootView;
        this.ivResult = ivResult;
        this.llBindWeChat = llBindWeChat;
        this.tvBack = tvBack;
        this.tvBindWeChat = tvBindWeChat;
        this.tvModify = tvModify;
        this.tvReason = tvReason;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
