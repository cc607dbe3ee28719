// Stand-in for CameraX (androidx.camera, the app's patched build of it): the camera is a device that
// this build has no access to, so nothing here opens one. Called members only.
package androidx.camera.view;

import android.content.Context;
import android.util.Size;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraEffect;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Holds the camera's settings (selector, use cases, target sizes and rotations, analyzer, effects).
 * No camera is found here: cameraInfo and cameraControl stay null, so no frame reaches the analyzer.
 */
public abstract class CameraController {
    public static final int IMAGE_CAPTURE = 1;
    public static final int IMAGE_ANALYSIS = 1 << 1;
    public static final int VIDEO_CAPTURE = 1 << 2;

    final Context context;
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    private int enabledUseCases = IMAGE_CAPTURE | IMAGE_ANALYSIS;
    private OutputSize previewTargetSize;
    private OutputSize imageCaptureTargetSize;
    private OutputSize imageAnalysisTargetSize;
    private int previewTargetRotation = -1;
    private int imageCaptureTargetRotation = -1;
    private int imageAnalysisTargetRotation = -1;
    private int videoCaptureTargetRotation = -1;
    private boolean pinchToZoomEnabled = true;
    private Executor analysisExecutor;
    private ImageAnalysis.Analyzer analysisAnalyzer;
    private Set<CameraEffect> effects = Collections.emptySet();
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>();
    private boolean torchEnabled;

    CameraController(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public ListenableFuture<Void> getInitializationFuture() {
        return Futures.immediateFuture(null);
    }

    public CameraInfo getCameraInfo() {
        return null;
    }

    public CameraControl getCameraControl() {
        return null;
    }

    public void setCameraSelector(CameraSelector cameraSelector) {
        this.cameraSelector = cameraSelector;
    }

    public CameraSelector getCameraSelector() {
        return cameraSelector;
    }

    public void setEnabledUseCases(int enabledUseCases) {
        this.enabledUseCases = enabledUseCases;
    }

    public boolean isImageAnalysisEnabled() {
        return (enabledUseCases & IMAGE_ANALYSIS) != 0;
    }

    public void setPreviewTargetSize(OutputSize size) {
        this.previewTargetSize = size;
    }

    public void setImageCaptureTargetSize(OutputSize size) {
        this.imageCaptureTargetSize = size;
    }

    public void setImageAnalysisTargetSize(OutputSize size) {
        this.imageAnalysisTargetSize = size;
    }

    public void setPreviewTargetRotation(int rotation) {
        this.previewTargetRotation = rotation;
    }

    public void setImageCaptureTargetRotation(int rotation) {
        this.imageCaptureTargetRotation = rotation;
    }

    public void setImageAnalysisTargetRotation(int rotation) {
        this.imageAnalysisTargetRotation = rotation;
    }

    public void setVideoCaptureTargetRotation(int rotation) {
        this.videoCaptureTargetRotation = rotation;
    }

    public void setPinchToZoomEnabled(boolean enabled) {
        this.pinchToZoomEnabled = enabled;
    }

    public boolean isPinchToZoomEnabled() {
        return pinchToZoomEnabled;
    }

    public void setImageAnalysisAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        this.analysisExecutor = executor;
        this.analysisAnalyzer = analyzer;
    }

    public void clearImageAnalysisAnalyzer() {
        this.analysisExecutor = null;
        this.analysisAnalyzer = null;
    }

    /** The zoom last set (null until one is set: no camera reports its own). */
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    public ListenableFuture<Void> setZoomRatio(float zoomRatio) {
        zoomState.postValue(() -> zoomRatio);
        return Futures.immediateFuture(null);
    }

    /** The torch state is kept; there is no flash to drive. */
    public ListenableFuture<Void> enableTorch(boolean torchEnabled) {
        this.torchEnabled = torchEnabled;
        return Futures.immediateFuture(null);
    }

    public void setEffects(Set<CameraEffect> effects) {
        this.effects = new LinkedHashSet<>(effects);
    }

    /** Without a camera no picture is taken: the callback gets ERROR_CAMERA_CLOSED. */
    public void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
        executor.execute(() -> callback.onError(new androidx.camera.core.ImageCaptureException(
                ImageCapture.ERROR_CAMERA_CLOSED, "No camera is bound", null)));
    }

    /** A size, or an aspect ratio, for one output. */
    public static final class OutputSize {
        private final Size resolution;
        private final int aspectRatio;

        public OutputSize(Size resolution) {
            this.resolution = resolution;
            this.aspectRatio = -1;
        }

        public OutputSize(int aspectRatio) {
            this.resolution = null;
            this.aspectRatio = aspectRatio;
        }

        public Size getResolution() {
            return resolution;
        }

        public int getAspectRatio() {
            return aspectRatio;
        }
    }
}
