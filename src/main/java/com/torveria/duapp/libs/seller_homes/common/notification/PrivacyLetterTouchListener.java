/*
 * Passes touches on the letter view to a gesture detector. When the finger lifts after the view
 * has been dragged up by at least 20 px, the view is animated out instead.
 */
package com.torveria.duapp.libs.seller_homes.common.notification;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.torveria.duapp.libs.seller_homes.common.model.PrivacyLetterModel;

public final class PrivacyLetterTouchListener implements View.OnTouchListener {
    public final View view;
    public final GestureDetector gestureDetector;

    public PrivacyLetterTouchListener(View view, PrivacyLetterModel model, GestureDetector gestureDetector) {
        this.view = view;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // For example, translationY -25 on ACTION_UP dismisses the view, while -10 goes on to the
        // detector.
        if (event.getAction() == MotionEvent.ACTION_UP &&
                view.getTranslationY() < 0.0F &&
                Math.abs(view.getTranslationY()) >= 20.0F) {
            PrivacyLetterManager.animateOut(view);
            return true;
        }
        boolean result = gestureDetector.onTouchEvent(event);
        return result;
    }
}
