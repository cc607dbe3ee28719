package com.torveria.duapp.modules.imagepicker.fragment;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.imagepicker.ImageItem;
import com.torveria.duapp.modules.imagepicker.adapter.ImageAdapter;

/**
 * Redraws the grid cell of an item whose live-photo state changed, so its live-photo mark follows
 * the new state.
 */
public final class LivePhotoStatusObserver implements Observer<ImageItem> {
    public final ImagePickerFragment fragment;

    public LivePhotoStatusObserver(ImagePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ImageItem item) {
        ImageAdapter adapter = this.fragment.imageAdapter;
        if (item == null || adapter == null || adapter.items == null) {
            return;
        }
        int index = adapter.items.indexOf(item);
        if (index >= 0) {
            // The camera tile, when shown, comes before the media items.
            adapter.notifyItemChanged(adapter.hasCameraItem ? index + 1 : index);
        }
    }
}
