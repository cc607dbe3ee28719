/*
 * Observes LiveData and, by kind, either forwards the value to a Function1 target (kind 0) or, for
 * any other kind, writes a String into an MTDetailBottomButton's second text and shows or hides
 * that text and its bottom view.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.MTDetailBottomButton;

import kotlin.jvm.functions.Function1;

public final class ButtonTextObserver implements Observer {
    public final int kind;
    public final Object target;
    
    public ButtonTextObserver(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            // Target must be an MTDetailBottomButton and the value a String or null, otherwise
            // these casts throw ClassCastException.
            default: {
                final String str = (String)o;
                final MTDetailBottomButton mtDetailBottomButton = (MTDetailBottomButton)this.target;
                final TextView secondText = mtDetailBottomButton.binding.secondText;
                // Binding views may be null, so each one is touched only after a null check.
                if (secondText != null) {
                    secondText.setText((CharSequence)str);
                }
                final View secondText2 = mtDetailBottomButton.binding.secondText;
                if (secondText2 != null) {
                    // b ends true for null or empty text: "" leaves b true, b ^ true is false and
                    // the view gets 8 (GONE), while "abc" sets b false and gives 0 (VISIBLE).
                    boolean b = true;
                    if (str != null && str.length() != 0) {
                        b = false;
                    }
                    secondText2.setVisibility((b ^ true) ? 0 : 8);
                }
                final View bottomView = mtDetailBottomButton.binding.bottomView;
                if (bottomView != null) {
                    boolean b2 = true;
                    if (str != null && str.length() != 0) {
                        b2 = false;
                    }
                    bottomView.setVisibility((b2 ^ true) ? 0 : 8);
                }
                return;
            }
            case 0: {
                final Function1 btnSubmitListener = (Function1)this.target;
                btnSubmitListener.invoke(o);
                return;
            }
        }
    }
}
