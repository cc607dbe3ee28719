package com.torveria.duapp.modules.imagepicker.fragment;

/**
 * The picker fragment an ImageDataSource hands its loaded image sets to.
 */
public final class ImagePickerFragmentHolder {
    public final ImagePickerFragment fragment;

    public ImagePickerFragmentHolder(ImagePickerFragment fragment) {
        this.fragment = fragment;
    }
}
