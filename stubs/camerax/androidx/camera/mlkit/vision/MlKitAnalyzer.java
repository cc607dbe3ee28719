// Stand-in for CameraX (androidx.camera, the app's patched build of it): the camera is a device that
// this build has no access to, so nothing here opens one. Called members only.
package androidx.camera.mlkit.vision;

import android.graphics.Bitmap;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;

import com.google.mlkit.vision.interfaces.Detector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import tasks.ExecutorCompleteListener;
import tasks.TaskImpl;

/**
 * Runs the detectors one after another on each camera frame and hands their values and errors,
 * keyed by detector, to the consumer on the executor.
 */
public class MlKitAnalyzer implements ImageAnalysis.Analyzer {
    private final List<Detector<?>> detectors;
    private final int targetCoordinateSystem;
    private final Executor executor;
    private final Consumer<Result> consumer;

    public MlKitAnalyzer(List<Detector<?>> detectors, int targetCoordinateSystem, Executor executor, Consumer<Result> consumer) {
        this.detectors = new ArrayList<>(detectors);
        this.targetCoordinateSystem = targetCoordinateSystem;
        this.executor = executor;
        this.consumer = consumer;
    }

    @Override
    public int getTargetCoordinateSystem() {
        return targetCoordinateSystem;
    }

    @Override
    public void analyze(ImageProxy image) {
        Bitmap bitmap;
        try {
            bitmap = image.toBitmap();
        } finally {
            image.close();
        }
        detect(bitmap, 0, new HashMap<>(), new HashMap<>());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void detect(Bitmap bitmap, int index, Map<Detector<?>, Object> values, Map<Detector<?>, Throwable> errors) {
        if (index >= detectors.size()) {
            executor.execute(() -> consumer.accept(new Result(values, errors)));
            return;
        }
        Detector detector = detectors.get(index);
        TaskImpl task;
        try {
            task = detector.e(bitmap);
        } catch (Exception e) {
            errors.put(detector, e);
            detect(bitmap, index + 1, values, errors);
            return;
        }
        task.addListener(new ExecutorCompleteListener(executor, done -> {
            if (done.isSuccessful()) {
                values.put(detector, done.getResult());
            } else {
                errors.put(detector, done.getException());
            }
            detect(bitmap, index + 1, values, errors);
        }));
    }

    public static final class Result {
        private final Map<Detector<?>, Object> values;
        private final Map<Detector<?>, Throwable> throwables;

        public Result(Map<Detector<?>, Object> values, Map<Detector<?>, Throwable> throwables) {
            this.values = values;
            this.throwables = throwables;
        }

        @SuppressWarnings("unchecked")
        public <T> T getValue(Detector<T> detector) {
            return (T) values.get(detector);
        }

        public Throwable getThrowable(Detector<?> detector) {
            return throwables.get(detector);
        }
    }
}
