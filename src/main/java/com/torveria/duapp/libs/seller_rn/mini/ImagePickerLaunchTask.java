/*
 * Opens the media picker on the main thread for MiniAppBridge.pickImage. The picker is set up with
 * the requested count, image or video type, and gallery-only or all-media mode. It starts with
 * request code 1002, which MiniAppBridge.onActivityResult matches to report the selection.
 */
package com.torveria.duapp.libs.seller_rn.mini;

import com.torveria.duapp.modules.imagepicker.enums.ImageType;
import com.torveria.duapp.modules.imagepicker.enums.MediaModel;
import com.torveria.duapp.modules.imagepicker.helper.ImagePicker;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerBuilder;
import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;

public final class ImagePickerLaunchTask implements Runnable {
    public final int maxCount;
    public final boolean video;
    public final boolean allMedia;
    public final MiniAppBridge bridge;

    public ImagePickerLaunchTask(MiniAppBridge bridge, int maxCount, boolean video, boolean allMedia) {
        this.bridge = bridge;
        this.maxCount = maxCount;
        this.video = video;
        this.allMedia = allMedia;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The activity is checked again here because it can disappear between posting and running.
        // If it has, nothing is launched and the stored pick callback gets no answer.
        if (this.bridge.reactContext.getCurrentActivity() != null) {
            ImagePickerBuilder builder = ImagePicker.with(this.bridge.reactContext.getCurrentActivity()).newBuilder();
            builder.setMaxCount(this.maxCount);
            ImageType type = this.video ? ImageType.TYPE_VIDEO : ImageType.TYPE_IMAGE;
            SelectionSpec spec = builder.selectionSpec;
            spec.imageType = type;
            spec.openMediaModel = this.allMedia ? MediaModel.ALL : MediaModel.GALLERY;
            builder.start(1002);
        }
    }
}
