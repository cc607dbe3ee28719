package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The views of activity_tcc_we_chat_modify_result, found by hand in TccWeChatModifyResultActivity.kt. */
public final class ActivityTccWeChatModifyResultBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.ImageView imgStatus;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.TextView tvSubTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvToReApply;

    public ActivityTccWeChatModifyResultBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView imgStatus, @NonNull android.widget.TextView tvBack, @NonNull android.widget.TextView tvSubTitle, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvToReApply) {
        this.rootView = rootView;
        this.imgStatus = imgStatus;
        this.tvBack = tvBack;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvToReApply = tvToReApply;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
