/*
 * Runnable with two jobs chosen by kind. Kind 0 passes the fragment's last scan result back to
 * handleQrResult, together with its stored scan mode and sequence. Any other kind toggles a
 * DuScaleImageLoaderView between 1x and 3x zoom about its centre and then clears the view's
 * isFirstTapPending flag.
 */
package com.torveria.duapp.libs.seller_homes.scan.view;

import com.torveria.duapp.photoviewer.utils.DuScaleImageLoaderView;

public final class ScaleToggleTask implements Runnable {
    public final int kind;
    public final Object target;

    public ScaleToggleTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DuScanCodeFragmentImpl duScanCodeFragmentImpl = (DuScanCodeFragmentImpl) this.target;
                duScanCodeFragmentImpl.handleQrResult(duScanCodeFragmentImpl.lastScanResult, duScanCodeFragmentImpl.initialScanMode, duScanCodeFragmentImpl.scanSequence);
                return;
            default:
                DuScaleImageLoaderView duScaleImageLoaderView = (DuScaleImageLoaderView) this.target;
                // Any scale above 1 counts as zoomed: a view at 1.5 goes back to 1, while a view
                // at exactly 1 goes to 3.
                if (duScaleImageLoaderView.getScaleX() > 1.0f) {
                    duScaleImageLoaderView.setScaleX(1.0f);
                    duScaleImageLoaderView.setScaleY(1.0f);
                    // The division is done on integers before the cast, so a view 301 px wide gets
                    // a pivot of 150, not 150.5.
                    float width = (float) (duScaleImageLoaderView.getWidth() / 2);
                    float height = (float) (duScaleImageLoaderView.getHeight() / 2);
                    duScaleImageLoaderView.setPivotX(width);
                    duScaleImageLoaderView.setPivotY(height);
                } else {
                    duScaleImageLoaderView.setScaleX(3.0f);
                    duScaleImageLoaderView.setScaleY(3.0f);
                    float width2 = (float) (duScaleImageLoaderView.getWidth() / 2);
                    float height2 = (float) (duScaleImageLoaderView.getHeight() / 2);
                    duScaleImageLoaderView.setPivotX(width2);
                    duScaleImageLoaderView.setPivotY(height2);
                }
                // The flag is cleared in both branches, after the toggle.
                duScaleImageLoaderView.isFirstTapPending = false;
                return;
        }
    }
}
