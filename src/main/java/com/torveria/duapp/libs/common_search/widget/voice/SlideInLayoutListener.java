/*
 * Runs a one-time slide-in once the voice input content is laid out. It places the content one
 * full height below its resting spot and animates it up over 150 ms. In parallel, the dim view
 * fades to 0.3 alpha.
 */
package com.torveria.duapp.libs.common_search.widget.voice;

import android.view.ViewTreeObserver;

public final class SlideInLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DuVoiceInputView inputView;

    public SlideInLayoutListener(DuVoiceInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first, so later layout passes do not restart the slide.
        this.inputView.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The height is only known after layout, which is why this waits for a global layout pass.
        float height = (float) this.inputView.contentView.getHeight();
        this.inputView.contentView.setTranslationY(height);
        this.inputView.isDismissing = true;
        this.inputView.contentView.animate()
                .translationY(0.0f)
                .setDuration(150)
                .withEndAction(new VoiceDeferredTask(inputView, 0))
                .start();
        this.inputView.dimView.animate()
                .alpha(0.3f)
                .setDuration(150)
                .start();
    }
}
