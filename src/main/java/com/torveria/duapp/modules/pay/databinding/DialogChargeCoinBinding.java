package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.NoScrollGridView;
import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * 充值金币弹窗视图绑定类
 */
public final class DialogChargeCoinBinding implements ViewBinding {
    /**
     * Root of the coin-charge dialog, returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    /**
     * Arguments are positional. titleText and priceText are both TextView, so their order must
     * match the field each one feeds.
     */
    public DialogChargeCoinBinding(
        @NonNull LinearLayout rootView,
        @NonNull IconFontTextView iconText,
        @NonNull NoScrollGridView priceGridView,
        @NonNull TextView titleText,
        @NonNull Button confirmButton,
        @NonNull TextView priceText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
