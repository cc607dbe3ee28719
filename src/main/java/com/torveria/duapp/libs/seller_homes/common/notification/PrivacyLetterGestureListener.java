/*
 * Handles gestures on a shown privacy letter view. A tap opens the model's go URL through the
 * router, and an upward drag moves the view with the finger. A mostly vertical upward fling
 * animates the view out through PrivacyLetterManager. Other gestures fall through to the base
 * listener.
 */
package com.torveria.duapp.libs.seller_homes.common.notification;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.router.RouterHelper;

import com.torveria.duapp.libs.seller_homes.common.model.PrivacyLetterModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrivacyLetterGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PrivacyLetterModel model;
    public final Activity activity;
    public final View view;

    public PrivacyLetterGestureListener(PrivacyLetterModel model, AppCompatActivity activity, View view) {
        super();
        this.model = model;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final boolean onFling(@Nullable MotionEvent e1, @NotNull MotionEvent e2, float velocityX, float velocityY) {
        // Android may pass a null first event, and then there is no distance to measure.
        if (e1 == null) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        // A vertical-dominant fling is one where |dy| exceeds |dx|; for example dx 10 and dy -80
        // animates the view out, while dy +80 is consumed and does nothing.
        if (Math.abs(dy) > Math.abs(dx)) {
            // Only an upward fling dismisses the letter
            if (!(dy > 0.0F)) {
                PrivacyLetterManager.animateOut(view);
            }
            return true;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final boolean onSingleTapUp(@NotNull MotionEvent e) {
        // The tap is consumed even when there is no URL to open.
        String goUrl = model.getGoUrl();
        if (goUrl != null) {
            RouterHelper.openUrlWithBundle(activity, goUrl, null);
        }

        return true;
    }

    @Override
    public final boolean onScroll(@Nullable MotionEvent e1, @NotNull MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
        // Raw screen coordinates stay fixed while the view is translated, unlike getX and getY,
        // which are relative to the moving view.
        float dx = e2.getRawX() - e1.getRawX();
        float dy = e2.getRawY() - e1.getRawY();
        // Only upward, vertical-dominant drags move the view, by the total distance since the down
        // event; for example dy -45 sets translationY to -45.
        if (Math.abs(dy) > Math.abs(dx) && dy < 0.0F) {
            view.setTranslationY(dy);
            return true;
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
