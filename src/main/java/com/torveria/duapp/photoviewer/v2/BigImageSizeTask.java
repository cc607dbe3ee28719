/*
 * Runs on the fragment's handler once PhotoFileDecodeTask has read only the image file's bounds,
 * and turns them into the fragment's image size. If the fragment is not leaving and its view is
 * alive, it records the width and height. When a cached bitmap exists and the state is -1, it
 * moves to state -5, shows that bitmap in the mask view and schedules hideRunnable after 200 ms.
 * It then posts PhotoImageSetTask so the file itself is loaded into the photo view.
 */
package com.torveria.duapp.photoviewer.v2;

import android.graphics.BitmapFactory;

import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhotoV2Binding;

import java.io.File;

public final class BigImageSizeTask implements Runnable {
    public final PhotoFragmentV2 fragment;
    public final File file;
    public final BitmapFactory.Options options;

    public BigImageSizeTask(PhotoFragmentV2 photoFragmentV2, File file, BitmapFactory.Options options) {
        this.fragment = photoFragmentV2;
        this.file = file;
        this.options = options;
    }

    @Override
    public final void run() {
        this.fragment.getLogger().log("setBigImage. isOuting : " + this.fragment.isOuting);
        // When the fragment is leaving or its view is gone, the whole task does nothing, including
        // the image load.
        if (!this.fragment.isOuting && this.fragment.isViewAlive()) {
            this.fragment.setImageSize(this.options.outWidth, this.options.outHeight);
            this.fragment.getLogger().log("showMackImage. currentState : " + this.fragment.currentState + ",");
            // The mask is shown only when both a cached bitmap exists and the state is -1;
            // otherwise the size is still recorded and the image load still posted.
            if (this.fragment.cachedBitmap != null && this.fragment.currentState == -1) {
                this.fragment.setState(-5);
                PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding = this.fragment.binding;
                if (photoviewerFragmentPhotoV2Binding == null) {
                    photoviewerFragmentPhotoV2Binding = null;
                }
                photoviewerFragmentPhotoV2Binding.maskImageView.setImageBitmap(this.fragment.cachedBitmap);
                // Clearing cachedBitmap after handing it to the mask view means the same bitmap is
                // shown in the mask only once.
                this.fragment.cachedBitmap = null;
                PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding2 = this.fragment.binding;
                if (photoviewerFragmentPhotoV2Binding2 == null) {
                    photoviewerFragmentPhotoV2Binding2 = null;
                }
                // 0 is View.VISIBLE.
                photoviewerFragmentPhotoV2Binding2.maskImageView.setVisibility(0);
                this.fragment.handler.postDelayed(this.fragment.hideRunnable, 200L);
            }
            // Posting, rather than calling run directly, lets the image load run as a separate
            // message after this one.
            this.fragment.handler.post(new PhotoImageSetTask(this.fragment, this.file));
        }
    }
}
