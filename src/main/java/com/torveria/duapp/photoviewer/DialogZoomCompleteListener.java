/*
 * Re-shows the dialog fragment's filter when a zoom animation on the image view completes; the
 * double-tap zoom-out attaches this listener.
 */
package com.torveria.duapp.photoviewer;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class DialogZoomCompleteListener extends SubsamplingScaleImageView.DefaultOnAnimationEventListener {
    public final PhotoFragmentOnlyForDialog fragment;

    public DialogZoomCompleteListener(PhotoFragmentOnlyForDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        // Without a filter controller, completion does nothing.
        if(fragment.filterController != null){
            fragment.filterController.setFilterVisible(true);
        }
    }
}
