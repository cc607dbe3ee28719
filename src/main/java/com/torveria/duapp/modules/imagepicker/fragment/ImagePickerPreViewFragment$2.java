/*
 * Toggles whether the image on the preview's current page is selected. The item is looked up in
 * the adapter's list by the pager's current position. The check view's selected state is flipped
 * to match the add or remove call made to ImagePickerHelper.
 */
package com.torveria.duapp.modules.imagepicker.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.imagepicker.ImageItem;
import app.imagepicker.util.ImagePickerHelper;

class ImagePickerPreViewFragment$2 implements View.OnClickListener {
    public final ImagePickerPreViewFragment fragment;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        ImagePickerPreViewFragment imagePickerPreViewFragment = this.fragment;
        ImageItem imageItem = imagePickerPreViewFragment.adapter.items.get(imagePickerPreViewFragment.viewPager.getCurrentItem());
        // A selected item can always be removed, so the limit is checked only when adding.
        if (imagePickerPreViewFragment.checkView.isSelected()) {
            imagePickerPreViewFragment.checkView.setSelected(false);
            ImagePickerHelper.removeImage(imagePickerPreViewFragment.getContext(), imageItem);
        } else if (ImagePickerHelper.getSelectedCount(imagePickerPreViewFragment.getContext()) == imagePickerPreViewFragment.maxCount) {
            ToastUtils.showToast(imagePickerPreViewFragment.getResources().getString(2131757393) + imagePickerPreViewFragment.maxCount + imagePickerPreViewFragment.getResources().getString(2131757394));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else {
            imagePickerPreViewFragment.checkView.setSelected(true);
            ImagePickerHelper.addImage(imagePickerPreViewFragment.getContext(), imageItem);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public ImagePickerPreViewFragment$2(ImagePickerPreViewFragment imagePickerPreViewFragment) {
        this.fragment = imagePickerPreViewFragment;
    }
}
