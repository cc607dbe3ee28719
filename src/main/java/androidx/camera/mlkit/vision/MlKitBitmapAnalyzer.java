/*
 * Runs a fixed list of ML Kit detectors over one bitmap, one after another, and hands every
 * outcome to a consumer in a single Result. analyze starts detectRecursively at index 0 with two
 * empty maps. Each step submits the bitmap to one detector. When that task completes on the
 * executor, its value or error is recorded and the next index is tried. Once the index passes the
 * last detector, the consumer receives both maps on the executor, so detectors never overlap.
 */
package androidx.camera.mlkit.vision;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.camera.core.ExperimentalGetImage;
import androidx.camera.core.Logger;
import androidx.camera.view.TransformExperimental;
import androidx.core.util.Consumer;
import androidx.core.util.Preconditions;

import com.google.mlkit.vision.interfaces.Detector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import tasks.OnCompleteListener;
import tasks.ExecutorCompleteListener;
import tasks.TaskImpl;
import tasks.Task2;

public class MlKitBitmapAnalyzer {
    @NonNull
    final Consumer<Result> mConsumer;
    @NonNull
    private final List<Detector<?>> mDetectors;
    @NonNull
    private final Executor mExecutor;

    @OptIn(markerClass = TransformExperimental.class)
    public MlKitBitmapAnalyzer(@NonNull List<Detector<?>> list, @NonNull Executor executor, @NonNull Consumer<Result> consumer) {
        // The list is copied, so later changes to the caller's list do not alter which detectors
        // run or their order.
        this.mDetectors = new ArrayList<>(list);
        this.mConsumer = consumer;
        this.mExecutor = executor;
    }

    @OptIn(markerClass = ExperimentalGetImage.class)
    private void detectRecursively(@NonNull Bitmap bitmap, int i, Map<Detector<?>, Object> map, @NonNull Map<Detector<?>, Throwable> map2) {
        // A null or recycled bitmap, found at any step, ends the chain with only a log line, and
        // the consumer is never called for that bitmap.
        if (bitmap == null || bitmap.isRecycled()) {
            Logger.e(MlKitBitmapAnalyzer.class.getSimpleName(), "Image is null.");
        } else if (i > this.mDetectors.size() - 1) {
            this.mExecutor.execute(() -> _lambda$detectRecursively$0(map, map2));
        } else {
            Detector detector = this.mDetectors.get(i);
            TaskImpl task;
            try {
                task = detector.e(bitmap);
            } catch (Exception e) {
                map2.put(detector, new RuntimeException("Failed to process the image.", e));
                detectRecursively(bitmap, i + 1, map, map2);
                return;
            }
            OnCompleteListener callback = taskResult -> _lambda$detectRecursively$1(map2, detector, map, bitmap, i, taskResult);
            task.listeners.add(new ExecutorCompleteListener(this.mExecutor, callback));
            task.notifyListeners();
        }
    }

    private void _lambda$detectRecursively$0(Map map, Map map2) {
        this.mConsumer.accept(new Result(map, map2));
    }

    /**
     * The first map parameter here receives the error map and the second the value map, matching
     * the call site's order; they are swapped back into value-then-error order when recursing.
     */
    private void _lambda$detectRecursively$1(Map map, Detector detector, Map map2, Bitmap bitmap, int i, Task2 taskResult) {
        // Cancellation is checked first, so a cancelled task is recorded as a
        // CancellationException and its result is never read.
        if (((TaskImpl) taskResult).canceled) {
            map.put(detector, new CancellationException("The task is canceled."));
        } else if (taskResult.isSuccessful()) {
            map2.put(detector, taskResult.getResult());
        } else {
            map.put(detector, taskResult.getException());
        }
        detectRecursively(bitmap, i + 1, map2, map);
    }

    @OptIn(markerClass = TransformExperimental.class)
    public final void analyze(@NonNull Bitmap bitmap) {
        detectRecursively(bitmap, 0, new HashMap<>(), new HashMap<>());
    }

    public static final class Result {
        @NonNull
        private final Map<Detector<?>, Object> mValues;
        @NonNull
        private final Map<Detector<?>, Throwable> mThrowables;

        public Result(@NonNull Map<Detector<?>, Object> map, @NonNull Map<Detector<?>, Throwable> map2) {
            this.mValues = map;
            this.mThrowables = map2;
        }

        /**
         * Every detector that ran lands in exactly one of the two maps. Asking about a detector
         * outside the analyzed list throws IllegalArgumentException.
         */
        private void checkDetectorExists(@NonNull Detector<?> detector) {
            Preconditions.checkArgument(this.mValues.containsKey(detector) || this.mThrowables.containsKey(detector), "The detector does not exist");
        }

        @Nullable
        public Throwable getThrowable(@NonNull Detector<?> detector) {
            checkDetectorExists(detector);
            return this.mThrowables.get(detector);
        }

        /**
         * Returns null for a detector that failed, just as getThrowable returns null for one that
         * succeeded.
         */
        @Nullable
        public <T> T getValue(@NonNull Detector<T> detector) {
            checkDetectorExists(detector);
            return (T) this.mValues.get(detector);
        }
    }
}
