/*
 * Holds the views of a row with a LinearLayout root, a ShapeTextView button, two DuImageLoaderView
 * images and a title TextView. The constructor stores each reference once in a final field, and
 * getRoot returns the root. The class has no inflate or bind method, so the caller must find these
 * views itself and pass them in the constructor's order.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemMaWxScoreOldHandleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeTextView button;

    @NonNull
    public final DuImageLoaderView imageFirst;

    @NonNull
    public final DuImageLoaderView imageSecond;

    @NonNull
    public final TextView titleText;

    public ItemMaWxScoreOldHandleBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView button,
            @NonNull DuImageLoaderView imageFirst, @NonNull DuImageLoaderView imageSecond,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.button = button;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
