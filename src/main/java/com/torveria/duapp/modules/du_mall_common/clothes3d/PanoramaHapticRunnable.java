/*
 * A Runnable that plays haptic feedback on the panorama view and then sets the view's translating
 * flag.
 */
package com.torveria.duapp.modules.du_mall_common.clothes3d;

public final class PanoramaHapticRunnable implements Runnable {
    public final PanoramaImageView panoramaView;

    public PanoramaHapticRunnable(PanoramaImageView panoramaImageView) {
        this.panoramaView = panoramaImageView;
    }

    @Override
    public final void run() {
        int i = PanoramaImageView.INITIAL_VALUE;
        PanoramaImageView panoramaImageView = this.panoramaView;
        // Constant 0 is the Android HapticFeedbackConstants.LONG_PRESS.
        panoramaImageView.performHapticFeedback(0);
        panoramaImageView.translating = true;
    }
}
