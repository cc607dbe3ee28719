/*
 * Declares the three events a drag gesture reports: a dismiss request, a float progress value and
 * the release.
 */
package com.torveria.duapp.photoviewer.utils;

public interface DragCallback {
    void onDismissRequested();

    void onDragProgress(float f);

    void onDragReleased();
}
