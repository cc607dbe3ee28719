/*
 * Logs uncaught coroutine exceptions for a LightCameraView. The instance registers under
 * CoroutineExceptionHandler.Key, which is how the coroutine machinery finds it in a context.
 * handleException only writes the error, tagged with the view's class name, and does not rethrow
 * it.
 */
package com.torveria.duapp.modules.imagepicker.view;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

import app.log2.AppLogger;

public final class CameraCoroutineExceptionHandler extends AbstractCoroutineContextElement
    implements CoroutineExceptionHandler {
    public final LightCameraView cameraView;

    public CameraCoroutineExceptionHandler(LightCameraView cameraView) {
        super(CoroutineExceptionHandler.Key);
        this.cameraView = cameraView;
    }

    @Override
    public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        AppLogger.errorWithThrowable("(du-media)" + cameraView.getClass().getName() + ": execute with coroutine Exception", exception);
    }
}
