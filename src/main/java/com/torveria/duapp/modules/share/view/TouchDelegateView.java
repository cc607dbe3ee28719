/*
 * Plain View whose only behaviour is a ClickHandler built with this view and 2, set as its click
 * listener in the constructor. The four-argument super call passes 0 as the default style
 * resource, which needs API level 21 or later.
 */
package com.torveria.duapp.modules.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.view.ClickHandler;

public class TouchDelegateView extends View {

    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    public TouchDelegateView(Context context) {
        this(context, null);
    }

    public TouchDelegateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchDelegateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr,0);
        setOnClickListener(new ClickHandler(this,2));
    }
}
