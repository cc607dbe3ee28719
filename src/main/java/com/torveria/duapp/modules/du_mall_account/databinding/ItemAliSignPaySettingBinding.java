package com.torveria.duapp.modules.du_mall_account.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * An Alipay password-free pay row (MaAliSignPaySettingAdapter): title, subtitle and opened status.
 * The adapter looks the views up itself and builds this binding; the root is rootLayout.
 */
public final class ItemAliSignPaySettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvAliPasswordFreePaySubTitle;
    @NonNull
    public final TextView tvAliPasswordFreePayTitle;
    @NonNull
    public final TextView tvAliPayStatusOpened;

    public ItemAliSignPaySettingBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView tvAliPasswordFreePaySubTitle,
            @NonNull TextView tvAliPasswordFreePayTitle, @NonNull TextView tvAliPayStatusOpened) {
        this.rootLayout = rootLayout;
        this.tvAliPasswordFreePaySubTitle = tvAliPasswordFreePaySubTitle;
        this.tvAliPasswordFreePayTitle = tvAliPasswordFreePayTitle;
        this.tvAliPayStatusOpened = tvAliPayStatusOpened;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
