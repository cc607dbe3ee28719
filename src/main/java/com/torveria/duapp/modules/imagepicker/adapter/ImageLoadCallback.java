/*
 * Passes image-load events to one grid cell's view holder, recording whether its picture loaded
 * and hiding the cell's selection layout when a matching failure arrives.
 */
package com.torveria.duapp.modules.imagepicker.adapter;

import com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadListener;

public final class ImageLoadCallback implements LoadListener {
    public final ImageAdapter.ImageViewHolder viewHolder;

    public ImageLoadCallback(ImageAdapter.ImageViewHolder imageViewHolder) {
        this.viewHolder = imageViewHolder;
    }

    @Override // com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadListener
    public final void onFailure(String str) {
        // Only messages that begin with "onFailure" count; a null message or any other text leaves
        // the holder untouched.
        if (str != null && str.startsWith("onFailure")) {
            this.viewHolder.loaded = false;
            this.viewHolder.selectLayout.setVisibility(8);
        }
    }

    @Override // com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadListener
    public final void onStart(String str) {
    }

    @Override // com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadListener
    public final void onSuccess(Object result) {
        // onStart does nothing, so loaded changes only here and in onFailure.
        this.viewHolder.loaded = true;
    }
}
