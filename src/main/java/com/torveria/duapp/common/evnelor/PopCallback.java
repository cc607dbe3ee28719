/*
 * Events a pop web view reports to its owner: back, close, error, load completion and forwarded
 * touches.
 */
package com.torveria.duapp.common.evnelor;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public interface PopCallback {
    void onBack();

    void onClose();

    void onError();

    void onLoaded();

    void onTouch(@NotNull MotionEvent motionEvent);
}
