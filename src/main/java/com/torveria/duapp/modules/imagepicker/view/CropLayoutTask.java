/*
 * Reruns applyAspectRatio with a fixed preset index; CropFrameLayout posts it to retry before its
 * first layout and to redo the box after a size change.
 */
package com.torveria.duapp.modules.imagepicker.view;

public final class CropLayoutTask implements Runnable {

    public final CropFrameLayout frameLayout;
    public final int ratioIndex;

    public CropLayoutTask(CropFrameLayout frameLayout, int ratioIndex) {
        this.frameLayout = frameLayout;
        this.ratioIndex = ratioIndex;
    }

    @Override
    public final void run() {
        this.frameLayout.applyAspectRatio(this.ratioIndex);
    }
}
