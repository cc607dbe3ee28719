/*
 * Handles a pick in the image picker's category list. It updates the category view's highlight and
 * closes the panel. If a select listener is set and the pick differs from the fragment's current
 * set, it swaps the fragment's grid to that image set. It reads and writes the fragment's
 * categoryView, selectedPosition, imageSets and imageAdapter, and hands the chosen set's item list
 * to the hosting ImagePickerActivity.
 */
package com.torveria.duapp.modules.imagepicker.view;

import androidx.annotation.NonNull;

import app.camera.callback.ResultCallback;

import com.torveria.duapp.modules.imagepicker.ImageItem;
import com.torveria.duapp.modules.imagepicker.ImagePickerActivity;
import com.torveria.duapp.modules.imagepicker.ImageSet;
import com.torveria.duapp.modules.imagepicker.adapter.ImageAdapter;
import com.torveria.duapp.modules.imagepicker.fragment.ImagePickerFragment;

import java.util.List;

public final class CategorySelectListener implements ResultCallback<ImageSet>, ImagePickerCategoryView.OnSelectListener {
    public final ImagePickerFragment fragment;

    public CategorySelectListener(ImagePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(int position, @NonNull Object result) {
        ImageSet value = (ImageSet) result;
        ImagePickerCategoryView categoryView = fragment.categoryView;
        // Update selected position.
        categoryView.adapter.selectedPosition = position;
        // The highlight refresh and slide-out run whether or not a listener is set.
        categoryView.adapter.notifyDataSetChanged();
        categoryView.slideOut();

        // Callback not null.
        if (null != categoryView.selectListener) {
            String name = value.name;
            fragment.animateArrow(180, 360);
            // Switch the fragment to the chosen image set.
            if (position != fragment.selectedPosition) {
                fragment.galleryNameText.setText(name);
                fragment.selectedPosition = position;
                fragment.recyclerView.smoothScrollToPosition(0);
                // An out-of-range position still updates the title, the stored position and the
                // scroll, but leaves the grid unchanged.
                if (position >= 0 && position < fragment.imageSets.size()) {
                    ImageAdapter imageAdapter = fragment.imageAdapter;
                    List<ImageItem> imageItems = fragment.imageSets.get(position).imageItems;
                    // The adapter keeps its own list and receives the elements, while the activity
                    // below gets the image set's list object itself.
                    imageAdapter.items.clear();
                    imageAdapter.items.addAll(imageItems);
                    imageAdapter.notifyDataSetChanged();
                    if (fragment.getActivity() instanceof ImagePickerActivity) {
                        ((ImagePickerActivity) fragment.getActivity()).imageItems =
                                fragment.imageSets.get(position).imageItems;
                    }
                }
            }
        }
    }
}
