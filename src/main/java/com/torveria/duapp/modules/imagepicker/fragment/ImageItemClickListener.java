package com.torveria.duapp.modules.imagepicker.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.torveria.duapp.modules.imagepicker.ImageItem;
import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;

import app.camera.callback.ResultCallback;
import app.imagepicker.util.ImagePickerHelper;

/**
 * A tap on a grid item: with crop on, the crop page opens on the item; a single pick finishes with
 * it; otherwise the preview opens on it. The camera tile (position -1) has no action here.
 */
public final class ImageItemClickListener implements ResultCallback<ImageItem> {
    public final ImagePickerFragment fragment;

    public ImageItemClickListener(ImagePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int position, @NonNull Object result) {
        if (position < 0) {
            return;
        }
        ImageItem item = (ImageItem) result;
        ImagePickerFragment fragment = this.fragment;
        if (SelectionSpec.getInstance().isSupportCrop) {
            Bundle arguments = new Bundle();
            arguments.putString("imageUrl", item.path);
            CropFragment cropFragment = new CropFragment();
            cropFragment.setArguments(arguments);
            ImagePickerHelper.switchFragment(fragment, cropFragment, fragment.getActivity(), "CropFragment");
        } else if (SelectionSpec.getInstance().isPickSingle) {
            ImagePickerHelper.finishWithResult(fragment.getActivity(), item);
        } else {
            Bundle arguments = new Bundle();
            arguments.putParcelable("imageItem", item);
            ImagePickerPreViewFragment preViewFragment = new ImagePickerPreViewFragment();
            preViewFragment.setArguments(arguments);
            ImagePickerHelper.switchFragment(fragment, preViewFragment, fragment.getActivity(), "ImagePickerPreViewFragment");
        }
    }
}
