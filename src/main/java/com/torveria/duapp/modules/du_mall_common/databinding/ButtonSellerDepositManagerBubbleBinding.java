/*
 * Wraps an already inflated bubble layout and keeps its BubbleFrameLayout root and a tips
 * TextView. bind is the only factory, so the caller must inflate the view before calling it.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.widget.bubble.BubbleFrameLayout;

public final class ButtonSellerDepositManagerBubbleBinding implements ViewBinding {

    @NonNull
    public final BubbleFrameLayout bubbleFrame;

    @NonNull
    public final TextView tipsText;

    public ButtonSellerDepositManagerBubbleBinding(@NonNull BubbleFrameLayout bubbleFrame,
                                                   @NonNull TextView tipsText) {
        this.bubbleFrame = bubbleFrame;
        this.tipsText = tipsText;
    }

    @NonNull
    public static ButtonSellerDepositManagerBubbleBinding bind(@NonNull View rootView) {
        // Searches rootView's subtree for the tvTips id. If the view is missing, it throws a
        // NullPointerException that names the id's resource.
        final TextView tipsText = ViewBindings.findChildViewById(rootView, R.id.tvTips);
        if (tipsText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTips)));
        }

        // The root itself must be a BubbleFrameLayout, or the cast throws ClassCastException.
        return new ButtonSellerDepositManagerBubbleBinding((BubbleFrameLayout) rootView, tipsText);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return bubbleFrame;
    }
}
