/*
 * Holds the views of a voice play item: a root view with a play icon image, a cover image and a
 * duration text. Only a constructor is given, so callers must find the views themselves and pass
 * them in, and getRoot returns the root passed in.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ViewVoicePlayItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final DuImageLoaderView coverImage;

    @NonNull
    public final TextView durationText;

    /** The same views under the ids their users read. */
    @NonNull
    public final ImageView bgLongRecorded;
    @NonNull
    public final DuImageLoaderView ivLongRecording;
    @NonNull
    public final TextView tvRecodedTimeCount;

    public ViewVoicePlayItemBinding(@NonNull View rootView,
                                     @NonNull ImageView playIcon,
                                     @NonNull DuImageLoaderView coverImage,
                                     @NonNull TextView durationText) {
        this.rootView = rootView;
        this.playIcon = playIcon;
        this.coverImage = coverImage;
        this.durationText = durationText;
        // The three aliases point at the same objects as playIcon, coverImage and durationText, so
        // no extra view is held.
        this.bgLongRecorded = this.playIcon;
        this.ivLongRecording = this.coverImage;
        this.tvRecodedTimeCount = this.durationText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
