/*
 * Holds the image, title and description views of the poll-result screen under a LinearLayout
 * root. It has only a constructor and getRoot, so the caller finds the three views and passes them
 * in.
 */
package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ActivityPollReslutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    public ActivityPollReslutBinding(@NonNull LinearLayout rootLayout,
            @NonNull DuImageLoaderView imageView, @NonNull TextView titleText,
            @NonNull TextView descText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.descText = descText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
