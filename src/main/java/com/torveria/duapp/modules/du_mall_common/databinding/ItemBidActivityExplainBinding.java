package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * titleText and descText share the TextView type, so swapping those two constructor arguments
 * compiles but binds each field to the wrong view.
 */
public final class ItemBidActivityExplainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final DuImageLoaderView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    public ItemBidActivityExplainBinding(@NonNull LinearLayout rootView,
                                          @NonNull DuImageLoaderView image,
                                          @NonNull TextView titleText,
                                          @NonNull TextView descText) {
        this.rootView = rootView;
        this.image = image;
        this.titleText = titleText;
        this.descText = descText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
