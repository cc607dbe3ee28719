/*
 * Re-shows the fragment's filter once the controller's double-tap zoom-out animation completes,
 * doing nothing when the fragment has no filter controller.
 */
package com.torveria.duapp.photoviewer.controller;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ControllerZoomCompleteListener extends SubsamplingScaleImageView.DefaultOnAnimationEventListener {
    public final GestureDetectorController controller;

    public ControllerZoomCompleteListener(GestureDetectorController controller) {
        this.controller = controller;
    }

    @Override
    public void onComplete() {
        if (controller.fragment.filterController != null) {
            controller.fragment.filterController.setFilterVisible(true);
        }
    }
}
