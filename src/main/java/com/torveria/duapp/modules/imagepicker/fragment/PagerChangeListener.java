package com.torveria.duapp.modules.imagepicker.fragment;

import androidx.viewpager.widget.ViewPager;

import com.torveria.duapp.modules.imagepicker.ImageItem;

import app.imagepicker.util.ImagePickerHelper;

/**
 * Keeps the preview's check mark on the page shown: the page's item becomes the current one and
 * the mark says whether it is selected.
 */
public final class PagerChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ImagePickerPreViewFragment fragment;

    public PagerChangeListener(ImagePickerPreViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        ImagePickerPreViewFragment fragment = this.fragment;
        if (fragment.adapter == null || position < 0 || position >= fragment.adapter.items.size()) {
            return;
        }
        ImageItem item = fragment.adapter.items.get(position);
        fragment.imageItem = item;
        fragment.checkView.setSelected(ImagePickerHelper.containsImage(fragment.getContext(), item));
    }
}
