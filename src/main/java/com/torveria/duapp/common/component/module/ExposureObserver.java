/*
 * Deprecated callback interface with a single no-argument method, onExposure, for exposure
 * notifications.
 */
package com.torveria.duapp.common.component.module;

/**
 * @deprecated Please Use IMallViewExposureObserver
 */
@kotlin.Deprecated(message = "Please Use IMallViewExposureObserver")
public interface ExposureObserver {

    void onExposure();
}
