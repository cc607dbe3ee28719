/*
 * Lets a page report whether it is ready and hand out its controller, which may be null.
 */
package com.torveria.duapp.photoviewer.v2;

import org.jetbrains.annotations.Nullable;

public interface PhotoPageProvider {
    @Nullable
    PhotoPageController getListener();

    boolean isReady();
}
